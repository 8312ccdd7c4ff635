/*
 * Shows a decorative screen: a background, 34 gear sprites from one atlas, a promo image drawn
 * over them, and a back button on a Scene2D stage. The constructor builds everything once. Assets
 * are fetched from the game's asset manager, then the gear sprites are placed, then the stage is
 * built and made the input processor. Each frame, render draws the batch layer and then the stage,
 * and only after that advances three shared angles. Those angles turn every gear, some clockwise
 * and some counter-clockwise. On Android, the stage also sends the hardware back key to the song
 * chooser.
 */
package net.eltanix.screens;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.utils.viewport.FitViewport;
import com.badlogic.gdx.utils.viewport.StretchViewport;

import net.eltanix.EltaNixGame;
import net.eltanix.game.factories.GameButtonFactory;
import net.eltanix.utils.SavePrefsHelper;

public class YourSongScreen extends AbstractScreen {

    private OrthographicCamera camera;
    private SpriteBatch spriteBatch;
    private Texture menuBG;
    private Skin defaultSkin;
    private Button backBtn;
    private Stage stage;

    /**
     * Atlas holding every gear region; each sprite below is built from one of its regions by name.
     */
    private TextureAtlas trybikiButtonyAtlas;
    /**
     * Sprites sharing a digit use the same atlas region and the same size, and differ only in
     * position and in which angle they follow.
     */
    private Sprite trybik1, trybik2, trybik3, trybik5, trybik4, trybik7, trybik8, trybik9;
    private Sprite trybik7b, trybik8b, trybik9b, trybik5b, trybik1b, trybik9c, trybik7c, trybik8c;
    private Sprite trybik2b, trybik2c, trybik4b, trybik4c, trybik3b, trybik3c, trybik7d, trybik7e;
    private Sprite trybik8d, trybik5c, trybik5d, trybik2d, trybik2e, trybik7f, trybik9d, trybik7g;
    private Sprite trybik7h, trybik8e;
    /**
     * Accumulated angle in degrees, kept below 360 by the modulo in handleTrybikiRotation; rot2
     * and rot3 work the same way with their own speeds.
     */
    private float rot;
    private Texture songpromo;

    /**
     * Degrees per second for rot, rot2 and rot3, picked once in initTrybiki, so the gears run at a
     * different pace each time the screen is created.
     */
    float rotationSpeed1;
    float rotationSpeed2;
    float rotationSpeed3;

    private float rot2;
    private float rot3;

    public YourSongScreen(EltaNixGame _game) {
        super(_game);
        init();
    }

    /**
     * Order matters here: the camera must exist before createStage hands it to the viewport, and
     * backBtn must be created before createScene2dMenu adds it to the stage.
     */
    private void init() {
        camera = new OrthographicCamera();
        // The y-up flag is false, so the origin is the bottom-left corner and every position
        // passed to setPosition below counts up from the bottom edge.
        camera.setToOrtho(false, EltaNixGame.WIDTH, EltaNixGame.HEIGHT);
        camera.update();
        spriteBatch = new SpriteBatch();
        loadTexturesAndAddFilters();
        // The factory receives the still-null field and returns the button to use, so only the
        // returned value is kept.
        backBtn = GameButtonFactory.createGameBackButtonInGamePlay2(backBtn, game);
        createScene2dMenu();
    }

    /**
     * AssetManager.get throws if an asset is not already loaded, so these four files must be
     * queued and finished before this screen is constructed.
     */
    private void loadTexturesAndAddFilters() {
        menuBG = game.assets.manager.get("settings/bg.png", Texture.class);
        // Linear filtering smooths the background when the viewport scales it away from its native
        // size.
        menuBG.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
        songpromo = game.assets.manager.get("choosesong/songpromo.png", Texture.class);
        defaultSkin = game.assets.manager.get("skin/uiskin.json", Skin.class);
        trybikiButtonyAtlas = game.assets.manager.get("menu/trybiki_buttony.pack", TextureAtlas.class);
        // Must run after the atlas is fetched, because every sprite is built from
        // trybikiButtonyAtlas.
        initTrybiki();
    }


    @Override
    public void render(float delta) {
        clearScreen();
        camera.update();
        spriteBatch.setProjectionMatrix(camera.combined);
        // Stage actions are advanced before drawing so the back button's state is current for this
        // frame.
        stage.act();
        renderYourSongScreen();
        // Rotation is updated after drawing, so the angles set here show up on the next frame; on
        // the first frame every gear is drawn unrotated.
        handleTrybikiRotation();
    }

    /**
     * Only the batch and stage made by this screen are released; the textures, skin and atlas come
     * from the game's asset manager and are not disposed here.
     */
    @Override
    public void dispose() {
        super.dispose();
        spriteBatch.dispose();
        stage.dispose();
    }

    /**
     * Draw order is paint order: later sprites cover earlier ones, so trybik4 sits above the other
     * gears and songpromo covers all of them. The stage is drawn after end() so the back button
     * appears on top of everything.
     */
    private void renderYourSongScreen() {

        spriteBatch.begin();
        // Stretched to a fixed 801 by 480 regardless of the texture's own size.
        spriteBatch.draw(menuBG, 0, 0,
                801, 480);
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
        // Drawn at its own pixel size from the bottom-left corner, after all the gears, so its
        // opaque pixels hide them.
        spriteBatch.draw(songpromo, 0, 0);

        spriteBatch.end();
        stage.draw();
    }

    /**
     * Setting the stage as input processor here means any other screen's processor is replaced as
     * soon as this screen is constructed.
     */
    private void createScene2dMenu() {
        createStage();
        stage.addActor(backBtn); // back
        Gdx.input.setInputProcessor(stage);
    }

    /**
     * The stretch preference picks the viewport: StretchViewport fills the window and may distort,
     * while FitViewport keeps the aspect ratio and letterboxes. Both share this screen's camera,
     * so the sprite batch uses the same projection as the stage.
     */
    private void createStage() {
        switch (Gdx.app.getType()) {
            case Android:
                // on Android the hardware back key returns to song selection
                if (SavePrefsHelper.getBooleanFromPrefs(game, "screen.stretch")) {
                    stage = new Stage(new StretchViewport(EltaNixGame.WIDTH,
                            EltaNixGame.HEIGHT, camera)) {
                        @Override
                        public boolean keyDown(int keycode) {
                            // The screen switch happens inside the key event, and super.keyDown
                            // still runs afterwards so stage actors also see the key.
                            if (keycode == Input.Keys.BACK) {
                                game.setScreen(new ChooseSongScreen(game));
                            }
                            return super.keyDown(keycode);
                        }
                    };
                } else {
                    stage = new Stage(new FitViewport(EltaNixGame.WIDTH, EltaNixGame.HEIGHT, camera)) {
                        @Override
                        public boolean keyDown(int keycode) {
                            if (keycode == Input.Keys.BACK) {
                                game.setScreen(new ChooseSongScreen(game));
                            }
                            return super.keyDown(keycode);
                        }
                    };
                }
                break;
            // Every platform except Android gets a plain stage with no key override, so no key
            // leaves this screen there.
            default:
                if (SavePrefsHelper.getBooleanFromPrefs(game, "screen.stretch")) {
                    stage = new Stage(new StretchViewport(EltaNixGame.WIDTH,
                            EltaNixGame.HEIGHT, camera));
                } else {
                    stage = new Stage(new FitViewport(EltaNixGame.WIDTH, EltaNixGame.HEIGHT, camera));
                }
                break;
        }
    }


    /**
     * Each angle grows by frame time multiplied by its speed. For example, at speed 40 and a 0.016
     * s frame, rot grows by 0.64 degrees, so a gear completes a turn in 9 seconds. The modulo
     * keeps a positive angle in the range 0 to 360. Negating an angle spins a gear the other way
     * at the same speed, which is how neighbouring gears appear to mesh.
     */
    private void handleTrybikiRotation() {
        // Uses Gdx.graphics.getDeltaTime() rather than the delta argument of render, so this
        // method needs no parameter.
        rot = (rot + Gdx.graphics.getDeltaTime()
                * rotationSpeed1) % 360;
        rot2 = (rot2 + Gdx.graphics.getDeltaTime()
                * rotationSpeed2) % 360;
        rot3 = (rot3 + Gdx.graphics.getDeltaTime()
                * rotationSpeed3) % 360;
        // setRotation turns each sprite about its own origin; where no setOrigin call was made,
        // that origin is wherever the Sprite constructor put it.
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

    /**
     * Builds every gear in the same sequence: make a sprite from a named region, set linear
     * filtering, resize, optionally centre the origin, then position it. findRegion returns null
     * for a name missing from the atlas, and the Sprite constructor then fails, so region names
     * must match the pack file.
     */
    private void initTrybiki() {

        // MathUtils.random(int, int) includes both ends, so each speed is a whole number from 35
        // to 50 degrees per second.
        rotationSpeed1 = MathUtils.random(35, 50);
        rotationSpeed2 = MathUtils.random(35, 50);
        rotationSpeed3 = MathUtils.random(35, 50);

        trybik1 = new Sprite(trybikiButtonyAtlas.findRegion("trybik1"));
        // The filter belongs to the atlas page texture, not to this sprite, so it applies to every
        // region on that page; the repeated calls below set the same value again.
        trybik1.getTexture().setFilter(
                Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);

        // setSize does not move the origin. Without a setOrigin call, this sprite turns about the
        // centre of the region's original pixel size rather than the centre of the 177 by 177 box.
        trybik1.setSize(177,
                177);
        trybik1.setPosition(
                140,
                370);

        trybik1b = new Sprite(trybikiButtonyAtlas.findRegion("trybik1"));
        trybik1b.getTexture().setFilter(
                Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);

        trybik1b.setSize(177,
                177);
        // Placed at x 730, so most of this 177-wide gear extends past the right side of the
        // 801-wide background.
        trybik1b.setPosition(
                730,
                0);

        trybik2 = new Sprite(trybikiButtonyAtlas.findRegion("trybik2"));
        trybik2.getTexture().setFilter(
                Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);

        trybik2.setSize(55,
                55);
        trybik2.setPosition(
                315,
                440);

        trybik5 = new Sprite(trybikiButtonyAtlas.findRegion("trybik5"));
        trybik5.getTexture().setFilter(
                Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);

        trybik5.setSize(94,
                94);
        trybik5.setPosition(
                182,
                414
        );

        trybik5b = new Sprite(trybikiButtonyAtlas.findRegion("trybik5"));
        trybik5b.getTexture().setFilter(
                Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);

        trybik5b.setSize(94,
                94);
        // Negative coordinates let a gear hang off the left or bottom edge, so only part of it is
        // visible.
        trybik5b.setPosition(
                -35,
                240
        );

        trybik9 = new Sprite(trybikiButtonyAtlas.findRegion("trybik9"));
        trybik9.getTexture().setFilter(
                Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);

        trybik9.setSize(76,
                76);
        // The origin is set after setSize, so it uses the resized 76 by 76 box, giving a pivot at
        // 38, 38.
        trybik9.setOrigin(trybik9.getWidth() / 2, trybik9.getHeight() / 2);
        trybik9.setPosition(
                -20,
                330
        );

        trybik9b = new Sprite(trybikiButtonyAtlas.findRegion("trybik9"));
        trybik9b.getTexture().setFilter(
                Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);

        trybik9b.setSize(76,
                76);
        trybik9b.setOrigin(trybik9b.getWidth() / 2, trybik9b.getHeight() / 2);
        trybik9b.setPosition(
                650,
                340
        );

        trybik9c = new Sprite(trybikiButtonyAtlas.findRegion("trybik9"));
        trybik9c.getTexture().setFilter(
                Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);

        trybik9c.setSize(76,
                76);
        trybik9c.setOrigin(trybik9c.getWidth() / 2, trybik9c.getHeight() / 2);

        trybik9c.setPosition(
                -50,
                170
        );

        trybik3 = new Sprite(trybikiButtonyAtlas.findRegion("trybik3"));
        trybik3.getTexture().setFilter(
                Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);

        trybik3.setSize(144,
                158);
        // Half of 144 by 158 gives a pivot of 72, 79, so this non-square gear turns about the
        // centre of its resized box.
        trybik3.setOrigin(trybik3.getWidth() / 2, trybik3.getHeight() / 2);
        trybik3.setPosition(
                700,
                370
        );

        trybik8 = new Sprite(trybikiButtonyAtlas.findRegion("trybik8"));
        trybik8.getTexture().setFilter(
                Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);

        trybik8.setSize(37,
                37);
        trybik8.setOrigin(trybik8.getWidth() / 2, trybik8.getHeight() / 2);
        trybik8.setPosition(
                123,
                380
        );

        trybik8b = new Sprite(trybikiButtonyAtlas.findRegion("trybik8"));
        trybik8b.getTexture().setFilter(
                Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);

        trybik8b.setSize(37,
                37);
        trybik8b.setOrigin(trybik8b.getWidth() / 2, trybik8b.getHeight() / 2);
        trybik8b.setPosition(
                50,
                320
        );

        trybik7 = new Sprite(trybikiButtonyAtlas.findRegion("trybik7"));
        trybik7.getTexture().setFilter(
                Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);

        trybik7.setSize(56,
                56);
        trybik7.setOrigin(trybik7.getWidth() / 2, trybik7.getHeight() / 2);
        trybik7.setPosition(
                53,
                352
        );

        trybik7b = new Sprite(trybikiButtonyAtlas.findRegion("trybik7"));
        trybik7b.getTexture().setFilter(
                Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);

        trybik7b.setSize(56,
                56);
        trybik7b.setOrigin(trybik7b.getWidth() / 2, trybik7b.getHeight() / 2);
        trybik7b.setPosition(
                103,
                298
        );

        trybik7c = new Sprite(trybikiButtonyAtlas.findRegion("trybik7"));
        trybik7c.getTexture().setFilter(
                Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);

        trybik7c.setSize(56,
                56);
        trybik7c.setOrigin(trybik7c.getWidth() / 2, trybik7c.getHeight() / 2);
        trybik7c.setPosition(
                640,
                428
        );

        trybik8c = new Sprite(trybikiButtonyAtlas.findRegion("trybik8"));
        trybik8c.getTexture().setFilter(
                Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);

        trybik8c.setSize(37,
                37);
        trybik8c.setOrigin(trybik8c.getWidth() / 2, trybik8c.getHeight() / 2);
        trybik8c.setPosition(
                601,
                455
        );
        trybik2b = new Sprite(trybikiButtonyAtlas.findRegion("trybik2"));
        trybik2b.getTexture().setFilter(
                Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);

        trybik2b.setSize(55,
                55);
        trybik2b.setPosition(
                767,
                320
        );
        trybik2c = new Sprite(trybikiButtonyAtlas.findRegion("trybik2"));
        trybik2c.getTexture().setFilter(
                Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);

        trybik2c.setSize(55,
                55);
        trybik2c.setPosition(
                716,
                320
        );
        trybik4 = new Sprite(trybikiButtonyAtlas.findRegion("trybik4"));
        trybik4.getTexture().setFilter(
                Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);

        trybik4.setSize(112,
                112);
        trybik4.setPosition(
                716,
                209
        );
        trybik7d = new Sprite(trybikiButtonyAtlas.findRegion("trybik7"));
        trybik7d.getTexture().setFilter(
                Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);

        trybik7d.setSize(56,
                56);
        trybik7d.setOrigin(trybik7d.getWidth() / 2, trybik7d.getHeight() / 2);
        trybik7d.setPosition(
                744,
                235
        );
        trybik7e = new Sprite(trybikiButtonyAtlas.findRegion("trybik7"));
        trybik7e.getTexture().setFilter(
                Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);

        trybik7e.setSize(56,
                56);
        trybik7e.setOrigin(trybik7e.getWidth() / 2, trybik7e.getHeight() / 2);
        trybik7e.setPosition(
                674,
                145
        );
        trybik8d = new Sprite(trybikiButtonyAtlas.findRegion("trybik8"));
        trybik8d.getTexture().setFilter(
                Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);

        trybik8d.setSize(37,
                37);
        trybik8d.setOrigin(trybik8d.getWidth() / 2, trybik8d.getHeight() / 2);
        trybik8d.setPosition(
                715,
                125
        );
        trybik5c = new Sprite(trybikiButtonyAtlas.findRegion("trybik5"));
        trybik5c.getTexture().setFilter(
                Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);

        trybik5c.setSize(94,
                94);
        trybik5c.setPosition(
                640,
                -30
        );
        trybik5d = new Sprite(trybikiButtonyAtlas.findRegion("trybik5"));
        trybik5d.getTexture().setFilter(
                Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);

        trybik5d.setSize(94,
                94);
        trybik5d.setPosition(
                460,
                -10
        );
        trybik2d = new Sprite(trybikiButtonyAtlas.findRegion("trybik2"));
        trybik2d.getTexture().setFilter(
                Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);

        trybik2d.setSize(55,
                55);
        trybik2d.setPosition(
                60,
                -13
        );
        trybik4b = new Sprite(trybikiButtonyAtlas.findRegion("trybik4"));
        trybik4b.getTexture().setFilter(
                Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);

        trybik4b.setSize(112,
                112);
        trybik4b.setPosition(
                30,
                -40
        );
        trybik2e = new Sprite(trybikiButtonyAtlas.findRegion("trybik2"));
        trybik2e.getTexture().setFilter(
                Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);

        trybik2e.setSize(55,
                55);
        trybik2e.setPosition(
                590,
                0
        );
        trybik7f = new Sprite(trybikiButtonyAtlas.findRegion("trybik7"));
        trybik7f.getTexture().setFilter(
                Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);

        trybik7f.setSize(56,
                56);
        // Takes its dimensions from trybik7e, which is also 56 by 56, so the origin is 28, 28, the
        // same as using trybik7f itself. Changing trybik7e's size would shift this pivot as well;
        // trybik7g and trybik7h depend on it in the same way.
        trybik7f.setOrigin(trybik7e.getWidth() / 2, trybik7e.getHeight() / 2);

        trybik7f.setPosition(
                610,
                50
        );
        trybik3b = new Sprite(trybikiButtonyAtlas.findRegion("trybik3"));
        trybik3b.getTexture().setFilter(
                Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);

        trybik3b.setSize(144,
                158);
        // Reads trybik3's size, 144 by 158, which matches this sprite, so the pivot is 72, 79;
        // trybik3c does the same.
        trybik3b.setOrigin(trybik3.getWidth() / 2, trybik3.getHeight() / 2);
        trybik3b.setPosition(
                435,
                -45
        );
        trybik4c = new Sprite(trybikiButtonyAtlas.findRegion("trybik4"));
        trybik4c.getTexture().setFilter(
                Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);

        trybik4c.setSize(112,
                112);
        trybik4c.setPosition(
                330,
                -50
        );
        trybik3c = new Sprite(trybikiButtonyAtlas.findRegion("trybik3"));
        trybik3c.getTexture().setFilter(
                Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);

        trybik3c.setSize(144,
                158);
        trybik3c.setOrigin(trybik3.getWidth() / 2, trybik3.getHeight() / 2);
        trybik3c.setPosition(
                200,
                -120
        );
        trybik9d = new Sprite(trybikiButtonyAtlas.findRegion("trybik9"));
        trybik9d.getTexture().setFilter(
                Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);

        trybik9d.setSize(76,
                76);
        // Uses trybik9c's 76 by 76 size, so the origin is 38, 38, equal to this sprite's own
        // centre.
        trybik9d.setOrigin(trybik9c.getWidth() / 2, trybik9c.getHeight() / 2);

        trybik9d.setPosition(
                275,
                30
        );
        trybik7g = new Sprite(trybikiButtonyAtlas.findRegion("trybik7"));
        trybik7g.getTexture().setFilter(
                Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);

        trybik7g.setSize(56,
                56);
        trybik7g.setOrigin(trybik7e.getWidth() / 2, trybik7e.getHeight() / 2);

        trybik7g.setPosition(
                1,
                60
        );

        trybik7h = new Sprite(trybikiButtonyAtlas.findRegion("trybik7"));
        trybik7h.getTexture().setFilter(
                Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);

        trybik7h.setSize(56,
                56);
        trybik7h.setOrigin(trybik7e.getWidth() / 2, trybik7e.getHeight() / 2);

        trybik7h.setPosition(
                170,
                30
        );

        trybik8e = new Sprite(trybikiButtonyAtlas.findRegion("trybik8"));
        trybik8e.getTexture().setFilter(
                Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);

        trybik8e.setSize(37,
                37);
        // Uses trybik8d's 37 by 37 size, giving an origin of 18.5, 18.5, the centre of this
        // equally sized sprite.
        trybik8e.setOrigin(trybik8d.getWidth() / 2, trybik8d.getHeight() / 2);

        // Last gear created; it is rotated with -rot3 and is drawn among the final gears in
        // renderYourSongScreen.
        trybik8e.setPosition(
                145,
                5
        );

    }

}
