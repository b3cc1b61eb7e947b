/* Stand-in for AndEngine, which no registry serves: only what this project calls. */
package org.andengine.opengl.texture.atlas.bitmap.source;

/** An image to be placed in a texture atlas, with its place there once it has one. */
public interface IBitmapTextureAtlasSource {

	public int getTextureX();

	public int getTextureY();

	/**
	 * AndEngine sets X and Y separately.
	 */
	public void setTexturePosition(final int pTextureX, final int pTextureY);

	public int getTextureWidth();

	public int getTextureHeight();
}
