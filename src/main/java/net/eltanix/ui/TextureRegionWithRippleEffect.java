/*
 * Draws a texture region stretched to a given size, and for 0.35 seconds after startAnimation
 * draws it through a ripple shader fed the click point and progress fraction. update advances the
 * timer and, once it passes the limit, stops the animation and runs the optional after-animation
 * action. The shader is a single static program loaded from internal files by the first instance,
 * so construction needs a live GL context.
 */
package net.eltanix.ui;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.graphics.glutils.ShaderProgram;
import com.badlogic.gdx.math.Vector2;

public class TextureRegionWithRippleEffect {
	
	private final float MAX_ANIMATION_TIME = 0.35f;
	private Vector2 clickPosition;
	private float x, y;
	private TextureRegion textureRegion;
	private Vector2 scaleFactor;
	private boolean animationInProgress;
	private float animationTime;
	private Runnable actionAfterAnimation = null;
	private static ShaderProgram shader;

	public TextureRegionWithRippleEffect(TextureRegion textureRegion, float w, float h) {
		this.textureRegion = textureRegion;
		// Ratio of drawn size to region size; a 140 by 40 region drawn at 280 by 80 gives (2, 2).
		this.scaleFactor = new Vector2(w / textureRegion.getRegionWidth(), h / textureRegion.getRegionHeight());
		animationInProgress = false;
		this.animationTime = 0;
	
		if (shader == null) {
			initShader();
		}
		
		
	}
	
	private void initShader() {
		String vertexShader = Gdx.files.internal("menu/rippleEffect.vert").readString();
		String fragmentShader = Gdx.files.internal("menu/rippleEffect.frag").readString();
		shader = new ShaderProgram(vertexShader, fragmentShader);
		
	}

	public void startAnimation(Vector2 clickPosition) {
		animationInProgress = true;
		// Restarting mid-animation resets the timer, so the after-animation action runs once per
		// completed ripple, not once per touch.
		animationTime = 0;
		// Shifts the local point by the scaled region origin into the scaled full-texture space of
		// u_textureSize; regionX 100, scale 2 and click x 30 give 230.
		this.clickPosition = new Vector2(scaleFactor.x * textureRegion.getRegionX() + clickPosition.x,
				scaleFactor.y * textureRegion.getRegionY() + clickPosition.y);
	}

	private void stopAnimation() {
		animationInProgress = false;
		this.animationTime = 0;
		if (actionAfterAnimation != null) {
			actionAfterAnimation.run();
		}
	}
	
	public void setActionAfterAnimation(Runnable action) {
		actionAfterAnimation = action;
	}

	public void update(float deltaTime) {
		if (animationInProgress) {
			animationTime += deltaTime;
			if (animationTime > MAX_ANIMATION_TIME) {
				this.stopAnimation();
			}
		}
			
	}
	
	public void setPosition(float x, float y) {
		this.x = x;
		this.y = y;
	}
	
	public float getX() {
		return x;
	}
	
	public float getY() {
		return y;
	}

	public void draw(SpriteBatch batch, float w, float h) {
		if (animationInProgress) {
			drawAnimated(batch, w, h);
		} else {
			drawNormal(batch, w, h);
		}
	}

	private void drawNormal(SpriteBatch batch, float w, float h) {
		batch.draw(textureRegion, x, y, w, h);
	}

	// The batch is flushed around the draw so only this region uses the ripple shader
	private void drawAnimated(SpriteBatch batch, float w, float h) {
		// The uniforms are set with the program bound outside the batch, before the batch is given
		// the shader.
		batch.end();
		setUniforms();
		batch.begin();
		batch.setShader(shader);
		batch.draw(textureRegion, x, y, w, h);
		batch.end();
		batch.begin();
		// Restores the default shader for every later draw in this frame.
		batch.setShader(null);
	}

	private void setUniforms() {
		shader.begin();
		if (shader.isCompiled()) {
			shader.setUniformf("u_clickPos", clickPosition);
			shader.setUniformf("u_animPercent", animationTime / MAX_ANIMATION_TIME);
			Texture tex = textureRegion.getTexture();
			shader.setUniformf("u_textureSize",
					new Vector2(scaleFactor.x * tex.getWidth(), scaleFactor.y * tex.getHeight()));
		} else {
			System.out.println("Shader error: " + shader.getLog());
		}
		shader.end();

	}
	
	
}
