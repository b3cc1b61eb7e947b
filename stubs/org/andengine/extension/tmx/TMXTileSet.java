/* Stand-in for AndEngine, which no registry serves: only what this project calls. */
package org.andengine.extension.tmx;

import org.andengine.opengl.texture.ITexture;

/** A tile set of a map and the texture that holds its tiles. */
public class TMXTileSet {

	private final ITexture mTexture;

	/**
	 * Takes the texture directly; AndEngine reads a tile set from map attributes.
	 */
	public TMXTileSet(final ITexture pTexture) {
		this.mTexture = pTexture;
	}

	public ITexture getTexture() {
		return this.mTexture;
	}
}
