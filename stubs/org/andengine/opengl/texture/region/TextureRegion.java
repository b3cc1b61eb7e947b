/* Stand-in for AndEngine, which no registry serves: only what this project calls. */
package org.andengine.opengl.texture.region;

import org.andengine.opengl.texture.ITexture;
import org.andengine.opengl.texture.atlas.bitmap.source.IBitmapTextureAtlasSource;

/** The part of a texture that a source is placed in. */
public class TextureRegion implements ITextureRegion {

	protected final ITexture mTexture;
	protected final IBitmapTextureAtlasSource mSource;

	public TextureRegion(final ITexture pTexture, final IBitmapTextureAtlasSource pSource) {
		this.mTexture = pTexture;
		this.mSource = pSource;
	}

	@Override
	public int getWidth() {
		// Read live from the source; AndEngine's region stores its own size.
		return this.mSource.getTextureWidth();
	}

	@Override
	public int getHeight() {
		return this.mSource.getTextureHeight();
	}

	@Override
	public ITexture getTexture() {
		return this.mTexture;
	}

	@Override
	public String toString() {
		return this.mSource.toString();
	}
}
