/* Stand-in for AndEngine, which no registry serves: only what this project calls. */
package org.andengine.opengl.texture.region;

import org.andengine.opengl.texture.ITexture;

public interface ITextureRegion {

	/**
	 * Float in AndEngine.
	 */
	public int getWidth();

	public int getHeight();

	public ITexture getTexture();
}
