/* Stand-in for AndEngine, which no registry serves: only what this project calls. */
package org.andengine.opengl.vbo;

/** Owns the vertex buffers of what is drawn. Nothing is drawn here, so it holds no state. */
public class VertexBufferObjectManager {
}
