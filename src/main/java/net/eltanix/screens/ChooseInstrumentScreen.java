/*
 * Builds a screen where six instrument buttons and six demo buttons sit in a two-column grid over
 * a decorated background with spinning cogwheels. The constructor records the current instrument,
 * then init pulls assets from the game's asset manager and creates the camera, back button, sprite
 * batch, scene2d stage and buttons, and routes input to the stage. Each render call first advances
 * cogwheel angles, the stage and every button, then draws in layers: background and cogwheels,
 * button under-layer, stage actors, decorations, button over-layer, and finally demo buttons. The
 * selected instrument is kept here, and each InstrumentButton receives a reference to this screen.
 */
package net.eltanix.screens;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.utils.viewport.FitViewport;
import com.badlogic.gdx.utils.viewport.StretchViewport;

import java.util.ArrayList;
import java.util.List;

import net.eltanix.EltaNixGame;
import net.eltanix.game.factories.GameButtonFactory;
import net.eltanix.instruments.InstrumentsManager;
import net.eltanix.instruments.InstrumentsManager.Instrument;
import net.eltanix.ui.InstrumentButton;
import net.eltanix.ui.InstrumentDemoButton;
import net.eltanix.utils.SavePrefsHelper;

/**
 * This screen allows the player to choose an instrument sound. He/she can preview the sounds
 */
public class ChooseInstrumentScreen extends AbstractScreen {

    private OrthographicCamera camera;
    private BitmapFont font;
    private SpriteBatch spriteBatch;
    private Texture background;
    private Texture snowBottomBar;
    private Sprite topBar;
    private Sprite title;
    private Sprite underline;
    /**
     * Shared by all six instrument buttons, together with underline, font and settingsSwitch.
     */
    private Sprite priceMask;
    private TextureAtlas buttonPack;

    // programmable UI
    private Stage stage;
    private Skin defaultSkin;

    private Button backBtn;

    /**
     * Order matters: handleTrybikiRotation gives the cogwheel at index i the angle rotations[i],
     * so this list must never hold more sprites than that array has entries (ten).
     */
    private List<Sprite> cogwheels = new ArrayList<Sprite>();
    private TextureAtlas trybikiButtonyAtlas;

    private List<InstrumentButton> instrumentButtons = new ArrayList<InstrumentButton>();
    private List<InstrumentDemoButton> demoButtons = new ArrayList<InstrumentDemoButton>();

    /**
     * Starts as the instrument reported by InstrumentsManager; changed only through
     * setSelectedInstrument.
     */
    private InstrumentsManager.Instrument selectedInstrument;

    private List<Sprite> winterDecorations = new ArrayList<Sprite>();

    // Dźwięki
    private Sound settingsSwitch;

    /**
     * Degrees per second, each drawn by MathUtils.random(35, 50), an integer between 35 and 50
     * inclusive.
     */
    float rotationSpeed1;
    float rotationSpeed2;
    float rotationSpeed3;
    /**
     * Accumulated angles in degrees, wrapped into [0, 360) every frame.
     */
    private float rot, rot2, rot3;

    /**
     * Constructor setups game object reference, screen (camera, viewport, etc.), assets for game HUD.
     */
    public ChooseInstrumentScreen(EltaNixGame game) {
        super(game);
        // Assigned before init so the value is already there when the buttons are built with a
        // reference to this screen.
        selectedInstrument = InstrumentsManager.getCurrentInstrument();
        init();
    }

    private void init() {
        // Every construction of this screen resets these two game-wide settings to FULL practice
        // with note names shown.
        game.practiceOption = EltaNixGame.PracticeOption.FULL;
        game.showNoteNamesInRandomPracticeMode = true;
        rotationSpeed1 = MathUtils.random(35, 50);
        rotationSpeed2 = MathUtils.random(35, 50);
        rotationSpeed3 = MathUtils.random(35, 50);
        // Assets must load first, because initCogwheels reads trybikiButtonyAtlas and the back
        // button and instrument buttons use settingsSwitch, font, underline and priceMask.
        initAssets();
        initCogwheels();
        initFonts();

        // The camera must exist before createScene2dMenu, because both viewports are built on it.
        camera = new OrthographicCamera();
        camera.setToOrtho(false, EltaNixGame.WIDTH, EltaNixGame.HEIGHT);
        camera.update();

        // backBtn is still null here, so the factory's returned button is what gets stored; it has
        // to exist before createScene2dMenu adds it to the stage.
        backBtn = GameButtonFactory.createGameBackButton(backBtn, game, settingsSwitch);

        spriteBatch = new SpriteBatch();
        createScene2dMenu();

        // Needs the stage from createScene2dMenu, since every button is added to it as an actor.
        initInstrumentsButtons();
        initializeWinterDecorations();

        Gdx.input.setInputProcessor(stage);
        game.playMusic();
    }

    private void initInstrumentsButtons() {
        // Grid of two columns at x 125 and 425 and three rows at y 245, 145 and 45; each demo
        // button below sits 16 right and 15 up from its table, e.g. 125,245 becomes 141,260.
        instrumentButtons.add(new InstrumentButton(Instrument.PIANO, buttonPack, "table1", underline, priceMask, font, settingsSwitch, 125, 245, this, game));
        instrumentButtons.add(new InstrumentButton(Instrument.CROTALES, buttonPack, "table2", underline, priceMask, font, settingsSwitch, 425, 245, this, game));
        instrumentButtons.add(new InstrumentButton(Instrument.PIPE_ORGAN, buttonPack, "table3", underline, priceMask, font, settingsSwitch, 125, 145, this, game));
        instrumentButtons.add(new InstrumentButton(Instrument.CHOIR, buttonPack, "table4", underline, priceMask, font, settingsSwitch, 425, 145, this, game));
        instrumentButtons.add(new InstrumentButton(Instrument.ELECTRIC_GUITAR, buttonPack, "table5", underline, priceMask, font, settingsSwitch, 125, 45, this, game));
        instrumentButtons.add(new InstrumentButton(Instrument.VIOLIN, buttonPack, "table6", underline, priceMask, font, settingsSwitch, 425, 45, this, game));

        for (InstrumentButton btn : instrumentButtons) {
            stage.addActor(btn);
        }

        demoButtons.add(new InstrumentDemoButton(Instrument.PIANO, 141, 260, game));
        demoButtons.add(new InstrumentDemoButton(Instrument.CROTALES, 441, 260, game));
        demoButtons.add(new InstrumentDemoButton(Instrument.PIPE_ORGAN, 141, 160, game));
        demoButtons.add(new InstrumentDemoButton(Instrument.CHOIR, 441, 160, game));
        demoButtons.add(new InstrumentDemoButton(Instrument.ELECTRIC_GUITAR, 141, 60, game));
        demoButtons.add(new InstrumentDemoButton(Instrument.VIOLIN, 441, 60, game));

        for (InstrumentDemoButton btn : demoButtons) {
            stage.addActor(btn);
        }
    }

    private void initializeWinterDecorations() {
        // The atlas must already be loaded in the asset manager.
        TextureAtlas atlas = game.assets.manager.get("menu/winterdecorations.pack", TextureAtlas.class);

        // set decorations:
        Sprite decoration = new Sprite(atlas.findRegion("decoration09"));
        decoration.setPosition(40, 460);
        winterDecorations.add(decoration);

        decoration = new Sprite(atlas.findRegion("decoration03c"));
        decoration.setPosition(551, 422);
        winterDecorations.add(decoration);

        decoration = new Sprite(atlas.findRegion("decoration06"));
        decoration.setPosition(18, 390);
        winterDecorations.add(decoration);

        decoration = new Sprite(atlas.findRegion("decoration08"));
        decoration.setPosition(770, 405);
        winterDecorations.add(decoration);

        decoration = new Sprite(atlas.findRegion("decoration07"));
        decoration.setPosition(327, 307);
        winterDecorations.add(decoration);

        decoration = new Sprite(atlas.findRegion("decoration09"));
        // The filter is set on the atlas page texture, so it also applies to any other region on
        // that page; the negative x scale mirrors the sprite horizontally.
        decoration.getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
        decoration.setScale(-1.0f, 1.0f);
        decoration.setPosition(120, 203);
        winterDecorations.add(decoration);

        decoration = new Sprite(atlas.findRegion("decoration05"));
        decoration.getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
        decoration.setScale(-1.0f, 1.0f);
        decoration.setPosition(630, 177);
        winterDecorations.add(decoration);

        decoration = new Sprite(atlas.findRegion("decoration06"));
        decoration.setPosition(133, 25);
        winterDecorations.add(decoration);
    }

    public void setSelectedInstrument(Instrument instrument) {
        this.selectedInstrument = instrument;
    }

    public Instrument getSelectedInstrument() {
        return selectedInstrument;
    }

    @Override
    public void render(float delta) {
        clearScreen();

        camera.update();
        spriteBatch.setProjectionMatrix(camera.combined);

        // State is advanced before drawing, so each frame shows this frame's angles and button
        // states.
        updateChooseInstrumentScreen(delta);
        renderChooseInstrumentScreen();
    }

    // 
    // Update methods:
    //

    private void updateChooseInstrumentScreen(float delta) {
        // update trybiki buttony:
        handleTrybikiRotation();

        // update stage:
        stage.act(delta);

        for (InstrumentButton btn : instrumentButtons) {
            btn.update(delta);
        }
        for (InstrumentDemoButton btn : demoButtons) {
            btn.update(delta);
        }
    }

    // 
    // Render methods:
    //

    private void renderChooseInstrumentScreen() {
        // The first pass draws everything that must appear under the stage actors.
        spriteBatch.begin();

        spriteBatch.draw(background, 0, 0);
        spriteBatch.draw(snowBottomBar, 0, 0);

        for (Sprite cogwheel : cogwheels)
            cogwheel.draw(spriteBatch);

        spriteBatch.draw(topBar, 0, 435);
        spriteBatch.draw(title, 130, 320);

        for (InstrumentButton btn : instrumentButtons) {
            btn.drawBeforeWinterDecorations(spriteBatch);
        }

        // The batch is ended before stage.draw because the stage renders with its own batch; it is
        // reopened afterwards for the layers that must cover the actors.
        spriteBatch.end();
        stage.draw();

        // Rysowanie świątecznych dekoracji:
        spriteBatch.begin();

        for (Sprite decoration : winterDecorations) {
            decoration.draw(spriteBatch);
        }

        // Drawn after the decorations so these parts of each button stay on top of them.
        for (InstrumentButton btn : instrumentButtons) {
            btn.drawAfterWinterDecorations(spriteBatch);
        }

        for (InstrumentDemoButton btn : demoButtons) {
            btn.draw(spriteBatch);
        }

        spriteBatch.end();
    }

    private void handleTrybikiRotation() {
        // Uses the global frame delta, not render's delta argument. At speed 40 and a 0.016 s
        // frame the angle grows by 0.64 degrees; %= 360 keeps it from growing without bound.
        rot += Gdx.graphics.getDeltaTime() * rotationSpeed1;
        rot %= 360;

        rot2 += Gdx.graphics.getDeltaTime() * rotationSpeed2;
        rot2 %= 360;

        rot3 += Gdx.graphics.getDeltaTime() * rotationSpeed3;
        rot3 %= 360;

        // Signs alternate so neighbouring cogwheels turn in opposite directions, and wheels
        // sharing rot, rot2 or rot3 turn at the same speed.
        float[] rotations = {rot, -rot2, rot2, -rot2, rot2, -rot, -rot3, rot3, -rot2, rot};

        int index = 0;
        for (Sprite cogwheel : cogwheels) {
            cogwheel.setRotation(rotations[index]);
            ++index;
        }
    }

    private void createScene2dMenu() {
        createStage();
        Gdx.input.setInputProcessor(stage);

        stage.addActor(backBtn);
    }

    /**
     * The stored "screen.stretch" preference picks a StretchViewport, which fills the window and
     * may distort, or a FitViewport, which keeps the aspect ratio with bars.
     */
    private void createStage() {
        switch (Gdx.app.getType()) {
            // Only on Android does the stage override keyDown, so the hardware back key opens
            // MenuScreen; the event is still passed to the base Stage handling.
            case Android:
                if (SavePrefsHelper.getBooleanFromPrefs(game, "screen.stretch")) {
                    stage = new Stage(new StretchViewport(EltaNixGame.WIDTH, EltaNixGame.HEIGHT, camera)) {
                        @Override
                        public boolean keyDown(int keyCode) {
                            if (keyCode == Keys.BACK)
                                game.setScreen(new MenuScreen(game));
                            return super.keyDown(keyCode);
                        }
                    };
                } else {
                    stage = new Stage(new FitViewport(EltaNixGame.WIDTH, EltaNixGame.HEIGHT, camera)) {
                        @Override
                        public boolean keyDown(int keyCode) {
                            if (keyCode == Keys.BACK)
                                game.setScreen(new MenuScreen(game));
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

    @Override
    public void show() {
    }

    /**
     * Screen resize method
     */
    @Override
    public void resize(int width, int height) {
        // Passing true recentres the camera on the virtual WIDTH by HEIGHT area after each resize.
        stage.getViewport().update(width, height, true);
    }

    /**
     * Do the dispose. Avoiding memory leaks.
     */
    @Override
    public void dispose() {
        // Only objects created by this screen are released here: stage, font and sprite batch.
        // Textures, atlases and the sound came from the asset manager and are left to it.
        super.dispose();

        // The null check avoids disposing a skin that was never created.
        if (defaultSkin != null)
            defaultSkin.dispose();
        stage.dispose();
        font.dispose();
        spriteBatch.dispose();
    }

    private void initCogwheels() {
        Sprite trybik;
        // Each sprite is placed by its bottom-left corner; several regions such as trybik8 are
        // reused at different positions.
        trybik = new Sprite(trybikiButtonyAtlas.findRegion("trybik9"));
        trybik.setPosition(-35, 376);
        cogwheels.add(trybik);

        trybik = new Sprite(trybikiButtonyAtlas.findRegion("trybik2"));
        trybik.setPosition(30, 395);
        cogwheels.add(trybik);

        trybik = new Sprite(trybikiButtonyAtlas.findRegion("trybik8"));
        trybik.setPosition(80, 400);
        cogwheels.add(trybik);

        trybik = new Sprite(trybikiButtonyAtlas.findRegion("trybik4"));
        trybik.setPosition(120, 426);
        cogwheels.add(trybik);

        trybik = new Sprite(trybikiButtonyAtlas.findRegion("trybik8"));
        trybik.setPosition(255, 436);
        cogwheels.add(trybik);

        trybik = new Sprite(trybikiButtonyAtlas.findRegion("trybik5"));
        trybik.setPosition(280, 431);
        cogwheels.add(trybik);

        trybik = new Sprite(trybikiButtonyAtlas.findRegion("trybik7"));
        trybik.setPosition(660, 428);
        cogwheels.add(trybik);

        trybik = new Sprite(trybikiButtonyAtlas.findRegion("trybik2"));
        trybik.setPosition(715, 425);
        cogwheels.add(trybik);

        trybik = new Sprite(trybikiButtonyAtlas.findRegion("trybik5"));
        trybik.setPosition(747, 403);
        cogwheels.add(trybik);

        trybik = new Sprite(trybikiButtonyAtlas.findRegion("trybik8"));
        trybik.setPosition(770, 373);
        cogwheels.add(trybik);

        // The origin is set to the centre so setRotation spins each wheel in place instead of
        // around its corner.
        for (Sprite cgwl : cogwheels) {
            cgwl.setOrigin(cgwl.getWidth() / 2, cgwl.getHeight() / 2);
        }
    }

    private void initFonts() {
        font = new BitmapFont(Gdx.files.internal("settings/r2.fnt"));
        // Linear filtering smooths the glyphs, which are drawn at 0.6 scale below.
        font.getRegion().getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
        font.setColor(game.fontColor);
        font.getData().setScale(0.6f, 0.6f);
    }

    private void initAssets() {
        // Each get requires the asset to be loaded in the manager already, otherwise the manager
        // throws an exception.
        trybikiButtonyAtlas = game.assets.manager.get("menu/trybiki_buttony.pack", TextureAtlas.class);
        settingsSwitch = game.assets.manager.get("settings/switch.mp3", Sound.class);
        buttonPack = game.assets.manager.get("choosesong/newsongbutton.pack", TextureAtlas.class);

        background = game.assets.manager.get("chooseinstrument/background.png", Texture.class);
        snowBottomBar = game.assets.manager.get("chooseinstrument/snow_bottom_bar.png", Texture.class);
        // These four textures are wrapped in sprites; background and snowBottomBar stay plain
        // textures drawn at the origin.
        title = new Sprite(game.assets.manager.get("chooseinstrument/title.png", Texture.class));
        topBar = new Sprite(game.assets.manager.get("choosesong/topbar.png", Texture.class));
        underline = new Sprite(game.assets.manager.get("chooseinstrument/underline.png", Texture.class));
        priceMask = new Sprite(game.assets.manager.get("chooseinstrument/pricemask.png", Texture.class));
    }

}
