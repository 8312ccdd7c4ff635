package net.eltanix.entities;

import com.badlogic.gdx.graphics.g2d.TextureAtlas;

/**
 * A fighter's life bar: region lifebar4 is full, lifebar0 empty (also for a life below zero).
 */
public class LifeBar extends AbstractGameObject {

	private TextureAtlas atlas;

	public LifeBar(TextureAtlas atlas) {
		super(atlas.findRegion("lifebar4"));
		this.atlas = atlas;
	}

	public void update(int life) {
		setRegion(atlas.findRegion("lifebar" + Math.max(life, 0)));
	}

	public void handleAnimationRendering(float deltaTime) {
		stateTime += deltaTime;
	}
}
