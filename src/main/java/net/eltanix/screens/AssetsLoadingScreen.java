/*
 * Shows progress while the game's asset manager works through its queue, then switches to the
 * menu. The constructor loads the cogwheel atlas and menu background synchronously, so show and
 * render can use them at once. Each render advances the manager by one update and draws a growing
 * progress strip and 28 turning cogwheels. When the queue is empty, the menu screen is set and the
 * instrument samples are queued for background loading.
 */
package net.eltanix.screens;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.Pixmap;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.viewport.FitViewport;
import com.badlogic.gdx.utils.viewport.StretchViewport;

import java.util.ArrayList;
import java.util.List;

import net.eltanix.EltaNixGame;
import net.eltanix.instruments.InstrumentsManager;
import net.eltanix.utils.SavePrefsHelper;

public class AssetsLoadingScreen extends AbstractScreen{
	
	private Stage stage;
	
	private SpriteBatch spriteBatch;
	private Texture menuBG;
	private OrthographicCamera camera;
	private BitmapFont r2Font, smallFont;
	private Sprite loadingSprite;
	private Array<Sprite> loadingSpriteArray;
	private Pixmap pixmap;
	private Texture texture;
	private List<Sprite> cogwheels = new ArrayList<Sprite>();
	private float rot, rot2, rot3;	//kąty rotacji trybików
	/**
	 * Left end and height of the progress strip; the newest block moves right by up to 580 as
	 * progress goes from 0 to 1.
	 */
	float savedX = 70;
	float savedY = 200;
	private TextureAtlas trybikiButtonyAtlas;
	/**
	 * Degrees per second for the shared angles rot, rot2 and rot3, each a random whole number from
	 * 35 to 50.
	 */
	private float rotationSpeed1;
	private float rotationSpeed2;
	private float rotationSpeed3;

	public AssetsLoadingScreen(EltaNixGame game) {
		super(game);

		createLoadingSprite();
		r2Font = new BitmapFont(Gdx.files.internal("settings/r2.fnt"));
		r2Font.getRegion().getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
		r2Font.setColor(game.fontColor);
		smallFont = new BitmapFont(Gdx.files.internal("playscreen/font2.fnt"));
		smallFont.getRegion().getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
		smallFont.setColor(game.fontColor);
		smallFont.getData().setScale(0.6f, 0.65f);

		rotationSpeed1 = MathUtils.random(35,50);
		rotationSpeed2 = MathUtils.random(35,50);
		rotationSpeed3 = MathUtils.random(35,50);

		createCamera();
		// The "screen.stretch" preference picks StretchViewport, which fills the window and may
		// distort the image, over FitViewport, which keeps the aspect ratio and letterboxes.
		if (SavePrefsHelper.getBooleanFromPrefs(game, "screen.stretch"))
			stage = new Stage(new StretchViewport(EltaNixGame.WIDTH, EltaNixGame.HEIGHT, camera));
		else
			stage = new Stage(new FitViewport(EltaNixGame.WIDTH, EltaNixGame.HEIGHT, camera));
		// finishLoading blocks so the atlas can be fetched on the next line and the background is
		// ready for show; anything already queued is loaded too.
		game.assets.manager.load("menu/trybiki_buttony.pack", TextureAtlas.class);
		game.assets.manager.load("menu/menu_bg.png", Texture.class);
		game.assets.manager.finishLoading();
		trybikiButtonyAtlas = game.assets.manager.get("menu/trybiki_buttony.pack", TextureAtlas.class);

		initializeCogwheels();
	}
	
	private void createLoadingSprite() {
		
		loadingSpriteArray = new Array<Sprite>();
        // A solid 50×5 block in the font colour. Every block that render creates shares this
        // texture, so the pixmap and texture are kept until dispose.
        pixmap = new Pixmap(50, 5, Pixmap.Format.RGBA8888);
        pixmap.setColor(game.fontColor);
        pixmap.fill();
        texture = new Texture(pixmap);
        loadingSprite = new Sprite(texture);
        loadingSprite.setPosition(savedX, savedY);
        loadingSpriteArray.add(loadingSprite);
	}

	private void initializeCogwheels() {
		// A wheel's place in this list is its index into the rotations table in
		// handleTrybikRotation, so adding, removing or reordering a wheel means editing that table
		// as well.
		Sprite cogwheel = new Sprite(trybikiButtonyAtlas.findRegion("trybik8"));
		cogwheel.setPosition(400, 460);
		cogwheels.add(cogwheel);
		cogwheel = new Sprite(trybikiButtonyAtlas.findRegion("trybik7"));
		cogwheel.setPosition(355, 450);
		cogwheels.add(cogwheel);
		cogwheel = new Sprite(trybikiButtonyAtlas.findRegion("trybik3"));
		cogwheel.setPosition(200, 440);
		cogwheels.add(cogwheel);

		cogwheel = new Sprite(trybikiButtonyAtlas.findRegion("trybik8"));
		cogwheel.setPosition(195, 430);
		cogwheels.add(cogwheel);
		cogwheel = new Sprite(trybikiButtonyAtlas.findRegion("trybik4"));
		cogwheel.setPosition(100, 440);
		cogwheels.add(cogwheel);
		cogwheel = new Sprite(trybikiButtonyAtlas.findRegion("trybik2"));
		cogwheel.setPosition(110, 390);
		cogwheels.add(cogwheel);
		cogwheel = new Sprite(trybikiButtonyAtlas.findRegion("trybik1"));
		cogwheel.setPosition(-30, 330);
		cogwheels.add(cogwheel);
		cogwheel = new Sprite(trybikiButtonyAtlas.findRegion("trybik5"));
		cogwheel.setPosition(-60, 270);
		cogwheels.add(cogwheel);
		cogwheel = new Sprite(trybikiButtonyAtlas.findRegion("trybik4"));
		cogwheel.setPosition(25, 235);
		cogwheels.add(cogwheel);
		cogwheel = new Sprite(trybikiButtonyAtlas.findRegion("trybik8"));
		cogwheel.setPosition(62, 272);
		cogwheels.add(cogwheel);
		cogwheel = new Sprite(trybikiButtonyAtlas.findRegion("trybik3"));
		cogwheel.setPosition(-100, 110);
		cogwheels.add(cogwheel);
		cogwheel = new Sprite(trybikiButtonyAtlas.findRegion("trybik2"));
		cogwheel.setPosition(20, 120);
		cogwheels.add(cogwheel);
		cogwheel = new Sprite(trybikiButtonyAtlas.findRegion("trybik8"));
		cogwheel.setPosition(5, 80);
		cogwheels.add(cogwheel);
		cogwheel = new Sprite(trybikiButtonyAtlas.findRegion("trybik1"));
		cogwheel.setPosition(-50, -80);
		cogwheels.add(cogwheel);
		cogwheel = new Sprite(trybikiButtonyAtlas.findRegion("trybik8"));
		cogwheel.setPosition(120, -20);
		cogwheels.add(cogwheel);
		cogwheel = new Sprite(trybikiButtonyAtlas.findRegion("trybik9"));
		cogwheel.setPosition(150, -30);
		cogwheels.add(cogwheel);
		cogwheel = new Sprite(trybikiButtonyAtlas.findRegion("trybik3"));
		cogwheel.setPosition(200, -100);
		cogwheels.add(cogwheel);
		cogwheel = new Sprite(trybikiButtonyAtlas.findRegion("trybik2"));
		cogwheel.setPosition(250, -35);
		cogwheels.add(cogwheel);
		cogwheel = new Sprite(trybikiButtonyAtlas.findRegion("trybik4"));
		cogwheel.setPosition(290, -90);
		cogwheels.add(cogwheel);
		cogwheel = new Sprite(trybikiButtonyAtlas.findRegion("trybik5"));
		cogwheel.setPosition(700, -60);
		cogwheels.add(cogwheel);
		cogwheel = new Sprite(trybikiButtonyAtlas.findRegion("trybik4"));
		cogwheel.setPosition(730, -50);
		cogwheels.add(cogwheel);
		cogwheel = new Sprite(trybikiButtonyAtlas.findRegion("trybik8"));
		cogwheel.setPosition(760, 60);
		cogwheels.add(cogwheel);
		cogwheel = new Sprite(trybikiButtonyAtlas.findRegion("trybik1"));
		cogwheel.setPosition(720, 90);
		cogwheels.add(cogwheel);
		cogwheel = new Sprite(trybikiButtonyAtlas.findRegion("trybik2"));
		cogwheel.setPosition(780, 270);
		cogwheels.add(cogwheel);
		cogwheel = new Sprite(trybikiButtonyAtlas.findRegion("trybik9"));
		cogwheel.setPosition(760, 330);
		cogwheels.add(cogwheel);
		cogwheel = new Sprite(trybikiButtonyAtlas.findRegion("trybik8"));
		cogwheel.setPosition(750, 390);
		cogwheels.add(cogwheel);
		cogwheel = new Sprite(trybikiButtonyAtlas.findRegion("trybik5"));
		cogwheel.setPosition(740, 420);
		cogwheels.add(cogwheel);
		cogwheel = new Sprite(trybikiButtonyAtlas.findRegion("trybik2"));
		cogwheel.setPosition(690, 450);
		cogwheels.add(cogwheel);

		// Centred origins make each wheel spin in place instead of around its corner.
		for (Sprite cgwl : cogwheels) {
			cgwl.setOrigin(cgwl.getWidth()/2, cgwl.getHeight()/2);
		}

	}
	@Override
	public void show() {
		spriteBatch = new SpriteBatch();
		clearScreen();
		// get succeeds without blocking because the constructor already finished loading this
		// texture.
		menuBG = game.assets.manager.get("menu/menu_bg.png", Texture.class);
        menuBG.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
        game.assets.load();
	}

	private void createCamera() {
		camera = new OrthographicCamera();
		camera.setToOrtho(false, EltaNixGame.WIDTH, EltaNixGame.HEIGHT);
		camera.update();
	}

	@Override
	public void render(float delta) {
		clearScreen();
		camera.update();
		stage.act(delta);
		
		spriteBatch.setProjectionMatrix(camera.combined);
		spriteBatch.begin();
		spriteBatch.draw(menuBG, 0, 0, 801, 480);
		// Progress runs from 0 to 1; at 0.5 the new block sits at x = 70 + 290 = 360.
		float progress = game.assets.manager.getProgress();
		Sprite tempLoadingSprite = new Sprite(texture);
		tempLoadingSprite.setPosition(savedX + progress*580, savedY);
		// The array is never cleared, so earlier blocks stay drawn and together form a filled bar
		// ending at most at 70 + 580 + 50 = 700.
		loadingSpriteArray.add(tempLoadingSprite);
		for (Sprite sprite : loadingSpriteArray) {
			sprite.draw(spriteBatch);
		}
		r2Font.draw(spriteBatch, "L O A D I N G    G A M E    D A T A . . .",  295, 280);
		smallFont.draw(spriteBatch, "(c) 2016 Example Studio. All rights reserved. EltaNix has been created by Alex Sample,", 65, 107);
		smallFont.draw(spriteBatch, "Jordan Example, Casey Placeholder, Morgan Demo, Riley Tester.", 197, 87);
		smallFont.draw(spriteBatch, "", 590, 75);
		
		handleTrybikRotation();
		for (Sprite cogwheel : cogwheels) {
			cogwheel.draw(spriteBatch);
		}
		spriteBatch.end();
		// setScreen comes before loadAllSamples, so the finishLoading in hide, which
		// Game.setScreen calls on the outgoing screen, does not wait on the 52 sample files; those
		// load on InstrumentsManager's own thread.
		if(game.assets.manager.update()){
			game.setScreen(new MenuScreen(game));
			InstrumentsManager.loadAllSamples();
		}
	}
	
	@Override
	public void hide() {
		super.hide();
		// Blocks until everything queued is loaded, so leaving the screen early still leaves the
		// assets available.
		game.assets.manager.finishLoading();
	}

	@Override
	public void dispose() {
		// menuBG and the atlas belong to the asset manager and are not disposed here.
		super.dispose();
		stage.dispose();
		spriteBatch.dispose();
		r2Font.dispose();
		smallFont.dispose();
		texture.dispose();
		pixmap.dispose();
	}

	private void handleTrybikRotation() {
		// Each angle grows by delta × speed degrees and wraps at 360; e.g. speed 40 at 60 fps adds
		// about 0.67° per frame.
		rot = (rot + Gdx.graphics.getDeltaTime()*rotationSpeed1) % 360;
		rot2 = (rot2 + Gdx.graphics.getDeltaTime()*rotationSpeed2) % 360;
		rot3 = (rot3 + Gdx.graphics.getDeltaTime()*rotationSpeed3) % 360;
		// One entry per cogwheel in list order, 28 in all; neighbouring wheels mostly get opposite
		// signs so they turn in opposite directions. A shorter table makes the loop index past its
		// end.
		float[] rotations = {rot, -rot2, rot2, -rot2, rot2, -rot, -rot3, rot3, rot2
				, -rot3, -rot, rot3, rot3, -rot, rot, -rot, rot2, -rot, rot3, -rot3
				, rot, -rot2, rot2, -rot, rot2, -rot, rot3, -rot2};
		int index =0;
		for (Sprite cogwheel : cogwheels) {
			cogwheel.setRotation(rotations[index]);
			index++;
		}
	}

}
