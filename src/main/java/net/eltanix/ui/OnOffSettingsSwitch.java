package net.eltanix.ui;

import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

/**
 * Shows a setting's on or off state at x, y, level with a label drawn at the same y.
 */
public class OnOffSettingsSwitch {

	private BitmapFont font;
	private TextureRegion on;
	private TextureRegion off;
	private float x;
	private float y;
	private boolean state;

	public OnOffSettingsSwitch(BitmapFont font, TextureAtlas atlas, float x, float y) {
		this.font = font;
		this.on = atlas.findRegion("on");
		this.off = atlas.findRegion("off");
		this.x = x;
		this.y = y;
	}

	public void setState(boolean state) {
		this.state = state;
	}

	public void draw(SpriteBatch batch) {
		TextureRegion region = state ? on : off;
		// The font draws down from y, so the region is centred on the text line.
		batch.draw(region, x, y - font.getCapHeight() / 2 - region.getRegionHeight() / 2);
		font.draw(batch, state ? "O N" : "O F F", x + 15, y);
	}
}
