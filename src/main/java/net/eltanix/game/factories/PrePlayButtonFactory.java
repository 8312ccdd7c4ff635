/*
 * Builds four new pre-play buttons, each 161 by 97 and all at y = 225, in a row from left to
 * right. Each uses an empty ButtonStyle, so the buttons draw nothing and act only as tap areas.
 */
package net.eltanix.game.factories;

import com.badlogic.gdx.scenes.scene2d.ui.Button;

public class PrePlayButtonFactory {

	public static Button createButton25() {
		Button button = new Button(new Button.ButtonStyle());
		button.setWidth(161);
		button.setHeight(97);
		button.setX(50);
		button.setY(225);

		return button;
	}

	public static Button createButton50() {
		Button button = new Button(new Button.ButtonStyle());
		button.setWidth(161);
		button.setHeight(97);
		// The gaps are uneven: 50 + 161 = 211 leaves 29 units before this x of 240, then 240 + 161
		// = 401 leaves 19 before 420.
		button.setX(240);
		button.setY(225);

		return button;
	}

	public static Button createButton75() {
		Button button = new Button(new Button.ButtonStyle());
		button.setWidth(161);
		button.setHeight(97);
		button.setX(420);
		button.setY(225);

		return button;
	}

	public static Button createButton100() {
		Button button = new Button(new Button.ButtonStyle());
		button.setWidth(161);
		button.setHeight(97);
		button.setX(610);
		button.setY(225);

		return button;
	}

}
