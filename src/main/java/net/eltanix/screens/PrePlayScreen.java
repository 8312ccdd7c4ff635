/*
 * Builds a stage of four buttons. A click plays the switch sound, sets game.practiceOption and
 * game.showNoteNamesInRandomPracticeMode, then opens PlayScreen. The practice option already set
 * when the screen is built decides the picture and the meaning of the buttons. With RANDOM_NOTE
 * the buttons keep that option and only choose the note names; with any other value they choose a
 * speed. The constructor builds all of this even when render will leave on its first frame.
 */
package net.eltanix.screens;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.utils.viewport.FitViewport;
import com.badlogic.gdx.utils.viewport.StretchViewport;

import net.eltanix.EltaNixGame;
import net.eltanix.game.factories.PrePlayButtonFactory;
import net.eltanix.utils.SavePrefsHelper;

/**
 * Comes between a song choice and PlayScreen. Practice picks its speed here and random-note
 * practice whether the note names show; easy, medium and hard go straight on.
 */
public class PrePlayScreen extends AbstractScreen {

	private OrthographicCamera camera;
	private SpriteBatch spriteBatch;
	private Stage stage;
	private Texture picture;
	private Sound settingsSwitch;

	public PrePlayScreen(EltaNixGame game) {
		super(game);
		camera = new OrthographicCamera();
		camera.setToOrtho(false, EltaNixGame.WIDTH, EltaNixGame.HEIGHT);
		camera.update();
		spriteBatch = new SpriteBatch();
		settingsSwitch = game.assets.manager.get("settings/switch.mp3", Sound.class);
		// screen.stretch decides how the 800x480 world fills the window: stretched to every edge,
		// or scaled evenly with bars.
		if (SavePrefsHelper.getBooleanFromPrefs(game, "screen.stretch")) {
			stage = new Stage(new StretchViewport(EltaNixGame.WIDTH, EltaNixGame.HEIGHT, camera));
		} else {
			stage = new Stage(new FitViewport(EltaNixGame.WIDTH, EltaNixGame.HEIGHT, camera));
		}
		// Read once here, so a later change of practiceOption does not alter this layout.
		boolean randomNote = EltaNixGame.PracticeOption.RANDOM_NOTE.equals(game.practiceOption);
		picture = game.assets.manager.get(randomNote ? "choosesong/preplayrandom.png" : "choosesong/preplay.png",
				Texture.class);
		if (randomNote) {
			// Left: with the note names, right: without them.
			addChoice(PrePlayButtonFactory.createButton25(), EltaNixGame.PracticeOption.RANDOM_NOTE, true);
			addChoice(PrePlayButtonFactory.createButton50(), EltaNixGame.PracticeOption.RANDOM_NOTE, true);
			addChoice(PrePlayButtonFactory.createButton75(), EltaNixGame.PracticeOption.RANDOM_NOTE, false);
			addChoice(PrePlayButtonFactory.createButton100(), EltaNixGame.PracticeOption.RANDOM_NOTE, false);
		} else {
			// From the 25 button to the 100 button the speeds run VERY_SLOW, HALF, ALMOST_FULL and
			// FULL, all with note names on.
			addChoice(PrePlayButtonFactory.createButton25(), EltaNixGame.PracticeOption.VERY_SLOW, true);
			addChoice(PrePlayButtonFactory.createButton50(), EltaNixGame.PracticeOption.HALF, true);
			addChoice(PrePlayButtonFactory.createButton75(), EltaNixGame.PracticeOption.ALMOST_FULL, true);
			addChoice(PrePlayButtonFactory.createButton100(), EltaNixGame.PracticeOption.FULL, true);
		}
	}

	private void addChoice(Button button, final EltaNixGame.PracticeOption option, final boolean showNoteNames) {
		button.addListener(new ClickListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {
				settingsSwitch.play();
				game.practiceOption = option;
				game.showNoteNamesInRandomPracticeMode = showNoteNames;
				// setScreen disposes this screen after the frame, so the stage and the batch are
				// freed only after this listener returns.
				game.setScreen(new PlayScreen(game));
			}
		});
		stage.addActor(button);
	}

	@Override
	public void show() {
		// The stage receives input only once shown, which setScreen does after construction.
		Gdx.input.setInputProcessor(stage);
	}

	@Override
	public void render(float delta) {
		// Any difficulty other than 3 (practice) replaces this screen on its first frame, before
		// anything is drawn.
		if (game.difficulty != 3) {
			game.setScreen(new PlayScreen(game));
			return;
		}
		clearScreen();
		stage.act(delta);
		camera.update();
		spriteBatch.setProjectionMatrix(camera.combined);
		spriteBatch.begin();
		// The picture is drawn at the world origin through the stage's camera, so it lines up with
		// the buttons.
		spriteBatch.draw(picture, 0, 0);
		spriteBatch.end();
		stage.draw();
	}

	@Override
	public void resize(int width, int height) {
		// Passing true centres the camera on the world, so the FitViewport bars split evenly.
		stage.getViewport().update(width, height, true);
	}

	@Override
	public void dispose() {
		// The picture and the sound belong to the AssetManager, so only the batch and the stage
		// are freed here.
		spriteBatch.dispose();
		stage.dispose();
	}
}
