/*
 * Plays a one-shot note death animation that drifts right while it runs, and disposes the textures
 * of its frames when it is released.
 */
package net.eltanix.entities;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

public class DeadNote extends AbstractGameObject {
	public Animation<TextureRegion> noteDieAnimation;

	public DeadNote(final TextureAtlas deadNoteAtlas) {
		// Both constructors show the first frame at once and play 16 frames per second; the second
		// uses the "die" frames instead of "dead".
		super(deadNoteAtlas.findRegions("dead").get(0));
		noteDieAnimation = new Animation(1.0f / 16.0f,
				deadNoteAtlas.findRegions("dead"));
		noteDieAnimation.setPlayMode(Animation.PlayMode.NORMAL);
	}

	public DeadNote(final TextureAtlas deadNoteAtlas, int noteForPosition) {
		super(deadNoteAtlas.findRegions("die").get(0));
		noteDieAnimation = new Animation(1.0f / 16.0f,
				deadNoteAtlas.findRegions("die"));
		noteDieAnimation.setPlayMode(Animation.PlayMode.NORMAL);
	}

	public void handleAnimationRendering(final float deltaTime) {

		setRegion(noteDieAnimation.getKeyFrame(stateTime));
		// Moves right at 360 units per second using Gdx.graphics frame time rather than the
		// deltaTime argument.
		setX(getX() + 360 * Gdx.graphics.getDeltaTime());
		stateTime += deltaTime;
	}

	@Override
	public void dispose() {
		// Disposes the texture behind every frame, so the atlas that supplied them can't be drawn
		// from afterwards.
		for (final TextureRegion region : noteDieAnimation.getKeyFrames()) {
			region.getTexture().dispose();
		}
	}

}
