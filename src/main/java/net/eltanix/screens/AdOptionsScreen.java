/*
 * Shows an ad-mode settings page: a background, two labelled on/off switches, a back button, an
 * ad-mode toggle button, a platform-specific buy image and many rotating trybik sprites. The
 * constructor builds everything once: it loads assets from the game's asset manager, creates the
 * buttons, puts them on a Scene2D stage that takes over input, then creates the switches. One
 * boolean preference, "ad.option", drives both switches, and clicking the toggle button flips it.
 * Each frame, render draws the sprite batch content and then the stage, and afterwards advances
 * three shared rotation angles for the sprites.
 */
package net.eltanix.screens;

import com.badlogic.gdx.Application;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.utils.viewport.FitViewport;
import com.badlogic.gdx.utils.viewport.StretchViewport;

import net.eltanix.EltaNixGame;
import net.eltanix.game.factories.GameButtonFactory;
import net.eltanix.game.factories.MenuButtonFactory;
import net.eltanix.ui.OnOffSettingsSwitch;
import net.eltanix.utils.SavePrefsHelper;

public class AdOptionsScreen extends AbstractScreen {

	/** Layout position offsets. **/
	private static final int X_MODIFICATOR = 0;
	private static final int Y_MODIFICATOR = 90;
	
	private SpriteBatch spriteBatch;
	private OrthographicCamera camera;
	/**
	 * Played once on every click of the ad-mode toggle button.
	 */
	private Sound settingsSwitch;
	/**
	 * Created here rather than taken from the asset manager, so dispose releases it.
	 */
	private BitmapFont r2Font;
	
	/** Textures. **/
	private Texture menuBG;
	/**
	 * Chosen in loadTexturesAndAddFilters by platform: Android gets a different image.
	 */
	private Texture buyVersion;
	private TextureAtlas onOffAtlas;
	
	/** Default style skin. **/
	private Skin defaultSkin;
	
	/** Buttons. **/
	private Button backBtn;
	/**
	 * Flips the "ad.option" preference when clicked; the two switches only display the result.
	 */
	private Button adOptionButton;
	private Button buyVersionButton;
	
	/**
	 * Show opposite states of one preference, so at any time exactly one of the two reads on.
	 */
	private OnOffSettingsSwitch fullScreenAdsSwitch;
	private OnOffSettingsSwitch bannerAdsSwitch;
	
	/** Determines if this screen was called from the settings screen. **/
	private boolean fromSettingsScreen;
	
	/** 2D stage. **/
	private Stage stage;
	
	/** Trybiki. **/
	private Sprite trybik1;
	private Sprite trybik1b;
	private Sprite trybik2;
	private Sprite trybik3;
	private Sprite trybik4;
	private Sprite trybik5;
	private Sprite trybik5b;
	private Sprite trybik2b;
	private Sprite trybik2c;
	private Sprite trybik2d;
	private Sprite trybik4b;
	private Sprite trybik2e;
	
	private Sprite trybik7;
	private Sprite trybik7b;
	private Sprite trybik7c;
	private Sprite trybik7d;
	private Sprite trybik7e;
	private Sprite trybik7f;
	
	private Sprite trybik8;
	private Sprite trybik8b;
	private Sprite trybik8c;
	
	private Sprite trybik9;
	private Sprite trybik9b;
	private Sprite trybik9c;
	private Sprite trybik8d;
	private Sprite trybik5c;
	private Sprite trybik5d;
	private Sprite trybik3b;
	private Sprite trybik4c;
	private Sprite trybik3c;
	private Sprite trybik9d;
	private Sprite trybik7g;
	private Sprite trybik7h;
	private Sprite trybik8e;
	
	private TextureAtlas trybikiButtonyAtlas;
	/**
	 * Rotation angles in degrees, kept in [0, 360) by handleTrybikiRotation; sprites use them as
	 * they are or negated to turn the other way.
	 */
	private float rot, rot2, rot3;
	/**
	 * Degrees per second for rot, rot2 and rot3, picked once per screen instance in initTrybiki.
	 */
	float rotationSpeed1, rotationSpeed2, rotationSpeed3;
	
	/**
	 * All setup runs in the constructor, so simply building this screen already makes its stage
	 * the input processor, before it is shown.
	 */
	public AdOptionsScreen(EltaNixGame game, boolean fromSettingsScreen) {
		super(game);
		this.fromSettingsScreen = fromSettingsScreen;
		init();
	}
	
	/**
	 * Order matters here: loadTexturesAndAddFilters sets defaultSkin, which the two menu button
	 * factories need; createScene2dMenu must follow them because it adds all three buttons to the
	 * stage; r2Font must exist before the switches that draw with it.
	 */
	private void init() {
		camera = new OrthographicCamera();
		camera.setToOrtho(false, EltaNixGame.WIDTH, EltaNixGame.HEIGHT);
		camera.update();
		spriteBatch = new SpriteBatch();
		loadTexturesAndAddFilters();
		// backBtn is still null when passed in; the factory returns the button that is stored, and
		// fromSettingsScreen decides where it leads.
		backBtn = GameButtonFactory.createGameBackButtonInAdOptionsScreen(backBtn, game, fromSettingsScreen);
		adOptionButton = MenuButtonFactory.createAdBannerFullScreenButton(defaultSkin);
		buyVersionButton = MenuButtonFactory.createBuyVersionButton(defaultSkin);
		createScene2dMenu();
		
		/** Values for r2 font. **/
		r2Font = new BitmapFont(Gdx.files.internal("settings/r2.fnt"));
		// Linear filtering on the font page keeps scaled glyphs smooth instead of blocky.
		r2Font.getRegion().getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
		r2Font.setColor(Color.BLACK);
		
		// The switch y values 370 and 290 match the y of the two labels drawn in
		// renderAdOptionsScreen, so each switch sits on its label's row.
		fullScreenAdsSwitch = new OnOffSettingsSwitch(r2Font, onOffAtlas, 550, 370);
		bannerAdsSwitch = new OnOffSettingsSwitch(r2Font, onOffAtlas, 550, 290);
		
		// Loads the saved preference into the switches so they are correct from the first frame.
		updateSwitchData();
		
		adOptionButton.addListener(new ClickListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {
				adOptionButtonCliced();
			}
		});
		
		// Opens the store page in the platform's browser or store app through Gdx.net.
		buyVersionButton.addListener(new ClickListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {
				Gdx.net.openURI("https://play.google.com/store/apps/details?id=net.eltanix.android");
			}
		});
	}
	
	/**
	 * Toggles the stored mode and refreshes the switches. For example, with "ad.option" true the
	 * click saves false and the switches become full-screen off, banner on.
	 */
	private void adOptionButtonCliced() {
		settingsSwitch.play();
		if(SavePrefsHelper.getBooleanFromPrefs(game, "ad.option")) {
			SavePrefsHelper.saveBooleanInPrefs(game, false, "ad.option");
		} else {
			// Only the false-to-true path calls game.hideBannerAd(); the true-to-false path
			// changes just the preference here.
			game.hideBannerAd();
			SavePrefsHelper.saveBooleanInPrefs(game, true, "ad.option");
		}
		updateSwitchData();
	}
	
	/**
	 * Maps the single preference onto both switches: true gives full-screen on and banner off,
	 * false gives full-screen off and banner on.
	 */
	private void updateSwitchData() {
		if(SavePrefsHelper.getBooleanFromPrefs(game, "ad.option")) {
			fullScreenAdsSwitch.setState(true);
			bannerAdsSwitch.setState(false);
		} else {
			fullScreenAdsSwitch.setState(false);
			bannerAdsSwitch.setState(true);
		}
	}
	
	/**
	 * The camera's combined matrix is reloaded into spriteBatch each frame, so changes to the
	 * shared camera, such as those from the stage viewport, reach the batch drawing.
	 */
	@Override
	public void render(float delta) {
		clearScreen();
		camera.update();
		spriteBatch.setProjectionMatrix(camera.combined);
		stage.act(delta);
		renderAdOptionsScreen();	
		// Angles change after drawing, so new rotations appear on the next frame.
		handleTrybikiRotation();
	}
	
	/**
	 * Releases only the objects created here; textures, atlases, skin and sound come from the
	 * game's asset manager and are not disposed by this screen.
	 */
	@Override
	public void dispose() {
		super.dispose();
		spriteBatch.dispose();
		r2Font.dispose();
		stage.dispose();
	}
	
	/**
	 * Within the batch, later draws cover earlier ones: the background first, then the labels and
	 * switches, then the sprites, with buyVersion last.
	 */
	private void renderAdOptionsScreen() {
		spriteBatch.begin();
		// The background is stretched to 801 by 480 world units whatever its pixel size.
		spriteBatch.draw(menuBG, X_MODIFICATOR, 0, 801, 480);
		r2Font.draw(spriteBatch, "F U L L   S C R E E N   A D S", 150+X_MODIFICATOR, 370);
		r2Font.draw(spriteBatch, "B A N N E R   A D S", 244+X_MODIFICATOR, 290);
		
		fullScreenAdsSwitch.draw(spriteBatch);
		bannerAdsSwitch.draw(spriteBatch);
		trybik1.draw(spriteBatch);
		trybik1b.draw(spriteBatch);
		trybik5.draw(spriteBatch);
		trybik2.draw(spriteBatch);
		
		trybik9.draw(spriteBatch);
		trybik9b.draw(spriteBatch);
		trybik9c.draw(spriteBatch);
		
		trybik5b.draw(spriteBatch);
		trybik3b.draw(spriteBatch);
		trybik3.draw(spriteBatch);
		trybik8.draw(spriteBatch);
		trybik8b.draw(spriteBatch);
		
		trybik7.draw(spriteBatch);
		trybik7b.draw(spriteBatch);
		trybik7c.draw(spriteBatch);
		trybik8c.draw(spriteBatch);
		trybik2b.draw(spriteBatch);
		trybik2c.draw(spriteBatch);
		
		trybik7d.draw(spriteBatch);
		trybik7e.draw(spriteBatch);
		trybik8d.draw(spriteBatch);
		trybik5c.draw(spriteBatch);
		trybik5d.draw(spriteBatch);
		trybik2d.draw(spriteBatch);
		trybik4b.draw(spriteBatch);
		trybik2e.draw(spriteBatch);

		trybik7f.draw(spriteBatch);
		trybik4c.draw(spriteBatch);
		trybik3c.draw(spriteBatch);
		trybik9d.draw(spriteBatch);
		
		trybik7g.draw(spriteBatch);
		trybik7h.draw(spriteBatch);
		trybik8e.draw(spriteBatch);
		
		trybik4.draw(spriteBatch);
		
		
		// Drawn after every sprite, so the buy image covers any sprite that overlaps it.
		spriteBatch.draw(buyVersion, 120+X_MODIFICATOR, 0);
		spriteBatch.end();
		// The stage uses its own batch, so it is drawn after spriteBatch.end(); its buttons
		// therefore appear above everything in the batch.
		stage.draw();
	}
	
	/**
	 * createStage must run first, since the stage field is null until then.
	 */
	private void createScene2dMenu() {
		createStage();
		stage.addActor(backBtn);
		stage.addActor(adOptionButton);
		stage.addActor(buyVersionButton);
		// From here the stage receives touches and key presses; the Android BACK handling in
		// createStage depends on this.
		Gdx.input.setInputProcessor(stage);
	}
	
	/**
	 * Every asset is fetched with get, so each must already be loaded in the game's asset manager
	 * before this screen is built, or AssetManager throws.
	 */
	@SuppressWarnings("deprecation")
	private void loadTexturesAndAddFilters() {
		// The sound path ends with the game's soundFormat suffix, so one name covers every
		// platform's audio format.
		settingsSwitch = game.assets.manager.get("settings/switch"+EltaNixGame.soundFormat, Sound.class);
		onOffAtlas = game.assets.manager.get("settings/onoff.pack", TextureAtlas.class);
		menuBG = game.assets.manager.get("settings/bg.png", Texture.class);
		menuBG.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
		
		/** Buy version texture, depends on platform. **/
		if(Application.ApplicationType.Android.equals(Gdx.app.getType())) {
			buyVersion = game.assets.manager.get("settings/buyversionandroid.png", Texture.class);
		} else {
			buyVersion = game.assets.manager.get("settings/buyversion.png", Texture.class);
		}
		buyVersion.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
		/** Skin. **/
		defaultSkin = game.assets.manager.get("skin/uiskin.json", Skin.class);
		
		trybikiButtonyAtlas = game.assets.manager.get("menu/trybiki_buttony.pack", TextureAtlas.class);
		onOffAtlas = game.assets.manager.get("settings/onoff.pack", TextureAtlas.class);
		// Must follow the atlas lookup above, because every sprite is cut from
		// trybikiButtonyAtlas.
		initTrybiki();
	}
	
	/**
	 * Two choices decide the stage: the "screen.stretch" preference picks a StretchViewport (fills
	 * the screen, may distort) or a FitViewport (keeps aspect, may letterbox), and Android adds
	 * BACK key handling. Both viewports share the screen's camera, so the stage and spriteBatch
	 * use one projection.
	 */
	private void createStage() {
		switch(Gdx.app.getType()) {
			case Android:
				if(SavePrefsHelper.getBooleanFromPrefs(game, "screen.stretch")) {
					stage = new Stage(new StretchViewport(EltaNixGame.WIDTH, EltaNixGame.HEIGHT, camera)) {
						@Override
						public boolean keyDown(int keyCode) {
							// BACK returns to MenuScreen when opened from settings, otherwise to
							// ChooseSongScreen, the same choice fromSettingsScreen gives the back
							// button.
							if(keyCode == Keys.BACK) {
								if(fromSettingsScreen) {
									game.setScreen(new MenuScreen(game));
								} else {
									game.setScreen(new ChooseSongScreen(game));
								}
							}
							// Passing the key on to Stage keeps its normal key dispatch to actors.
							return super.keyDown(keyCode);
						}
					};
				} else {
					stage = new Stage(new FitViewport(EltaNixGame.WIDTH, EltaNixGame.HEIGHT, camera)) {
						@Override
						public boolean keyDown(int keyCode) {
							if(keyCode == Keys.BACK) {
								if(fromSettingsScreen) {
									game.setScreen(new MenuScreen(game));
								} else {
									game.setScreen(new ChooseSongScreen(game));
								}
							}
							return super.keyDown(keyCode);
						}
					};
				}
				break;
			// Other platforms get the same viewport choice but no BACK key override.
			default:
				if(SavePrefsHelper.getBooleanFromPrefs(game, "screen.stretch")) {
					stage = new Stage(new StretchViewport(EltaNixGame.WIDTH, EltaNixGame.HEIGHT, camera));
				} else {
					stage = new Stage(new FitViewport(EltaNixGame.WIDTH, EltaNixGame.HEIGHT, camera));
				}
				break;
		}
	}
	
	/** Rotating gear sprites -------------- **/
	
	private void initTrybiki() {
		// With int arguments MathUtils.random returns a whole number from 35 to 50 inclusive, so
		// each angle turns at a different whole speed in that range.
		rotationSpeed1 = MathUtils.random(35, 50);
		rotationSpeed2 = MathUtils.random(35, 50);
		rotationSpeed3 = MathUtils.random(35, 50);
		
		trybik1 = new Sprite(trybikiButtonyAtlas.findRegion("trybik1"));
		// setFilter acts on the whole texture behind the region, so it also affects every other
		// sprite cut from that texture.
		trybik1.getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
		trybik1.setSize(177, 177);
		trybik1.setPosition(140+X_MODIFICATOR, 370);
		
		trybik1b = new Sprite(trybikiButtonyAtlas.findRegion("trybik1"));
		trybik1b.getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
		trybik1b.setSize(177, 177);
		trybik1b.setPosition(730+X_MODIFICATOR, 0);
		
		trybik2 = new Sprite(trybikiButtonyAtlas.findRegion("trybik2"));
		trybik2.getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
		trybik2.setSize(55, 55);
		trybik2.setPosition(315+X_MODIFICATOR, 440);
		
		trybik5 = new Sprite(trybikiButtonyAtlas.findRegion("trybik5"));
		trybik5.getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
		trybik5.setSize(94, 94);
		trybik5.setPosition(182+X_MODIFICATOR, 414);
		
		trybik5b = new Sprite(trybikiButtonyAtlas.findRegion("trybik5"));
		trybik5b.getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
		trybik5b.setSize(94, 94);
		// A negative x puts part of the sprite off screen: at -35 with width 94, only 59 units are
		// visible.
		trybik5b.setPosition(-35+X_MODIFICATOR, 240);
		
		trybik9 = new Sprite(trybikiButtonyAtlas.findRegion("trybik9"));
		trybik9.getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
		trybik9.setSize(76, 76);
		// Centred origin for a 76 by 76 sprite is (38, 38), so it spins in place.
		trybik9.setOrigin(trybik9.getWidth()/2, trybik9.getHeight()/2);
		trybik9.setPosition(-20+X_MODIFICATOR, 330);
		
		trybik9b = new Sprite(trybikiButtonyAtlas.findRegion("trybik9"));
		trybik9b.getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
		trybik9b.setSize(76, 76);
		trybik9b.setOrigin(trybik9b.getWidth()/2, trybik9b.getHeight()/2);
		trybik9b.setPosition(650+X_MODIFICATOR, 340);
		
		trybik9c = new Sprite(trybikiButtonyAtlas.findRegion("trybik9"));
		trybik9c.getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
		trybik9c.setSize(76, 76);
		trybik9c.setOrigin(trybik9c.getWidth()/2, trybik9c.getHeight()/2);
		trybik9c.setPosition(-50+X_MODIFICATOR, 170);
		
		trybik3 = new Sprite(trybikiButtonyAtlas.findRegion("trybik3"));
		trybik3.getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
		trybik3.setSize(144, 158);
		// For this non-square 144 by 158 size the centre is (72, 79).
		trybik3.setOrigin(trybik3.getWidth()/2, trybik3.getHeight()/2);
		trybik3.setPosition(700+X_MODIFICATOR, 370);
		
		trybik8 = new Sprite(trybikiButtonyAtlas.findRegion("trybik8"));
		trybik8.getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
		trybik8.setSize(37, 37);
		trybik8.setOrigin(trybik8.getWidth()/2, trybik8.getHeight()/2);
		trybik8.setPosition(123+X_MODIFICATOR, 380);
		
		trybik8b = new Sprite(trybikiButtonyAtlas.findRegion("trybik8"));
		trybik8b.getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
		trybik8b.setSize(37, 37);
		trybik8b.setOrigin(trybik8b.getWidth()/2, trybik8b.getHeight()/2);
		trybik8b.setPosition(50+X_MODIFICATOR, 320);
		
		trybik7 = new Sprite(trybikiButtonyAtlas.findRegion("trybik7"));
		trybik7.getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
		trybik7.setSize(56, 56);
		trybik7.setOrigin(trybik7.getWidth()/2, trybik7.getHeight()/2);
		trybik7.setPosition(53+X_MODIFICATOR, 352);
		
		trybik7b = new Sprite(trybikiButtonyAtlas.findRegion("trybik7"));
		trybik7b.getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
		trybik7b.setSize(56, 56);
		trybik7b.setOrigin(trybik7b.getWidth()/2, trybik7b.getHeight()/2);
		trybik7b.setPosition(103+X_MODIFICATOR, 298);
		
		trybik7c = new Sprite(trybikiButtonyAtlas.findRegion("trybik7"));
		trybik7c.getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
		trybik7c.setSize(56, 56);
		trybik7c.setOrigin(trybik7c.getWidth()/2, trybik7c.getHeight()/2);
		trybik7c.setPosition(640+X_MODIFICATOR, 428);
		
		trybik8c = new Sprite(trybikiButtonyAtlas.findRegion("trybik8"));
		trybik8c.getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
		trybik8c.setSize(37, 37);
		trybik8c.setOrigin(trybik8c.getWidth()/2, trybik8c.getHeight()/2);
		trybik8c.setPosition(601+X_MODIFICATOR, 455);
		
		trybik2b = new Sprite(trybikiButtonyAtlas.findRegion("trybik2"));
		trybik2b.getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
		trybik2b.setSize(55, 55);
		trybik2b.setPosition(767+X_MODIFICATOR, 320);
		
		trybik2c = new Sprite(trybikiButtonyAtlas.findRegion("trybik2"));
		trybik2c.getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
		trybik2c.setSize(55, 55);
		trybik2c.setPosition(716+X_MODIFICATOR, 320);
		
		trybik4 = new Sprite(trybikiButtonyAtlas.findRegion("trybik4"));
		trybik4.getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
		trybik4.setSize(112, 112);
		trybik4.setPosition(716+X_MODIFICATOR, 209);
		
		trybik7d = new Sprite(trybikiButtonyAtlas.findRegion("trybik7"));
		trybik7d.getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
		trybik7d.setSize(56, 56);
		trybik7d.setOrigin(trybik7d.getWidth()/2, trybik7d.getHeight()/2);
		trybik7d.setPosition(744+X_MODIFICATOR, 235);
		
		trybik7e = new Sprite(trybikiButtonyAtlas.findRegion("trybik7"));
		trybik7e.getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
		trybik7e.setSize(56, 56);
		trybik7e.setOrigin(trybik7e.getWidth()/2, trybik7e.getHeight()/2);
		trybik7e.setPosition(674+X_MODIFICATOR, 145);
		
		trybik8d = new Sprite(trybikiButtonyAtlas.findRegion("trybik8"));
		trybik8d.getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
		trybik8d.setSize(37, 37);
		trybik8d.setOrigin(trybik8d.getWidth()/2, trybik8d.getHeight()/2);
		trybik8d.setPosition(715+X_MODIFICATOR, 125);
		
		trybik5c = new Sprite(trybikiButtonyAtlas.findRegion("trybik5"));
		trybik5c.getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
		trybik5c.setSize(94, 94);
		// Negative y hides the lower part below the screen edge: of 94 units, 64 stay visible.
		trybik5c.setPosition(640+X_MODIFICATOR, -30);
		
		trybik5d = new Sprite(trybikiButtonyAtlas.findRegion("trybik5"));
		trybik5d.getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
		trybik5d.setSize(94, 94);
		trybik5d.setPosition(460+X_MODIFICATOR, -10);
		
		trybik2d = new Sprite(trybikiButtonyAtlas.findRegion("trybik2"));
		trybik2d.getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
		trybik2d.setSize(55, 55);
		trybik2d.setPosition(60+X_MODIFICATOR, -13);
		
		trybik4b = new Sprite(trybikiButtonyAtlas.findRegion("trybik4"));
		trybik4b.getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
		trybik4b.setSize(112, 112);
		trybik4b.setPosition(30+X_MODIFICATOR, -40);
		
		trybik2e = new Sprite(trybikiButtonyAtlas.findRegion("trybik2"));
		trybik2e.getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
		trybik2e.setSize(55, 55);
		trybik2e.setPosition(590+X_MODIFICATOR, 0);
		
		trybik7f = new Sprite(trybikiButtonyAtlas.findRegion("trybik7"));
		trybik7f.getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
		trybik7f.setSize(56, 56);
		// The origin comes from trybik7e's size, which is also 56 by 56, so it is the same centre
		// (28, 28).
		trybik7f.setOrigin(trybik7e.getWidth()/2, trybik7e.getHeight()/2);
		trybik7f.setPosition(610+X_MODIFICATOR, 50);
		
		trybik3b = new Sprite(trybikiButtonyAtlas.findRegion("trybik3"));
		trybik3b.getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
		trybik3b.setSize(144, 158);
		// trybik3 has the same 144 by 158 size, so this is the centre (72, 79) of this sprite too.
		trybik3b.setOrigin(trybik3.getWidth()/2, trybik3.getHeight()/2);
		trybik3b.setPosition(435+X_MODIFICATOR, -45);
		
		trybik4c = new Sprite(trybikiButtonyAtlas.findRegion("trybik4"));
		trybik4c.getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
		trybik4c.setSize(112, 112);
		trybik4c.setPosition(330+X_MODIFICATOR, -50);
		
		trybik3c = new Sprite(trybikiButtonyAtlas.findRegion("trybik3"));
		trybik3c.getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
		trybik3c.setSize(144, 158);
		trybik3c.setOrigin(trybik3.getWidth()/2, trybik3.getHeight()/2);
		// At y -120 with height 158 only the top 38 units show above the bottom edge.
		trybik3c.setPosition(200+X_MODIFICATOR, -120);
		
		trybik9d = new Sprite(trybikiButtonyAtlas.findRegion("trybik9"));
		trybik9d.getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
		trybik9d.setSize(76, 76);
		// trybik9c is also 76 by 76, giving the centre (38, 38).
		trybik9d.setOrigin(trybik9c.getWidth()/2, trybik9c.getHeight()/2);
		trybik9d.setPosition(275+X_MODIFICATOR, 30);
		
		trybik7g = new Sprite(trybikiButtonyAtlas.findRegion("trybik7"));
		trybik7g.getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
		trybik7g.setSize(56, 56);
		trybik7g.setOrigin(trybik7e.getWidth()/2, trybik7e.getHeight()/2);
		trybik7g.setPosition(1+X_MODIFICATOR, 60);
		
		trybik7h = new Sprite(trybikiButtonyAtlas.findRegion("trybik7"));
		trybik7h.getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
		trybik7h.setSize(56, 56);
		trybik7h.setOrigin(trybik7e.getWidth()/2, trybik7e.getHeight()/2);
		trybik7h.setPosition(170+X_MODIFICATOR, 30);
		
		trybik8e = new Sprite(trybikiButtonyAtlas.findRegion("trybik8"));
		trybik8e.getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
		trybik8e.setSize(37, 37);
		// trybik8d is also 37 by 37, so the origin is the centre (18.5, 18.5).
		trybik8e.setOrigin(trybik8d.getWidth()/2, trybik8d.getHeight()/2);
		trybik8e.setPosition(145+X_MODIFICATOR, 5);
	}
	
	/**
	 * Reads frame time from Gdx.graphics rather than the delta passed to render. Each angle grows
	 * by time times its speed and wraps at 360: at speed 40 and 0.016 s the step is 0.64 degrees,
	 * and from 359.8 the sum 360.44 becomes 0.44.
	 */
	private void handleTrybikiRotation() {
		rot = (rot + Gdx.graphics.getDeltaTime()*rotationSpeed1) % 360;
		rot2 = (rot2 + Gdx.graphics.getDeltaTime()*rotationSpeed2) % 360;
		rot3 = (rot3 + Gdx.graphics.getDeltaTime()*rotationSpeed3) % 360;
		// Each sprite follows one of the three angles, positive or negated; negated angles turn
		// the opposite way at the same speed.
		trybik1.setRotation(rot);
		trybik5.setRotation(-rot2);
		trybik2.setRotation(rot3);
		trybik1b.setRotation(-rot);
		trybik5b.setRotation(rot);
		
		trybik9.setRotation(-rot);
		trybik9b.setRotation(-rot2);
		trybik9c.setRotation(rot2);
		trybik3.setRotation(rot3);
		trybik8.setRotation(rot2);
		trybik8b.setRotation(-rot2);
		trybik7.setRotation(rot);
		trybik7b.setRotation(-rot2);
		trybik7c.setRotation(-rot2);
		trybik8c.setRotation(-rot3);
		trybik2b.setRotation(-rot3);
		trybik2c.setRotation(rot3);
		trybik4.setRotation(rot);
		trybik7d.setRotation(-rot);
		trybik7e.setRotation(rot2);
		trybik8d.setRotation(-rot2);
		trybik5c.setRotation(-rot2);
		trybik5d.setRotation(rot2);
		trybik2d.setRotation(rot3);
		trybik4b.setRotation(-rot3);
		trybik2e.setRotation(rot3);
		trybik7f.setRotation(rot);
		trybik3b.setRotation(-rot);
		trybik4c.setRotation(rot2);
		trybik3c.setRotation(-rot2);
		trybik9d.setRotation(-rot3);
		trybik7g.setRotation(rot);
		trybik7h.setRotation(rot2);
		trybik8e.setRotation(-rot3);
	}
}
