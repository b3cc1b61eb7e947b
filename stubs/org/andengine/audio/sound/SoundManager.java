/* Stand-in for AndEngine, which no registry serves: only what this project calls. */
package org.andengine.audio.sound;

/** Owns the game's sounds. Nothing is played here, so it holds no state. */
public class SoundManager {
}
