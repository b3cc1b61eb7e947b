/* Stand-in for AndEngine, which no registry serves: only what this project calls. */
package org.andengine.audio.music;

/** Owns the game's music. Nothing is played here, so it holds no state. */
public class MusicManager {
}
