/* Stand-in for AndEngine, which no registry serves: only what this project calls. */
package org.andengine.opengl.texture.atlas.bitmap;

import android.content.Context;

import org.andengine.opengl.texture.atlas.bitmap.source.AssetBitmapTextureAtlasSource;
import org.andengine.opengl.texture.atlas.bitmap.source.IBitmapTextureAtlasSource;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.texture.region.ITiledTextureRegion;
import org.andengine.opengl.texture.region.TextureRegion;
import org.andengine.opengl.texture.region.TiledTextureRegion;

/** Makes regions from image assets under the base path; a missing asset throws IllegalArgumentException. */
public class BitmapTextureAtlasTextureRegionFactory {

	private static String sAssetBasePath = "";

	public static void setAssetBasePath(final String pAssetBasePath) {
		BitmapTextureAtlasTextureRegionFactory.sAssetBasePath = pAssetBasePath;
	}

	private static IBitmapTextureAtlasSource source(final Context pContext, final String pAssetPath) {
		return new AssetBitmapTextureAtlasSource(pContext.getAssets(), BitmapTextureAtlasTextureRegionFactory.sAssetBasePath + pAssetPath);
	}

	/** Queues the image for the atlas's next build. */
	public static ITextureRegion createFromAsset(final BuildableBitmapTextureAtlas pAtlas, final Context pContext, final String pAssetPath) {
		final IBitmapTextureAtlasSource source = source(pContext, pAssetPath);
		pAtlas.addTextureAtlasSource(source);
		return new TextureRegion(pAtlas, source);
	}

	/** Places the image at the given position. */
	public static ITextureRegion createFromAsset(final BitmapTextureAtlas pAtlas, final Context pContext, final String pAssetPath, final int pTextureX, final int pTextureY) {
		final IBitmapTextureAtlasSource source = source(pContext, pAssetPath);
		pAtlas.addTextureAtlasSource(source, pTextureX, pTextureY);
		return new TextureRegion(pAtlas, source);
	}

	/** Queues the image, cut into columns x rows tiles, for the atlas's next build. */
	public static ITiledTextureRegion createTiledFromAsset(final BuildableBitmapTextureAtlas pAtlas, final Context pContext, final String pAssetPath, final int pTileColumns, final int pTileRows) {
		final IBitmapTextureAtlasSource source = source(pContext, pAssetPath);
		pAtlas.addTextureAtlasSource(source);
		return new TiledTextureRegion(pAtlas, source, pTileColumns, pTileRows);
	}
}
