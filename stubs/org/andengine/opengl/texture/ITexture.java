/* Stand-in for AndEngine, which no registry serves: only what this project calls. */
package org.andengine.opengl.texture;

public interface ITexture {

	public int getWidth();

	public int getHeight();

	public void load();

	public void unload();

	public boolean isLoadedToHardware();
}
