/*
 * Covers the song list and its popups. It checks locked rows and the store, the difficulty rows,
 * practice speeds and random-note practice chosen on PrePlayScreen, a hidden top-bar spot, popups
 * at half window size, back navigation, and carols unlocked by rating. popupShown reads the
 * screen's showPopup flag, and a click that opens a popup also sets songToLoad, which some tests
 * check.
 */
package net.eltanix;

import static net.eltanix.GameHarness.*;
import static org.junit.Assert.*;

import org.junit.BeforeClass;
import org.junit.Test;

import net.eltanix.EltaNixGame.PracticeOption;
import net.eltanix.entities.songs.EntranceOfTheGladiators;
import net.eltanix.entities.songs.HappyBirthday;
import net.eltanix.entities.songs.RandomPracticeSong;
import net.eltanix.game.WorldController;
import net.eltanix.iap.InAppId;
import net.eltanix.iap.PurchasesManager;
import net.eltanix.screens.ChooseCarolScreen;
import net.eltanix.screens.ChooseInstrumentScreen;
import net.eltanix.screens.ChooseSongScreen;
import net.eltanix.screens.MenuScreen;
import net.eltanix.screens.PlayScreen;
import net.eltanix.screens.PrePlayScreen;

public class SongChoiceTest {

	@BeforeClass
	public static void startGame() throws Exception {
		start();
	}

	private static boolean popupShown(Object screen) throws Exception {
		return field(screen, "showPopup");
	}

	@Test
	public void onlyTheFirstRowIsFreeUntilTheStoreReportsAllSongsBought() throws Exception {
		ChooseSongScreen songs = openSongs();
		// (140, 125) is a song in a lower row; with no store installed, no popup may appear after
		// the wait.
		click(140, 125);
		Thread.sleep(600);
		assertFalse(popupShown(songs));
		assertFalse(PurchasesManager.checkIfPurchased(InAppId.ALL_SONGS));

		StoreForTests store = new StoreForTests();
		run(() -> PurchasesManager.init(store));
		click(140, 125);
		waitUntil(() -> store.asked.contains("purchase all_songs"));
		assertFalse(popupShown(songs));

		store.sell("all_songs");
		// The test lets two frames pass after the sale before clicking, and only then does the row
		// open a popup for "ode".
		frames(2);
		click(140, 125);
		assertTrue(popupShown(songs));
		assertEquals("ode", field(songs, "songToLoad"));
	}

	@Test
	public void easyMediumAndHardStartTheChosenSong() throws Exception {
		int[] popupRowY = { 290, 207, 120 };
		for (int row = 0; row < 3; row++) {
			openSongs();
			click(140, 285);
			click(400, popupRowY[row]);
			PlayScreen play = waitFor(PlayScreen.class);
			// The rows at 290, 207 and 120 give difficulty 2, 1 and 0, by 2 - row.
			assertEquals(2 - row, game.difficulty);
			assertEquals("happybirthday", game.songId);
			assertTrue(game.song instanceof HappyBirthday);
			assertNotNull(field(play, "controller"));
		}
	}

	@Test
	public void practiceSpeedsSlowTheSong() throws Exception {
		PracticeOption[] options = { PracticeOption.VERY_SLOW, PracticeOption.HALF, PracticeOption.ALMOST_FULL,
				PracticeOption.FULL };
		// The spawn intervals follow each speed: VERY_SLOW waits 36000, three times FULL's 12000.
		long[] spawnTimes = { 36000, 24000, 18000, 12000 };
		float[] speedX = { 130, 320, 500, 690 };
		for (int i = 0; i < 4; i++) {
			openSongs();
			click(140, 285);
			Thread.sleep(1000); // the practice button slides out from under the popup
			// (60, 200) is the practice button; practice always sets difficulty 3 before a speed
			// is chosen at y 270.
			click(60, 200);
			waitFor(PrePlayScreen.class);
			assertEquals(3, game.difficulty);
			click(speedX[i], 270);
			PlayScreen play = waitFor(PlayScreen.class);
			assertEquals(options[i], game.practiceOption);
			WorldController controller = field(play, "controller");
			assertEquals(spawnTimes[i], controller.TIME_SPAWN_VARIABLE);
		}
	}

	@Test
	public void randomPracticeAsksWhetherTheNoteNamesShow() throws Exception {
		boolean[] names = { true, false };
		float[] choiceX = { 130, 690 };
		for (int i = 0; i < 2; i++) {
			openSongs();
			click(140, 285);
			Thread.sleep(1000);
			// (740, 200) opens random-note practice, where x 130 shows the note names and x 690
			// hides them.
			click(740, 200);
			waitFor(PrePlayScreen.class);
			assertEquals(PracticeOption.RANDOM_NOTE, game.practiceOption);
			click(choiceX[i], 270);
			waitFor(PlayScreen.class);
			assertEquals(PracticeOption.RANDOM_NOTE, game.practiceOption);
			assertEquals(names[i], game.showNoteNamesInRandomPracticeMode);
			assertTrue(game.song instanceof RandomPracticeSong);
		}
	}

	@Test
	public void theHiddenTopBarSpotOpensTheExtraSong() throws Exception {
		ChooseSongScreen songs = openSongs();
		// The spot at (510, 464) opens the popup without a visible song button, and the easy row
		// then plays EntranceOfTheGladiators.
		click(510, 464);
		assertTrue(popupShown(songs));
		click(400, 290);
		waitFor(PlayScreen.class);
		assertTrue(game.song instanceof EntranceOfTheGladiators);
	}

	/**
	 * See resizeWindow for the clicks in a window of half the size.
	 */
	@Test
	public void thePopupsFollowAResizedWindow() throws Exception {
		openSongs();
		resizeWindow(400, 240);
		click(70, 382);
		click(200, 385);
		waitFor(PlayScreen.class);
		// The window goes back to full size before the menu clicks, which are given at 800x480.
		resizeWindow(800, 480);

		run(() -> game.setScreen(new MenuScreen(game)));
		click(540, 300);
		waitFor(ChooseInstrumentScreen.class);
		// (265, 285) is an instrument; with carolMode on, it leads to ChooseCarolScreen instead of
		// the song list.
		click(265, 285);
		waitFor(ChooseCarolScreen.class);
		resizeWindow(400, 240);
		click(70, 340);
		click(200, 385);
		waitFor(PlayScreen.class);
		resizeWindow(800, 480);
		assertTrue(game.carolMode);
	}

	@Test
	public void backReturnsToTheInstruments() throws Exception {
		openSongs();
		click(50, 450);
		waitFor(ChooseInstrumentScreen.class);
	}

	@Test
	public void theBottomCarolsOpenOnceTheGameIsRated() throws Exception {
		run(() -> game.setScreen(new MenuScreen(game)));
		click(540, 300);
		waitFor(ChooseInstrumentScreen.class);
		click(265, 285);
		ChooseCarolScreen carols = waitFor(ChooseCarolScreen.class);
		click(140, 100);
		assertFalse(popupShown(carols));
		// The click saves app.rated as true, yet getAppRated still reads false, so the popup stays
		// shut.
		assertTrue(savedPreferences().getBoolean("app.rated"));
		assertFalse(EltaNixGame.getAppRated());

		// Once getAppRated turns true, and two frames later, the same bottom carol opens a popup
		// for "midstofnightsquiet".
		waitUntil(() -> EltaNixGame.getAppRated());
		frames(2);
		click(140, 100);
		assertTrue(popupShown(carols));
		assertEquals("midstofnightsquiet", field(carols, "songToLoad"));
	}
}
