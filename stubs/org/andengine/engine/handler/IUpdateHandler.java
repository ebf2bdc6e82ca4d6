// Plain stand-in for the game engine: draws nothing.
package org.andengine.engine.handler;

public interface IUpdateHandler {}
