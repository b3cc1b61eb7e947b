/* Stand-in for AndEngine, which no registry serves: only what this project calls. */
package org.andengine.engine.options;

public enum ScreenOrientation {
	/**
	 * AndEngine also has landscape and sensor values.
	 */
	PORTRAIT_FIXED
}
