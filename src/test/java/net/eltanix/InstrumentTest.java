/*
 * Drives the instrument picker through the shared game harness. A free instrument is chosen, saved
 * under the "instr" preference and its samples wired into a round. A locked one opens only after
 * StoreForTests sells it, and a demo lowers the menu music and raises it again, even when its
 * sample has been unloaded. The tests share one game started in startGame, so the current
 * instrument and any installed store carry over from one test to the next.
 */
package net.eltanix;

import static net.eltanix.GameHarness.*;
import static org.junit.Assert.*;

import com.badlogic.gdx.audio.Sound;

import java.lang.reflect.Field;

import org.junit.BeforeClass;
import org.junit.Test;

import net.eltanix.game.WorldController;
import net.eltanix.iap.PurchasesManager;
import net.eltanix.instruments.InstrumentsManager;
import net.eltanix.instruments.InstrumentsManager.Instrument;
import net.eltanix.screens.ChooseInstrumentScreen;
import net.eltanix.screens.ChooseSongScreen;
import net.eltanix.screens.PlayScreen;

public class InstrumentTest {

	@BeforeClass
	public static void startGame() throws Exception {
		start();
	}

	@Test
	public void aFreeInstrumentIsSavedAndItsSamplesPlay() throws Exception {
		openInstruments();
		click(565, 285);
		waitFor(ChooseSongScreen.class);
		assertEquals(Instrument.CROTALES, InstrumentsManager.getCurrentInstrument());
		assertEquals("crotales", savedPreferences().getString("instr"));

		click(140, 285);
		click(400, 290);
		PlayScreen play = waitFor(PlayScreen.class);
		WorldController controller = field(play, "controller");
		Sound crotalesC4 = onGameThread(
				() -> game.assets.manager.get("playscreen/piano/sound/crotales/c4.mp3", Sound.class));
		// assertSame compares by identity, so both the white C key's sound2 and controller.ksm.c4
		// must be the very crotales object the asset manager holds.
		assertSame(crotalesC4, controller.whiteC.sound2);
		assertSame(crotalesC4, controller.ksm.c4);
	}

	@Test
	public void aLockedInstrumentOpensOnlyWhenTheStoreReportsItBought() throws Exception {
		openInstruments();
		Instrument before = InstrumentsManager.getCurrentInstrument();
		click(565, 85);
		// The expected outcome is that nothing happens, so a fixed wait is used instead of
		// waitFor; afterwards the screen and the current instrument must be unchanged.
		Thread.sleep(600);
		assertTrue(screen() instanceof ChooseInstrumentScreen);
		assertEquals(before, InstrumentsManager.getCurrentInstrument());

		StoreForTests store = new StoreForTests();
		// Once the store is installed, the same click only records a purchase request and the
		// picker stays open.
		run(() -> PurchasesManager.init(store));
		click(565, 85);
		waitUntil(() -> store.asked.contains("purchase instrument_violin"));
		assertTrue(screen() instanceof ChooseInstrumentScreen);

		// sell calls the observer's handlePurchase, after which the same click opens the song list
		// with the violin current.
		store.sell("instrument_violin");
		click(565, 85);
		waitFor(ChooseSongScreen.class);
		assertEquals(Instrument.VIOLIN, InstrumentsManager.getCurrentInstrument());
	}

	@Test
	public void aDemoDipsTheMenuMusicAndBringsItBack() throws Exception {
		openInstruments();
		click(167, 287);
		// The volume is polled below 0.2 and then above 0.99, so both the dip and the recovery
		// must be seen.
		waitUntil(() -> game.menuMusic.getVolume() < 0.2f);
		waitUntil(() -> game.menuMusic.getVolume() > 0.99f);
		assertTrue(game.menuMusic.isPlaying());
	}

	@Test
	public void aDemoOfASampleNotLoadedYetStillBringsTheMusicBack() throws Exception {
		String pianoC4 = "playscreen/piano/sound/piano/c4.mp3";
		// demoIsPlaying is static, so getBoolean(null) reads it without an instance.
		Field demoIsPlaying = InstrumentsManager.class.getDeclaredField("demoIsPlaying");
		demoIsPlaying.setAccessible(true);
		openInstruments();
		// With the piano C4 sample unloaded, the demo starts on a missing sample; the flag must
		// still clear and the volume must be back above 0.99.
		run(() -> game.assets.manager.unload(pianoC4));
		click(167, 287);
		waitUntil(() -> game.menuMusic.getVolume() < 0.2f);
		waitUntil(() -> !demoIsPlaying.getBoolean(null));
		assertTrue(game.menuMusic.getVolume() > 0.99f);
		run(() -> {
			game.assets.manager.load(pianoC4, Sound.class);
			// finishLoading blocks until the sample is loaded, so the second click finds it and
			// dips the music again.
			game.assets.manager.finishLoading();
		});
		click(167, 287);
		waitUntil(() -> game.menuMusic.getVolume() < 0.2f);
	}
}
