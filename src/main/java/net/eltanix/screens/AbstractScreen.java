package net.eltanix.screens;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.GL20;

import net.eltanix.EltaNixGame;

/**
 * Base of every screen. Screens are built anew each time they are shown; the game disposes the one
 * it leaves.
 */
public abstract class AbstractScreen implements Screen {

	protected EltaNixGame game;

	public AbstractScreen(EltaNixGame game) {
		this.game = game;
	}

	protected void clearScreen() {
		Gdx.gl.glClearColor(0, 0, 0, 1);
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
	}

	@Override
	public void show() {
	}

	@Override
	public void render(float delta) {
	}

	@Override
	public void resize(int width, int height) {
	}

	@Override
	public void pause() {
	}

	@Override
	public void resume() {
	}

	@Override
	public void hide() {
	}

	@Override
	public void dispose() {
	}
}
