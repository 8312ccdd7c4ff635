package net.eltanix.game.factories;

import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;

/**
 * Checkable hit areas over the rows of the settings screen; they draw nothing themselves.
 */
public class MenuButtonFactory {

	/**
	 * Covers the "Music" label (y 332) and its switch.
	 */
	public static Button createMusicToggleButton() {
		return createToggle(240, 300, 300, 45);
	}

	/**
	 * Covers the "Screen Stretch" label (y 232) and its switch.
	 */
	public static Button createScreenToggleButton() {
		return createToggle(40, 200, 500, 45);
	}

	public static Button createAdBannerFullScreenButton(Skin skin) {
		return new Button(skin);
	}

	public static Button createBuyVersionButton(Skin skin) {
		return new Button(skin);
	}

	private static Button createToggle(float x, float y, float width, float height) {
		Button button = new Button(new Button.ButtonStyle());
		button.setBounds(x, y, width, height);
		return button;
	}
}
