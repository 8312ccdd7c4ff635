/*
 * Gameplay screen that creates one camera shared by a world controller and a world renderer. Each
 * frame it updates the controller unless the game is paused, then clears the screen and draws, so
 * a paused game still shows its frozen state.
 */
package net.eltanix.screens;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.OrthographicCamera;

import net.eltanix.EltaNixGame;
import net.eltanix.game.WorldController;
import net.eltanix.game.WorldRenderer;

public class PlayScreen extends AbstractScreen{

    private OrthographicCamera camera;
    private WorldController controller;
    private WorldRenderer renderer;
    
    /**
     * The camera is created first because both the controller and the renderer take it in their
     * constructors.
     */
    public PlayScreen(EltaNixGame game) {
        super(game);
        createCamera();
        controller = new WorldController(game, camera);
        renderer = new WorldRenderer(game, controller, camera);
    }
    
    private void createCamera() {
        camera = new OrthographicCamera();
        camera.setToOrtho(false, EltaNixGame.WIDTH, EltaNixGame.HEIGHT);
        camera.update();
    }
    
    @Override
    public void render(float delta) {
        if (!game.isPaused) {
            controller.update(Gdx.graphics.getDeltaTime());            
        }
        
        clearScreen();
        renderer.render();
    }

    @Override
    public void resize(int width, int height) {
        // Only the controller's piano and retry stages have viewports to update on resize.
        controller.pianoStage.getViewport().update(width, height, true);
        controller.retryStage.getViewport().update(width, height, true);
    }

    @Override
    public void dispose() {
        super.dispose();
        // The renderer disposes the controller too.
        renderer.dispose();
    }
    
}
