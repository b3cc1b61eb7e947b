/* Stand-in for AndEngine, which no registry serves: only what this project calls. */
package org.andengine.opengl.font;

import android.content.res.AssetManager;
import android.graphics.Typeface;

import org.andengine.opengl.texture.ITexture;

public class FontFactory {

	private static String sAssetBasePath = "";

	public static void setAssetBasePath(final String pAssetBasePath) {
		FontFactory.sAssetBasePath = pAssetBasePath;
	}

	public static Font createFromAsset(final FontManager pFontManager, final ITexture pTexture, final AssetManager pAssetManager, final String pAssetPath, final float pSize, final boolean pAntiAlias, final int pColor) {
		return FontFactory.createStrokeFromAsset(pFontManager, pTexture, pAssetManager, pAssetPath, pSize, pAntiAlias, pColor, 0, pColor);
	}

	public static Font createStrokeFromAsset(final FontManager pFontManager, final ITexture pTexture, final AssetManager pAssetManager, final String pAssetPath, final float pSize, final boolean pAntiAlias, final int pColor, final float pStrokeWidth, final int pStrokeColor) {
		final Typeface typeface = Typeface.createFromAsset(pAssetManager, FontFactory.sAssetBasePath + pAssetPath);
		// Always a plain Font; AndEngine's createStrokeFromAsset returns a StrokeFont.
		return new Font(pFontManager, pTexture, typeface, pSize, pAntiAlias, pColor, pStrokeWidth, pStrokeColor);
	}
}
