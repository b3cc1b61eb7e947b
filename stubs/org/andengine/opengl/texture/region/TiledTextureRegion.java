/* Stand-in for AndEngine, which no registry serves: only what this project calls. */
package org.andengine.opengl.texture.region;

import org.andengine.opengl.texture.ITexture;
import org.andengine.opengl.texture.atlas.bitmap.source.IBitmapTextureAtlasSource;

/** A source's image cut into columns x rows tiles, counted row by row. */
public class TiledTextureRegion extends TextureRegion implements ITiledTextureRegion {

	private final int mTileColumns;
	private final int mTileRows;

	public TiledTextureRegion(final ITexture pTexture, final IBitmapTextureAtlasSource pSource, final int pTileColumns, final int pTileRows) {
		super(pTexture, pSource);
		this.mTileColumns = pTileColumns;
		this.mTileRows = pTileRows;
	}

	@Override
	public int getWidth() {
		return super.getWidth() / this.mTileColumns;
	}

	@Override
	public int getHeight() {
		return super.getHeight() / this.mTileRows;
	}

	@Override
	public int getTileCount() {
		return this.mTileColumns * this.mTileRows;
	}
}
