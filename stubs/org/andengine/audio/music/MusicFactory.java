/* Stand-in for AndEngine, which no registry serves: only what this project calls. */
package org.andengine.audio.music;

import android.content.Context;

import java.io.IOException;
import java.io.InputStream;

public class MusicFactory {

	private static String sAssetBasePath = "";

	public static void setAssetBasePath(final String pAssetBasePath) {
		MusicFactory.sAssetBasePath = pAssetBasePath;
	}

	/** Opens the asset under the base path, so that a missing one throws IOException. */
	public static Music createMusicFromAsset(final MusicManager pMusicManager, final Context pContext, final String pAssetPath) throws IOException {
		final String path = MusicFactory.sAssetBasePath + pAssetPath;
		try (InputStream in = pContext.getAssets().open(path)) {
			// Only checks that the asset opens; AndEngine prepares a MediaPlayer from it and adds
			// the track to the manager.
			return new Music(pMusicManager, path);
		}
	}
}
