/*
 * Shows a three-page help screen: a background, rotating cogwheel sprites, one picture page with
 * its text, arrow buttons that step through the pages, a back button to the menu, and overlaid
 * decorations. The arrow listeners change clickState, and render reads it every frame to pick the
 * page. init creates the camera before the stage, because the viewport needs it, and creates the
 * stage before any button is added to it. Each frame, render advances the rotations and acts the
 * stage. It then draws the batch content, the stage, and finally the decorations in a second batch
 * pass.
 */
package net.eltanix.screens;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.Texture.TextureFilter;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.utils.viewport.FitViewport;
import com.badlogic.gdx.utils.viewport.StretchViewport;

import java.util.ArrayList;
import java.util.List;

import net.eltanix.EltaNixGame;
import net.eltanix.game.factories.GameButtonFactory;
import net.eltanix.ui.ButtonWithRippleEffect;
import net.eltanix.utils.SavePrefsHelper;

public class HowToPlayScreen extends AbstractScreen {
	private Stage stage;

	private OrthographicCamera camera;

	private SpriteBatch spriteBatch;

	private Texture background;
	private Texture arrow1;
	private Texture arrow2;
	private Texture shadow;
	private Texture howToPlay1n;
	private Texture howToPlay2n;
	private Texture howToPlay3n;

	private ButtonWithRippleEffect rightArrowButton;
	private ButtonWithRippleEffect leftArrowButton;

	private Button backBtn;
	/**
	 * Current page number, from 1 to 3, starting at 1. The arrow listeners keep it in that range
	 * by wrapping, and the switch in render has no other case.
	 */
	private int clickState;

	private BitmapFont easyNoteFont;

	// trybik
	private List<Sprite> cogwheels = new ArrayList<Sprite>();
	private TextureAtlas trybikiButtonyAtlas;
	/**
	 * Accumulated angles in degrees, kept in the range 0 to below 360 by the modulo in
	 * handleTrybikRotation. The twelve cogwheels share these three angles.
	 */
	private float rot;
	private float rot2;
	private float rot3;
	/**
	 * Degrees per second. Each one is a random integer from 35 to 50 inclusive, chosen once per
	 * screen instance.
	 */
	float rotationSpeed1;
	float rotationSpeed2;
	float rotationSpeed3;
	/**
	 * Drawn after the stage, so these sprites cover the buttons and the back button.
	 */
	private List<Sprite> winterDecorations = new ArrayList<Sprite>();

	private Sound settingsSwitch;

	public HowToPlayScreen(EltaNixGame game) {
		super(game);
		init();
	}

	private void init() {
		clickState = 1;

		easyNoteFont = new BitmapFont(
				Gdx.files.internal("playscreen/font2.fnt"));

		// Shrinks the glyphs to 72 percent, which fits the help lines into the column at x 555
		// with 20-unit line spacing.
		easyNoteFont.getData().setScale(0.72f);
		easyNoteFont.getRegion().getTexture()
		.setFilter(TextureFilter.Linear, TextureFilter.Linear);
		easyNoteFont.setColor(this.game.fontColor);

		// set up the trybiki
		rotationSpeed1 = MathUtils.random(35, 50);
		rotationSpeed2 = MathUtils.random(35, 50);
		rotationSpeed3 = MathUtils.random(35, 50);

		// AssetManager.get throws if the asset is not yet loaded, so the assets must be loaded
		// before this screen is built. The same applies to every texture and atlas fetched below.
		settingsSwitch = game.assets.manager.get("settings/switch.mp3",
				Sound.class);

		camera = new OrthographicCamera();
		// The stage viewport and the sprite batch both use this camera, so batch drawing and stage
		// actors share one coordinate space of WIDTH by HEIGHT.
		camera.setToOrtho(false, EltaNixGame.WIDTH, EltaNixGame.HEIGHT);
		camera.update();

		// Must follow the camera setup, because the viewport takes the camera, and must precede
		// the addActor calls below. It also routes input to the stage.
		createStage();

		spriteBatch = new SpriteBatch();

		background = game.assets.manager.get("howtoplay/background.png",
				Texture.class);
		background
		.setFilter(TextureFilter.Linear, TextureFilter.Linear);

		howToPlay1n = game.assets.manager.get("howtoplay/screen1n.png",
				Texture.class);
		howToPlay1n
		.setFilter(TextureFilter.Linear, TextureFilter.Linear);

		howToPlay2n = game.assets.manager.get("howtoplay/screen2n.png",
				Texture.class);
		howToPlay2n
		.setFilter(TextureFilter.Linear, TextureFilter.Linear);

		howToPlay3n = game.assets.manager.get("howtoplay/screen3n.png",
				Texture.class);
		howToPlay3n
		.setFilter(TextureFilter.Linear, TextureFilter.Linear);

		arrow1 = game.assets.manager.get("howtoplay/arrow1.png", Texture.class);
		arrow1
		.setFilter(TextureFilter.Linear, TextureFilter.Linear);

		arrow2 = game.assets.manager.get("howtoplay/arrow2.png", Texture.class);
		arrow2
		.setFilter(TextureFilter.Linear, TextureFilter.Linear);

		shadow = game.assets.manager.get("howtoplay/shadow.png", Texture.class);
		shadow
		.setFilter(TextureFilter.Linear, TextureFilter.Linear);

		// trybiki
		trybikiButtonyAtlas = game.assets.manager
				.get("menu/trybiki_buttony.pack", TextureAtlas.class);

		// back button
		backBtn = GameButtonFactory.createGameBackButton(backBtn, game,
				settingsSwitch);
		// Opens a new MenuScreen when the button is clicked.
		backBtn.addListener(new ClickListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {
				game.setScreen(new MenuScreen(game));
			}
		});
		stage.addActor(backBtn);

		// left & right arrow buttons
		leftArrowButton = new ButtonWithRippleEffect(new TextureRegion(arrow1),
				550, 62, 68, 56);
		stage.addActor(leftArrowButton);

		rightArrowButton = new ButtonWithRippleEffect(
				new TextureRegion(arrow2), 680, 62, 68, 56);
		stage.addActor(rightArrowButton);

		// Uses touchDown instead of clicked, so the page turns on press. It wraps from 3 to 1:
		// pressing the right arrow on page 3 shows page 1.
		rightArrowButton.addListener(new ClickListener() {
			@Override
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {

				settingsSwitch.play();
				if (clickState < 3) {
					clickState++;
				} else {
					clickState = 1;
				}
				// Calling the superclass keeps ClickListener's own press tracking for this button.
				return super.touchDown(event, x, y, pointer, button);
			}
		});
		// The mirror of the right arrow, wrapping from 1 to 3: pressing the left arrow on page 1
		// shows page 3.
		leftArrowButton.addListener(new ClickListener() {
			@Override
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				settingsSwitch.play();
				if (clickState > 1) {
					clickState--;
				} else {
					clickState = 3;
				}
				return super.touchDown(event, x, y, pointer, button);
			}
		});

		initCogwheels();

		initializeWinterDecorations();

	}

	/* ----- helper methods ----- */

	private void initCogwheels() {
		// The order of adds matters. handleTrybikRotation gives the i-th sprite the i-th entry of
		// a twelve-value array. A thirteenth cogwheel without a matching entry would raise
		// ArrayIndexOutOfBoundsException.
		Sprite cogwheel;

		cogwheel = new Sprite(trybikiButtonyAtlas.findRegion("trybik8"));
		cogwheel.setPosition(180f, 380f);
		cogwheels.add(cogwheel);

		cogwheel = new Sprite(trybikiButtonyAtlas.findRegion("trybik7"));
		cogwheel.setPosition(135f, 375f);
		cogwheels.add(cogwheel);

		cogwheel = new Sprite(trybikiButtonyAtlas.findRegion("trybik5"));
		cogwheel.setPosition(315f, 345f);
		cogwheels.add(cogwheel);

		cogwheel = new Sprite(trybikiButtonyAtlas.findRegion("trybik2"));
		cogwheel.setPosition(285f, 370f);
		cogwheels.add(cogwheel);

		cogwheel = new Sprite(trybikiButtonyAtlas.findRegion("trybik8"));
		cogwheel.setPosition(408f, 388f);
		cogwheels.add(cogwheel);

		cogwheel = new Sprite(trybikiButtonyAtlas.findRegion("trybik9"));
		cogwheel.setPosition(425f, 345f);
		cogwheels.add(cogwheel);

		cogwheel = new Sprite(trybikiButtonyAtlas.findRegion("trybik4"));
		cogwheel.setPosition(435f, 260f);
		cogwheels.add(cogwheel);

		cogwheel = new Sprite(trybikiButtonyAtlas.findRegion("trybik7"));
		cogwheel.setPosition(621f, 64f);
		cogwheels.add(cogwheel);

		cogwheel = new Sprite(trybikiButtonyAtlas.findRegion("trybik2"));
		cogwheel.setPosition(155f, 47f);
		cogwheels.add(cogwheel);

		cogwheel = new Sprite(trybikiButtonyAtlas.findRegion("trybik3"));
		cogwheel.setPosition(160f, 60f);
		cogwheels.add(cogwheel);

		cogwheel = new Sprite(trybikiButtonyAtlas.findRegion("trybik1"));
		cogwheel.setPosition(25f, 35f);
		cogwheels.add(cogwheel);

		cogwheel = new Sprite(trybikiButtonyAtlas.findRegion("trybik8"));
		cogwheel.setPosition(13f, 63f);
		cogwheels.add(cogwheel);

		for (Sprite cgwl : cogwheels) {
			// Centers the origin so that setRotation spins each wheel about its middle instead of
			// its lower-left corner.
			cgwl.setOrigin(cgwl.getWidth() / 2, cgwl.getHeight() / 2);
		}
	}

	private void initializeWinterDecorations() {
		TextureAtlas allDecoration = game.assets.manager
				.get("menu/winterdecorations.pack", TextureAtlas.class);

		Sprite decoration;

		// Decorations are only positioned here and never animated. Their list order is their draw
		// order, so later entries paint over earlier ones.
		decoration = new Sprite(allDecoration.findRegion("decoration09"));
		decoration.setPosition(40f, 460f);
		winterDecorations.add(decoration);

		decoration = new Sprite(allDecoration.findRegion("decoration06"));
		decoration.setPosition(18f, 390f);
		winterDecorations.add(decoration);

		decoration = new Sprite(allDecoration.findRegion("decoration03c"));
		decoration.setPosition(200f, 420f);
		winterDecorations.add(decoration);

		decoration = new Sprite(allDecoration.findRegion("decoration08"));
		decoration.setPosition(775f, 398f);
		winterDecorations.add(decoration);

		decoration = new Sprite(allDecoration.findRegion("decoration11"));
		decoration.setPosition(501f, 360f);
		winterDecorations.add(decoration);

		decoration = new Sprite(allDecoration.findRegion("decoration09"));
		decoration.setPosition(436f, 382f);
		winterDecorations.add(decoration);

		decoration = new Sprite(allDecoration.findRegion("decoration02"));
		// Sets the filter on the whole atlas page texture behind the region, so it also affects
		// any other region on that page.
		decoration.getTexture().setFilter(TextureFilter.Linear, TextureFilter.Linear);
		// A negative x scale mirrors the sprite horizontally about its origin, which the Sprite
		// constructor places at the region's center.
		decoration.setScale(-1, 1);
		decoration.setPosition(515f, 50f);
		winterDecorations.add(decoration);

		decoration = new Sprite(allDecoration.findRegion("decoration07"));
		decoration.getTexture().setFilter(TextureFilter.Linear, TextureFilter.Linear);
		decoration.setScale(-1, 1);
		decoration.setPosition(523f, 20f);
		winterDecorations.add(decoration);

		decoration = new Sprite(allDecoration.findRegion("decoration07"));
		decoration.setPosition(729f, 18f);
		winterDecorations.add(decoration);

		decoration = new Sprite(allDecoration.findRegion("decoration03b"));
		decoration.setPosition(570f, 5f);
		winterDecorations.add(decoration);
	}

	/**
	 * The "screen.stretch" preference picks a StretchViewport, which fills the window and may
	 * distort, or a FitViewport, which keeps the aspect ratio and letterboxes. Only on Android
	 * does the stage subclass handle the BACK key by returning to the menu.
	 */
	private void createStage() {
		switch (Gdx.app.getType()) {
		case Android:
			if (SavePrefsHelper.getBooleanFromPrefs(game, "screen.stretch")) {
				stage = new Stage(new StretchViewport(EltaNixGame.WIDTH,
						EltaNixGame.HEIGHT, camera)) {
					@Override
					public boolean keyDown(int keyCode) {
						if (keyCode == Keys.BACK) {
							game.setScreen(new MenuScreen(game));
						}
						// Passing the key on to the superclass still lets focused actors receive
						// it.
						return super.keyDown(keyCode);
					}
				};
			} else {
				stage = new Stage(new FitViewport(EltaNixGame.WIDTH,
						EltaNixGame.HEIGHT, camera)) {
					@Override
					public boolean keyDown(int keyCode) {
						if (keyCode == Keys.BACK) {
							game.setScreen(new MenuScreen(game));
						}
						return super.keyDown(keyCode);
					}
				};
			}
			break;
		default:
			if (SavePrefsHelper.getBooleanFromPrefs(game, "screen.stretch")) {
				stage = new Stage(new StretchViewport(EltaNixGame.WIDTH,
						EltaNixGame.HEIGHT, camera));
			} else {
				stage = new Stage(new FitViewport(EltaNixGame.WIDTH,
						EltaNixGame.HEIGHT, camera));
			}
		}
		// The input processor is set here, at construction time, not in show.
		Gdx.input.setInputProcessor(stage);
	}

	/**
	 * Left empty because init already creates everything and installs the input processor.
	 */
	@Override
	public void show() {

	}

	@Override
	public void resize(int width, int height) {
		// Passing true recenters the camera. Because the sprite batch uses the same camera, batch
		// drawing follows the viewport as well.
		stage.getViewport().update(width, height, true);
	}

	@Override
	public void dispose() {
		// Disposes only the objects this screen created. The textures, atlases and sound come from
		// the asset manager and are left to it.
		super.dispose();
		easyNoteFont.dispose();
		spriteBatch.dispose();
		stage.dispose();
	}

	@Override
	public void render(float delta) {
		// Rotations are updated before drawing, so the wheels show this frame's angles.
		handleTrybikRotation();
		stage.act(delta);
		clearScreen();
		camera.update();
		spriteBatch.setProjectionMatrix(camera.combined);

		spriteBatch.begin();

		spriteBatch.draw(background, 0, 0, 801, 480);

		// Text cursor for the help lines. Each case resets it to the top of the right-hand column.
		int x = 0;
		int y = 0;
		for (Sprite cogwheel : cogwheels) {
			cogwheel.draw(spriteBatch);
		}

		leftArrowButton.update(delta);
		rightArrowButton.update(delta);

		leftArrowButton.draw(spriteBatch);
		rightArrowButton.draw(spriteBatch);

		// Each page starts at x 555, y 380 and moves down 20 per line, with 15 more between
		// paragraphs. On page 1, the third line sits at y 340 and the next paragraph starts at y
		// 305.
		switch (clickState) {
		case 1:
			x = 555;
			y = 380;

			easyNoteFont.draw(spriteBatch, "On Easy Mode you can", x, y);
			y -= 20;
			easyNoteFont.draw(spriteBatch, "play the note, when it's", x, y);
			y -= 20;
			easyNoteFont.draw(spriteBatch, "visible on the screen.", x, y);
			y -= 20;
			y -= 15;
			easyNoteFont.draw(spriteBatch, "You don't have to wait", x, y);
			y -= 20;
			easyNoteFont.draw(spriteBatch, "for the note to be near", x, y);
			y -= 20;
			easyNoteFont.draw(spriteBatch, "enough (only on Easy", x, y);
			y -= 20;
			easyNoteFont.draw(spriteBatch, "Mode).", x, y);
			y -= 20;
			y -= 15;
			easyNoteFont.draw(spriteBatch, "Notice the pointer on", x, y);
			y -= 20;
			easyNoteFont.draw(spriteBatch, "the piano key... it helps", x, y);
			y -= 20;
			easyNoteFont.draw(spriteBatch, "you to find the right note", x, y);
			y -= 20;
			easyNoteFont.draw(spriteBatch, "to play.", x, y);
			y -= 20;

			// The page picture fills the left panel at 22, 94 with size 485 by 291. It is chosen
			// by the same clickState as the text.
			spriteBatch.draw(howToPlay1n, 22, 94, 485, 291);

			break;
		case 2:
			x = 555;
			y = 380;

			easyNoteFont.draw(spriteBatch, "On Medium and Hard", x, y);
			y -= 20;
			easyNoteFont.draw(spriteBatch, "Mode you have to play", x, y);
			y -= 20;
			easyNoteFont.draw(spriteBatch, "the right key, when the", x, y);
			y -= 20;
			easyNoteFont.draw(spriteBatch, "note is near enough to ", x, y);
			y -= 20;
			easyNoteFont.draw(spriteBatch, "the fighter. So you have", x, y);
			y -= 20;
			easyNoteFont.draw(spriteBatch, "less time to react.", x, y);
			y -= 20;
			y -= 15;
			easyNoteFont.draw(spriteBatch, "Stay in Easy Mode if you", x, y);
			y -= 20;
			easyNoteFont.draw(spriteBatch, "are not ready for that", x, y);
			y -= 20;
			easyNoteFont.draw(spriteBatch, "yet...", x, y);
			y -= 20;

			spriteBatch.draw(howToPlay2n, 22, 94, 485, 291);

			break;
		case 3:
			x = 555;
			y = 380;

			easyNoteFont.draw(spriteBatch, "If you are too slow, or", x, y);
			y -= 20;
			easyNoteFont.draw(spriteBatch, "play the wrong key, then", x, y);
			y -= 20;
			easyNoteFont.draw(spriteBatch, "you get hit and lose", x, y);
			y -= 20;
			easyNoteFont.draw(spriteBatch, "some life.", x, y);
			y -= 20;
			y -= 15;
			easyNoteFont.draw(spriteBatch, "If one of your life bars", x, y);
			y -= 20;
			easyNoteFont.draw(spriteBatch, "is empty, then the game", x, y);
			y -= 20;
			easyNoteFont.draw(spriteBatch, "is over.", x, y);
			y -= 20;
			y -= 15;
			easyNoteFont.draw(spriteBatch, "Hit all the right notes", x, y);
			y -= 20;
			easyNoteFont.draw(spriteBatch, "to win!", x, y);
			y -= 20;

			spriteBatch.draw(howToPlay3n, 22, 94, 485, 291);

			break;
		}

		//frame
		spriteBatch.draw(shadow, 0, 0, 801, 480);

		// The batch must end before stage.draw, which runs its own batch. Otherwise two batches
		// would be active at once, which SpriteBatch refuses.
		spriteBatch.end();

		stage.draw();

		// winter decorations
		spriteBatch.begin();
		for (Sprite decoration : winterDecorations) {
			decoration.draw(spriteBatch);
		}
		spriteBatch.end();
	}

	/* ----- update methods ----- */

	/**
	 * Advances the rotation angles by the frame time and applies them to the trybiki.
	 *
	 * @see #rot
	 * @see #rot2
	 */
	private void handleTrybikRotation() {
		// The modulo keeps each angle bounded over long sessions. For example, 359.5 plus 0.8
		// becomes 0.3.
		rot = (rot + Gdx.graphics.getDeltaTime() * rotationSpeed1) % 360;
		rot2 = (rot2 + Gdx.graphics.getDeltaTime() * rotationSpeed2) % 360;
		rot3 = (rot3 + Gdx.graphics.getDeltaTime() * rotationSpeed3) % 360;

		// There are twelve entries, matching the cogwheels order from initCogwheels. A negative
		// value turns that wheel the opposite way, and wheels that share an angle turn in
		// lockstep.
		float[] rotations = { rot, -rot2, rot2, -rot2, rot2, -rot, -rot3,
				-rot3, -rot2, rot, rot, -rot3 };

		int i = 0;
		for (Sprite cogwheel : cogwheels) {
			cogwheel.setRotation(rotations[i]);
			i++;
		}
	}

}
