/* Stand-in for AndEngine, which no registry serves: only what this project calls. */
package org.andengine.opengl.texture.atlas.buildable.builder;

import java.util.List;

import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.andengine.opengl.texture.atlas.bitmap.source.IBitmapTextureAtlasSource;

public interface ITextureAtlasBuilder<S extends IBitmapTextureAtlasSource, T extends BitmapTextureAtlas> {

	/** Sets the position of every source inside the atlas. */
	public void build(final T pTextureAtlas, final List<S> pSources) throws TextureAtlasBuilderException;

	public static class TextureAtlasBuilderException extends Exception {

		private static final long serialVersionUID = 1L;

		public TextureAtlasBuilderException(final String pMessage) {
			super(pMessage);
		}
	}
}
