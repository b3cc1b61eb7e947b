/* Stand-in for AndEngine, which no registry serves: only what this project calls. */
package org.andengine.extension.tmx;

import java.util.ArrayList;

/** A tile map; of it, only its tile sets are held here. */
public class TMXTiledMap {

	private final ArrayList<TMXTileSet> mTMXTileSets;

	/**
	 * AndEngine's TMXLoader builds maps from TMX files.
	 */
	public TMXTiledMap(final ArrayList<TMXTileSet> pTMXTileSets) {
		this.mTMXTileSets = pTMXTileSets;
	}

	public ArrayList<TMXTileSet> getTMXTileSets() {
		return this.mTMXTileSets;
	}
}
