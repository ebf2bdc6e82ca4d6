// Plain stand-in for the game engine: draws nothing.
package org.andengine.opengl.texture;

public class TextureManager {}
