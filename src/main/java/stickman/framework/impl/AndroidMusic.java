package stickman.framework.impl;

import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;
import java.io.IOException;
import stickman.framework.Screen;

public class AndroidMusic implements Screen {
  public final MediaPlayer mediaPlayer = new MediaPlayer();

  public AndroidMusic(AssetFileDescriptor descriptor) throws IOException {
    mediaPlayer.setDataSource(descriptor.getFileDescriptor(), descriptor.getStartOffset(),
        descriptor.getLength());
    mediaPlayer.prepare();
  }

  public void setLooping(boolean looping) {
    mediaPlayer.setLooping(looping);
  }

  public void setVolume(float volume) {
    mediaPlayer.setVolume(volume, volume);
  }

  public void stop() {
    mediaPlayer.stop();
  }

  public void dispose() {
    mediaPlayer.release();
  }
}
