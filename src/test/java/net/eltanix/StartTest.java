/*
 * Checks the desktop start and menu navigation. After start, the note atlas is loaded, the window
 * is 800 wide and the menu music plays. Each menu button opens its screen and back returns to the
 * menu, and leaving a screen frees the font it made while shared assets stay loaded.
 */
package net.eltanix;

import static net.eltanix.GameHarness.*;
import static org.junit.Assert.*;

import com.badlogic.gdx.graphics.g2d.BitmapFont;

import org.junit.BeforeClass;
import org.junit.Test;

import net.eltanix.screens.ChooseCarolScreen;
import net.eltanix.screens.ChooseInstrumentScreen;
import net.eltanix.screens.ChooseSongScreen;
import net.eltanix.screens.HowToPlayScreen;
import net.eltanix.screens.MenuScreen;
import net.eltanix.screens.SettingsScreen;

public class StartTest {

	@BeforeClass
	public static void startGame() throws Exception {
		start();
	}

	@Test
	public void desktopStartReachesTheMenuWithMusic() throws Exception {
		assertTrue(onGameThread(() -> game.assets.manager.isLoaded("playscreen/note/note.pack")));
		assertEquals(800, (int) onGameThread(() -> com.badlogic.gdx.Gdx.graphics.getWidth()));
		assertTrue(onGameThread(() -> game.menuMusic.isPlaying()));
	}

	@Test
	public void menuButtonsOpenTheirScreens() throws Exception {
		// Menu buttons sit at x 540. y 200 opens instruments with carolMode off, 300 with
		// carolMode on, 130 How to Play and 45 settings; (50, 450) is back.
		click(540, 200);
		waitFor(ChooseInstrumentScreen.class);
		assertFalse(game.carolMode);
		click(50, 450);
		waitFor(MenuScreen.class);
		click(540, 300);
		waitFor(ChooseInstrumentScreen.class);
		assertTrue(game.carolMode);
		click(50, 450);
		waitFor(MenuScreen.class);
		click(540, 130);
		waitFor(HowToPlayScreen.class);
		click(50, 450);
		waitFor(MenuScreen.class);
		click(540, 45);
		waitFor(SettingsScreen.class);
		click(50, 450);
		waitFor(MenuScreen.class);
	}

	@Test
	public void aScreenLeftFreesWhatItMadeButNotTheSharedAssets() throws Exception {
		click(540, 130);
		BitmapFont howToPlayFont = field(waitFor(HowToPlayScreen.class), "easyNoteFont");
		click(50, 450);
		waitFor(MenuScreen.class);
		// The loop runs with y 200 and then 300, passing once through the song list and once
		// through the carol list before returning to the menu.
		for (int carols = 200; carols <= 300; carols += 100) {
			click(540, carols);
			waitFor(ChooseInstrumentScreen.class);
			click(265, 285);
			waitUntil(() -> game.getScreen() instanceof ChooseSongScreen || game.getScreen() instanceof ChooseCarolScreen);
			click(50, 450);
			waitFor(ChooseInstrumentScreen.class);
			click(50, 450);
			waitFor(MenuScreen.class);
		}
		frames(2);
		// The How to Play font made earlier must report a texture handle of 0, while every listed
		// shared asset must still pass notDisposed.
		assertEquals(0, howToPlayFont.getRegion().getTexture().getTextureObjectHandle());
		for (String asset : new String[] { "menu/menu_bg.png", "chooseinstrument/background.png",
				"choosesong/background.png", "choosesong/popupvignette.png", "choosecarol/background.png",
				"settings/switch.mp3" }) {
			assertTrue(asset, notDisposed(asset));
		}
	}
}
