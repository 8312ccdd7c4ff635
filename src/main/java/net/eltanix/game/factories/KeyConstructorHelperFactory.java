/*
 * Places the keys as buttons on the WorldController, taking their sounds from the controller's
 * KeySoundManager, so ksm must be filled before either construct method runs. White keys stand on
 * the bottom edge, side by side with one-unit gaps. Black keys are raised by BLACK_KEYS_Y and
 * positioned from the white keys' borders.
 */
package net.eltanix.game.factories;

import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.scenes.scene2d.ui.Button.ButtonStyle;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;

import net.eltanix.entities.piano.BlackKey;
import net.eltanix.entities.piano.PianoKey;
import net.eltanix.entities.piano.WhiteKey;
import net.eltanix.game.WorldController;
import net.eltanix.utils.KeySoundManager;

/**
 * Builds the piano: seven white keys C to B from the left, and the five black keys between them,
 * under WorldRenderer's key labels. A key's sound1 to sound4 are its note in octaves 3 to 6.
 */
public class KeyConstructorHelperFactory {

	private static final float WHITE_KEY_WIDTH = 104;
	private static final float WHITE_KEY_HEIGHT = 230;
	private static final float WHITE_KEYS_X = 40;
	private static final float BLACK_KEY_WIDTH = 70;
	private static final float BLACK_KEY_HEIGHT = 150;
	private static final float BLACK_KEYS_Y = 80;

	public static void constructWhiteKeys(WorldController controller, Skin skin) {
		ButtonStyle style = new ButtonStyle(skin.getDrawable("white_up"), skin.getDrawable("white_down"), null);
		KeySoundManager ksm = controller.ksm;
		controller.whiteC = whiteKey(style, 0, ksm.c3, ksm.c4, ksm.c5, ksm.c6);
		// Only C has a fourth sound, c6; the other white keys get null for sound4.
		controller.whiteD = whiteKey(style, 1, ksm.d3, ksm.d4, ksm.d5, null);
		controller.whiteE = whiteKey(style, 2, ksm.e3, ksm.e4, ksm.e5, null);
		controller.whiteF = whiteKey(style, 3, ksm.f3, ksm.f4, ksm.f5, null);
		controller.whiteG = whiteKey(style, 4, ksm.g3, ksm.g4, ksm.g5, null);
		controller.whiteA = whiteKey(style, 5, ksm.a3, ksm.a4, ksm.a5, null);
		controller.whiteB = whiteKey(style, 6, ksm.b3, ksm.b4, ksm.b5, null);
	}

	/**
	 * Each black key is centred on the border between the white keys it lies between.
	 */
	public static void constructBlackKeys(WorldController controller, Skin skin) {
		ButtonStyle style = new ButtonStyle(skin.getDrawable("black_up"), skin.getDrawable("black_down"), null);
		KeySoundManager ksm = controller.ksm;
		controller.blackC = blackKey(style, 1, ksm.c3_sharp, ksm.c4_sharp, ksm.c5_sharp);
		controller.blackD = blackKey(style, 2, ksm.d3_sharp, ksm.d4_sharp, ksm.d5_sharp);
		// Border 3, between E and F, gets no black key, so the borders used are 1, 2, 4, 5 and 6.
		controller.blackF = blackKey(style, 4, ksm.f3_sharp, ksm.f4_sharp, ksm.f5_sharp);
		controller.blackG = blackKey(style, 5, ksm.g3_sharp, ksm.g4_sharp, ksm.g5_sharp);
		controller.blackA = blackKey(style, 6, ksm.a3_sharp, ksm.a4_sharp, ksm.a5_sharp);
	}

	private static WhiteKey whiteKey(ButtonStyle style, int index, Sound sound1, Sound sound2, Sound sound3,
			Sound sound4) {
		WhiteKey key = new WhiteKey(style);
		// Each slot is 105 wide, a 104-wide key plus a 1-unit gap. For example, index 6 (B) starts
		// at 40 + 6 * 105 = 670 and ends at 774, inside the 800-wide world.
		key.setBounds(WHITE_KEYS_X + index * (WHITE_KEY_WIDTH + 1), 0, WHITE_KEY_WIDTH, WHITE_KEY_HEIGHT);
		setSounds(key, sound1, sound2, sound3, sound4);
		return key;
	}

	private static BlackKey blackKey(ButtonStyle style, int border, Sound sound1, Sound sound2, Sound sound3) {
		BlackKey key = new BlackKey(style);
		// Border n is the left edge of white key n. For example, border 1 lies at 40 + 105 = 145,
		// between C and D, so that key's x is 145 - 35 = 110.
		float borderX = WHITE_KEYS_X + border * (WHITE_KEY_WIDTH + 1);
		key.setBounds(borderX - BLACK_KEY_WIDTH / 2, BLACK_KEYS_Y, BLACK_KEY_WIDTH, BLACK_KEY_HEIGHT);
		// Black keys have three sounds; sound4 is always null.
		setSounds(key, sound1, sound2, sound3, null);
		return key;
	}

	private static void setSounds(PianoKey key, Sound sound1, Sound sound2, Sound sound3, Sound sound4) {
		key.sound1 = sound1;
		key.sound2 = sound2;
		key.sound3 = sound3;
		key.sound4 = sound4;
	}
}
