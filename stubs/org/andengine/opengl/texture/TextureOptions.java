/* Stand-in for AndEngine, which no registry serves: only what this project calls. */
package org.andengine.opengl.texture;

/** How a texture is sampled: filtering, wrapping and premultiplied alpha. */
public class TextureOptions {

	public static final TextureOptions DEFAULT = new TextureOptions(false, false, false);
	public static final TextureOptions BILINEAR = new TextureOptions(true, false, false);
	public static final TextureOptions BILINEAR_PREMULTIPLYALPHA = new TextureOptions(true, false, true);
	public static final TextureOptions REPEATING_BILINEAR = new TextureOptions(true, true, false);

	/**
	 * Plain flags here; AndEngine keeps GL filter and wrap modes.
	 */
	public final boolean mBilinear;
	public final boolean mRepeating;
	public final boolean mPreMultiplyAlpha;

	private TextureOptions(final boolean pBilinear, final boolean pRepeating, final boolean pPreMultiplyAlpha) {
		this.mBilinear = pBilinear;
		this.mRepeating = pRepeating;
		this.mPreMultiplyAlpha = pPreMultiplyAlpha;
	}
}
