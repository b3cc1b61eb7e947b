/* Stand-in for AndEngine, which no registry serves: only what this project calls. */
package org.andengine.entity.scene;

import org.andengine.entity.Entity;

/** The root of what is shown, with an optional child scene over it. No touch areas are held here. */
public class Scene extends Entity {

	private Scene mChildScene;

	public Scene getChildScene() {
		return this.mChildScene;
	}

	public void setChildScene(final Scene pChildScene) {
		this.mChildScene = pChildScene;
	}

	public void clearChildScene() {
		this.mChildScene = null;
	}

	/**
	 * Empty here; AndEngine's Scene clears its touch areas.
	 */
	public void clearTouchAreas() {
	}

	/** Leaves the child scene, if any. */
	public void back() {
		this.clearChildScene();
	}
}
