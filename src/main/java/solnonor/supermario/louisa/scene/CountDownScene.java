/*
 * A Scene subtype with no members of its own; it behaves as Scene.
 */
package solnonor.supermario.louisa.scene;

import org.andengine.entity.scene.Scene;

public class CountDownScene extends Scene {
}
