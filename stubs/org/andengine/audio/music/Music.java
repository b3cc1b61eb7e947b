/* Stand-in for AndEngine, which no registry serves: only what this project calls. */
package org.andengine.audio.music;

/** A music track read from an asset. */
public class Music {

	private final MusicManager mMusicManager;
	private final String mAssetPath;
	private boolean mLooping;

	Music(final MusicManager pMusicManager, final String pAssetPath) {
		this.mMusicManager = pMusicManager;
		this.mAssetPath = pAssetPath;
	}

	public boolean isLooping() {
		// A stored flag; AndEngine's Music asks its MediaPlayer.
		return this.mLooping;
	}

	public void setLooping(final boolean pLooping) {
		this.mLooping = pLooping;
	}

	@Override
	public String toString() {
		return this.mAssetPath;
	}
}
