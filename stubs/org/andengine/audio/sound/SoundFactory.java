/* Stand-in for AndEngine, which no registry serves: only what this project calls. */
package org.andengine.audio.sound;

import android.content.Context;

import java.io.IOException;
import java.io.InputStream;

public class SoundFactory {

	private static String sAssetBasePath = "";

	public static void setAssetBasePath(final String pAssetBasePath) {
		SoundFactory.sAssetBasePath = pAssetBasePath;
	}

	/** Opens the asset under the base path, so that a missing one throws IOException. */
	public static Sound createSoundFromAsset(final SoundManager pSoundManager, final Context pContext, final String pAssetPath) throws IOException {
		final String path = SoundFactory.sAssetBasePath + pAssetPath;
		try (InputStream in = pContext.getAssets().open(path)) {
			// Only checks that the asset opens; AndEngine loads it into the manager's SoundPool
			// and adds the sound to the manager.
			return new Sound(pSoundManager, path);
		}
	}
}
