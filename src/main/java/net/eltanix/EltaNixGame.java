package net.eltanix;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.graphics.Color;

import net.eltanix.ads.ActionResolver;
import net.eltanix.entities.BigFighter;
import net.eltanix.entities.songs.Song;
import net.eltanix.game.Assets;
import net.eltanix.iap.IPurchaseSystem;
import net.eltanix.iap.PurchasesManager;
import net.eltanix.instruments.InstrumentsManager;
import net.eltanix.screens.AssetsLoadingScreen;
import net.eltanix.utils.SavePrefsHelper;

/**
 * The game: holds the state the screens share and starts with AssetsLoadingScreen. The platform
 * launcher hands in its ads and purchase systems.
 */
public class EltaNixGame extends Game {
	public static final int WIDTH = 800;
	public static final int HEIGHT = 480;
	/**
	 * On easy a note may be played as soon as it is on screen.
	 */
	public static final int EASY_CLICK_DISTANE = WIDTH;
	public static float globalSongSpeedModifier = 1;
	/**
	 * This is the free build: songs and instruments stay behind their purchases.
	 */
	public static boolean isUnlimitedVersion = false;
	public static String soundFormat = ".mp3";
	public static String rateAppLink = "https://play.google.com/store/apps/details?id=net.eltanix.android";

	public enum PracticeOption {
		FULL, ALMOST_FULL, HALF, VERY_SLOW, RANDOM_NOTE
	}

	private static boolean appRated = false;

	public Assets assets;
	public Preferences gamePrefs;
	public Music menuMusic;
	public Color fontColor = new Color(0.3137f, 0.2392f, 0.0627f, 1f);
	/**
	 * 0 hard, 1 medium, 2 easy, 3 practice.
	 */
	public int difficulty;
	public PracticeOption practiceOption = PracticeOption.FULL;
	public String songId;
	public Song song;
	public boolean carolMode;
	public boolean showNoteNamesInRandomPracticeMode = true;
	public BigFighter bigFighter;
	public boolean isPaused;
	public int SamplesLoadingTime;

	private ActionResolver actionResolver;
	private IPurchaseSystem purchaseSystem;

	public EltaNixGame(ActionResolver actionResolver, IPurchaseSystem purchaseSystem) {
		this.actionResolver = actionResolver;
		this.purchaseSystem = purchaseSystem;
	}

	@Override
	public void create() {
		gamePrefs = Gdx.app.getPreferences("EltaNix");
		appRated = SavePrefsHelper.getBooleanFromPrefs(this, SavePrefsHelper.APP_RATED, false);
		assets = new Assets();
		PurchasesManager.init(purchaseSystem);
		InstrumentsManager.init(this);
		setScreen(new AssetsLoadingScreen(this));
	}

	/**
	 * The screen left is disposed after the frame, because the call may come from its own input
	 * or render.
	 */
	@Override
	public void setScreen(Screen screen) {
		final Screen left = getScreen();
		super.setScreen(screen);
		if (left != null) {
			Gdx.app.postRunnable(new Runnable() {
				@Override
				public void run() {
					left.dispose();
				}
			});
		}
	}

	public static boolean getAppRated() {
		return appRated;
	}

	public static void setAppRatedWithoutSaving(boolean rated) {
		appRated = rated;
	}

	public void setAppRated(boolean rated) {
		appRated = rated;
		SavePrefsHelper.saveBooleanInPrefs(this, rated, SavePrefsHelper.APP_RATED);
	}

	public void hideBannerAd() {
		actionResolver.hideBannerAd();
	}

	/**
	 * Loops the menu music when "play.music" is on and it is not already playing.
	 */
	public void playMusic() {
		if (menuMusic == null) {
			menuMusic = assets.manager.get("nfmusic.mp3", Music.class);
		}
		if (SavePrefsHelper.getBooleanFromPrefs(this, SavePrefsHelper.PLAY_MUSIC) && !menuMusic.isPlaying()) {
			menuMusic.setLooping(true);
			menuMusic.play();
		}
	}

	@Override
	public void pause() {
		isPaused = true;
		super.pause();
	}

	@Override
	public void resume() {
		isPaused = false;
		super.resume();
	}
}
