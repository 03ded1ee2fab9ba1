/*
 * Wraps a MediaPlayer for one track, remembering whether it is prepared so play can restart it
 * after stop.
 */
package stickman.framework.impl;

import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;
import java.io.IOException;
import stickman.framework.Music;

public class AndroidMusic implements Music {
  public final MediaPlayer mediaPlayer = new MediaPlayer();
  boolean prepared;

  public AndroidMusic(AssetFileDescriptor descriptor) throws IOException {
    mediaPlayer.setDataSource(descriptor.getFileDescriptor(), descriptor.getStartOffset(),
        descriptor.getLength());
    // Prepared up front so the first play can start at once.
    mediaPlayer.prepare();
    prepared = true;
  }

  public void setLooping(boolean looping) {
    mediaPlayer.setLooping(looping);
  }

  public void setVolume(float volume) {
    mediaPlayer.setVolume(volume, volume);
  }

  public void play() {
    try {
      // A stopped MediaPlayer must be prepared again before start will succeed.
      if (!prepared) mediaPlayer.prepare();
    } catch (IOException e) {
      throw new RuntimeException("Couldn't prepare music", e);
    }
    prepared = true;
    mediaPlayer.start();
  }

  public void stop() {
    mediaPlayer.stop();
    // Cleared so the next play prepares the player again.
    prepared = false;
  }

  public void dispose() {
    // The player cannot be used after release.
    mediaPlayer.release();
  }
}
