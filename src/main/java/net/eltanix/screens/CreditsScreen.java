/*
 * Credits screen that draws a full-screen background texture and a single back button on a scene2d
 * stage tied to a camera this screen owns. The stage uses a stretch or fit viewport depending on
 * the stored screen.stretch preference. On Android the system back key also returns to the menu.
 * Each frame advances the stage, draws the background through a batch that uses the same camera,
 * then draws the stage on top.
 */
package net.eltanix.screens;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.Texture.TextureFilter;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.utils.viewport.FitViewport;
import com.badlogic.gdx.utils.viewport.StretchViewport;

import net.eltanix.EltaNixGame;
import net.eltanix.game.factories.GameButtonFactory;
import net.eltanix.utils.SavePrefsHelper;

public class CreditsScreen extends AbstractScreen {

	private Texture background;

	private SpriteBatch spriteBatch;
	private OrthographicCamera camera;

	private Button backBtn;

	private Stage stage;

	public CreditsScreen(EltaNixGame game) {
		super(game);
		init();
	}

	private void init() {
		spriteBatch = new SpriteBatch();

		camera = new OrthographicCamera();
		camera.setToOrtho(false, EltaNixGame.WIDTH, EltaNixGame.HEIGHT);
		camera.update();

		loadTexturesAndAddFilers();

		// The button has to exist before createScene2dMenu adds it to the stage. Its click
		// listener is attached after that.
		backBtn = GameButtonFactory.createGameBackButton(backBtn, game);

		createScene2dMenu();

		backBtn.addListener(new ClickListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {
				game.setScreen(new MenuScreen(game));
			}
		});
	}

	private void createScene2dMenu() {
		createStage();
		// Input goes to the stage as soon as the screen is built, so the back button can receive
		// clicks.
		Gdx.input.setInputProcessor(stage);
		stage.addActor(backBtn);
	}

	private void createStage() {
		// Only the Android branch overrides keyDown, so on other platforms the back key does not
		// change screens here.
		switch (Gdx.app.getType()) {
			case Android:
				if (SavePrefsHelper.getBooleanFromPrefs(game,
						"screen.stretch"))
					stage = new Stage(new StretchViewport(EltaNixGame.WIDTH,
							EltaNixGame.HEIGHT, camera)) {
						@Override
						public boolean keyDown(int keyCode) {
							if (keyCode == Keys.BACK) {
								game.setScreen(new MenuScreen(game));
							}
							// The screen switch happens first, and the key is then still passed on
							// to the stage.
							return super.keyDown(keyCode);
						}
					};
				else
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
				break;
			default:
				if (SavePrefsHelper.getBooleanFromPrefs(game,
						"screen.stretch"))
					stage = new Stage(new StretchViewport(EltaNixGame.WIDTH,
							EltaNixGame.HEIGHT, camera));
				else
					stage = new Stage(new FitViewport(EltaNixGame.WIDTH,
							EltaNixGame.HEIGHT, camera));
				break;
		}
	}

	private void loadTexturesAndAddFilers() {
		background = game.assets.manager.get("credits/credits_bg.png",
				Texture.class);
		// Linear filtering keeps the background smooth when the viewport scales it.
		background.setFilter(TextureFilter.Linear, TextureFilter.Linear);
	}

	@Override
	public void render(float delta) {
		clearScreen();

		camera.update();
		spriteBatch.setProjectionMatrix(camera.combined);

		stage.act(delta);

		// The background is drawn after act and before stage.draw, so the back button appears over
		// it.
		renderCreditsScreen();
	}

	private void renderCreditsScreen() {
		spriteBatch.begin();
		// The background is stretched to 801 by 480 world units whatever the texture's own size.
		spriteBatch.draw(background, 0, 0, 801, 480);
		spriteBatch.end();

		stage.draw();
	}

	@Override
	public void dispose() {
		// The background texture is not disposed here because it still belongs to the asset
		// manager that supplied it.
		super.dispose();
		spriteBatch.dispose();
		stage.dispose();
	}

}
