/* Stand-in for AndEngine, which no registry serves: only what this project calls. */
package org.andengine.opengl.texture;

import java.util.HashSet;
import java.util.Set;

/** There is no GL here: a texture is loaded when this manager holds it as loaded. */
public class TextureManager {

	private final Set<ITexture> mTexturesLoaded = new HashSet<>();

	/**
	 * Loaded at once; AndEngine queues it for the GL thread.
	 */
	public boolean loadTexture(final ITexture pTexture) {
		return this.mTexturesLoaded.add(pTexture);
	}

	public boolean unloadTexture(final ITexture pTexture) {
		return this.mTexturesLoaded.remove(pTexture);
	}

	public boolean isTextureLoaded(final ITexture pTexture) {
		return this.mTexturesLoaded.contains(pTexture);
	}
}
