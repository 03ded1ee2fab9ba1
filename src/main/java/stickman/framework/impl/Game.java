/*
 * Base activity that builds the audio factory from the app's assets on creation; getAudio returns
 * null before onCreate.
 */
package stickman.framework.impl;

import android.app.Activity;
import android.os.Bundle;
import stickman.framework.Audio;

public class Game extends Activity {
  Audio audio;

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    audio = new AndroidAudio(getAssets());
  }

  public Audio getAudio() {
    return audio;
  }
}
