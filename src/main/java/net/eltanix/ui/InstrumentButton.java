/*
 * A ripple button for one instrument that draws the instrument name, an underline when the screen
 * reports it selected, and a price mask while it is unavailable. Clicking an available instrument
 * makes it current and opens the carol or song chooser. Clicking a locked one only plays the
 * sound, and its purchase starts from the after-animation action once the ripple ends.
 */
package net.eltanix.ui;

import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.GlyphLayout;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

import net.eltanix.EltaNixGame;
import net.eltanix.instruments.InstrumentsManager;
import net.eltanix.screens.ChooseCarolScreen;
import net.eltanix.screens.ChooseInstrumentScreen;
import net.eltanix.screens.ChooseSongScreen;

public class InstrumentButton extends ButtonWithRippleEffect {
	private static final int h = 80;
	private static final int w = 280;

	private Sprite underline;
	private Sprite priceMask;
	private BitmapFont font;
	private InstrumentsManager.Instrument instrument;
	private String instrumentName;
	private float instrumentNameWidth;
	/**
	 * Shared by all instances and used only in the constructor to measure the name width once.
	 */
	private static GlyphLayout glyphLayout = new GlyphLayout();
	private int x;
	private int y;
	private ChooseInstrumentScreen screen;

	public InstrumentButton(final InstrumentsManager.Instrument instrument, TextureAtlas instrumentsAtlas,
			String id, Sprite underlineImage, Sprite priceMask, BitmapFont font, final Sound clickSound, final int x, final int y,
		    final ChooseInstrumentScreen screen,
			final EltaNixGame game) {
		super(instrumentsAtlas.findRegion(id), x, y, w, h);
		
		this.underline = underlineImage;
		this.priceMask = priceMask;
		this.font = font;
		this.x = x;
		this.y = y;
		this.instrument = instrument;
		this.instrumentName = InstrumentsManager.getInstrumentName(instrument);
		InstrumentButton.glyphLayout.setText(font, instrumentName);
		this.instrumentNameWidth = InstrumentButton.glyphLayout.width;
		this.screen = screen;
		
		this.addListener(new ClickListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {
				boolean available = InstrumentsManager.checkIfInstrumentAvailable(instrument);
				if (available) {
					clickSound.play();
					
					// Switches only when the instrument differs, so choosing the current
					// instrument again does not call setCurrentInstrument.
					if (instrument != InstrumentsManager.getCurrentInstrument()) {
						InstrumentsManager.setCurrentInstrument(instrument, true);
					}
					if (game.carolMode) {
						game.setScreen(new ChooseCarolScreen(game));
					} else {
						game.setScreen(new ChooseSongScreen(game));	
					}
				} else {
					clickSound.play();
				}
			}
		});
		
		// Locked instruments open the purchase once the ripple finishes
		this.setActionAfterAnimation(new Runnable() {
			@Override
			public void run() {
				// Availability is checked again because the ripple follows every touch-down,
				// including on available instruments, which must not start a purchase.
				boolean available = InstrumentsManager.checkIfInstrumentAvailable(instrument);
				if (!available) {
					InstrumentsManager.purchaseInstrument(instrument);
				}
			}
		});
	}

	@Override
	public void draw(SpriteBatch batch) {
		super.draw(batch);
		font.draw(batch, instrumentName, x + 75, y + 55);
		if (instrument == screen.getSelectedInstrument()) {
			// The underline is stretched to the cached name width so it spans exactly the drawn
			// text.
			batch.draw(underline, x + 75, y + 20, instrumentNameWidth, underline.getHeight());
		}
	}
	
	public void drawBeforeWinterDecorations(SpriteBatch batch) {
		this.draw(batch);
	}
	
	/**
	 * Meant to be called after the screen's decorations so the mask lies on top of them, offset 10
	 * left and 19 below the button origin.
	 */
	public void drawAfterWinterDecorations(SpriteBatch batch) {
		boolean available = InstrumentsManager.checkIfInstrumentAvailable(instrument);
		if (!available) {
			batch.draw(priceMask, x - 10, y - 19);
		}
	}
}
