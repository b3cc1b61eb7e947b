/* Stand-in for AndEngine, which no registry serves: only what this project calls. */
package org.andengine.audio.sound;

/** A sound effect read from an asset. */
public class Sound {

	private final SoundManager mSoundManager;
	/**
	 * AndEngine's Sound holds a SoundPool id, not a path.
	 */
	private final String mAssetPath;

	Sound(final SoundManager pSoundManager, final String pAssetPath) {
		this.mSoundManager = pSoundManager;
		this.mAssetPath = pAssetPath;
	}

	@Override
	public String toString() {
		return this.mAssetPath;
	}
}
