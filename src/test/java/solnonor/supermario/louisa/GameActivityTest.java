/*
 * Starts GameActivity through Robolectric and checks what start-up left on the ResourcesManager
 * singleton. First it checks that prepareManager received this activity's engine, camera and VBO
 * manager and that the camera is large enough for the dialog rect. Then it checks one sign for
 * each loader that onCreateResources calls.
 */
package solnonor.supermario.louisa;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import solnonor.supermario.louisa.manager.ResourcesManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Starts the game as Android does. */
@RunWith(RobolectricTestRunner.class)
public class GameActivityTest {

    @Test
    public void startPreparesManagerAndLoadsStartResources() {
        // setup() takes the activity through creation, start and resume before get() returns it.
        GameActivity activity = Robolectric.buildActivity(GameActivity.class).setup().get();
        ResourcesManager resourcesManager = ResourcesManager.getInstance();

        assertSame(activity, resourcesManager.activity);
        assertSame(activity.getEngine(), resourcesManager.engine);
        assertSame(activity.getEngine().getCamera(), resourcesManager.camera);
        assertSame(activity.getVertexBufferObjectManager(), resourcesManager.vbom);
        // 720 >= 620 and 1280 >= 1000: the portrait camera holds the dialog rect on both axes.
        assertTrue(resourcesManager.camera.getWidth() >= resourcesManager.dialogrectwidth);
        assertTrue(resourcesManager.camera.getHeight() >= resourcesManager.dialogrectheight);
        assertNotNull(activity.getEngine().getScene());

        // One check per call in onCreateResources, in its order: splash, fonts, sounds, shared
        // graphics, menu, loading back; a loader that was skipped fails its line.
        assertTrue(resourcesManager.splash_region.getTexture().isLoadedToHardware());
        assertTrue(resourcesManager.font.getTexture().isLoadedToHardware());
        assertTrue(resourcesManager.menu_music.isLooping());
        assertTrue(resourcesManager.play_region.getTexture().isLoadedToHardware());
        assertEquals(3, resourcesManager.achievements_button_region.getTileCount());
        assertTrue(resourcesManager.load_screen_region.getTexture().isLoadedToHardware());
    }
}
