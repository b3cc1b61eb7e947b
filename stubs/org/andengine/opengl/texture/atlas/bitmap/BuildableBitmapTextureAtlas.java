/* Stand-in for AndEngine, which no registry serves: only what this project calls. */
package org.andengine.opengl.texture.atlas.bitmap;

import java.util.ArrayList;

import org.andengine.opengl.texture.TextureManager;
import org.andengine.opengl.texture.TextureOptions;
import org.andengine.opengl.texture.atlas.bitmap.source.IBitmapTextureAtlasSource;
import org.andengine.opengl.texture.atlas.buildable.builder.ITextureAtlasBuilder;
import org.andengine.opengl.texture.atlas.buildable.builder.ITextureAtlasBuilder.TextureAtlasBuilderException;

/** An atlas whose sources are queued and then placed together by a builder. */
public class BuildableBitmapTextureAtlas extends BitmapTextureAtlas {

	private final ArrayList<IBitmapTextureAtlasSource> mSourcesToPlace = new ArrayList<>();

	public BuildableBitmapTextureAtlas(final TextureManager pTextureManager, final int pWidth, final int pHeight, final TextureOptions pTextureOptions) {
		super(pTextureManager, pWidth, pHeight, pTextureOptions);
	}

	public void addTextureAtlasSource(final IBitmapTextureAtlasSource pSource) {
		this.mSourcesToPlace.add(pSource);
	}

	/** Places the sources queued since the last build. */
	public BuildableBitmapTextureAtlas build(final ITextureAtlasBuilder<IBitmapTextureAtlasSource, BitmapTextureAtlas> pBuilder) throws TextureAtlasBuilderException {
		// Cleared even if the build throws; AndEngine clears only after a successful build.
		try {
			pBuilder.build(this, this.mSourcesToPlace);
		} finally {
			this.mSourcesToPlace.clear();
		}
		return this;
	}
}
