/* Stand-in for AndEngine, which no registry serves: only what this project calls. */
package org.andengine.opengl.texture.region;

/** A region cut into equal tiles; its width and height are a tile's. */
public interface ITiledTextureRegion extends ITextureRegion {

	public int getTileCount();
}
