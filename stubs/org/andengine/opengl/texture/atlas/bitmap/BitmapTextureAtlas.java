/* Stand-in for AndEngine, which no registry serves: only what this project calls. */
package org.andengine.opengl.texture.atlas.bitmap;

import org.andengine.opengl.texture.ITexture;
import org.andengine.opengl.texture.TextureManager;
import org.andengine.opengl.texture.TextureOptions;
import org.andengine.opengl.texture.atlas.bitmap.source.IBitmapTextureAtlasSource;

/** A texture that images are placed in at given positions. */
public class BitmapTextureAtlas implements ITexture {

	private final TextureManager mTextureManager;
	private final int mWidth;
	private final int mHeight;
	private final TextureOptions mTextureOptions;

	public BitmapTextureAtlas(final TextureManager pTextureManager, final int pWidth, final int pHeight, final TextureOptions pTextureOptions) {
		this.mTextureManager = pTextureManager;
		this.mWidth = pWidth;
		this.mHeight = pHeight;
		this.mTextureOptions = pTextureOptions;
	}

	/** @throws IllegalArgumentException when the source does not lie wholly inside this atlas. */
	public void addTextureAtlasSource(final IBitmapTextureAtlasSource pSource, final int pTextureX, final int pTextureY) {
		if (pTextureX < 0 || pTextureY < 0 || pTextureX + pSource.getTextureWidth() > this.mWidth || pTextureY + pSource.getTextureHeight() > this.mHeight) {
			throw new IllegalArgumentException(pSource + " does not fit in the " + this.mWidth + "x" + this.mHeight + " atlas at " + pTextureX + "," + pTextureY);
		}
		// The source is not kept, unlike AndEngine, whose atlas also lists it to draw its pixels
		// on load.
		pSource.setTexturePosition(pTextureX, pTextureY);
	}

	@Override
	public int getWidth() {
		return this.mWidth;
	}

	@Override
	public int getHeight() {
		return this.mHeight;
	}

	@Override
	public void load() {
		this.mTextureManager.loadTexture(this);
	}

	@Override
	public void unload() {
		this.mTextureManager.unloadTexture(this);
	}

	@Override
	public boolean isLoadedToHardware() {
		return this.mTextureManager.isTextureLoaded(this);
	}
}
