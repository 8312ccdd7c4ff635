/*
 * Builds and runs the song selection menu: a grid of twelve song buttons over an animated backdrop
 * of rotating cogwheels and decorations, plus a popup that asks for a difficulty or a practice
 * mode before play starts. Two scene2d stages share one camera; the main stage takes input until a
 * song is picked, then input moves to the popup stage until the popup is closed or a choice
 * switches to PrePlayScreen with game.difficulty and game.songId set. Each frame the purchase
 * state of the all-songs item is checked, and the main stage is rearranged so only three songs are
 * clickable without it. While showPopup is true, the popup buttons and hint arrows slide into
 * place frame by frame, and they are reset to their start positions whenever it closes.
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
import com.badlogic.gdx.utils.viewport.FitViewport;
import com.badlogic.gdx.utils.viewport.StretchViewport;

import java.util.ArrayList;
import java.util.List;

import net.eltanix.EltaNixGame;
import net.eltanix.game.factories.GameButtonFactory;
import net.eltanix.iap.InAppId;
import net.eltanix.iap.PurchasesManager;
import net.eltanix.ui.ButtonWithRippleEffect;
import net.eltanix.ui.DifficultyButton;
import net.eltanix.ui.NewSongButton;
import net.eltanix.ui.TextureRegionWithRippleEffect;
import net.eltanix.utils.SavePrefsHelper;

public class ChooseSongScreen extends AbstractScreen {

    /**
     * Drawn in list order and rotated by index in handleTrybikiRotation, so the order here must
     * match the angle array there.
     */
    private List<Sprite> cogwheels = new ArrayList<Sprite>();
    private OrthographicCamera camera;
    private Stage stage;
    private Skin defaultSkin;
    private Texture background;
    private TextureAtlas lights;
    private Sound settingsSwitch;
    private Button backBtn;
    private TextureAtlas trybikiButtonyAtlas;
    private DifficultyButton dbEasy;
    private DifficultyButton dbHard;
    private DifficultyButton dbMedium;
    private ButtonWithRippleEffect buyProVersionButton;
    /**
     * Records which layout the main stage has: true after the free layout, false after the full
     * one. The per-frame check compares it with the purchase state, so each rearrangement runs
     * once per change.
     */
    private boolean freeVersionOverlay = true;
    private Sprite downHintArrow1;
    private Sprite downHintArrow2;
    private ButtonWithRippleEffect randomNoteButton;
    private Texture blackPopUpLayer;
    /**
     * True while the difficulty popup is shown; it turns on the popup layer in rendering and
     * decides which stage show() gives input to.
     */
    private boolean showPopup = false;
    private Stage popupStage;
    private ButtonWithRippleEffect practiceButton;
    private BitmapFont font;
    private BitmapFont font2;
    private BitmapFont r2Font;
    private TextureAtlas newSongButtonPack;
    private NewSongButton happyBirthdaySongButton;
    private NewSongButton canonSongButton;
    private NewSongButton johnySongButton;
    private NewSongButton syneSongButton;
    private NewSongButton nachtMusicSongButton;
    private NewSongButton moonlightSongButton;
    private NewSongButton odeSongButton;
    private NewSongButton eliseSongButton;
    private NewSongButton symphonySongButton;
    private NewSongButton sonataInASongButton;
    private NewSongButton turcaSongButton;
    private NewSongButton minuetSongButton;
    /**
     * Song id of the button last clicked, or "entrance" from the hidden button; the practice and
     * difficulty buttons copy it into game.songId.
     */
    private String songToLoad;
    private Sprite titleAndDifficultyLevels;
    private Sprite topBar;
    private SpriteBatch spriteBatch;
    /**
     * Vertical offset added to every popup element's y; init sets it to 0, so the popup is laid
     * out at its base coordinates.
     */
    private float cameraTranslationCounter = 0;
    /**
     * Per-frame vertical step of the hint arrows; it starts at -2 so they first sink, then rise
     * faster until clamped.
     */
    private float arrowAnimationVar = -2;
    private List<Sprite> winterDecorations = new ArrayList<Sprite>();
    private List<Sprite> popUpWinterDecorations = new ArrayList<Sprite>();
    private TextureRegionWithRippleEffect popUpWindow;
    private Button easterEggButton;
    /**
     * Degrees per second for the three cogwheel angle groups, each a random integer from 35 to 50
     * inclusive, picked in init.
     */
    float rotationSpeed1;
    float rotationSpeed2;
    float rotationSpeed3;


    public ChooseSongScreen(EltaNixGame game) {
        super(game);
        init();
    }

    /**
     * Order matters here. popUpWindow must exist before createPopupStage wires the difficulty
     * listeners to it. Assets and fonts must be loaded before the song buttons are built, and
     * settingsSwitch before the back button is made. The camera must exist before the stages take
     * it into their viewports. createPopupStage runs after createScene2dMenu because it adds the
     * hidden button to the main stage.
     */
    private void init() {
        // Resets the practice mode and the note-name flag each time the screen is built, so an
        // earlier random-note choice does not carry over; only the random-note button sets
        // RANDOM_NOTE again.
        game.practiceOption = EltaNixGame.PracticeOption.FULL;
        game.showNoteNamesInRandomPracticeMode = true;
        cameraTranslationCounter = 0;
        rotationSpeed1 = MathUtils.random(35,50);
        rotationSpeed2 = MathUtils.random(35,50);
        rotationSpeed3 = MathUtils.random(35,50);
        popUpWindow = new TextureRegionWithRippleEffect(new TextureRegion(game.assets.manager.get("choosesong/window.png", Texture.class)), 495, 451);

        initAssets();
        initCogwheels();
        initFonts();
        initializeWinterDecorations();

        camera = new OrthographicCamera();
        camera.setToOrtho(false, EltaNixGame.WIDTH, EltaNixGame.HEIGHT);
        camera.update();
        // Clears any song left on the game from an earlier play.
        game.song = null;
        backBtn = GameButtonFactory.createGameBackButtonInChooseSongOrCarolScreen(backBtn,game,settingsSwitch);
        buyProVersionButton = new ButtonWithRippleEffect(new TextureRegion(game.assets.manager.get("choosesong/payment.png", Texture.class)),0,3,800,250);
        spriteBatch = new SpriteBatch();
        loadTexturesAndAddFilter();
        createScene2dMenu();
        createPopupStage();
        // Puts the popup buttons and arrows at their start points, so they slide in the first time
        // the popup opens.
        resetTooHardAndRandomSpritePositions();

        game.playMusic();
    }



    @Override
    public void render(float delta) {
        clearScreen();

        camera.update();
        spriteBatch.setProjectionMatrix(camera.combined);

        // Update runs before drawing so rotations, stage actions and ripple timers are current for
        // this frame.
        updateChooseSongScreen(delta);

        renderChooseSongScreen();
    }

    /**
     * Advances every animation for the frame, then makes the main stage match the purchase state.
     */
    private void updateChooseSongScreen(float delta) {
        handleTrybikiRotation();
        stage.act(delta);
        turcaSongButton.update(delta);
        sonataInASongButton.update(delta);
        happyBirthdaySongButton.update(delta);
        syneSongButton.update(delta);
        canonSongButton.update(delta);
        johnySongButton.update(delta);
        moonlightSongButton.update(delta);
        nachtMusicSongButton.update(delta);
        odeSongButton.update(delta);
        eliseSongButton.update(delta);
        symphonySongButton.update(delta);
        minuetSongButton.update(delta);
        buyProVersionButton.update(delta);
        practiceButton.update(delta);
        randomNoteButton.update(delta);
        popUpWindow.update(delta);

        // Checked every frame so a purchase state that changes while this screen is open changes
        // the layout at once; freeVersionOverlay keeps each branch from running again until the
        // state flips.
        if (!PurchasesManager.checkIfPurchased(InAppId.ALL_SONGS) && !freeVersionOverlay) {
            rearrangeSceneForFreeVersion();
        }
        if (PurchasesManager.checkIfPurchased(InAppId.ALL_SONGS) && freeVersionOverlay) {
            rearrangeSceneForFullVersion();
        }
    }

    /**
     * Draws in layers: backdrop, cogwheels and song buttons, then the stage, then decorations, the
     * buy button and the popup. The batch must be ended before stage.draw because the stage draws
     * with its own batch, and it is reopened for the layers that sit above the stage actors.
     */
    private void renderChooseSongScreen() {
        spriteBatch.begin();
        spriteBatch.draw(background, 0, 0);

        for (Sprite cogwheel : cogwheels) {
            cogwheel.draw(spriteBatch);
        }

        spriteBatch.draw((topBar), 0, 435);
        spriteBatch.draw(titleAndDifficultyLevels, 35, 330);

        // All twelve song buttons are drawn here whether or not they are on the stage; stage
        // membership only decides which of them get clicks.
        happyBirthdaySongButton.draw(spriteBatch);
        syneSongButton.draw(spriteBatch);
        johnySongButton.draw(spriteBatch);
        canonSongButton.draw(spriteBatch);
        nachtMusicSongButton.draw(spriteBatch);
        moonlightSongButton.draw(spriteBatch);
        odeSongButton.draw(spriteBatch);
        eliseSongButton.draw(spriteBatch);
        symphonySongButton.draw(spriteBatch);
        sonataInASongButton.draw(spriteBatch);
        turcaSongButton.draw(spriteBatch);
        minuetSongButton.draw(spriteBatch);

        spriteBatch.end();
        stage.draw();

        spriteBatch.begin();

        for(Sprite decoration: winterDecorations) {
            decoration.draw(spriteBatch);
        }

        // Same purchase check as the update step, so the buy button is drawn only while the free
        // layout is active.
        if (!PurchasesManager.checkIfPurchased(InAppId.ALL_SONGS)) {
            buyProVersionButton.draw(spriteBatch);
        }

        //popup layer
        if (showPopup) {
            // The dark vignette covers everything drawn so far so the popup stands out.
            spriteBatch.draw(blackPopUpLayer, 0, cameraTranslationCounter);
            practiceButton.draw(spriteBatch);
            randomNoteButton.draw(spriteBatch);
            downHintArrow1.draw(spriteBatch);
            downHintArrow2.draw(spriteBatch);
            // Buttons and arrows are drawn before they are moved below, so a position change shows
            // on the next frame.
            animateDownHintArrows();

            // Slides the left arrow right at 204 px per second from its start at x = -30 and
            // clamps it at 96, which takes about 0.62 seconds at a steady frame rate. The right
            // arrow mirrors this from 800 down to 658, about 0.7 seconds.
            if (downHintArrow1.getX() < 96)
                downHintArrow1.translateX(204 * Gdx.graphics.getDeltaTime());
            if (downHintArrow1.getX() > 96)
                downHintArrow1.setX(96);
            if (downHintArrow2.getX() > 640 + 18)
                downHintArrow2.translateX(-204 * Gdx.graphics.getDeltaTime());
            if (downHintArrow2.getX() < 640 + 18)
                downHintArrow2.setX(640 + 18);

            // The practice button moves left from 184 to -2 and the random button moves right from
            // 391 to 577. Each travels 186 px at 240 px per second, so both arrive after about
            // 0.78 seconds.
            if (practiceButton.getX()>-2)
                practiceButton.setX(practiceButton.getX()-240*Gdx.graphics.getDeltaTime());
            if (practiceButton.getX()<-2)
                practiceButton.setX(-2);
            if (randomNoteButton.getX()<577)
                randomNoteButton.setX(randomNoteButton.getX()+240*Gdx.graphics.getDeltaTime());
            if (randomNoteButton.getX()>577)
                randomNoteButton.setX(577);

            // The difficulty buttons and popup parts get their y from cameraTranslationCounter
            // every frame, so changing that value moves the whole popup together; all three
            // difficulty buttons take dbEasy's x.
            dbEasy.setPosition(dbEasy.getX(), 260+cameraTranslationCounter);
            dbMedium.setPosition(dbEasy.getX(), 177+cameraTranslationCounter);
            dbHard.setPosition(dbEasy.getX(), 90+cameraTranslationCounter);
            practiceButton.setPosition(practiceButton.getX(), 70+cameraTranslationCounter);
            randomNoteButton.setPosition(randomNoteButton.getX(), 70+cameraTranslationCounter);
            popUpWindow.setPosition(150,10+cameraTranslationCounter);
            // Drawn at the same 495 by 451 size given when the window was created; 451 is also the
            // height used to flip touch points in the difficulty listeners.
            popUpWindow.draw(spriteBatch,495,451);

            for(Sprite decoration: popUpWinterDecorations) {
                decoration.draw(spriteBatch);
            }

        }

        spriteBatch.end();

        if (showPopup) {
            // Drawn after the batch ends and only while open, so the popup stage's actors sit
            // above the vignette and window.
            popupStage.draw();
        }
    }

    /**
     * The step grows by three times the frame time and is added to both arrows' y each frame. With
     * var at -2 and a 1/60 s frame, var becomes about -1.95, so the arrows drop almost 2 px. The
     * step passes zero after about 0.67 s and then lifts them faster each frame. Once arrow 1
     * rises above cameraTranslationCounter + 350, both snap back to that height and the step
     * restarts at -2, which gives a repeating bob.
     */
    private void animateDownHintArrows() {
        arrowAnimationVar += Gdx.graphics.getDeltaTime()*3;
        arrowAnimationVar%=10;
        downHintArrow1.translateY(arrowAnimationVar);
        downHintArrow2.translateY(arrowAnimationVar);
        if (downHintArrow1.getY()>cameraTranslationCounter+350) {
            downHintArrow1.setY(cameraTranslationCounter+350);
            downHintArrow2.setY(cameraTranslationCounter+350);
            arrowAnimationVar = -2;
        }
    }

    /**
     * Start positions of the sliding popup parts. This runs at init and whenever the popup closes,
     * so the slide-in plays again the next time the popup opens.
     */
    private void resetTooHardAndRandomSpritePositions() {
        practiceButton.setPosition(184,cameraTranslationCounter+70);
        randomNoteButton.setPosition(391,cameraTranslationCounter+70);
        downHintArrow1.setPosition(-30, cameraTranslationCounter+350);
        downHintArrow2.setPosition(640+160, cameraTranslationCounter+350);
        arrowAnimationVar = -2;
    }

    /**
     * Current angles in degrees for the three cogwheel groups, wrapped to below 360.
     */
    private float rot;
    private float rot2;
    private float rot3;

    /**
     * Advances each angle by frame time times its speed; for example, 40 degrees per second over
     * 1/60 s adds about 0.67 degrees. The array hands each of the ten cogwheels one angle with
     * alternating signs, so neighbouring wheels turn opposite ways. It must have at least as many
     * entries as the cogwheels list, or the loop throws ArrayIndexOutOfBoundsException.
     */
    private void handleTrybikiRotation() {
        rot = (rot + Gdx.graphics.getDeltaTime() * rotationSpeed1) % 360;
        rot2 = (rot2 + Gdx.graphics.getDeltaTime() * rotationSpeed2) % 360;
        rot3 = (rot3 + Gdx.graphics.getDeltaTime() * rotationSpeed3) % 360;
        float[] rotations = new float[]{rot, -rot2, rot2, -rot2, rot2, -rot, -rot3, rot3, -rot2, rot};
        int index = 0;
        for (Sprite cogwheel : cogwheels) {
            cogwheel.setRotation(rotations[index]);
            index++;
        }
    }

    /**
     * The stage must exist before buttons are added to it, and the first layout is applied here at
     * once rather than waiting for the per-frame check.
     */
    private void createScene2dMenu() {
        createStage();
        Gdx.input.setInputProcessor(stage);
        createSongButtons();
        addListenersToButtons();
        if (!PurchasesManager.checkIfPurchased(InAppId.ALL_SONGS))
            rearrangeSceneForFreeVersion();
        else
            rearrangeSceneForFullVersion();
        // Added last, so the back button is above the song buttons in draw and hit order.
        stage.addActor(backBtn);
    }

    /**
     * Only the first three songs are added to the stage here; the two layout methods add or remove
     * the other nine depending on purchase state.
     */
    private void addListenersToButtons() {
        addListenerToNewSongButton(happyBirthdaySongButton);
        addListenerToNewSongButton(canonSongButton);
        addListenerToNewSongButton(johnySongButton);
        stage.addActor(happyBirthdaySongButton);
        stage.addActor(canonSongButton);
        stage.addActor(johnySongButton);

        addListenerToNewSongButton(syneSongButton);
        addListenerToNewSongButton(nachtMusicSongButton);
        addListenerToNewSongButton(moonlightSongButton);

        addListenerToNewSongButton(odeSongButton);
        addListenerToNewSongButton(eliseSongButton);
        addListenerToNewSongButton(symphonySongButton);
        addListenerToNewSongButton(sonataInASongButton);
        addListenerToNewSongButton(turcaSongButton);
        addListenerToNewSongButton(minuetSongButton);

        buyProVersionButton.addListener(new ClickListener(){
            @Override
            public void clicked(InputEvent event, float x, float y) {
                settingsSwitch.play();
            }
        });
        // The purchase starts only when the ripple animation has finished, not on the click
        // itself; the click only plays the switch sound.
        buyProVersionButton.setActionAfterAnimation(new Runnable() {               // setting action after animation ends
            @Override
            public void run() {
                PurchasesManager.purchaseInApp(InAppId.ALL_SONGS);
            }
        });
    }

    /**
     * Free layout: the buy button joins the stage and nine song buttons leave it, so only
     * happybirthday, canon and johny can be chosen.
     */
    private void rearrangeSceneForFreeVersion() {
        stage.addActor(buyProVersionButton);
        syneSongButton.remove();
        nachtMusicSongButton.remove();
        moonlightSongButton.remove();

        odeSongButton.remove();
        eliseSongButton.remove();
        symphonySongButton.remove();
        sonataInASongButton.remove();
        turcaSongButton.remove();
        minuetSongButton.remove();

        freeVersionOverlay = true;
    }

    /**
     * Full layout: reverses the free layout by taking the buy button off the stage and putting the
     * nine song buttons back.
     */
    private void rearrangeSceneForFullVersion() {
        buyProVersionButton.remove();
        stage.addActor(syneSongButton);
        stage.addActor(nachtMusicSongButton);
        stage.addActor(moonlightSongButton);

        stage.addActor(odeSongButton);
        stage.addActor(eliseSongButton);
        stage.addActor(symphonySongButton);
        stage.addActor(sonataInASongButton);
        stage.addActor(turcaSongButton);
        stage.addActor(minuetSongButton);
        freeVersionOverlay = false;
    }

    /**
     * Clicking a song only remembers its id and opens the popup; pointing input at popupStage
     * makes the main stage's buttons inert while the popup is up.
     */
    private void addListenerToNewSongButton(final NewSongButton nsb) {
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
     * Runs each time this screen becomes current, giving input back to whichever stage matches
     * showPopup.
     */
    @Override
    public void show() {
        if (showPopup) {
            Gdx.input.setInputProcessor(popupStage);
        } else
            Gdx.input.setInputProcessor(stage);
    }

    /**
     * The positions form a three-column, four-row grid: columns at x = 10, 270, 530 and rows at y
     * = 245, 165, 85, 5 from top to bottom. The last row reuses the table1 to table3 regions. The
     * id string is what ends up in game.songId.
     */
    private void createSongButtons() {
        happyBirthdaySongButton = new NewSongButton(game,"happybirthday",newSongButtonPack,font,font2,"table1",10,245);
        canonSongButton = new NewSongButton(game,"canon",newSongButtonPack,font,font2,"table2",270,245);
        johnySongButton = new NewSongButton(game,"johny",newSongButtonPack,font,font2,"table3",530,245);
        syneSongButton = new NewSongButton(game,"syne",newSongButtonPack,font,font2,"table4",10,165);
        moonlightSongButton = new NewSongButton(game,"moon",newSongButtonPack,font,font2,"table5",270,165);
        nachtMusicSongButton = new NewSongButton(game,"nachmusik",newSongButtonPack,font,font2,"table6",530,165);
        odeSongButton = new NewSongButton(game,"ode",newSongButtonPack,font,font2,"table7",10,85);
        eliseSongButton = new NewSongButton(game,"elise",newSongButtonPack,font,font2,"table8",270,85);
        symphonySongButton = new NewSongButton(game,"symphony",newSongButtonPack,font,font2,"table9",530,85);
        sonataInASongButton = new NewSongButton(game,"sonataina",newSongButtonPack,font,font2,"table1",10,5);
        minuetSongButton = new NewSongButton(game,"minuet",newSongButtonPack,font,font2,"table2",270,5);
        turcaSongButton = new NewSongButton(game,"turca",newSongButtonPack,font,font2,"table3",530,5);
    }

    /**
     * Picks StretchViewport or FitViewport from the "screen.stretch" preference, sharing the
     * screen's camera. Only on Android does the stage also override keyDown so the Back key opens
     * ChooseInstrumentScreen; the key is still passed on to the default handling.
     */
    private void createStage() {
        switch (Gdx.app.getType()) {
            case Android:
                if (SavePrefsHelper.getBooleanFromPrefs(game, "screen.stretch")) {
                    stage = new Stage(new StretchViewport(EltaNixGame.WIDTH, EltaNixGame.HEIGHT, camera)) {               // back button on ANDROID
                        @Override
                        public boolean keyDown(int keyCode) {
                            if (keyCode == Input.Keys.BACK) {
                                game.setScreen(new ChooseInstrumentScreen(game));
                            }
                            return super.keyDown(keyCode);
                        }
                    };
                } else {
                    stage = new Stage(new FitViewport(EltaNixGame.WIDTH, EltaNixGame.HEIGHT, camera)) {              // back button on ANDROID
                        @Override
                        public boolean keyDown(int keyCode) {
                            if (keyCode == Input.Keys.BACK) {
                                game.setScreen(new ChooseInstrumentScreen(game));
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
     * The vignette comes from the asset manager; the linear filter smooths it when the viewport
     * scales it.
     */
    private void loadTexturesAndAddFilter() {
        blackPopUpLayer = game.assets.manager.get("choosesong/popupvignette.png", Texture.class);
        blackPopUpLayer.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
    }

    /**
     * Both stages need the new size; the true argument recentres the shared camera.
     */
    @Override
    public void resize(int width, int height) {
        stage.getViewport().update(width, height, true);
        popupStage.getViewport().update(width, height, true);
    }


    /**
     * Frees what this screen created itself: both stages, the three fonts and the sprite batch.
     * Textures, atlases and the sound come from the asset manager and are not disposed here.
     */
    @Override
    public void dispose() {
        super.dispose();
        popupStage.dispose();
        if (defaultSkin != null)
            defaultSkin.dispose();
        stage.dispose();
        font.dispose();
        font2.dispose();
        r2Font.dispose();
        spriteBatch.dispose();
    }

    /**
     * The order of the adds sets each wheel's angle in handleTrybikiRotation: the first wheel gets
     * rot, the second -rot2, and so on. Some regions are used by several wheels.
     */
    private void initCogwheels() {
        Sprite cogwheel = new Sprite(trybikiButtonyAtlas.findRegion("trybik9"));
        cogwheel.setPosition(-35, 376);
        cogwheels.add(cogwheel);
        cogwheel = new Sprite(trybikiButtonyAtlas.findRegion("trybik2"));
        cogwheel.setPosition(30, 395);
        cogwheels.add(cogwheel);
        cogwheel = new Sprite(trybikiButtonyAtlas.findRegion("trybik8"));
        cogwheel.setPosition(80, 400);
        cogwheels.add(cogwheel);
        cogwheel = new Sprite(trybikiButtonyAtlas.findRegion("trybik4"));
        cogwheel.setPosition(120, 426);
        cogwheels.add(cogwheel);
        cogwheel = new Sprite(trybikiButtonyAtlas.findRegion("trybik8"));
        cogwheel.setPosition(255, 436);
        cogwheels.add(cogwheel);
        cogwheel = new Sprite(trybikiButtonyAtlas.findRegion("trybik5"));
        cogwheel.setPosition(280, 431);
        cogwheels.add(cogwheel);
        cogwheel = new Sprite(trybikiButtonyAtlas.findRegion("trybik7"));
        cogwheel.setPosition(660, 428);
        cogwheels.add(cogwheel);
        cogwheel = new Sprite(trybikiButtonyAtlas.findRegion("trybik2"));
        cogwheel.setPosition(715, 425);
        cogwheels.add(cogwheel);
        cogwheel = new Sprite(trybikiButtonyAtlas.findRegion("trybik5"));
        cogwheel.setPosition(747, 403);
        cogwheels.add(cogwheel);
        cogwheel = new Sprite(trybikiButtonyAtlas.findRegion("trybik8"));
        cogwheel.setPosition(770, 373);
        cogwheels.add(cogwheel);

        // Centred origins make setRotation spin each wheel in place rather than around its corner.
        for (Sprite cgwl : cogwheels) {
            cgwl.setOrigin(cgwl.getWidth() / 2.0f, cgwl.getHeight() / 2.0f);
        }
    }

    /**
     * Fills two lists: winterDecorations are drawn over the main stage, and popUpWinterDecorations
     * only inside the popup, at fixed coordinates.
     */
    private void initializeWinterDecorations() {
        TextureAtlas atlas = game.assets.manager.get("menu/winterdecorations.pack", TextureAtlas.class);
        Sprite decoration;

        decoration = new Sprite(atlas.findRegion("decoration09"));
        decoration.setPosition(40, 460);
        winterDecorations.add(decoration);

        decoration = new Sprite(atlas.findRegion("decoration06"));
        decoration.setPosition(18, 390);
        winterDecorations.add(decoration);

        decoration = new Sprite(atlas.findRegion("decoration03c"));
        decoration.setPosition(538, 422);
        winterDecorations.add(decoration);

        decoration = new Sprite(atlas.findRegion("decoration08"));
        decoration.setPosition(768, 405);
        winterDecorations.add(decoration);

        decoration = new Sprite(atlas.findRegion("decoration07"));
        decoration.setPosition(715, 305);
        winterDecorations.add(decoration);

        decoration = new Sprite(atlas.findRegion("decoration09"));
        decoration.setPosition(170, 140);
        winterDecorations.add(decoration);

        decoration = new Sprite(atlas.findRegion("decoration03a"));
        // The filter is set on the atlas page texture, so it applies to every region on that page,
        // not just this sprite.
        decoration.getTexture().setFilter(Texture.TextureFilter.Linear,Texture.TextureFilter.Linear);
        // A Sprite's origin starts at its centre, so scale -1 mirrors it horizontally without
        // shifting its position.
        decoration.setScale(-1,1);
        decoration.setPosition(685, 53);
        winterDecorations.add(decoration);

        // popup decorations
        decoration = new Sprite(atlas.findRegion("decoration05"));
        decoration.setPosition(167,380);
        popUpWinterDecorations.add(decoration);

        decoration = new Sprite(atlas.findRegion("decoration07"));
        decoration.setPosition(395,412);
        popUpWinterDecorations.add(decoration);

        decoration = new Sprite(atlas.findRegion("decoration03b"));
        decoration.getTexture().setFilter(Texture.TextureFilter.Linear,Texture.TextureFilter.Linear);
        decoration.setScale(-1,1);
        decoration.setPosition(220,397);
        popUpWinterDecorations.add(decoration);

        decoration = new Sprite(atlas.findRegion("decoration03a"));
        decoration.getTexture().setFilter(Texture.TextureFilter.Linear,Texture.TextureFilter.Linear);
        decoration.setScale(-1,1);
        decoration.setPosition(515,394);
        popUpWinterDecorations.add(decoration);

        decoration = new Sprite(atlas.findRegion("decoration09"));
        decoration.getTexture().setFilter(Texture.TextureFilter.Linear,Texture.TextureFilter.Linear);
        decoration.setScale(-1,1);
        decoration.setRotation(-5);
        decoration.setPosition(460,404);
        popUpWinterDecorations.add(decoration);

    }

    /**
     * Both fonts load the same file as separate objects so each keeps its own scale, 0.72 by 0.8
     * for font and 0.53 by 0.6 for font2; both are passed to every song button.
     */
    private void initFonts() {
        font = new BitmapFont(Gdx.files.internal("playscreen/font2.fnt"));
        font.getRegion().getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
        font.setColor(Color.BLACK);
        font.getData().setScale(0.72f,0.8f);

        font2 = new BitmapFont(Gdx.files.internal("playscreen/font2.fnt"));
        font2.getRegion().getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
        font2.setColor(Color.BLACK);
        font2.getData().setScale(0.53f,0.6f);
    }

    /**
     * Each lookup expects the asset to be loaded in the asset manager already, and get throws if
     * it is not. The two arrows use separate Sprite objects over one texture so they can move
     * independently.
     */
    private void initAssets() {
        trybikiButtonyAtlas = game.assets.manager.get("menu/trybiki_buttony.pack", TextureAtlas.class);
        settingsSwitch = game.assets.manager.get("settings/switch.mp3", Sound.class);
        lights = game.assets.manager.get("playscreen/lights.pack", TextureAtlas.class);
        newSongButtonPack = game.assets.manager.get("choosesong/newsongbutton.pack", TextureAtlas.class);
        background = game.assets.manager.get("choosesong/background.png", Texture.class);
        downHintArrow1 = new Sprite(game.assets.manager.get("choosesong/downarrow.png", Texture.class));
        downHintArrow2 = new Sprite(game.assets.manager.get("choosesong/downarrow.png", Texture.class));
        titleAndDifficultyLevels = new Sprite(game.assets.manager.get("choosesong/names.png",Texture.class));
        topBar = new Sprite(game.assets.manager.get("choosesong/topbar.png",Texture.class));

    }

    /**
     * Builds the popup stage the same way as the main stage. On Android its Back key closes the
     * popup instead of leaving the screen: it returns input to the main stage and resets the
     * sliding parts.
     */
    private void createPopupStage() {
        switch (Gdx.app.getType()) {
            case Android:
                if (SavePrefsHelper.getBooleanFromPrefs(game, "screen.stretch")) {
                    popupStage = new Stage(new StretchViewport(EltaNixGame.WIDTH, EltaNixGame.HEIGHT, camera)) {               // back button on ANDROID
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
                    popupStage= new Stage(new FitViewport(EltaNixGame.WIDTH, EltaNixGame.HEIGHT, camera)) {              // back button on ANDROID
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
        // Only the difficulty labels use r2Font; dispose frees it along with the other fonts.
        r2Font = new BitmapFont(Gdx.files.internal("settings/r2.fnt"));
        r2Font.getRegion().getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
        r2Font.setColor(Color.BLACK);

        // dbOutside sits at y = 350 - 494 = -144 with an empty label, and clicking it closes the
        // popup. It is added to the popup stage first, so the actors added after it lie above it
        // for hit testing.
        DifficultyButton dbOutside = new DifficultyButton(lights, "level-easy", 0, 350 - 494, r2Font, "", null);
        dbEasy = new DifficultyButton(lights, "level-easy", 240, 350 - 90, r2Font, "e a s y", null);
        dbMedium = new DifficultyButton(lights, "level-medium", 240, 350 - 173, r2Font, "m e d i u m", null);
        dbHard = new DifficultyButton(lights, "level-hard", 240, 350 - 260, r2Font, "h a r d", null);
        // These x and y values are replaced by resetTooHardAndRandomSpritePositions in init.
        practiceButton = new ButtonWithRippleEffect(new TextureRegion(game.assets.manager.get("choosesong/toohard.png", Texture.class)),40,70,225,280);
        randomNoteButton = new ButtonWithRippleEffect(new TextureRegion(game.assets.manager.get("choosesong/randomtraining.png", Texture.class)),620,70,225,280);
        // An empty ButtonStyle gives the button no image, so it is an invisible 50 by 50 touch
        // area at (485, 439).
        easterEggButton = new Button(new Button.ButtonStyle());
        easterEggButton.setWidth(50);
        easterEggButton.setHeight(50);
        easterEggButton.setX(485);
        easterEggButton.setY(439);

        randomNoteButton.addListener(new ClickListener(){
            @Override
            public void clicked(InputEvent event, float x, float y) {
                settingsSwitch.play();
                // Random-note training uses difficulty 3 and the fixed song id "random"; it
                // ignores songToLoad.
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
        practiceButton.addListener(new ClickListener(){
            @Override
            public void clicked(InputEvent event, float x, float y) {
                settingsSwitch.play();
                // Practice keeps the practiceOption reset in init and uses difficulty 3 with the
                // chosen song.
                game.difficulty = 3;
                game.songId = songToLoad;
                game.setScreen(new PrePlayScreen(game));
            }
        });
        dbEasy.addListener(new ClickListener(){
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                // Turns the touch into popup-window coordinates for the ripple: the button
                // position minus the window position, plus the local touch point, with y flipped
                // against the window height 451. Example: dbEasy at (240, 260), window at (150,
                // 10) and a touch at (20, 30) give (90 + 20, 451 - (250 + 30)) = (110, 171).
                Vector2 diff = new Vector2(dbEasy.getX()-popUpWindow.getX(),dbEasy.getY()-popUpWindow.getY());
                popUpWindow.startAnimation(new Vector2(diff.x+x,451-(diff.y+y)));
                // Calling super keeps ClickListener tracking the press, which clicked needs in
                // order to fire on release.
                return super.touchDown(event, x, y, pointer, button);
            }

            @Override
            public void clicked(InputEvent event, float x, float y) {
                settingsSwitch.play();
                game.difficulty = 2; // easy
                game.songId = songToLoad;
                game.setScreen(new PrePlayScreen(game));
            }
        });
        dbMedium.addListener(new ClickListener(){

            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                // Same conversion as for dbEasy, using this button's position.
                Vector2 diff = new Vector2(dbMedium.getX()-popUpWindow.getX(),dbMedium.getY()-popUpWindow.getY());
                popUpWindow.startAnimation(new Vector2(diff.x+x,451-(diff.y+y)));
                return super.touchDown(event, x, y, pointer, button);
            }

            @Override
            public void clicked(InputEvent event, float x, float y) {
                settingsSwitch.play();
                game.difficulty = 1; // medium
                game.songId = songToLoad;
                game.setScreen(new PrePlayScreen(game));
            }
        });
        dbHard.addListener(new ClickListener(){

            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                Vector2 diff = new Vector2(dbHard.getX()-popUpWindow.getX(),dbHard.getY()-popUpWindow.getY());
                popUpWindow.startAnimation(new Vector2(diff.x+x,451-(diff.y+y)));
                return super.touchDown(event, x, y, pointer, button);
            }

            @Override
            public void clicked(InputEvent event, float x, float y) {
                settingsSwitch.play();
                game.difficulty = 0; // hard
                game.songId = songToLoad;
                game.setScreen(new PrePlayScreen(game));
            }
        });

        // hidden button in the top bar that opens the popup for an extra song
        easterEggButton.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                songToLoad = "entrance";
                showPopup = true;
                Gdx.input.setInputProcessor(popupStage);
            }
        });

        // Order of adding sets stacking: later actors are drawn on top and receive touches first.
        popupStage.addActor(dbOutside);
        popupStage.addActor(practiceButton);
        popupStage.addActor(randomNoteButton);
        popupStage.addActor(dbEasy);
        popupStage.addActor(dbMedium);
        popupStage.addActor(dbHard);

        // The hidden button is on the main stage, so it responds only while the popup is closed.
        stage.addActor(easterEggButton);
    }
}
