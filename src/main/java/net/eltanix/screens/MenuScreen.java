/*
 * Animated main menu that loops a background, a looping character animation, 28 counter-rotating
 * cogwheels and some winter decorations, with four ripple buttons that lead to other screens. The
 * constructor calls init once, which fetches already loaded assets from the game's asset manager,
 * builds the sprites, the camera and the scene2d stage. Each frame, render updates the stage, the
 * cogwheel angles and the buttons, then draws everything with its own SpriteBatch and finally
 * draws the stage. The stage's viewport shares the screen's camera, so a resize re-centres the
 * same camera that the batch uses.
 */
package net.eltanix.screens;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.Texture.TextureFilter;
import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.Animation.PlayMode;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureAtlas.AtlasRegion;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.utils.viewport.FitViewport;
import com.badlogic.gdx.utils.viewport.StretchViewport;

import java.util.ArrayList;
import java.util.List;

import net.eltanix.EltaNixGame;
import net.eltanix.ui.ButtonWithRippleEffect;
import net.eltanix.utils.SavePrefsHelper;

public class MenuScreen extends AbstractScreen {

    private Stage stage;
    private TextureAtlas dudeAtlas;
    private TextureAtlas trybikiButtonyAtlas;
    private OrthographicCamera camera;
    private SpriteBatch spriteBatch;
    private Animation<TextureRegion> dudeAnimation;
    private Texture menuBG;
    private Sound settingsSwitch;
    private ButtonWithRippleEffect buttonPlay;
    private ButtonWithRippleEffect buttonPlayCarols;
    private ButtonWithRippleEffect buttonHowToPlay;
    private ButtonWithRippleEffect buttonSettings;
    /**
     * Accumulated cogwheel angles in degrees, each kept in the range 0 to under 360 by the modulo
     * in handleTrybikRotation.
     */
    private float rot = 0;
    private float rot2 = 0;
    private float rot3 = 0;
    private List<Sprite> cogwheels = new ArrayList<Sprite>();
    /**
     * Seconds since the screen started, fed to the looping animation so frames advance with real
     * time.
     */
    private float dudeStateTime = 0;
    private List<Sprite> winterDecorations = new ArrayList<Sprite>();
    
    //random rotation speed:
    float rotationSpeed1;
    float rotationSpeed2;
    float rotationSpeed3;
    
    
    public MenuScreen(EltaNixGame game) {
	super(game);
	init();
    }    

    /**
     * Order matters here: the atlases must be loaded before the sprite and button builders use
     * them, and the camera must exist before createScene2dMenu, because the stage's viewport is
     * built around it.
     */
    private void init() {
	settingsSwitch = game.assets.manager.get("settings/switch.mp3", Sound.class);
	game.playMusic();
	
	// MathUtils.random(int, int) includes both ends, so each speed is a whole number of degrees
	// per second from 35 to 50; for example, 40 makes one full turn in 9 seconds.
	rotationSpeed1 = MathUtils.random(35, 50);
	rotationSpeed2 = MathUtils.random(35, 50);
	rotationSpeed3 = MathUtils.random(35, 50);
	
	dudeAtlas = game.assets.manager.get("menu/start.pack", TextureAtlas.class);
	trybikiButtonyAtlas = game.assets.manager.get("menu/trybiki_buttony.pack", TextureAtlas.class);
	initializeCogwheels();
	initializeWinterDecorations();

	// Linear filtering on every page of the atlas keeps the animation smooth when the viewport
	// scales it.
	for (AtlasRegion region : dudeAtlas.getRegions()) {
	    region.getTexture().setFilter(TextureFilter.Linear, TextureFilter.Linear);    
	}
	
	// Each frame lasts 0.016 seconds, so at a state time of 0.05 seconds the key frame index is 3,
	// wrapped by LOOP mode over the number of "frame" regions.
	dudeAnimation = new Animation(0.016f, dudeAtlas.findRegions("frame"));
	dudeAnimation.setPlayMode(PlayMode.LOOP);
	
	camera = new OrthographicCamera();
	camera.setToOrtho(false, EltaNixGame.WIDTH, EltaNixGame.HEIGHT);
	camera.update();
	
	spriteBatch = new SpriteBatch();
	
	loadTexturesAndAddFilter();
	createScene2dMenu();
    }

    /**
     * Adds the sprites in a fixed order; that order is significant, because handleTrybikRotation
     * pairs the n-th sprite with the n-th entry of its angle array, so any sprite added here needs
     * a matching angle there.
     */
    private void initializeCogwheels() {	
	Sprite sprite = new Sprite(trybikiButtonyAtlas.findRegion("trybik8"));
	sprite.setPosition(400, 460);
	cogwheels.add(sprite);
	
	sprite = new Sprite(trybikiButtonyAtlas.findRegion("trybik7"));
	sprite.setPosition(355, 450);
	cogwheels.add(sprite);
	
	sprite = new Sprite(trybikiButtonyAtlas.findRegion("trybik3"));
	sprite.setPosition(200, 440);
	cogwheels.add(sprite);
	
	sprite = new Sprite(trybikiButtonyAtlas.findRegion("trybik8"));
	sprite.setPosition(195, 430);
	cogwheels.add(sprite);
	
	sprite = new Sprite(trybikiButtonyAtlas.findRegion("trybik4"));
	sprite.setPosition(100, 440);
	cogwheels.add(sprite);
	
	sprite = new Sprite(trybikiButtonyAtlas.findRegion("trybik2"));
	sprite.setPosition(110, 390);
	cogwheels.add(sprite);
	
	sprite = new Sprite(trybikiButtonyAtlas.findRegion("trybik1"));
	sprite.setPosition(-30, 330);
	cogwheels.add(sprite);
	
	sprite = new Sprite(trybikiButtonyAtlas.findRegion("trybik5"));
	sprite.setPosition(-60, 270);
	cogwheels.add(sprite);
	
	sprite = new Sprite(trybikiButtonyAtlas.findRegion("trybik4"));
	sprite.setPosition(25, 235);
	cogwheels.add(sprite);
	
	sprite = new Sprite(trybikiButtonyAtlas.findRegion("trybik8"));
	sprite.setPosition(62, 272);
	cogwheels.add(sprite);
	
	sprite = new Sprite(trybikiButtonyAtlas.findRegion("trybik3"));
	sprite.setPosition(-100, 110);
	cogwheels.add(sprite);
	
	sprite = new Sprite(trybikiButtonyAtlas.findRegion("trybik2"));
	sprite.setPosition(20, 120);
	cogwheels.add(sprite);
	
	sprite = new Sprite(trybikiButtonyAtlas.findRegion("trybik8"));
	sprite.setPosition(5, 80);
	cogwheels.add(sprite);
	
	sprite = new Sprite(trybikiButtonyAtlas.findRegion("trybik1"));
	sprite.setPosition(-50, -80);
	cogwheels.add(sprite);

	sprite = new Sprite(trybikiButtonyAtlas.findRegion("trybik8"));
	sprite.setPosition(120, -20);
	cogwheels.add(sprite);
	
	sprite = new Sprite(trybikiButtonyAtlas.findRegion("trybik9"));
	sprite.setPosition(150, -30);
	cogwheels.add(sprite);
	
	sprite = new Sprite(trybikiButtonyAtlas.findRegion("trybik3"));
	sprite.setPosition(200, -100);
	cogwheels.add(sprite);
	
	sprite = new Sprite(trybikiButtonyAtlas.findRegion("trybik2"));
	sprite.setPosition(250, -35);
	cogwheels.add(sprite);
	
	sprite = new Sprite(trybikiButtonyAtlas.findRegion("trybik4"));
	sprite.setPosition(290, -90);
	cogwheels.add(sprite);
	
	sprite = new Sprite(trybikiButtonyAtlas.findRegion("trybik5"));
	sprite.setPosition(700, -60);
	cogwheels.add(sprite);

	sprite = new Sprite(trybikiButtonyAtlas.findRegion("trybik4"));
	sprite.setPosition(730, -50);
	cogwheels.add(sprite);
	
	sprite = new Sprite(trybikiButtonyAtlas.findRegion("trybik8"));
	sprite.setPosition(760, 60);
	cogwheels.add(sprite);
	
	sprite = new Sprite(trybikiButtonyAtlas.findRegion("trybik1"));
	sprite.setPosition(720, 90);
	cogwheels.add(sprite);
	
	sprite = new Sprite(trybikiButtonyAtlas.findRegion("trybik2"));
	sprite.setPosition(780, 270);
	cogwheels.add(sprite);
	
	sprite = new Sprite(trybikiButtonyAtlas.findRegion("trybik9"));
	sprite.setPosition(760, 330);
	cogwheels.add(sprite);
	
	sprite = new Sprite(trybikiButtonyAtlas.findRegion("trybik8"));
	sprite.setPosition(750, 390);
	cogwheels.add(sprite);
	
	sprite = new Sprite(trybikiButtonyAtlas.findRegion("trybik5"));
	sprite.setPosition(740, 420);
	cogwheels.add(sprite);
	
	sprite = new Sprite(trybikiButtonyAtlas.findRegion("trybik2"));
	sprite.setPosition(690, 450);
	cogwheels.add(sprite);
	
	// Rotation is applied around the origin, so putting it at the centre makes each cogwheel spin
	// in place.
	for (Sprite cgwl : cogwheels) {
	    cgwl.setOrigin(cgwl.getWidth() / 2, cgwl.getHeight() / 2);
	}
	
    }
    
    /**
     * The decorations never move or rotate; they only use their fixed positions and are drawn
     * after the cogwheels.
     */
    private void initializeWinterDecorations() {
	TextureAtlas atlas = game.assets.manager.get("menu/winterdecorations.pack", TextureAtlas.class);
	
	Sprite sprite = new Sprite(atlas.findRegion("decoration09"));
	sprite.setPosition(582, 224);
	winterDecorations.add(sprite);
	
	sprite = new Sprite(atlas.findRegion("decoration08"));
	sprite.setPosition(652, 133);
	winterDecorations.add(sprite);
	
	sprite = new Sprite(atlas.findRegion("decoration05"));
	sprite.setPosition(359, 119);
	winterDecorations.add(sprite);
	
	sprite = new Sprite(atlas.findRegion("decoration06"));
	sprite.setPosition(400, 67);
	winterDecorations.add(sprite);
	
	sprite = new Sprite(atlas.findRegion("decoration07"));
	sprite.setPosition(608, 64);
	winterDecorations.add(sprite);
	
    }

    @Override
    public void render(float delta) {
	clearScreen();
	camera.update();
	// The camera is updated and its matrix pushed every frame, so changes that a resize makes to
	// the shared camera take effect on the next frame.
	spriteBatch.setProjectionMatrix(camera.combined);
	
	updateMenuScreen(delta);
	renderMenuScreen(delta);
    }
    
    /**
     * Each angle grows by frame time times its speed, for example 0.016 seconds times 40 gives
     * 0.64 degrees per frame, and wraps at 360.
     */
    private void handleTrybikRotation() {
	rot = (rot + Gdx.graphics.getDeltaTime() * (rotationSpeed1)) % 360;
	rot2 = (rot2 + Gdx.graphics.getDeltaTime() * (rotationSpeed2)) % 360;
	rot3 = (rot3 + Gdx.graphics.getDeltaTime() * (rotationSpeed3)) % 360;
	
	// Holds exactly 28 values, one per cogwheel in insertion order; mixing signs makes
	// neighbouring wheels turn in opposite directions, and a list longer than this array would
	// throw an index error.
	float[] rotations = {rot, -rot2, rot2, -rot2, rot2, -rot, -rot3, rot3, rot2, -rot3, -rot, rot3, 
		rot3, -rot, rot, -rot, rot2, -rot, rot3, -rot3, rot, -rot2, rot2, -rot, rot2, -rot, rot3, -rot2};
	
	int index = 0;
	for (Sprite cogwheel : cogwheels) {
	    cogwheel.setRotation(rotations[index]);
	    index++;
	}
    }
    
    private void updateMenuScreen(float delta) {
	// Actors and ripple buttons advance before drawing, so the frame shows the state for this
	// delta.
	stage.act(delta); 
        handleTrybikRotation();
        buttonPlayCarols.update(delta);
        buttonPlay.update(delta);
        buttonHowToPlay.update(delta);
        buttonSettings.update(delta);
    }
    
    /**
     * Draw order sets layering: background first, then the character and buttons, with the
     * cogwheels and decorations painted over them.
     */
    private void renderMenuScreen(float delta) {
	spriteBatch.begin();
	spriteBatch.draw(menuBG, 0, 0, 801, 480);
	dudeStateTime += delta;
	spriteBatch.draw(dudeAnimation.getKeyFrame(dudeStateTime, true), 90, 55);
        buttonPlayCarols.draw(spriteBatch);
        buttonPlay.draw(spriteBatch);
        buttonHowToPlay.draw(spriteBatch);
        buttonSettings.draw(spriteBatch);
    	for (Sprite cogwheel : cogwheels) {
    	    cogwheel.draw(spriteBatch);
    	}
    	for (Sprite decoration : winterDecorations) {
    	    decoration.draw(spriteBatch);
    	}
	spriteBatch.end();
	// The stage uses its own batch, so it is drawn only after this batch has ended, keeping the
	// two from being active at once.
	stage.draw();
    }
    
    
    /**
     * The stage must exist before it becomes the input processor and before createButtons adds
     * actors to it.
     */
    private void createScene2dMenu() {
	createStage();
        Gdx.input.setInputProcessor(stage); 
        createButtons();
        addListenersToButtons();
    }
    
    private void createButtons() {
        // The carols button is built from a standalone texture; the other three come from the
        // cogwheel atlas.
        buttonPlayCarols = new ButtonWithRippleEffect(new TextureRegion(game.assets.manager.get("menu/button_carols.png", Texture.class)), 355, 232, 367, 125);
        buttonPlay = new ButtonWithRippleEffect(trybikiButtonyAtlas.findRegion("button1"), 364, 168, 358, 80);
        buttonHowToPlay = new ButtonWithRippleEffect(trybikiButtonyAtlas.findRegion("button2"), 364, 90, 358, 80);
        buttonSettings = new ButtonWithRippleEffect(trybikiButtonyAtlas.findRegion("button3"), 364, 5, 361, 80);
        stage.addActor(buttonPlayCarols);
        stage.addActor(buttonPlay);
        stage.addActor(buttonHowToPlay);
        stage.addActor(buttonSettings);
    }

    private void addListenersToButtons() {
        // Each handler plays the switch sound and then replaces this screen; only the two play
        // buttons set carolMode, so the next screen knows which mode was chosen.
        buttonPlayCarols.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                settingsSwitch.play();
                game.carolMode = true;
                game.setScreen(new ChooseInstrumentScreen(game));
            }
        });
        buttonPlay.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                settingsSwitch.play();
                game.carolMode = false;
                game.setScreen(new ChooseInstrumentScreen(game));
            }
        });
	buttonHowToPlay.addListener(new ClickListener() {
	    @Override
	    public void clicked(InputEvent event, float x, float y) {
	        settingsSwitch.play();
	        game.setScreen(new HowToPlayScreen(game));
	    }
	});
        buttonSettings.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                settingsSwitch.play();
                game.setScreen(new SettingsScreen(game));
            }
        });
    }
    
    /**
     * The "screen.stretch" preference picks StretchViewport, which fills the window and may
     * distort, or FitViewport, which keeps the aspect ratio with letterboxing.
     */
    private void createStage() {
	switch (Gdx.app.getType()) {
	// On Android the stage also handles the BACK key by exiting the app, then still passes the key
	// to the normal stage handling.
	case Android:
	    if (SavePrefsHelper.getBooleanFromPrefs(game, "screen.stretch"))
		stage = new Stage(new StretchViewport(EltaNixGame.WIDTH, EltaNixGame.HEIGHT, camera)){
	            @Override
	            public boolean keyDown(int keyCode) {
	                if (keyCode == Keys.BACK) {
	                    Gdx.app.exit();
	                }
	                return super.keyDown(keyCode);
	            }
	        };
	    else
		stage = new Stage(new FitViewport(EltaNixGame.WIDTH, EltaNixGame.HEIGHT, camera)){
	            @Override
	            public boolean keyDown(int keyCode) {
	                if (keyCode == Keys.BACK) {
	                    Gdx.app.exit();
	                }
	                return super.keyDown(keyCode);
	            }
	        };
	    break;

	default:
            if (SavePrefsHelper.getBooleanFromPrefs(game, "screen.stretch"))
        	stage = new Stage(new StretchViewport(EltaNixGame.WIDTH, EltaNixGame.HEIGHT, camera));
            else
                stage = new Stage(new FitViewport(EltaNixGame.WIDTH, EltaNixGame.HEIGHT, camera));
            break;
	}
    }
    
    @Override
    public void resize(int width, int height) {
        // Passing true centres the shared camera in the new viewport.
        stage.getViewport().update(width, height, true);
    }

    private void loadTexturesAndAddFilter() {
	menuBG = game.assets.manager.get("menu/menu_bg.png", Texture.class);
	menuBG.setFilter(TextureFilter.Linear, TextureFilter.Linear);
    }

    /**
     * Only the batch and stage created here are disposed; textures, atlases and sounds came from
     * the asset manager and are left to it.
     */
    @Override
    public void dispose() {
	super.dispose();
	spriteBatch.dispose();
	stage.dispose();
    }
}
