/*
 * Draws a texture region through a TextureRegionWithRippleEffect and starts its ripple at the
 * touch point on every touch-down. The wrapper takes its position from the actor on each draw. The
 * owner must call update with the frame delta and this draw(SpriteBatch) overload, or the ripple
 * will not advance or show.
 */
package net.eltanix.ui;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

public class ButtonWithRippleEffect extends Button {
	private TextureRegionWithRippleEffect textureRegionWithRippleEffect;
	
	public ButtonWithRippleEffect(TextureRegion textureRegion, float x, float y, float w, float h) {
		super(new ButtonStyle());
		
		textureRegionWithRippleEffect = new TextureRegionWithRippleEffect(textureRegion, w, h);
		
		setX(x);
		setY(y);
		setWidth(w);
		setHeight(h);
		
		// Captured so the anonymous listener can reach this button's wrapper and height.
		final ButtonWithRippleEffect buttonWithRippleEffect = this;
		
		addListener(new ClickListener() {
			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				// Y is flipped so the ripple origin matches texture coordinates
				buttonWithRippleEffect.textureRegionWithRippleEffect.startAnimation(new Vector2(x, buttonWithRippleEffect.getHeight() - y));
				// Returning the superclass result keeps the click listener's press tracking, so
				// clicked handlers added by subclasses still fire.
				return super.touchDown(event, x, y, pointer, button);
			}
		});
	}
	
	public void update(float deltaTime) {
		this.textureRegionWithRippleEffect.update(deltaTime);
	}
	
	public void draw(SpriteBatch batch) {
		this.textureRegionWithRippleEffect.setPosition(this.getX(), this.getY());
		this.textureRegionWithRippleEffect.draw(batch, this.getWidth(), this.getHeight());
	}
	
	public void setActionAfterAnimation(Runnable action) {
		textureRegionWithRippleEffect.setActionAfterAnimation(action);
	}
	
}
