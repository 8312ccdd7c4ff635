/*
 * Opens the settings screen from a fresh menu and checks that its switches are saved to
 * preferences and take effect at once. The music switch stops and restarts the menu music, and the
 * stretch switch swaps StretchViewport and FitViewport both on the settings stage and on menus
 * built later. It also checks that restore reaches the store and that the How to Play pages wrap
 * around. Each switch test toggles twice, leaving its preference as it found it.
 */
package net.eltanix;

import static net.eltanix.GameHarness.*;
import static org.junit.Assert.*;

import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.utils.viewport.FitViewport;
import com.badlogic.gdx.utils.viewport.StretchViewport;

import org.junit.BeforeClass;
import org.junit.Test;

import net.eltanix.iap.InAppId;
import net.eltanix.iap.PurchasesManager;
import net.eltanix.screens.HowToPlayScreen;
import net.eltanix.screens.MenuScreen;
import net.eltanix.screens.SettingsScreen;

public class SettingsTest {

	@BeforeClass
	public static void startGame() throws Exception {
		start();
	}

	private static SettingsScreen openSettings() throws Exception {
		// Setting a new MenuScreen on the game thread starts each test from the menu, whichever
		// screen the previous test left; (540, 45) is the settings button.
		run(() -> game.setScreen(new MenuScreen(game)));
		click(540, 45);
		return waitFor(SettingsScreen.class);
	}

	@Test
	public void musicSwitchStopsAndStartsTheMenuMusic() throws Exception {
		openSettings();
		assertTrue(game.menuMusic.isPlaying());
		click(300, 322);
		assertFalse(savedPreferences().getBoolean("play.music"));
		assertFalse(game.menuMusic.isPlaying());
		// A menu built while music is off must not restart it.
		run(() -> game.setScreen(new MenuScreen(game)));
		assertFalse(game.menuMusic.isPlaying());

		openSettings();
		click(300, 322);
		assertTrue(savedPreferences().getBoolean("play.music"));
		assertTrue(game.menuMusic.isPlaying());
	}

	@Test
	public void screenStretchSwitchesTheViewportOfEveryScreen() throws Exception {
		SettingsScreen settings = openSettings();
		// Stretch is on when the test begins, so the stage's viewport starts as a StretchViewport.
		assertTrue(((Stage) field(settings, "stage")).getViewport() instanceof StretchViewport);
		click(300, 222);
		assertFalse(savedPreferences().getBoolean("screen.stretch"));
		assertTrue(((Stage) field(settings, "stage")).getViewport() instanceof FitViewport);
		// (50, 450) is back, and the menu it builds must already use the new viewport.
		click(50, 450);
		MenuScreen menu = waitFor(MenuScreen.class);
		assertTrue(((Stage) field(menu, "stage")).getViewport() instanceof FitViewport);

		openSettings();
		click(300, 222);
		assertTrue(savedPreferences().getBoolean("screen.stretch"));
		click(50, 450);
		menu = waitFor(MenuScreen.class);
		assertTrue(((Stage) field(menu, "stage")).getViewport() instanceof StretchViewport);
	}

	@Test
	public void restoreAsksTheStore() throws Exception {
		StoreForTests store = new StoreForTests();
		run(() -> PurchasesManager.init(store));
		openSettings();
		// Clearing asked drops entries recorded before the click, so only the restore request is
		// tested.
		store.asked.clear();
		click(620, 255);
		waitUntil(() -> store.asked.contains("restore"));
		// Nothing has been sold, so a restore must leave ALL_SONGS unbought.
		assertFalse(PurchasesManager.checkIfPurchased(InAppId.ALL_SONGS));
	}

	@Test
	public void howToPlayPagesGoRoundBothWays() throws Exception {
		run(() -> game.setScreen(new MenuScreen(game)));
		click(540, 130);
		HowToPlayScreen howToPlay = waitFor(HowToPlayScreen.class);
		int[] pages = new int[5];
		pages[0] = field(howToPlay, "clickState");
		for (int i = 1; i <= 3; i++) {
			click(714, 90);
			pages[i] = field(howToPlay, "clickState");
		}
		click(584, 90);
		pages[4] = field(howToPlay, "clickState");
		// Next at x 714 steps 1, 2, 3 and wraps to 1; previous at x 584 from 1 wraps back to 3.
		assertArrayEquals(new int[] { 1, 2, 3, 1, 3 }, pages);
		click(50, 450);
		waitFor(MenuScreen.class);
	}
}
