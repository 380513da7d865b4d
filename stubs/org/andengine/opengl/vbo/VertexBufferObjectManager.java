// Stand-in for AndEngine's VertexBufferObjectManager: a marker, as there are no GL buffers here.
package org.andengine.opengl.vbo;

public class VertexBufferObjectManager {
}
