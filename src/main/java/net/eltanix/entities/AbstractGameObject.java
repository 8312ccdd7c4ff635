package net.eltanix.entities;

import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.utils.Disposable;

/**
 * Sprite base of the play screen's objects; stateTime drives their animations.
 */
public abstract class AbstractGameObject extends Sprite implements Disposable {

	public float stateTime = 0;

	public AbstractGameObject(TextureRegion region) {
		super(region);
	}

	/**
	 * The regions belong to the AssetManager's atlases, so nothing is freed here.
	 */
	@Override
	public void dispose() {
	}
}
