/*
 * Runs the carol selection menu: a grid of six carol buttons over spinning cogwheels and winter
 * decorations, plus a popup for picking a difficulty or a practice mode before moving to
 * PrePlayScreen. The constructor calls init, which fetches assets from the shared asset manager,
 * creates the camera and then both stages. Each frame, render first runs an update step (rotation,
 * actor animation, rated-state layout) and then a layered draw. Two Stage objects share one
 * camera: stage serves the menu and popupStage serves the popup, and the showPopup flag decides
 * which one gets input. Clicking a carol stores its id in songToLoad, and the popup buttons copy
 * that id into the game before changing screen.
 */
package net.eltanix.screens;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.utils.Timer;
import com.badlogic.gdx.utils.viewport.FitViewport;
import com.badlogic.gdx.utils.viewport.StretchViewport;

import java.util.ArrayList;
import java.util.List;

import net.eltanix.EltaNixGame;
import net.eltanix.game.factories.GameButtonFactory;
import net.eltanix.ui.ButtonWithRippleEffect;
import net.eltanix.ui.DifficultyButton;
import net.eltanix.ui.NewCarolButton;
import net.eltanix.ui.TextureRegionWithRippleEffect;
import net.eltanix.utils.SavePrefsHelper;

/**
 * Extends AbstractScreen, whose constructor stores game before init runs here; clearScreen and the
 * base dispose come from that superclass.
 */
public class ChooseCarolScreen extends AbstractScreen {

    private Button backBtn;

    /**
     * The order of these sprites matters: handleTrybikiRotation assigns angles by index from a
     * fixed array, so a new cogwheel needs a matching entry there.
     */
    private List<Sprite> cogwheels = new ArrayList<Sprite>();

    private Stage stage;
    private Skin defaultSkin;
    private BitmapFont font;
    private BitmapFont font2;
    private BitmapFont r2Font;
    /**
     * Filled once by createSongButtons. Each button is drawn by the sprite batch and is also added
     * to stage so it can take clicks; three of them are detached from stage while the rate-us
     * overlay shows.
     */
    private List<NewCarolButton> newCarolButtons = new ArrayList<NewCarolButton>();
    private Sound settingsSwitch;
    private TextureAtlas trybikiButtonyAtlas;
    private TextureAtlas newSongButtonPack;
    private OrthographicCamera camera;
    private Texture background;

    private Texture blackPopUpLayer;
    /**
     * While true, render draws the vignette, popup buttons and popupStage, and popupStage is the
     * input processor. Every path that clears it also gives input back to stage and resets the
     * slide-in positions.
     */
    private boolean showPopup = false;
    private Sprite topBar;
    /**
     * Vertical offset added to every popup element position; init sets it to 0 and nothing else in
     * this class changes it, so popup items sit at their base heights.
     */
    private float cameraTranslationCounter = 0;

    private TextureAtlas lights;
    private DifficultyButton dbEasy;
    private DifficultyButton dbMedium;
    private DifficultyButton dbHard;
    private ButtonWithRippleEffect practiceButton;
    private ButtonWithRippleEffect randomNoteButton;
    private ButtonWithRippleEffect rateUsButton;

    /**
     * Records which layout is applied, so the per-frame check in update rearranges the stage only
     * when the rated state and the layout disagree.
     */
    private boolean rateUsOverlayVisible;
    /**
     * Carol id captured by a carol button click; only the popup buttons read it, and they can be
     * reached only after that click has set it.
     */
    private String songToLoad;


    /**
     * Holds the difficulty, practice, random-note and outside-click buttons; its viewport wraps
     * the same camera as stage.
     */
    private Stage popupStage;

    public ChooseCarolScreen(EltaNixGame game) {
        super(game);
        init();
    }

    private Sprite downHintArrow1, downHintArrow2;
    private TextureRegionWithRippleEffect popUpWindow;

    private SpriteBatch spriteBatch;

    /**
     * Order matters here: assets must be fetched before sprites and the popup window use them, the
     * camera must exist before the stages wrap it in viewports, and createPopupStage must create
     * practiceButton and randomNoteButton before resetTooHardAndRandomSpritePositions moves them.
     * Resetting practiceOption and the note-name flag makes each new instance start in full-song
     * mode.
     */
    private void init() {
        game.practiceOption = EltaNixGame.PracticeOption.FULL;
        game.showNoteNamesInRandomPracticeMode = true;
        cameraTranslationCounter = 0;
        // Each cogwheel group gets a whole-number speed of 35 to 50 degrees per second, chosen
        // once per screen instance, so the three groups turn out of step.
        rotationSpeed1 = MathUtils.random(35, 50);
        rotationSpeed2 = MathUtils.random(35, 50);
        rotationSpeed3 = MathUtils.random(35, 50);

        initAssets();
        popUpWindow = new TextureRegionWithRippleEffect(new TextureRegion(game.assets.manager.get("choosesong/window.png", Texture.class)), 150 + 345, 10 + 441);

        initCogwheels();
        initFonts();
        initializeWinterDecorations();

        camera = new OrthographicCamera();
        // With y pointing up, the origin is bottom-left over the fixed WIDTH by HEIGHT area, which
        // matches the pixel positions used throughout the screen.
        camera.setToOrtho(false, EltaNixGame.WIDTH, EltaNixGame.HEIGHT);
        camera.update();

        // settingsSwitch is passed in here, so initAssets must already have run.
        backBtn = GameButtonFactory.createGameBackButtonInChooseSongOrCarolScreen(backBtn, game, settingsSwitch);

        // Must exist before createScene2dMenu, which adds or removes it right away depending on
        // the rated state.
        rateUsButton = new ButtonWithRippleEffect(new TextureRegion(game.assets.manager.get("choosecarol/rate_us_overlay.png", Texture.class)), 0, 47, 800, 115);

        spriteBatch = new SpriteBatch();
        loadTexturesAndAddFilter();

        createScene2dMenu();
        createPopupStage();

        resetTooHardAndRandomSpritePositions();
        game.playMusic();
    }

    @Override
    public void render(float delta) {
        clearScreen();

        // Both stage viewports wrap this camera, so one update here covers stage.draw and
        // popupStage.draw, and the batch uses the same matrix so hand-drawn sprites line up with
        // the actors.
        camera.update();
        spriteBatch.setProjectionMatrix(camera.combined);
        updateChooseCarolScreen(delta);
        renderChooseCarolScreen();
    }

    /**
     * Advances every animation by delta before anything is drawn. The two rated checks run every
     * frame; when the rated state changes, for example after the rate-us click, the layout
     * switches once, because rateUsOverlayVisible then matches the state again.
     */
    private void updateChooseCarolScreen(float delta) {
        handleTrybikiRotation();
        stage.act(delta);

        for (NewCarolButton btn : newCarolButtons) {
            btn.update(delta);
        }
        rateUsButton.update(delta);
        practiceButton.update(delta);
        randomNoteButton.update(delta);
        popUpWindow.update(delta);

        if (!EltaNixGame.getAppRated() && !rateUsOverlayVisible) {
            rearrangeSceneForNotRatedVersion();
        }
        if (EltaNixGame.getAppRated() && rateUsOverlayVisible) {
            rearrangeSceneForRatedVersion();
        }
    }

    /**
     * Draws in layers: background, cogwheels, top bar and carol buttons in one batch, then stage,
     * then a second batch for the decorations, the overlay and the popup, and finally popupStage
     * on top. The batch is ended before each stage draw because a Stage built this way draws
     * through its own batch.
     */
    private void renderChooseCarolScreen() {
        spriteBatch.begin();
        spriteBatch.draw(background, 0, 0);

        for (Sprite cogwheel : cogwheels) {
            cogwheel.draw(spriteBatch);
        }
        // Drawn after the cogwheels so the bar overlaps them.
        spriteBatch.draw(topBar, 0, 435);

        for (NewCarolButton btn : newCarolButtons) {
            btn.draw(spriteBatch);
        }
        spriteBatch.end();
        stage.draw();

        spriteBatch.begin();

        for (Sprite decoration : winterDecorations) {
            decoration.draw(spriteBatch);
        }

        if (rateUsOverlayVisible) {
            rateUsButton.draw(spriteBatch);
        }
        if (showPopup) {
            spriteBatch.draw(blackPopUpLayer, 0, cameraTranslationCounter);

            practiceButton.draw(spriteBatch);
            randomNoteButton.draw(spriteBatch);

            downHintArrow1.draw(spriteBatch);
            downHintArrow2.draw(spriteBatch);
            animateDownHintArrows();
            // Slide-in: each frame the arrows and the two side buttons move toward fixed targets
            // and are clamped once they pass them. From the reset positions, arrow 1 goes from -30
            // to 96 at 204 px/s (about 0.6 s) and arrow 2 from 800 to 658. The practice button
            // goes from 184 to -2 and the random button from 391 to 577, both at 240 px/s (about
            // 0.8 s each).
            if (downHintArrow1.getX() < 96) {
                downHintArrow1.translateX(204 * Gdx.graphics.getDeltaTime());
            }
            if (downHintArrow1.getX() > 96) {
                downHintArrow1.setX(96);
            }
            if (downHintArrow2.getX() > 658) {
                downHintArrow2.translateX(-204 * Gdx.graphics.getDeltaTime());
            }
            if (downHintArrow2.getX() < 658) {
                downHintArrow2.setX(658);
            }
            if (practiceButton.getX() > -2) {
                practiceButton.setX(practiceButton.getX() - 240 * Gdx.graphics.getDeltaTime());
            }
            if (practiceButton.getX() < -2) {
                practiceButton.setX(-2);
            }

            if (randomNoteButton.getX() < 577) {
                randomNoteButton.setX(randomNoteButton.getX() + 240 * Gdx.graphics.getDeltaTime());
            }
            if (randomNoteButton.getX() > 577) {
                randomNoteButton.setX(577);
            }

            // The difficulty buttons are placed again every frame, so this overrides the positions
            // given in createPopupStage while the popup shows; all three take their x from dbEasy.
            dbEasy.setPosition(dbEasy.getX(), 150 + 110 + cameraTranslationCounter);
            dbMedium.setPosition(dbEasy.getX(), 150 + 27 + cameraTranslationCounter);
            dbHard.setPosition(dbEasy.getX(), 150 * 0.6f + cameraTranslationCounter);


            practiceButton.setPosition(practiceButton.getX(), 70 + cameraTranslationCounter);
            randomNoteButton.setPosition(randomNoteButton.getX(), 70 + cameraTranslationCounter);


            // The difficulty touch handlers subtract this stored position to find where the ripple
            // starts, so it has to match where the window is drawn.
            popUpWindow.setPosition(150, 10 + cameraTranslationCounter);

            popUpWindow.draw(spriteBatch, 150 + 345, 10 + 441);

            for (Sprite decoration : popUpWinterDecorations) {
                decoration.draw(spriteBatch);
            }
        }
        spriteBatch.end();
        // Drawn after the batch ends so the difficulty buttons appear above the popup window.
        if (showPopup) {
            popupStage.draw();
        }
    }

    /**
     * Per-frame vertical step for the hint arrows; starting at -2 makes them dip before they rise.
     */
    private float arrowAnimationVar = -2;

    /**
     * The step grows by 3 per second of frame time, so each translate is larger than the one
     * before. At 60 fps the step rises 0.05 per frame: it takes about 40 frames to go from -2 to
     * 0, a dip of about 40 px, and about 40 more to climb back past the 350 line. There the arrows
     * snap to the line and the step resets. The % 10 keeps the step below 10.
     */
    private void animateDownHintArrows() {
        arrowAnimationVar = (arrowAnimationVar + Gdx.graphics.getDeltaTime() * 3) % 10;
        downHintArrow1.translateY(arrowAnimationVar);
        downHintArrow2.translateY(arrowAnimationVar);
        if (downHintArrow1.getY() > cameraTranslationCounter + 350) {
            downHintArrow1.setY(cameraTranslationCounter + 350);
            downHintArrow2.setY(cameraTranslationCounter + 350);
            arrowAnimationVar = -2;
        }
    }

    /**
     * Puts the side buttons at their start points near the centre and the arrows just off the
     * screen edges, so the next popup opening slides them out again. Called from init and wherever
     * the popup closes.
     */
    private void resetTooHardAndRandomSpritePositions() {
        practiceButton.setPosition(184, cameraTranslationCounter + 70);
        randomNoteButton.setPosition(391, cameraTranslationCounter + 70);

        downHintArrow1.setPosition(-30, cameraTranslationCounter + 350);
        downHintArrow2.setPosition(800, cameraTranslationCounter + 350);
        arrowAnimationVar = -2;

    }

    /**
     * Angles in degrees built up for the three speed groups.
     */
    private float rot;
    private float rot2;
    private float rot3;
    float rotationSpeed1;
    float rotationSpeed2;
    float rotationSpeed3;

    /**
     * Each angle wraps at 360 so the float stays small. The rotations array pairs with cogwheels
     * index by index, and most neighbouring entries have opposite signs, so most adjacent wheels
     * turn opposite ways. The array needs at least one entry per cogwheel, or the loop throws
     * ArrayIndexOutOfBoundsException.
     */
    private void handleTrybikiRotation() {
        rot = (rot + (Gdx.graphics.getDeltaTime() * rotationSpeed1)) % 360;
        rot2 = (rot2 + (Gdx.graphics.getDeltaTime() * rotationSpeed2)) % 360;
        rot3 = (rot3 + (Gdx.graphics.getDeltaTime() * rotationSpeed3)) % 360;


        float[] rotations = {rot, -rot2, rot2, -rot2, rot2, -rot, -rot3, rot3, -rot2, rot};
        int index = 0;
        for (Sprite cogwheel : cogwheels) {
            cogwheel.setRotation(rotations[index]);
            index++;
        }
    }

    /**
     * Makes stage the input processor, then builds the carol buttons and their listeners before
     * applying the rated or not-rated layout, because that layout removes buttons that must
     * already be on stage. backBtn is added last, so it is the topmost actor.
     */
    private void createScene2dMenu() {
        createStage();
        Gdx.input.setInputProcessor(stage);
        createSongButtons();
        addListenersToButtons();
        if (EltaNixGame.getAppRated()) {
            rearrangeSceneForRatedVersion();
        } else {
            rearrangeSceneForNotRatedVersion();
        }
        stage.addActor(backBtn);
    }

    private void addListenersToButtons() {
        for (final NewCarolButton btn : newCarolButtons) {
            addListenerToNewCarolButton(btn);
            stage.addActor(btn);
        }
        // Sets the saved rated flag to true while holding the unsaved one at false; a libGDX Timer
        // task sets the unsaved flag to true two seconds later. The per-frame check in update then
        // rearranges the layout once getAppRated reports the change. rateAppLink is opened through
        // Gdx.net.openURI.
        rateUsButton.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                settingsSwitch.play();
                game.setAppRated(true);
                EltaNixGame.setAppRatedWithoutSaving(false);
                float delay = 2;
                Timer.schedule(new Timer.Task() {
                    @Override
                    public void run() {
                        EltaNixGame.setAppRatedWithoutSaving(true);
                    }
                }, delay);
                Gdx.net.openURI(EltaNixGame.rateAppLink);
            }
        });
    }

    /**
     * Shows the overlay, placed at y 47 with height 115 over the bottom row, and detaches the
     * three bottom-row carols from stage so they can't be clicked. They stay in newCarolButtons,
     * so they are still updated and drawn by the batch.
     */
    private void rearrangeSceneForNotRatedVersion() {
        stage.addActor(rateUsButton);
        for (NewCarolButton btn : newCarolButtons) {
            if (btn.songId.equals("midstofnightsquiet") || btn.songId.equals("deckthehalls") || btn.songId.equals("quicklyontobethlehem")) {
                btn.remove();
            }
        }
        rateUsOverlayVisible = true;
    }

    /**
     * Undoes the not-rated layout. Group.addActor first takes an actor off its current parent, so
     * adding a button that is already on stage does not create a duplicate.
     */
    private void rearrangeSceneForRatedVersion() {
        rateUsButton.remove();
        for (NewCarolButton btn : newCarolButtons) {
            if (btn.songId.equals("midstofnightsquiet") || btn.songId.equals("deckthehalls") || btn.songId.equals("quicklyontobethlehem")) {
                stage.addActor(btn);
            }
        }
        rateUsOverlayVisible = false;
    }

    /**
     * A carol click only records the id and opens the popup; handing input to popupStage keeps
     * clicks from reaching the carol grid until the popup closes.
     */
    private void addListenerToNewCarolButton(final NewCarolButton nsb) {
        nsb.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                settingsSwitch.play();
                songToLoad = nsb.songId;
                showPopup = true;
                Gdx.input.setInputProcessor(popupStage);
            }
        });
    }

    /**
     * When this screen becomes current again, input goes back to whichever stage matches the popup
     * state, since another screen may have replaced the input processor.
     */
    @Override
    public void show() {
        if (showPopup) {
            Gdx.input.setInputProcessor(popupStage);
        } else {
            Gdx.input.setInputProcessor(stage);
        }
    }

    /**
     * Two rows of three, 260 px apart starting at x 10; the top row sits at y 160 and the bottom
     * row at y 50. The ids of the bottom row must match the ones tested in the two rearrange
     * methods.
     */
    private void createSongButtons() {
        newCarolButtons.add(new NewCarolButton(game, "jingle", newSongButtonPack, font, font2, "table1", 0 + 10, 350 - 190));
        newCarolButtons.add(new NewCarolButton(game, "silentnight", newSongButtonPack, font, font2, "table2", 260 + 10, 350 - 190));
        newCarolButtons.add(new NewCarolButton(game, "wewishyouamerrychristmas", newSongButtonPack, font, font2, "table1", 520 + 10, 350 - 190));

        newCarolButtons.add(new NewCarolButton(game, "midstofnightsquiet", newSongButtonPack, font, font2, "table4", 0 + 10, 350 - 300));
        newCarolButtons.add(new NewCarolButton(game, "deckthehalls", newSongButtonPack, font, font2, "table5", 260 + 10, 350 - 300));
        newCarolButtons.add(new NewCarolButton(game, "quicklyontobethlehem", newSongButtonPack, font, font2, "table6", 520 + 10, 350 - 300));
    }

    /**
     * Uses StretchViewport when the screen.stretch preference is set and FitViewport otherwise,
     * both over the fixed game size and the shared camera. keyDown is overridden only on Android,
     * so there the BACK key switches to MenuScreen before normal key handling runs.
     */
    private void createStage() {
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
        }
    }

    /**
     * Linear filtering smooths the vignette when the viewport scales it.
     */
    private void loadTexturesAndAddFilter() {
        blackPopUpLayer = game.assets.manager.get("choosesong/popupvignette.png", Texture.class);
        blackPopUpLayer.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
    }

    /**
     * Both viewports wrap the same camera, and true centres it each time; both must be updated or
     * the stage not on screen would map touches with the old size.
     */
    @Override
    public void resize(int width, int height) {
        stage.getViewport().update(width, height, true);
        popupStage.getViewport().update(width, height, true);
    }

    /**
     * Frees only what this screen created itself; textures, atlases and the sound taken from
     * game.assets.manager are left to that manager.
     */
    @Override
    public void dispose() {
        super.dispose();
        popupStage.dispose();
        if (defaultSkin != null) {
            defaultSkin.dispose();
        }
        stage.dispose();
        font.dispose();
        font2.dispose();
        r2Font.dispose();
        spriteBatch.dispose();
    }

    /**
     * Places ten wheels along the top edge around y 400, then moves each origin to the sprite
     * centre so setRotation spins it in place instead of around a corner.
     */
    private void initCogwheels() {
        Sprite cogwheel = new Sprite(trybikiButtonyAtlas.findRegion("trybik9"));
        cogwheel.setPosition(-35, -24 + 400);
        cogwheels.add(cogwheel);

        cogwheel = new Sprite(trybikiButtonyAtlas.findRegion("trybik2"));
        cogwheel.setPosition(30, -5 + 400);
        cogwheels.add(cogwheel);

        cogwheel = new Sprite(trybikiButtonyAtlas.findRegion("trybik8"));
        cogwheel.setPosition(80, -0 + 400);
        cogwheels.add(cogwheel);


        cogwheel = new Sprite(trybikiButtonyAtlas.findRegion("trybik4"));
        cogwheel.setPosition(120, 26 + 400);
        cogwheels.add(cogwheel);

        cogwheel = new Sprite(trybikiButtonyAtlas.findRegion("trybik8"));
        cogwheel.setPosition(255 + 0, 36 + 400);
        cogwheels.add(cogwheel);

        cogwheel = new Sprite(trybikiButtonyAtlas.findRegion("trybik5"));
        cogwheel.setPosition(280 + 0, 31 + 400);
        cogwheels.add(cogwheel);

        cogwheel = new Sprite(trybikiButtonyAtlas.findRegion("trybik7"));
        cogwheel.setPosition(660, 28 + 400);
        cogwheels.add(cogwheel);

        cogwheel = new Sprite(trybikiButtonyAtlas.findRegion("trybik2"));
        cogwheel.setPosition(715, 25 + 400);
        cogwheels.add(cogwheel);

        cogwheel = new Sprite(trybikiButtonyAtlas.findRegion("trybik5"));
        cogwheel.setPosition(747, 3 + 400);
        cogwheels.add(cogwheel);

        cogwheel = new Sprite(trybikiButtonyAtlas.findRegion("trybik8"));
        cogwheel.setPosition(770, -27 + 400);
        cogwheels.add(cogwheel);

        for (Sprite cgwl : cogwheels) {
            cgwl.setOrigin(cgwl.getWidth() / 2, cgwl.getHeight() / 2);
        }
    }

    /**
     * Two instances of one font file, so each keeps its own scale: font at 0.72 by 0.8 and font2
     * at 0.53 by 0.6, and both go to every carol button. Each instance owns its texture, which
     * dispose frees.
     */
    private void initFonts() {
        font = new BitmapFont(Gdx.files.internal("playscreen/font2.fnt"));
        font.getRegion().getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
        font.setColor(Color.BLACK);
        font.getData().setScale(0.72f, 0.8f);

        font2 = new BitmapFont(Gdx.files.internal("playscreen/font2.fnt"));
        font2.getRegion().getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
        font2.setColor(Color.BLACK);
        font2.getData().setScale(0.53f, 0.6f);
    }

    private List<Sprite> winterDecorations = new ArrayList<Sprite>();
    private List<Sprite> popUpWinterDecorations = new ArrayList<Sprite>();

    /**
     * The filter is set on the atlas page texture, which all regions on that page share, so it
     * applies to every decoration drawn from that page. setScale(-1, 1) mirrors a sprite about its
     * origin, which Sprite puts at the centre, so a flipped piece stays at its given position.
     */
    private void initializeWinterDecorations() {
        TextureAtlas atlas = game.assets.manager.get("menu/winterdecorations.pack", TextureAtlas.class);
        Sprite decoration = new Sprite(atlas.findRegion("decoration09"));
        decoration.setPosition(40, 460);
        winterDecorations.add(decoration);

        decoration = new Sprite(atlas.findRegion("decoration03c"));
        decoration.setPosition(551, 422);
        winterDecorations.add(decoration);

        decoration = new Sprite(atlas.findRegion("decoration06"));
        decoration.setPosition(15 + 3, 390);
        winterDecorations.add(decoration);

        decoration = new Sprite(atlas.findRegion("decoration08"));
        decoration.setPosition(770, 403 + 2);
        winterDecorations.add(decoration);

        decoration = new Sprite(atlas.findRegion("decoration07"));
        decoration.getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
        decoration.setScale(-1, 1);
        decoration.setPosition(15 + 15, 250);
        winterDecorations.add(decoration);

        decoration = new Sprite(atlas.findRegion("decoration05"));
        decoration.getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
        decoration.setScale(-1, 1);
        decoration.setPosition(703, 220);
        winterDecorations.add(decoration);

        decoration = new Sprite(atlas.findRegion("decoration03a"));
        decoration.getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
        decoration.setScale(-1, 1);
        decoration.setPosition(422, 126);
        winterDecorations.add(decoration);

        decoration = new Sprite(atlas.findRegion("decoration02"));
        decoration.setPosition(15 + 0, 33);
        winterDecorations.add(decoration);

        /*** popup decorations ***/
        decoration = new Sprite(atlas.findRegion("decoration05"));
        // Drawn only while the popup shows, along the top of the popup window between y 380 and
        // 412.
        decoration.setPosition(167, 380);
        popUpWinterDecorations.add(decoration);
        decoration = new Sprite(atlas.findRegion("decoration07"));
        decoration.setPosition(395, 412);
        popUpWinterDecorations.add(decoration);
        decoration = new Sprite(atlas.findRegion("decoration03b"));
        decoration.getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
        decoration.setScale(-1, 1);
        decoration.setPosition(220, 397);
        popUpWinterDecorations.add(decoration);
        decoration = new Sprite(atlas.findRegion("decoration03a"));
        decoration.getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
        decoration.setScale(-1, 1);
        decoration.setPosition(515, 394);
        popUpWinterDecorations.add(decoration);

        decoration = new Sprite(atlas.findRegion("decoration09"));
        decoration.getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
        decoration.setScale(-1, 1);
        decoration.setRotation(-5);
        decoration.setPosition(460, 404);
        popUpWinterDecorations.add(decoration);

    }

    /**
     * AssetManager.get throws for anything not already loaded, so these assets must be loaded
     * before this screen is built. The two arrows are separate sprites over one texture so each
     * can move on its own.
     */
    private void initAssets() {
        trybikiButtonyAtlas = game.assets.manager.get("menu/trybiki_buttony.pack", TextureAtlas.class);
        settingsSwitch = game.assets.manager.get("settings/switch.mp3", Sound.class);
        lights = game.assets.manager.get("playscreen/lights.pack", TextureAtlas.class);
        newSongButtonPack = game.assets.manager.get("choosesong/newsongbutton.pack", TextureAtlas.class);
        background = game.assets.manager.get("choosecarol/background.png", Texture.class);
        downHintArrow1 = new Sprite(game.assets.manager.get("choosesong/downarrow.png", Texture.class));
        downHintArrow2 = new Sprite(game.assets.manager.get("choosesong/downarrow.png", Texture.class));


        topBar = new Sprite(game.assets.manager.get("choosesong/topbar.png", Texture.class));
    }

    /**
     * Makes the same viewport choice as createStage, but on Android the BACK key closes the popup
     * instead of leaving the screen: it gives input back to stage, hides the popup and resets the
     * slide-in positions.
     */
    private void createPopupStage() {
        switch (Gdx.app.getType()) {
            case Android:
                if (SavePrefsHelper.getBooleanFromPrefs(game, "screen.stretch")) {
                    popupStage = new Stage(new StretchViewport(EltaNixGame.WIDTH, EltaNixGame.HEIGHT, camera)) {
                        @Override
                        public boolean keyDown(int keyCode) {
                            if (keyCode == Input.Keys.BACK) {
                                Gdx.input.setInputProcessor(stage);
                                showPopup = false;
                                resetTooHardAndRandomSpritePositions();
                            }
                            return super.keyDown(keyCode);
                        }
                    };
                } else {
                    popupStage = new Stage(new FitViewport(EltaNixGame.WIDTH, EltaNixGame.HEIGHT, camera)) {
                        @Override
                        public boolean keyDown(int keyCode) {
                            if (keyCode == Input.Keys.BACK) {
                                Gdx.input.setInputProcessor(stage);
                                showPopup = false;
                                resetTooHardAndRandomSpritePositions();
                            }
                            return super.keyDown(keyCode);
                        }
                    };
                }
                break;
            default:
                if (SavePrefsHelper.getBooleanFromPrefs(game, "screen.stretch")) {
                    popupStage = new Stage(new StretchViewport(EltaNixGame.WIDTH, EltaNixGame.HEIGHT, camera));
                } else {
                    popupStage = new Stage(new FitViewport(EltaNixGame.WIDTH, EltaNixGame.HEIGHT, camera));
                }
        }
        r2Font = new BitmapFont(Gdx.files.internal("settings/r2.fnt"));
        r2Font.getRegion().getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
        r2Font.setColor(Color.BLACK);

        // A button with empty text placed at y -144; clicking it closes the popup the same way
        // BACK does.
        DifficultyButton dbOutside = new DifficultyButton(lights, "level-easy", 0, -144, r2Font, "", null);

        // Starting placements only; render moves all three every frame while the popup shows.
        dbEasy = new DifficultyButton(lights, "level-easy", 150 + 90, 150 + 70, r2Font, "e a s y", null);
        dbMedium = new DifficultyButton(lights, "level-medium", 150 + 90, 150 + -13, r2Font, "m e d i u m", null);

        dbHard = new DifficultyButton(lights, "level-hard", 150 + 90, 50, r2Font, "h a r d", null);

        practiceButton = new ButtonWithRippleEffect(new TextureRegion(game.assets.manager.get("choosesong/toohard.png", Texture.class)), 40, 70, 225, 280);
        randomNoteButton = new ButtonWithRippleEffect(new TextureRegion(game.assets.manager.get("choosesong/randomtraining.png", Texture.class)), 620, 70, 225, 280);

        // Random practice sets difficulty 3 and the song id random, and ignores songToLoad.
        randomNoteButton.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                settingsSwitch.play();
                game.practiceOption = EltaNixGame.PracticeOption.RANDOM_NOTE;
                game.difficulty = 3;
                game.songId = "random";
                game.setScreen(new PrePlayScreen(game));
            }
        });

        dbOutside.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                Gdx.input.setInputProcessor(stage);
                showPopup = false;
                resetTooHardAndRandomSpritePositions();
            }
        });

        // Practice keeps the chosen carol with difficulty 3 and leaves practiceOption at the FULL
        // value that init set.
        practiceButton.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                settingsSwitch.play();
                game.difficulty = 3;
                game.songId = songToLoad;
                game.setScreen(new PrePlayScreen(game));
            }
        });

        dbEasy.addListener(new ClickListener() {


            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                // Converts the touch point, given in button-local coordinates, into a point inside
                // the popup window with y measured down from 451. With dbEasy at (240, 260) and
                // the window at (150, 10), a touch at (20, 15) gives an offset of (90, 250) and a
                // ripple point of (110, 186).
                Vector2 offset = new Vector2(dbEasy.getX() - popUpWindow.getX(), dbEasy.getY() - popUpWindow.getY());
                popUpWindow.startAnimation(new Vector2(offset.x + x, 451 - (offset.y + y)));
                return super.touchDown(event, x, y, pointer, button);
            }

            // Easy stores 2, medium 1 and hard 0, so the number falls as difficulty rises; by the
            // time this click fires, touchDown has already started the ripple.
            @Override
            public void clicked(InputEvent event, float x, float y) {
                settingsSwitch.play();
                game.difficulty = 2;
                game.songId = songToLoad;
                game.setScreen(new PrePlayScreen(game));
            }


        });

        dbMedium.addListener(new ClickListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                Vector2 offset = new Vector2(dbMedium.getX() - popUpWindow.getX(), dbMedium.getY() - popUpWindow.getY());
                popUpWindow.startAnimation(new Vector2(offset.x + x, 451 - (offset.y + y)));
                return super.touchDown(event, x, y, pointer, button);
            }

            @Override
            public void clicked(InputEvent event, float x, float y) {
                settingsSwitch.play();
                game.difficulty = 1;
                game.songId = songToLoad;
                game.setScreen(new PrePlayScreen(game));
            }
        });
        dbHard.addListener(new ClickListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                Vector2 offset = new Vector2(dbHard.getX() - popUpWindow.getX(), dbHard.getY() - popUpWindow.getY());
                popUpWindow.startAnimation(new Vector2(offset.x + x, 451 - (offset.y + y)));
                return super.touchDown(event, x, y, pointer, button);
            }

            @Override
            public void clicked(InputEvent event, float x, float y) {
                settingsSwitch.play();
                game.difficulty = 0;
                game.songId = songToLoad;
                game.setScreen(new PrePlayScreen(game));
            }
        });


        // Added first so the actors added after it lie above it and take the touches where they
        // overlap.
        popupStage.addActor(dbOutside);

        popupStage.addActor(practiceButton);
        popupStage.addActor(randomNoteButton);
        popupStage.addActor(dbEasy);
        popupStage.addActor(dbMedium);
        popupStage.addActor(dbHard);

    }


}
