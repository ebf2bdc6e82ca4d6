// Plain stand-in for the game engine: draws nothing.
package org.andengine.entity.text;

public enum AutoWrap {
  NONE, WORDS
}
