/*
 * Plays Happy Birthday on the piano to check hits and misses against the nearest note, the retry
 * popup, and a win that saves a result and lights a lamp. It also checks which fonts and assets a
 * finished round frees. Tests change WorldController state (spawn time, notes on screen, lives)
 * inside run or onGameThread. Tests that stage notes by hand set game.isPaused first and clear it
 * afterwards. Note building and staff placement, practice damage and the saved-result rule are
 * checked without playing a round.
 */
package net.eltanix;

import static net.eltanix.GameHarness.*;
import static org.junit.Assert.*;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;

import org.junit.BeforeClass;
import org.junit.Test;

import net.eltanix.EltaNixGame.PracticeOption;
import net.eltanix.entities.BigFighter;
import net.eltanix.entities.Note;
import net.eltanix.entities.Note.LinePosition;
import net.eltanix.entities.piano.BlackKey;
import net.eltanix.entities.piano.PianoKey;
import net.eltanix.entities.songs.Song;
import net.eltanix.game.WorldController;
import net.eltanix.game.WorldRenderer;
import net.eltanix.screens.ChooseSongScreen;
import net.eltanix.screens.PlayScreen;
import net.eltanix.ui.NewSongButton;
import net.eltanix.utils.SavePrefsHelper;

public class PlayTest {

	/**
	 * These are the y coordinates of rows in the song popup: 290 sets game.difficulty to 2 and 207
	 * sets it to 1, as SongChoiceTest checks.
	 */
	private static final int EASY = 290;
	private static final int MEDIUM = 207;

	@BeforeClass
	public static void startGame() throws Exception {
		start();
	}

	/**
	 * Menu, Play, piano, Happy Birthday, then the popup row of the difficulty.
	 */
	private static WorldController playHappyBirthday(int difficultyRowY) throws Exception {
		// (140, 285) is the Happy Birthday button and (400, y) picks a popup row; the clicks are
		// in the 800x480 window that StartTest checks.
		openSongs();
		click(140, 285);
		click(400, difficultyRowY);
		return field(waitFor(PlayScreen.class), "controller");
	}

	/**
	 * The keys in PianoKey's order of noteForPianoKey: A, A#, B, C, C#, D, D#, E, F, F#, G, G#.
	 */
	private static PianoKey keyFor(WorldController c, int noteForPianoKey) {
		// The array is indexed by noteForPianoKey, so index 3 gives whiteC, the key for Happy
		// Birthday's opening C4.
		PianoKey[] keys = { c.whiteA, c.blackA, c.whiteB, c.whiteC, c.blackC, c.whiteD, c.blackD, c.whiteE, c.whiteF,
				c.blackF, c.whiteG, c.blackG };
		return keys[noteForPianoKey];
	}

	private static void press(PianoKey key) throws Exception {
		// The click lands on the horizontal middle of the key, 20 units above its y for a black
		// key and 40 for a white one.
		click(key.getX() + key.getWidth() / 2, key.getY() + (key instanceof BlackKey ? 20 : 40));
	}

	/**
	 * Brings the next note in at once and waits until the nearest note is on screen.
	 */
	private static Note nextNote(WorldController c) throws Exception {
		run(() -> c.lastSpawnTime = 0);
		// The note must be both listed in notesOnScreen and left of x 800, the window's right
		// edge, before a press can be judged against it.
		waitUntil(() -> c.notesOnScreen.contains(c.actualNearestNote, true) && c.actualNearestNote.getX() < 800);
		return onGameThread(() -> c.actualNearestNote);
	}

	private static boolean allAlive(WorldController c) {
		return c.stickMan1.isAlive() && c.stickMan2.isAlive() && c.stickMan3.isAlive() && c.stickMan4.isAlive();
	}

	@Test
	public void theMatchingKeyKillsTheNearestNoteAndTheFighterStrikes() throws Exception {
		WorldController c = playHappyBirthday(EASY);
		Note first = nextNote(c);
		// The first note is C4 (noteForPianoKey 3); one correct press leaves notesLeft at 24,
		// stickMan1 keeps all 4 lives, and the big fighter's animation becomes the kick.
		assertEquals(3, first.noteForPianoKey);
		press(c.whiteC);
		assertEquals(24, c.notesLeft);
		assertFalse(c.notesOnScreen.contains(first, true));
		assertEquals(4, c.stickMan1.life);
		assertEquals(BigFighter.ANIMATION_KICK, (int) field(game.bigFighter, "animation"));
	}

	@Test
	public void aWrongKeyCostsTheFighterOfTheNoteALife() throws Exception {
		WorldController c = playHappyBirthday(EASY);
		Note first = nextNote(c);
		press(c.whiteD);
		// whiteD is wrong for C4, so stickMan1 drops from 4 lives to 3, yet the note still leaves
		// the screen.
		assertEquals(3, c.stickMan1.life);
		assertFalse(c.notesOnScreen.contains(first, true));
	}

	@Test
	public void theBackButtonFollowsAResizedWindow() throws Exception {
		playHappyBirthday(EASY);
		// The click at (30, 465) is given for the halved window. The finally block restores
		// 800x480, so later tests, which share the game, click at full size.
		resizeWindow(400, 240);
		try {
			click(30, 465);
			waitFor(ChooseSongScreen.class);
		} finally {
			resizeWindow(800, 480);
		}
	}

	@Test
	public void aKeyPressedTooEarlyOnMediumCostsALife() throws Exception {
		WorldController c = playHappyBirthday(MEDIUM);
		// On medium, waiting for a second note leaves the nearest note right of x 340, so pressing
		// its C key there counts as early and costs stickMan1 a life.
		waitUntil(() -> c.notesOnScreen.size > 1);
		assertTrue(c.actualNearestNote.getX() > 340);
		press(c.whiteC);
		assertEquals(3, c.stickMan1.life);
	}

	@Test
	public void aPauseIsPassedOverForTheNoteAfterIt() throws Exception {
		WorldController c = playHappyBirthday(EASY);
		game.isPaused = true;
		// A pause on noteFP 5 is nearest and E4 (noteFP 7) follows it. Pressing E must judge E4
		// rather than the pause, removing E4 and leaving notesLeft at 24.
		Note pause = onGameThread(() -> new Note.Builder("note4", game).noteFP(5).pause().build());
		Note e4 = onGameThread(() -> new Note.Builder("note4", game).noteFP(7).build());
		run(() -> {
			pause.setX(300);
			e4.setX(380);
			c.notesOnScreen.clear();
			c.notesOnScreen.add(pause);
			c.notesOnScreen.add(e4);
			c.actualNearestNote = pause;
			c.whiteE.handlePianoClick(c.ksm, c);
			// The pause is left alone on screen: a second press has no note to judge.
			c.whiteE.handlePianoClick(c.ksm, c);
		});
		assertFalse(c.notesOnScreen.contains(e4, true));
		assertEquals(24, c.notesLeft);
		game.isPaused = false;
		// The pause itself is dropped without harm.
		waitUntil(() -> !c.notesOnScreen.contains(pause, true));
		// No fighter may have lost a life for the pause or for the second press.
		assertTrue(allAlive(c) && c.stickMan1.life == 4 && c.stickMan2.life == 4);
	}

	@Test
	public void aLostRoundOffersARetry() throws Exception {
		WorldController c = playHappyBirthday(EASY);
		while (allAlive(c)) {
			Note note = nextNote(c);
			// Pressing the key one semitone above the note, wrapping 11 to 0 through % 12, makes
			// every press wrong until some stick man dies.
			press(keyFor(c, (note.noteForPianoKey + 1) % 12));
		}
		waitUntil(() -> c.showRetryPopUp);
		assertFalse(game.bigFighter.isAlive);
		// (400, 270) is retry in the popup and must build a new controller with every fighter
		// alive; (400, 150) below leaves to the song list.
		click(400, 270);
		WorldController again = field(waitFor(PlayScreen.class), "controller");
		assertNotSame(c, again);
		assertTrue(allAlive(again));

		while (allAlive(again)) {
			Note note = nextNote(again);
			press(keyFor(again, (note.noteForPianoKey + 1) % 12));
		}
		waitUntil(() -> again.showRetryPopUp);
		click(400, 150);
		waitFor(ChooseSongScreen.class);
	}

	@Test
	public void twoWrongKeysInOneFrameOnTheLastLifeStillEndTheRound() throws Exception {
		WorldController c = playHappyBirthday(EASY);
		game.isPaused = true;
		Note[] c4 = onGameThread(() -> new Note[] { new Note.Builder("note4", game).noteFP(3).build(),
				new Note.Builder("note4", game).noteFP(3).build() });
		// The middle of whiteD, 40 units up in world coordinates; it is wrong for both C4 notes.
		float x = c.whiteD.getX() + c.whiteD.getWidth() / 2, y = c.whiteD.getY() + 40;
		run(() -> {
			c4[0].setX(200);
			c4[1].setX(300);
			c.notesOnScreen.clear();
			c.notesOnScreen.addAll(c4);
			c.actualNearestNote = c4[0];
			c.stickMan1.life = 1;
			InputProcessor input = Gdx.input.getInputProcessor();
			// libGDX touch coordinates count y from the top, so the world y is flipped as HEIGHT -
			// y.
			int screenX = Math.round(x), screenY = Math.round(EltaNixGame.HEIGHT - y);
			// Pointers 0 and 1 both touch inside one run block, so both wrong presses arrive
			// before the next frame. Ending at -1 from a last life of 1 shows that both were
			// counted and the round still ends.
			input.touchDown(screenX, screenY, 0, 0);
			input.touchDown(screenX, screenY, 1, 0);
			input.touchUp(screenX, screenY, 0, 0);
			input.touchUp(screenX, screenY, 1, 0);
		});
		game.isPaused = false;
		waitUntil(() -> c.showRetryPopUp);
		assertEquals(-1, c.stickMan1.life);
		click(400, 270);
		assertTrue(allAlive(field(waitFor(PlayScreen.class), "controller")));
	}

	@Test
	public void playingEveryNoteWinsAndLightsTheSongsLamp() throws Exception {
		WorldController c = playHappyBirthday(EASY);
		while (c.notesLeft > 0) {
			// Each note is pressed with its own key until notesLeft reaches 0.
			press(keyFor(c, nextNote(c).noteForPianoKey));
		}
		assertTrue(allAlive(c));
		waitUntil(() -> savedPreferences().contains("happybirthday"));
		// The saved value 2 is the difficulty the easy row sets. The Happy Birthday button's lamp
		// must then be the "light green" region of the atlas.
		assertEquals(2, savedPreferences().getInteger("happybirthday"));
		ChooseSongScreen songs = waitFor(ChooseSongScreen.class);
		NewSongButton happyBirthday = field(songs, "happyBirthdaySongButton");
		TextureAtlas lamps = game.assets.manager.get("choosesong/newsongbutton.pack", TextureAtlas.class);
		assertSame(lamps.findRegion("light green"), field(happyBirthday, "lightTexture"));
	}

	@Test
	public void aRoundLeftFreesItsFontsButNotTheSharedAssets() throws Exception {
		playHappyBirthday(EASY);
		WorldRenderer renderer = field(screen(), "renderer");
		click(50, 450);
		waitFor(ChooseSongScreen.class);
		// After two frames, the round's font texture must report handle 0, while each listed
		// shared asset must still pass notDisposed.
		frames(2);
		assertEquals(0, renderer.reviFont.getRegion().getTexture().getTextureObjectHandle());
		for (String asset : new String[] { "playscreen/piano/keynotes.pack", "playscreen/statuses.pack",
				"playscreen/fighter/sound/gethit.mp3", "playscreen/sound/gameover.mp3", "playscreen/sound/win.mp3",
				"settings/switch.mp3" }) {
			assertTrue(asset, notDisposed(asset));
		}
	}

	@Test
	public void odeFillsItsLastBar() throws Exception {
		Song ode = onGameThread(() -> Song.songFactory(game, "ode"));
		float quarters = 0;
		for (Note note : ode.noteList) {
			// A note lasts 4 / timeValue quarters, times 1.5 when dotted: a dotted half (timeValue
			// 2) counts 3. The total must fill whole bars of 4.
			quarters += 4f / note.timeValue * (note.dot ? 1.5f : 1);
		}
		assertEquals(0, quarters % 4, 0.001);
	}

	@Test
	public void notesStandOnTheStaffByTheirPitch() throws Exception {
		Note[] n = onGameThread(() -> {
			Note[] notes = new Note[30];
			for (int i = -2; i <= 27; i++) {
				// noteFP runs from -2 to 27 and is stored at index noteFP + 2, so n[5] holds
				// noteFP 3, which is C4.
				notes[i + 2] = new Note.Builder("note4", game).noteFP(i).build();
			}
			return notes;
		});
		// noteFP -2 is G3, 0 A3, 3 C4, 27 C6
		assertEquals(10, n[0].noteForPianoKey);
		// noteForPianoKey repeats every 12. noteFP 13 (n[15]) gives 1, A#, named "ais"; noteFP 27
		// (n[29]) gives 3, C.
		assertEquals(0, n[2].noteForPianoKey);
		assertEquals(3, n[5].noteForPianoKey);
		assertEquals(1, n[15].noteForPianoKey);
		assertEquals(3, n[29].noteForPianoKey);
		assertEquals("c", n[29].noteString);
		assertEquals("ais", n[15].noteString);

		// n[1], n[6] and n[20] are G#3, C#4 and D#5; n[0], n[5] and n[21] are G3, C4 and E5.
		assertTrue(n[1].sharp && n[6].sharp && n[20].sharp);
		assertFalse(n[0].sharp || n[5].sharp || n[21].sharp);
		// A sharp stands where its natural does: D#5 with D5, E5 a step above.
		assertEquals(n[19].getY(), n[20].getY(), 0);
		assertEquals(8, n[21].getY() - n[20].getY(), 0);
		// Each staff step is 8 units, and A3 to C6 is 16 steps, so the gap is 128.
		assertEquals(8 * 16, n[29].getY() - n[2].getY(), 0);

		LinePosition[] lines = new LinePosition[30];
		for (int i = 0; i < 30; i++) {
			lines[i] = n[i].linePosition;
		}
		assertEquals(LinePosition.ABOVE, lines[0]); // G3
		assertEquals(LinePosition.MIDDLE, lines[2]); // A3
		assertEquals(LinePosition.ABOVE, lines[4]); // B3
		assertEquals(LinePosition.MIDDLE, lines[5]); // C4
		assertEquals(LinePosition.NONE, lines[7]); // D4
		assertEquals(LinePosition.NONE, lines[24]); // G5
		assertEquals(LinePosition.MIDDLE, lines[26]); // A5
		assertEquals(LinePosition.BELOW, lines[28]); // B5
		assertEquals(LinePosition.MIDDLE, lines[29]); // C6
		// Only G3, A3 and C6 get a second ledger line, and A3's sits at the height of C4's line.
		assertNotNull(n[0].secondLineSprite);
		assertNotNull(n[2].secondLineSprite);
		assertNull(n[4].secondLineSprite);
		assertNull(n[5].secondLineSprite);
		assertNull(n[28].secondLineSprite);
		assertNotNull(n[29].secondLineSprite);
		assertEquals(n[5].lineSprite.getY(), n[2].secondLineSprite.getY(), 0.01);
	}

	@Test
	public void hitsCostALifeExceptInPractice() throws Exception {
		WorldController c = playHappyBirthday(EASY);
		game.isPaused = true;
		// Every fighter starts with 4 lives. Difficulty 1 with FULL takes one, leaving 3. At
		// difficulty 3, FULL and HALF take none and RANDOM_NOTE takes one, giving 3, 3, 3, 2.
		int[] lives = onGameThread(() -> new int[] { hit(c, 1, PracticeOption.FULL), hit(c, 3, PracticeOption.FULL),
				hit(c, 3, PracticeOption.HALF), hit(c, 3, PracticeOption.RANDOM_NOTE) });
		game.isPaused = false;
		assertArrayEquals(new int[] { 3, 3, 3, 2 }, lives);
	}

	private static int hit(WorldController c, int difficulty, PracticeOption option) {
		c.stickMan3.getHit(16, difficulty, option);
		return c.stickMan3.life;
	}

	@Test
	public void aResultIsKeptAtTheHardestDifficultyWon() throws Exception {
		int[] saved = onGameThread(() -> {
			Song ode = Song.songFactory(game, "ode");
			int[] results = new int[4];
			int i = 0;
			// Saving at 2, 1, 2 and 3 in turn stores 2, then 1, then keeps 1, because a later
			// higher number does not replace a lower one.
			for (int difficulty : new int[] { 2, 1, 2, 3 }) {
				game.difficulty = difficulty;
				SavePrefsHelper.saveResultInPrefsLogic(game, ode);
				results[i++] = SavePrefsHelper.gameSongSavedResuld(game, "ode");
			}
			return results;
		});
		assertArrayEquals(new int[] { 2, 1, 1, 1 }, saved);
		game.difficulty = 3;
		// At difficulty 3, saving turca writes no key at all.
		run(() -> SavePrefsHelper.saveResultInPrefsLogic(game, Song.songFactory(game, "turca")));
		assertFalse(savedPreferences().contains("turca"));
	}
}
