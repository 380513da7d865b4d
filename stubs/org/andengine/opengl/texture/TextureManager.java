// Stand-in for AndEngine's TextureManager: a marker, as there is no GL context to upload textures to.
package org.andengine.opengl.texture;

public class TextureManager {
}
