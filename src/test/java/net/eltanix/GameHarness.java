package net.eltanix;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.Preferences;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3Preferences;
import com.badlogic.gdx.backends.lwjgl3.audio.OpenALSound;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;

import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.concurrent.Callable;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;

import net.eltanix.desktop.DesktopLauncher;
import net.eltanix.screens.ChooseInstrumentScreen;
import net.eltanix.screens.ChooseSongScreen;
import net.eltanix.screens.MenuScreen;

/**
 * Starts the desktop game as a player does (one per test class, each in its own JVM, with a new
 * home for its preferences) and drives it through the input of the current screen.
 */
public class GameHarness {

	public static EltaNixGame game;

	public static void start() throws Exception {
		System.setProperty("user.home", Files.createTempDirectory("eltanix-home").toString());
		Thread thread = new Thread(() -> DesktopLauncher.main(new String[0]), "game");
		thread.setDaemon(true);
		thread.start();
		long end = System.currentTimeMillis() + 60000;
		while (Gdx.app == null) {
			if (System.currentTimeMillis() > end) {
				throw new AssertionError("the game did not start");
			}
			Thread.sleep(50);
		}
		game = onGameThread(() -> (EltaNixGame) Gdx.app.getApplicationListener());
		waitFor(MenuScreen.class);
	}

	public static <T> T onGameThread(Callable<T> task) throws Exception {
		CompletableFuture<T> result = new CompletableFuture<>();
		Gdx.app.postRunnable(() -> {
			try {
				result.complete(task.call());
			} catch (Throwable t) {
				result.completeExceptionally(t);
			}
		});
		return result.get(30, TimeUnit.SECONDS);
	}

	public static void run(Runnable task) throws Exception {
		onGameThread(() -> {
			task.run();
			return null;
		});
	}

	/**
	 * A press and release at x, y of the 800x480 world.
	 */
	public static void click(float x, float y) throws Exception {
		run(() -> {
			InputProcessor input = Gdx.input.getInputProcessor();
			int screenX = Math.round(x);
			int screenY = Math.round(EltaNixGame.HEIGHT - y);
			input.touchDown(screenX, screenY, 0, 0);
			input.touchUp(screenX, screenY, 0, 0);
		});
		frames(2);
	}

	/**
	 * In a window of half the size the world's x, y lies at the screen's x / 2, 240 - y / 2, which
	 * click reaches as x / 2, 240 + y / 2.
	 */
	public static void resizeWindow(int width, int height) throws Exception {
		run(() -> Gdx.graphics.setWindowedMode(width, height));
		waitUntil(() -> Gdx.graphics.getWidth() == width);
		frames(2);
	}

	public static void frames(int count) throws Exception {
		for (int i = 0; i < count; i++) {
			run(() -> {
			});
		}
	}

	public static Screen screen() throws Exception {
		return onGameThread(() -> game.getScreen());
	}

	@SuppressWarnings("unchecked")
	public static <T extends Screen> T waitFor(Class<T> screenClass) throws Exception {
		waitUntil(() -> screenClass.isInstance(game.getScreen()));
		return (T) screen();
	}

	/**
	 * Waits, checking on the game thread, until the condition holds.
	 */
	public static void waitUntil(Callable<Boolean> condition) throws Exception {
		long end = System.currentTimeMillis() + 30000;
		while (!onGameThread(condition)) {
			if (System.currentTimeMillis() > end) {
				throw new AssertionError("timed out in " + screen());
			}
			Thread.sleep(20);
		}
	}

	/**
	 * Menu, then Play.
	 */
	public static void openInstruments() throws Exception {
		run(() -> game.setScreen(new MenuScreen(game)));
		click(540, 200);
		waitFor(ChooseInstrumentScreen.class);
	}

	/**
	 * Menu, Play, then the piano.
	 */
	public static ChooseSongScreen openSongs() throws Exception {
		openInstruments();
		click(265, 285);
		return waitFor(ChooseSongScreen.class);
	}

	/**
	 * The preferences as a restarted game reads them from disk.
	 */
	public static Preferences savedPreferences() {
		return new Lwjgl3Preferences("EltaNix", ".prefs/");
	}

	/**
	 * Whether a texture, atlas or sound of the AssetManager still holds its GL texture or OpenAL
	 * buffer.
	 */
	public static boolean notDisposed(String fileName) throws Exception {
		Object asset = onGameThread(() -> game.assets.manager.get(fileName));
		if (asset instanceof TextureAtlas) {
			asset = ((TextureAtlas) asset).getTextures().first();
		}
		if (asset instanceof Texture) {
			return ((Texture) asset).getTextureObjectHandle() != 0;
		}
		Field buffer = OpenALSound.class.getDeclaredField("bufferID");
		buffer.setAccessible(true);
		return buffer.getInt(asset) != -1;
	}

	/**
	 * Reads a private field of the game's own classes, as the screen holds it.
	 */
	@SuppressWarnings("unchecked")
	public static <T> T field(Object owner, String name) throws Exception {
		Field field = owner.getClass().getDeclaredField(name);
		field.setAccessible(true);
		return (T) field.get(owner);
	}
}
