/*
 * Every public method differs only in the screen it opens, passing createBackButton a supplier for
 * that screen. The supplier is called on click, so the next screen is built only then and reads
 * game state, such as carolMode, at that moment. The click plays the sound and hands the new
 * screen to game.setScreen, which disposes the screen being left.
 */
package net.eltanix.game.factories;

import com.badlogic.gdx.Screen;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

import java.util.function.Supplier;

import net.eltanix.EltaNixGame;
import net.eltanix.screens.ChooseCarolScreen;
import net.eltanix.screens.ChooseInstrumentScreen;
import net.eltanix.screens.ChooseSongScreen;
import net.eltanix.screens.MenuScreen;

/**
 * The back buttons of the screens, at the top left corner, each returning where that screen's
 * BACK key goes.
 */
public class GameButtonFactory {

	public static Button createGameBackButton(Button button, final EltaNixGame game, Sound clickSound) {
		return createBackButton(game, clickSound, () -> new MenuScreen(game));
	}

	public static Button createGameBackButton(Button button, EltaNixGame game) {
		return createGameBackButton(button, game, clickSound(game));
	}

	public static Button createGameBackButtonInGamePlay(Button button, final EltaNixGame game, Sound clickSound) {
		// carolMode is read at click time, not when the button is made.
		return createBackButton(game, clickSound,
				() -> game.carolMode ? new ChooseCarolScreen(game) : new ChooseSongScreen(game));
	}

	public static Button createGameBackButtonInGamePlay2(Button button, final EltaNixGame game) {
		return createBackButton(game, clickSound(game), () -> new ChooseSongScreen(game));
	}

	public static Button createGameBackButtonInAdOptionsScreen(Button button, final EltaNixGame game,
			final boolean fromSettingsScreen) {
		return createBackButton(game, clickSound(game),
				() -> fromSettingsScreen ? new MenuScreen(game) : new ChooseSongScreen(game));
	}

	public static Button createGameBackButtonInChooseSongOrCarolScreen(Button button, final EltaNixGame game,
			Sound clickSound) {
		return createBackButton(game, clickSound, () -> new ChooseInstrumentScreen(game));
	}

	/**
	 * The variants without a sound argument use the settings switch sound; AssetManager.get throws
	 * if it is not loaded yet.
	 */
	private static Sound clickSound(EltaNixGame game) {
		return game.assets.manager.get("settings/switch.mp3", Sound.class);
	}

	private static Button createBackButton(final EltaNixGame game, final Sound clickSound,
			final Supplier<Screen> destination) {
		// A new Skin wraps the atlas so that its back and back_pressed regions can be fetched as
		// drawables.
		Skin skin = new Skin(game.assets.manager.get("playscreen/back_btn.pack", TextureAtlas.class));
		Button button = new Button(skin.getDrawable("back"), skin.getDrawable("back_pressed"));
		// Bottom at 428 plus height 44 puts the top at 472, 8 units below the top edge of the
		// 480-high world.
		button.setBounds(10, 428, 100, 44);
		button.addListener(new ClickListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {
				clickSound.play();
				game.setScreen(destination.get());
			}
		});
		return button;
	}
}
