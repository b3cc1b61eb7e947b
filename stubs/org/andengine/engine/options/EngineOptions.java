/* Stand-in for AndEngine, which no registry serves: only what this project calls. */
package org.andengine.engine.options;

import org.andengine.engine.camera.BoundCamera;

public class EngineOptions {

	private final boolean mFullscreen;
	private final ScreenOrientation mScreenOrientation;
	private final BoundCamera mCamera;

	/**
	 * No resolution policy; AndEngine's constructor takes one between orientation and camera.
	 */
	public EngineOptions(final boolean pFullscreen, final ScreenOrientation pScreenOrientation, final BoundCamera pCamera) {
		this.mFullscreen = pFullscreen;
		this.mScreenOrientation = pScreenOrientation;
		this.mCamera = pCamera;
	}

	public BoundCamera getCamera() {
		return this.mCamera;
	}
}
