/*
 * A button with no style drawing of its own. With an empty title it is a large 800 by 680 hit area
 * that draws nothing extra; otherwise it is a 340 by 65 row showing a lamp and the title.
 */
package net.eltanix.ui;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.scenes.scene2d.ui.Button;

public class DifficultyButton extends Button {

	private TextureAtlas.AtlasRegion lamp;
	private Texture blackLamp;
	private String titleString;
	private BitmapFont font;

	public DifficultyButton(
			TextureAtlas lightsAtlas,
			String region,
			float x, float y,
			BitmapFont font,
			String titleString,
			Texture blackLamp) {
		
		super(new ButtonStyle());
		if (titleString.equals("")) {
			setWidth(800);
			setHeight(680);
		} else {
			setWidth(340);
			setHeight(65);
		}
		
		setX(x);
		setY(y);
		lamp = lightsAtlas.findRegion(region);
		if (blackLamp != null) {
			this.blackLamp = blackLamp;
		}
		this.titleString = titleString;
		this.font = font;
	}

	@Override
	public void draw(Batch batch, float parentAlpha) {
		super.draw(batch, parentAlpha);
		if (!titleString.equals("")) {
			// A supplied plain texture takes the place of the atlas lamp and is drawn at slightly
			// different offsets.
			if (blackLamp != null) {
				batch.draw(blackLamp, getX() + 40, getY() + 0);
			} else {
				batch.draw(lamp, getX() + 45, getY() + 6);
			}
			font.draw(batch, titleString, getX() + 125, getY() + 60);
		}
	}
	
}
