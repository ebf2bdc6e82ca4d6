// Plain stand-in for the game engine: draws nothing.
package org.andengine.audio.sound;

import android.media.SoundPool;

public class Sound {
  private final SoundPool soundPool;
  private final int soundID;

  public Sound(SoundPool pSoundPool, int pSoundID) {
    soundPool = pSoundPool;
    soundID = pSoundID;
  }

  public void play() {
    soundPool.play(soundID, 1, 1, 1, 0, 1);
  }
}
