/* Stand-in for AndEngine, which no registry serves: only what this project calls. */
package org.andengine.opengl.font;

/** Owns the game's fonts. No glyphs are drawn here, so it holds no state. */
public class FontManager {
}
