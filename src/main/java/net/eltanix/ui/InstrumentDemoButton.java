/*
 * A 52 by 54 speaker button whose click plays a demo of its instrument, with the ripple supplied
 * by the base class. The speaker texture must already be loaded into the game's asset manager,
 * since its get call throws for assets that are not loaded.
 */
package net.eltanix.ui;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

import net.eltanix.EltaNixGame;
import net.eltanix.instruments.InstrumentsManager;

public class InstrumentDemoButton extends ButtonWithRippleEffect {
	
	private Sprite speakerIcon;
	private InstrumentsManager.Instrument instrument;
	private int x, y;

	public InstrumentDemoButton(final InstrumentsManager.Instrument instrument, int x, int y, final EltaNixGame game) {
		super(new TextureRegion(game.assets.manager.get("chooseinstrument/speaker.png", Texture.class)), x, y, 52, 54);
		speakerIcon = new Sprite();
		
		this.x = x;
		this.y = y;
		this.instrument = instrument;
		
		this.addListener(new ClickListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {
				InstrumentsManager.playDemo(instrument);
			}
		});
	}

	/**
	 * Delegates entirely to the base class, so only the ripple-aware speaker texture is drawn.
	 */
	@Override
	public void draw(SpriteBatch batch) {
		super.draw(batch);
	}
}
