/*
 * Starts the game: the engine calls onCreateEngineOptions, then onCreateResources, then
 * onCreateScene, so the camera built first is set before it reaches prepareManager. The
 * ResourcesManager singleton is prepared with the engine, this activity, that camera and the VBO
 * manager before the start-up loaders run, and the first scene is an empty Scene.
 */
package solnonor.supermario.louisa;

import solnonor.supermario.louisa.manager.ResourcesManager;

import org.andengine.engine.camera.BoundCamera;
import org.andengine.engine.options.EngineOptions;
import org.andengine.engine.options.ScreenOrientation;
import org.andengine.entity.scene.Scene;
import org.andengine.ui.activity.SimpleBaseGameActivity;

/**
 * The game's start: makes the engine, prepares ResourcesManager and loads what the game needs at
 * start.
 */
public class GameActivity extends SimpleBaseGameActivity {

    // Portrait, large enough for the manager's 620x1000 dialog rect.
    private static final int CAMERA_WIDTH = 720;
    private static final int CAMERA_HEIGHT = 1280;

    private BoundCamera camera;

    @Override
    public EngineOptions onCreateEngineOptions() {
        camera = new BoundCamera(0, 0, CAMERA_WIDTH, CAMERA_HEIGHT);
        // true asks for a fullscreen window; this same camera object later goes to prepareManager,
        // so engine and manager share one camera, as GameActivityTest asserts.
        return new EngineOptions(true, ScreenOrientation.PORTRAIT_FIXED, camera);
    }

    @Override
    protected void onCreateResources() {
        ResourcesManager.prepareManager(mEngine, this, camera, getVertexBufferObjectManager());
        ResourcesManager resourcesManager = ResourcesManager.getInstance();
        resourcesManager.loadSplashScreen();
        resourcesManager.LoadFonts();
        resourcesManager.LoadSounds();
        resourcesManager.loadSharedGraphics();
        resourcesManager.loadMenuResources();
        resourcesManager.loadLoadingBack();
    }

    @Override
    protected Scene onCreateScene() {
        return new Scene();
    }
}
