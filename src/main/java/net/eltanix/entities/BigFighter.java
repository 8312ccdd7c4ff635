/*
 * Runs the large fighter sprite as a small animation state machine. init loads nine animations
 * from atlases in the game's asset manager, fireAnimation and getHit choose which one plays,
 * handleAnimationRendering advances time and picks the frame and its offset, and draw paints it. A
 * fired non-die animation locks out further changes until it finishes, and then the stand loop
 * resumes. handleAnimationRendering must run at least once before draw so that a frame is chosen.
 */
package net.eltanix.entities;

import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

import net.eltanix.EltaNixGame;

public class BigFighter {

	private int animation = ANIMATION_STAND;
	/**
	 * False while a fired animation is still playing. Only renderAnimation sets it back to true,
	 * and die animations ignore it.
	 */
	private boolean canChangeAnimation = true;
	public boolean isAlive = true;
	private Animation<TextureRegion> standAnimation;
	private Animation<TextureRegion> attackAnimation;
	private Animation<TextureRegion> getHitAnimation;
	private Animation<TextureRegion> getHeadHitAnimation;
	private Animation<TextureRegion> getLowHitAnimation;
	private Animation<TextureRegion> kickAnimation;
	private Animation<TextureRegion> topDieAnimation;
	private Animation<TextureRegion> midDieAnimation;
	private Animation<TextureRegion> lowDieAnimation;
	private TextureRegion currentRegion;
	/**
	 * Per-animation pixel shift added to the fixed draw position so that frames of different sizes
	 * line up.
	 */
	private int offsetX = 0;
	private int offsetY = 0;
	/**
	 * Seconds since the current animation was fired. fireAnimation resets it and
	 * handleAnimationRendering advances it.
	 */
	private float stateTime = 0;

	public static final int ANIMATION_STAND = 0,
			ANIMATION_ATTACK = 1, ANIMATION_GET_HIT = 2, ANIMATION_KICK = 3,
			ANIMATION_GET_HEAD_HIT = 4, ANIMATION_GET_LOW_HIT = 5,
			ANIMATION_TOP_DIE = 6, ANIMATION_MID_DIE = 7,
			ANIMATION_LOW_DIE = 8;

	public BigFighter(EltaNixGame eltaNixGame) {
		super();
		this.isAlive = true;
		init(eltaNixGame);
	}

	/**
	 * Every atlas must already be loaded in the asset manager. Frame times of 0.016 to 0.017 s
	 * give about 60 frames per second, and every animation except stand plays once (NORMAL) and
	 * then holds its last frame.
	 */
	private void init(EltaNixGame eltaNixGame) {
		final TextureAtlas standAnim = eltaNixGame.assets.manager
				.get("playscreen/fighter/fighter_stand.pack",
						TextureAtlas.class);
		this.standAnimation = new Animation(0.017f,
				standAnim.findRegions("frame"));
		standAnimation.setPlayMode(Animation.PlayMode.LOOP);
		final TextureAtlas attackAnim = eltaNixGame.assets.manager.get(
				"playscreen/fighter/fighter_attack.pack", TextureAtlas.class);
		this.attackAnimation = new Animation(0.016f,
				attackAnim.findRegions("frame"));
		attackAnimation.setPlayMode(Animation.PlayMode.NORMAL);
		final TextureAtlas kickAnim = eltaNixGame.assets.manager.get(
				"playscreen/fighter/fighter_kick.pack", TextureAtlas.class);
		this.kickAnimation = new Animation(0.017f,
				kickAnim.findRegions("frame"));
		kickAnimation.setPlayMode(Animation.PlayMode.NORMAL);
		final TextureAtlas hitAnim = eltaNixGame.assets.manager.get(
				"playscreen/fighter/fighter_hit.pack", TextureAtlas.class);
		this.getHitAnimation = new Animation(0.016f,
				hitAnim.findRegions("frame"));
		getHitAnimation.setPlayMode(Animation.PlayMode.NORMAL);
		// The low hit reuses the body hit's frames and is drawn with the same offset.
		this.getLowHitAnimation = new Animation(0.016f,
				hitAnim.findRegions("frame"));
		getLowHitAnimation.setPlayMode(Animation.PlayMode.NORMAL);
		final TextureAtlas headHitAnim = eltaNixGame.assets.manager.get(
				"playscreen/fighter/fighter_headhit.pack", TextureAtlas.class);
		this.getHeadHitAnimation = new Animation(0.017f,
				headHitAnim.findRegions("frame"));
		getHeadHitAnimation.setPlayMode(Animation.PlayMode.NORMAL);
		final TextureAtlas topDieAnim = eltaNixGame.assets.manager.get(
				"playscreen/fighter/fighter_topdie.pack", TextureAtlas.class);
		this.topDieAnimation = new Animation(0.017f,
				topDieAnim.findRegions("frame"));
		topDieAnimation.setPlayMode(Animation.PlayMode.NORMAL);
		final TextureAtlas midDieAnim = eltaNixGame.assets.manager.get(
				"playscreen/fighter/fighter_middie.pack", TextureAtlas.class);
		this.midDieAnimation = new Animation(0.017f,
				midDieAnim.findRegions("frame"));
		midDieAnimation.setPlayMode(Animation.PlayMode.NORMAL);
		final TextureAtlas lowDieAnim = eltaNixGame.assets.manager.get(
				"playscreen/fighter/fighter_lowdie.pack", TextureAtlas.class);
		this.lowDieAnimation = new Animation(0.016f,
				lowDieAnim.findRegions("frame"));
		lowDieAnimation.setPlayMode(Animation.PlayMode.NORMAL);
	}

	/**
	 * Requests are dropped while another animation is locked in, except die animations, which
	 * always interrupt. Accepting a request restarts its clock and locks again, so a second die
	 * request restarts the death too.
	 */
	public void fireAnimation(final int animation) {
		if (canChangeAnimation || isAnimationDieAnimation(animation)) {
			this.animation = animation;
			canChangeAnimation = false;
			stateTime = 0;
		}
	}

	private boolean isAnimationDieAnimation(final int animation) {
		return animation >= ANIMATION_TOP_DIE && animation <= ANIMATION_LOW_DIE;
	}

	/**
	 * Picks the reaction from the note's vertical position and uses life as it is before this hit,
	 * so life of 1 or less means the hit is fatal. For example, position 12 with life 1 gives
	 * TOP_DIE, position 11 with life 1 gives MID_DIE, and position 5 with life 3 gives
	 * GET_LOW_HIT.
	 */
	public void getHit(int noteForPosition, int life) {
		if (noteForPosition < 9) {
			if (life <= 1) {
				fireAnimation(ANIMATION_LOW_DIE);
			} else {
				fireAnimation(ANIMATION_GET_LOW_HIT);
			}
		}
		if (noteForPosition >= 9 && noteForPosition <= 15) {
			if (life <= 1) {
				if (noteForPosition == 10) {
					fireAnimation(ANIMATION_TOP_DIE);
				} else if (noteForPosition == 12) {
					fireAnimation(ANIMATION_TOP_DIE);
				} else {
					fireAnimation(ANIMATION_MID_DIE);
				}
			} else {
				fireAnimation(ANIMATION_GET_HIT);
			}
		}
		if (noteForPosition > 15) {
			if (life <= 1) {
				fireAnimation(ANIMATION_TOP_DIE);
			} else {
				fireAnimation(ANIMATION_GET_HEAD_HIT);
			}
		}
	}

	public void handleAnimationRendering(final float deltaTime) {
		// ANIMATION_STAND is only the initial state. After any fired animation ends, the field
		// keeps that animation and renderAnimation shows the stand loop instead.
		if (animation == ANIMATION_STAND) {
			offsetX = 0;
			offsetY = -1;
			currentRegion = standAnimation.getKeyFrame(stateTime);
		} else if (animation == ANIMATION_ATTACK) {
			offsetX = -13;
			offsetY = -7;
			renderAnimation(attackAnimation);
		} else if (animation == ANIMATION_GET_HIT) {
			offsetX = -10;
			offsetY = -3;
			renderAnimation(getHitAnimation);
		} else if (animation == ANIMATION_GET_HEAD_HIT) {
			offsetX = -15;
			offsetY = -5;
			renderAnimation(getHeadHitAnimation);
		} else if (animation == ANIMATION_GET_LOW_HIT) {
			offsetX = -10;
			offsetY = -3;
			renderAnimation(getLowHitAnimation);
		} else if (animation == ANIMATION_KICK) {
			offsetX = 0;
			offsetY = -5;
			renderAnimation(kickAnimation);
		} else if (animation == ANIMATION_TOP_DIE) {
			offsetX = -2;
			offsetY = -4;
			renderAnimation(topDieAnimation);
		} else if (animation == ANIMATION_MID_DIE) {
			offsetX = -13;
			offsetY = -9;
			renderAnimation(midDieAnimation);
		} else if (animation == ANIMATION_LOW_DIE) {
			offsetX = -3;
			offsetY = -1;
			renderAnimation(lowDieAnimation);
		}

		// Time advances after the frame is chosen, so the first frame after fireAnimation shows
		// time 0.
		stateTime += deltaTime;
	}

	/**
	 * Shows the current frame of the given animation and, once it has
	 * finished while the fighter is alive, returns to standing.
	 */
	private void renderAnimation(final Animation<TextureRegion> anim) {
		currentRegion = anim.getKeyFrame(stateTime);
		// While isAlive is false, a finished die animation keeps its last frame and only die
		// animations can replace it.
		if (anim.isAnimationFinished(stateTime) && isAlive) {
			// Subtracting the finished animation's length restarts the stand loop from its start.
			// For example, an attack of 10 frames at 0.016 s lasts 0.16 s, so stateTime 0.2 shows
			// stand at 0.04. Because the animation field is unchanged, this branch runs on every
			// later frame until a new animation fires.
			currentRegion = standAnimation.getKeyFrame(stateTime
					- anim.getAnimationDuration());
			canChangeAnimation = true;
			offsetX = 0;
			offsetY = 0;
		}
	}

	public void draw(final SpriteBatch sb) {
		// Fixed anchor at 150,256 plus the offsets chosen in handleAnimationRendering.
		sb.draw(currentRegion, 150 + offsetX, 256 + offsetY);
	}

}
