/* Stand-in for AndEngine, which no registry serves: only what this project calls. */
package org.andengine.engine.camera;

/** The part of the world that is shown: x, y, width and height. */
public class BoundCamera {

	private final float mXMin, mYMin, mWidth, mHeight;

	public BoundCamera(final float pX, final float pY, final float pWidth, final float pHeight) {
		this.mXMin = pX;
		this.mYMin = pY;
		this.mWidth = pWidth;
		this.mHeight = pHeight;
	}

	public float getWidth() {
		return this.mWidth;
	}

	public float getHeight() {
		return this.mHeight;
	}
}
