/* Stand-in for AndEngine, which no registry serves: only what this project calls. */
package org.andengine.opengl.texture.atlas.bitmap.source;

import android.content.res.AssetManager;
import android.graphics.BitmapFactory;

import java.io.IOException;
import java.io.InputStream;

/** An image asset, of which only the size is read: there is no GL to upload its pixels to. */
public class AssetBitmapTextureAtlasSource implements IBitmapTextureAtlasSource {

	private final String mAssetPath;
	private final int mTextureWidth;
	private final int mTextureHeight;
	private int mTextureX;
	private int mTextureY;

	/** @throws IllegalArgumentException when the asset is missing or is no image. */
	public AssetBitmapTextureAtlasSource(final AssetManager pAssetManager, final String pAssetPath) {
		this.mAssetPath = pAssetPath;
		final BitmapFactory.Options options = new BitmapFactory.Options();
		options.inJustDecodeBounds = true;
		try (InputStream in = pAssetManager.open(pAssetPath)) {
			BitmapFactory.decodeStream(in, null, options);
		} catch (final IOException e) {
			// AndEngine logs a failed read and goes on with a zero size; this stub throws here and
			// at the size check.
			throw new IllegalArgumentException("Failed loading asset: " + pAssetPath, e);
		}
		if (options.outWidth <= 0 || options.outHeight <= 0) {
			throw new IllegalArgumentException("Not an image: " + pAssetPath);
		}
		this.mTextureWidth = options.outWidth;
		this.mTextureHeight = options.outHeight;
	}

	@Override
	public int getTextureX() {
		return this.mTextureX;
	}

	@Override
	public int getTextureY() {
		return this.mTextureY;
	}

	@Override
	public void setTexturePosition(final int pTextureX, final int pTextureY) {
		this.mTextureX = pTextureX;
		this.mTextureY = pTextureY;
	}

	@Override
	public int getTextureWidth() {
		return this.mTextureWidth;
	}

	@Override
	public int getTextureHeight() {
		return this.mTextureHeight;
	}

	@Override
	public String toString() {
		return this.mAssetPath;
	}
}
