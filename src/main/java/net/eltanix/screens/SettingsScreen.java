/*
 * Builds and runs the settings screen: a camera and sprite batch for hand-drawn layers, a scene2d
 * stage holding the back button, the music and screen-stretch toggles and, in the limited version,
 * a restore-purchases button. Both toggles store a boolean in the game's prefs under "play.music"
 * or "screen.stretch", and the on/off switch graphics are refreshed from those prefs. Changing the
 * stretch pref disposes the screen and re-runs init, so createStage rebuilds the stage with a
 * StretchViewport or a FitViewport. Each frame advances the stage, turns the cogwheel sprites,
 * then draws the batch layers, the stage and the decorations, in that order.
 */
package net.eltanix.screens;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.utils.viewport.FitViewport;
import com.badlogic.gdx.utils.viewport.StretchViewport;

import java.util.ArrayList;
import java.util.List;

import net.eltanix.EltaNixGame;
import net.eltanix.game.factories.GameButtonFactory;
import net.eltanix.game.factories.MenuButtonFactory;
import net.eltanix.iap.PurchasesManager;
import net.eltanix.ui.ButtonWithRippleEffect;
import net.eltanix.ui.OnOffSettingsSwitch;
import net.eltanix.utils.SavePrefsHelper;

public class SettingsScreen extends AbstractScreen {

	private SpriteBatch spriteBatch;
	private OrthographicCamera camera;
	private Stage stage;
	private Table table;

	private Texture background, backgroundBars, restorePurchasesTexture;
	private TextureAtlas trybikiButtonyAtlas;

	private Button backBtn;

	private ButtonWithRippleEffect restorePurchasesButton;

	private Sound settingsSwitch;

	/**
	 * The ten cogwheels placed around the screen edges, rebuilt as a new list on every init.
	 */
	private List<Sprite> cogwheels;
	/**
	 * Five cogwheels around the restore-purchases button, drawn only when the game is not the
	 * unlimited version.
	 */
	private List<Sprite> restorePurchasesCogwheels;
	/**
	 * Created once with the screen and cleared at the start of each fill, so rebuilding the screen
	 * does not add the decorations twice.
	 */
	private List<Sprite> winterDecorations = new ArrayList<>();

	private TextureAtlas onOffAtlas;

	/**
	 * Running rotation angles in degrees, each kept in the range 0 to below 360 by
	 * handleTrybikiRotation.
	 */
	private float rot, rot2, rot3;
	/**
	 * Degrees per second for the three angles, each a whole number from 35 to 50 picked in init.
	 */
	float rotationSpeed1, rotationSpeed2, rotationSpeed3;
	private Button musicToggle;
	private Button screenToogle;
	private Table toggleTable;
	private BitmapFont r2Font;

	/**
	 * On/off indicators drawn by the batch next to the labels; they only show the pref values,
	 * while the clickable toggles are musicToggle and screenToogle.
	 */
	private OnOffSettingsSwitch screenOnOff;
	private OnOffSettingsSwitch musicOnOff;
	private Button backButton;

	public SettingsScreen(EltaNixGame game) {
		super(game);
		this.init();
	}

	/**
	 * Runs from the constructor and again after every stretch toggle, so every widget, the stage
	 * and the font are recreated each time.
	 */
	private void init() {
		int widthoffset = 0;
		this.camera = new OrthographicCamera();
		this.camera.setToOrtho(false, EltaNixGame.WIDTH, EltaNixGame.HEIGHT);
		this.camera.update();
		this.spriteBatch = new SpriteBatch();
		rotationSpeed1 = MathUtils.random(35, 50);
		rotationSpeed2 = MathUtils.random(35, 50);
		rotationSpeed3 = MathUtils.random(35, 50);
		this.loadTexturesAndAddFilter();
		// Must follow loadTexturesAndAddFilter, because the click sound passed here is loaded
		// there.
		this.backBtn = GameButtonFactory.createGameBackButton(backBtn, game, settingsSwitch);
		this.createScene2dMenu();

		r2Font = new BitmapFont(Gdx.files.internal("settings/r2.fnt"));
		r2Font.getRegion().getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
		r2Font.setColor(game.fontColor);
		// The limited version moves the labels and switches 80 units left to make room for the
		// restore-purchases button on the right.
		if (!EltaNixGame.isUnlimitedVersion) {
			widthoffset -= 80;
		}

		// The y values 232 and 332 match the label baselines in renderSettingsScreen, so each switch
		// lines up with its label.
		screenOnOff = new OnOffSettingsSwitch(r2Font, onOffAtlas, 520 + widthoffset, 232);
		screenOnOff.setState(SavePrefsHelper.getBooleanFromPrefs(game, "screen.stretch"));
		musicOnOff = new OnOffSettingsSwitch(r2Font, onOffAtlas, 520 + widthoffset, 332);
		musicOnOff.setState(SavePrefsHelper.getBooleanFromPrefs(game, "play.music"));

	}

	private void createScene2dMenu() {
		this.createStage();
		// The new stage takes input, so after each rebuild clicks go to the current widgets rather
		// than the disposed ones.
		Gdx.input.setInputProcessor(stage);
		this.table = new Table();
		table.setBounds(0, -150, EltaNixGame.WIDTH, EltaNixGame.HEIGHT);
		this.toggleTable = new Table();
		toggleTable.setBounds(0, 55, EltaNixGame.WIDTH, EltaNixGame.HEIGHT);
		this.createButtons();
		this.addListenersToButtons();
		// Only backBtn, the button built in init, is added to the stage.
		this.stage.addActor(backBtn);
		this.stage.addActor(musicToggle);
		this.stage.addActor(screenToogle);
		if (!EltaNixGame.isUnlimitedVersion) {
			this.stage.addActor(restorePurchasesButton);
		}

	}

	/**
	 * Needs the stage to exist already, because the restore button is added to it here;
	 * createScene2dMenu therefore calls createStage first.
	 */
	private void createButtons() {
		this.backButton = GameButtonFactory.createGameBackButton(backBtn, game, settingsSwitch);
		this.musicToggle = MenuButtonFactory.createMusicToggleButton();
		// Both toggles start in the state held in prefs, so the screen reflects earlier choices
		// when it opens.
		this.musicToggle.setChecked(SavePrefsHelper.getBooleanFromPrefs(game, "play.music"));
		this.screenToogle = MenuButtonFactory.createScreenToggleButton();
		this.screenToogle.setChecked(SavePrefsHelper.getBooleanFromPrefs(game, "screen.stretch"));

		this.restorePurchasesButton = new ButtonWithRippleEffect(new TextureRegion(restorePurchasesTexture), 530, 173,
				186, 167);
		this.stage.addActor(restorePurchasesButton);
	}

	private void addListenersToButtons() {
		backButton.addListener(new ClickListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {
				game.setScreen(new MenuScreen(game));
			}
		});

		restorePurchasesButton.addListener(new ClickListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {
				// The click only plays the sound. The store restore goes to the button as a
				// Runnable through setActionAfterAnimation.
				settingsSwitch.play();
			}
		});
		
		restorePurchasesButton.setActionAfterAnimation(new Runnable() {
			@Override
			public void run() {
				PurchasesManager.restorePurchasesFromStore();
			}
		});

		screenToogle.addListener(new ClickListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {
				settingsSwitch.play();

				// The button's own click handling has already flipped its checked state, so the
				// value saved here is the new choice.
				SavePrefsHelper.saveBooleanInPrefs(game, screenToogle.isChecked(), "screen.stretch");
				screenOnOff.setState(SavePrefsHelper.getBooleanFromPrefs(game, "screen.stretch"));
				// init() rebuilds the camera, stage and widgets, and createStage picks the
				// viewport from the preference just saved. This is how the new stretch mode takes
				// effect. What it replaces is freed first by the screen's own dispose().
				dispose();
				if (SavePrefsHelper.getBooleanFromPrefs(game, "screen.stretch")) {
					stage = new Stage(new StretchViewport(EltaNixGame.WIDTH, EltaNixGame.HEIGHT, camera));
					init();
				} else {
					stage = new Stage(new FitViewport(EltaNixGame.WIDTH, EltaNixGame.HEIGHT, camera));
					init();
				}

			}
		});

		musicToggle.addListener(new ClickListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {

				// The pref is written before the music is started or stopped, so the next screen
				// reads the same choice.
				SavePrefsHelper.saveBooleanInPrefs(game, musicToggle.isChecked(), "play.music");

				settingsSwitch.play();
				musicOnOff.setState(SavePrefsHelper.getBooleanFromPrefs(game, "play.music"));

				// Three cases follow: turning music off stops any loaded track. Turning it on
				// plays a loaded track that is not playing. With no track loaded yet,
				// "nfmusic.mp3" is fetched from the asset manager and played only if the toggle is
				// on.
				if (!musicToggle.isChecked() && game.menuMusic != null) {
					game.menuMusic.stop();

				}
				if (game.menuMusic != null && !game.menuMusic.isPlaying() && musicToggle.isChecked()) {
					game.menuMusic.setLooping(true);
					game.menuMusic.play();

				} else if (game.menuMusic == null) {
					game.menuMusic = game.assets.manager.get("nfmusic.mp3", Music.class);
					if (!game.menuMusic.isPlaying() && musicToggle.isChecked()) {
						game.menuMusic.setLooping(true);
						game.menuMusic.play();

					}
				}

			}

		});

	}

	private void createStage() {
		// On Android the stage also catches the hardware BACK key and returns to the menu. It
		// still passes the key on to super.keyDown. Other platforms get a plain stage.
		switch (Gdx.app.getType()) {
		case Android:
			if (SavePrefsHelper.getBooleanFromPrefs(game, "screen.stretch")) {
				stage = new Stage(new StretchViewport(EltaNixGame.WIDTH, EltaNixGame.HEIGHT, camera)) {
					@Override
					public boolean keyDown(int keyCode) {

						if (keyCode == Input.Keys.BACK) {
							game.setScreen(new MenuScreen(game));
						}
						return super.keyDown(keyCode);
					}
				};
			} else {

				stage = new Stage(new FitViewport(EltaNixGame.WIDTH, EltaNixGame.HEIGHT, camera)) {
					@Override
					public boolean keyDown(int keyCode) {

						if (keyCode == Input.Keys.BACK) {
							game.setScreen(new MenuScreen(game));
						}
						return super.keyDown(keyCode);
					}
				};

			}
			break;
		default:
			if (SavePrefsHelper.getBooleanFromPrefs(game, "screen.stretch")) {

				stage = new Stage(new StretchViewport(EltaNixGame.WIDTH, EltaNixGame.HEIGHT, camera));
			} else {
				stage = new Stage(new FitViewport(EltaNixGame.WIDTH, EltaNixGame.HEIGHT, camera));
			}
			break;
		}
	}

	private void loadTexturesAndAddFilter() {
		this.settingsSwitch = game.assets.manager.get("settings/switch.mp3", Sound.class);
		this.background = game.assets.manager.get("choosesong/background.png", Texture.class);
		this.background.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
		this.backgroundBars = game.assets.manager.get("settings/bg_bars.png", Texture.class);
		this.backgroundBars.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
		this.trybikiButtonyAtlas = game.assets.manager.get("menu/trybiki_buttony.pack", TextureAtlas.class);
		this.onOffAtlas = game.assets.manager.get("settings/onoff.pack", TextureAtlas.class);
		this.restorePurchasesTexture = game.assets.manager.get("settings/restore.png", Texture.class);
		this.restorePurchasesTexture.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
		// Cogwheels and decorations are built here because they read regions from atlases fetched
		// above.
		initCogwheels();
		initializeWinterDecorations();

	}

	private void initCogwheels() {

		cogwheels = new ArrayList<Sprite>();

		// Some positions are negative or beyond the right edge, so these wheels are only partly on
		// screen.
		Sprite cogwheel = new Sprite(trybikiButtonyAtlas.findRegion("trybik9"));
		cogwheel.setPosition(-32, 358);
		cogwheels.add(cogwheel);

		cogwheel = new Sprite(trybikiButtonyAtlas.findRegion("trybik8"));
		cogwheel.setPosition(52, 390);
		cogwheels.add(cogwheel);

		cogwheel = new Sprite(trybikiButtonyAtlas.findRegion("trybik4"));
		cogwheel.setPosition(-50, 340);
		cogwheels.add(cogwheel);

		cogwheel = new Sprite(trybikiButtonyAtlas.findRegion("trybik7"));
		cogwheel.setPosition(85, 400);
		cogwheels.add(cogwheel);

		cogwheel = new Sprite(trybikiButtonyAtlas.findRegion("trybik8"));
		cogwheel.setPosition(760, 390);
		cogwheels.add(cogwheel);

		cogwheel = new Sprite(trybikiButtonyAtlas.findRegion("trybik4"));
		cogwheel.setPosition(725, 357);
		cogwheels.add(cogwheel);

		cogwheel = new Sprite(trybikiButtonyAtlas.findRegion("trybik2"));
		cogwheel.setPosition(783, 130);
		cogwheels.add(cogwheel);

		cogwheel = new Sprite(trybikiButtonyAtlas.findRegion("trybik1"));
		cogwheel.setPosition(700, -40);
		cogwheels.add(cogwheel);

		cogwheel = new Sprite(trybikiButtonyAtlas.findRegion("trybik2"));
		cogwheel.setPosition(40, 55);
		cogwheels.add(cogwheel);

		cogwheel = new Sprite(trybikiButtonyAtlas.findRegion("trybik5"));
		cogwheel.setPosition(-38, 43);
		cogwheels.add(cogwheel);

		// Rotating about the sprite centre makes each wheel spin in place instead of swinging
		// around its lower-left corner.
		for (Sprite cgwl : cogwheels) {
			cgwl.setOrigin(cgwl.getWidth() / 2f, cgwl.getHeight() / 2f);
		}

		restorePurchasesCogwheels = new ArrayList<Sprite>();

		cogwheel = new Sprite(trybikiButtonyAtlas.findRegion("trybik2"));
		cogwheel.setPosition(600, 310);
		restorePurchasesCogwheels.add(cogwheel);

		cogwheel = new Sprite(trybikiButtonyAtlas.findRegion("trybik5"));
		cogwheel.setPosition(655, 280);
		restorePurchasesCogwheels.add(cogwheel);

		cogwheel = new Sprite(trybikiButtonyAtlas.findRegion("trybik3"));
		cogwheel.setPosition(590, 180);
		restorePurchasesCogwheels.add(cogwheel);

		cogwheel = new Sprite(trybikiButtonyAtlas.findRegion("trybik2"));
		cogwheel.setPosition(550, 163);
		restorePurchasesCogwheels.add(cogwheel);

		cogwheel = new Sprite(trybikiButtonyAtlas.findRegion("trybik9"));
		cogwheel.setPosition(515, 195);
		restorePurchasesCogwheels.add(cogwheel);

		for (Sprite cgwl : restorePurchasesCogwheels) {
			cgwl.setOrigin(cgwl.getWidth() / 2f, cgwl.getHeight() / 2f);
		}

	}

	private void initializeWinterDecorations() {
		TextureAtlas atlas = game.assets.manager.get("menu/winterdecorations.pack", TextureAtlas.class);
		// Clearing first keeps this list at five or seven sprites however many times init runs.
		winterDecorations.clear();

		Sprite decoration = new Sprite(atlas.findRegion("decoration09"));
		decoration.setPosition(40, 460);
		winterDecorations.add(decoration);

		decoration = new Sprite(atlas.findRegion("decoration06"));
		decoration.setPosition(18, 390);
		winterDecorations.add(decoration);

		decoration = new Sprite(atlas.findRegion("decoration03c"));
		decoration.setPosition(200, 397);
		winterDecorations.add(decoration);

		decoration = new Sprite(atlas.findRegion("decoration03a"));
		decoration.setPosition(-15, 60);
		winterDecorations.add(decoration);

		decoration = new Sprite(atlas.findRegion("decoration09"));
		decoration.setPosition(702, 65);
		winterDecorations.add(decoration);

		if (!EltaNixGame.isUnlimitedVersion) {
			decoration = new Sprite(atlas.findRegion("decoration05"));
			decoration.setPosition(518, 293);
			winterDecorations.add(decoration);

			decoration = new Sprite(atlas.findRegion("decoration02"));
			// The filter is set on the whole atlas page texture, so it applies to every region
			// that shares that page.
			decoration.getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
			// A negative x scale mirrors the sprite horizontally.
			decoration.setScale(-1f, 1f);
			decoration.setPosition(695, 152);
			winterDecorations.add(decoration);
		}
	}

	@Override
	public void render(float delta) {
		// The camera is updated and given to the batch every frame because resize can move it
		// through the stage's viewport, which shares this camera.
		this.clearScreen();
		this.camera.update();
		spriteBatch.setProjectionMatrix(camera.combined);
		stage.act(delta);
		restorePurchasesButton.update(delta);
		/******* moving cogwheels ********/
		handleTrybikiRotation();
		/** rendering settings screen ***/
		renderSettingsScreen();
	}

	/**
	 * Each angle grows by frame time times its speed, wrapped at 360. For example, at 40 degrees
	 * per second and 0.016 s per frame, 359.8 becomes 360.44 and wraps to 0.44.
	 */
	private void handleTrybikiRotation() {
		rot = (rot + Gdx.graphics.getDeltaTime() * rotationSpeed1) % 360f;
		rot2 = (rot2 + Gdx.graphics.getDeltaTime() * rotationSpeed2) % 360f;
		rot3 = (rot3 + Gdx.graphics.getDeltaTime() * rotationSpeed3) % 360f;
		// The sign sets the spin direction of each wheel by list position. Only the first ten of
		// these 35 entries are used, one per background cogwheel. The index check below stops
		// early if a list is longer than its array.
		float[] rotations = { -rot, -rot2, rot2, rot2, rot2, -rot, -rot3, rot3, rot2, -rot3, -rot, rot3, rot3, -rot,
				rot, -rot, rot2, -rot, rot3, -rot3, rot, -rot2, rot2, -rot, rot2, -rot, rot3, -rot2, rot, -rot, rot2,
				-rot, rot3, -rot3, rot };
		// Only the first five of these seven entries are used, one per restore-purchases cogwheel.
		float[] restorePurchasesRotations = { -rot, rot2, -rot2, rot2, -rot2, -rot, -rot3 };

		int i = 0;
		for (Sprite cgwl : cogwheels) {
			if (i >= rotations.length) {
				break;
			}
			cgwl.setRotation(rotations[i]);
			i++;
		}

		i = 0;
		for (Sprite cgwl : restorePurchasesCogwheels) {
			if (i >= restorePurchasesRotations.length) {
				break;
			}
			cgwl.setRotation(restorePurchasesRotations[i]);
			i++;
		}
	}

	private void renderSettingsScreen() {

		spriteBatch.begin();
		// The order sets the layers: background first, then the cogwheels, then the bars image
		// drawn over them.
		this.spriteBatch.draw(background, 0, 0);
		/** render cogwheels **/
		for (Sprite cgwl : cogwheels) {
			cgwl.draw(this.spriteBatch);
		}
		this.spriteBatch.draw(backgroundBars, 0, 0);
		// The same offset as in init, so each label stays beside its switch.
		int widthoffset = 0;
		if (EltaNixGame.isUnlimitedVersion) {
			widthoffset = 0;
		} else {
			widthoffset = -80;
		}
		r2Font.draw(spriteBatch, "M u s i c", 330 + widthoffset, 332);
		r2Font.draw(spriteBatch, "S c r e e n   S t r e t c h", 125 + widthoffset, 232);
		musicOnOff.draw(spriteBatch);
		screenOnOff.draw(spriteBatch);
		if (!EltaNixGame.isUnlimitedVersion) {
			for (Sprite cogwheel : restorePurchasesCogwheels) {
				cogwheel.draw(spriteBatch);
			}

			// The restore button and its cogwheels are drawn only in the limited version, matching
			// when they are added in init.
			this.restorePurchasesButton.draw(spriteBatch);
		}

		// The batch must end before stage.draw, which renders the scene2d widgets with the stage's
		// own batch.
		spriteBatch.end();
		this.stage.draw();

		// A second batch pass draws the decorations last, on top of the buttons.
		spriteBatch.begin();
		for (Sprite decoration : winterDecorations) {
			decoration.draw(spriteBatch);
		}
		spriteBatch.end();

	}

	@Override
	public void resize(int width, int height) {
		// Passing true centres the camera. Since the viewport holds the batch's camera, the
		// sprites and the stage stay aligned after a resize.
		stage.getViewport().update(width, height, true);
	}

	@Override
	public void dispose() {
		// Only the batch, font and stage are freed here. Textures, sounds and atlases come from
		// the game's asset manager and are left to it.
		super.dispose();
		spriteBatch.dispose();
		r2Font.dispose();
		stage.dispose();
	}
}
