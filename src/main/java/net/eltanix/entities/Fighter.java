/*
 * Holds the player's life count and routes combat events to the shared BigFighter animations, the
 * life bar and the hit sound. The constructor needs the life bar atlas and hit sound already
 * loaded. getHit plays the hit reaction with the old life value before reducing it.
 */
package net.eltanix.entities;

import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;

import net.eltanix.EltaNixGame;
import net.eltanix.game.WorldController;

public class Fighter extends AbstractGameObject {

	public LifeBar lifeBar;

	private Sound getHitSound;

	private BigFighter bigFighter;

	/**
	 * Starts at 4, and isAlive turns false once it reaches 0.
	 */
	public int life = 4;

	public Fighter(final TextureAtlas staminaBar, EltaNixGame eltaNixGame) {
		super(staminaBar.findRegion("lifebar0"));
		// eltaNixGame.bigFighter must already exist, or every animation call later fails on
		// null.
		bigFighter = eltaNixGame.bigFighter;
		init(eltaNixGame);
	}

	public void punch(int noteForPianoKey) {
		bigFighter.fireAnimation(BigFighter.ANIMATION_ATTACK);
	}

	public void kick(int noteForPianoKey) {
		bigFighter.fireAnimation(BigFighter.ANIMATION_KICK);
	}

	public void getHit(int noteForPosition, int difficulty,
			EltaNixGame.PracticeOption practiceOption) {
		bigFighter.getHit(noteForPosition, life);
		getHitSound.play();
		// On difficulty 3 a hit costs no life unless the practice option is random notes. For
		// example, difficulty 2 with life 4 updates the bar to 3.
		if (difficulty != 3
				|| EltaNixGame.PracticeOption.RANDOM_NOTE.equals(practiceOption)) {
			lifeBar.update(--life);
		}
	}

	public void handleAnimationRendering(final float deltaTime) {
		lifeBar.handleAnimationRendering(deltaTime);
		stateTime += deltaTime;
	}

	private void init(EltaNixGame eltaNixGame) {
		lifeBar = new LifeBar(eltaNixGame.assets.manager.get(
				"playscreen/fighter/lifebar.pack", TextureAtlas.class));
		getHitSound = eltaNixGame.assets.manager.get(
				"playscreen/fighter/sound/gethit.mp3", Sound.class);
	}

	public boolean isAlive() {
		return life > 0;
	}

	@Override
	public void dispose() {
		super.dispose();
	}

	public void setLifeBarBounds(float x, float y) {
		lifeBar.setBounds(x, y, 83, 32);
	}

	public static void handleAttackAnimation(WorldController worldController) {
		// Needs actualNearestNote to be set. Notes below position 15 trigger stickMan1's kick and
		// the others trigger stickMan4's punch.
		if (worldController.actualNearestNote.noteForPosition < 15) {
			worldController.stickMan1
					.kick(worldController.actualNearestNote.noteForPianoKey);
		} else {
			worldController.stickMan4
					.punch(worldController.actualNearestNote.noteForPianoKey);
		}
	}
}
