// Plain stand-in for the game engine: draws nothing.
package org.andengine.opengl.vbo;

public class VertexBufferObjectManager {}
