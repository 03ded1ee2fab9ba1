/*
 * Creates audio from asset files: each music track gets its own MediaPlayer, while every sound is
 * loaded into one shared SoundPool allowing 20 simultaneous streams.
 */
package stickman.framework.impl;

import android.content.res.AssetFileDescriptor;
import android.content.res.AssetManager;
import android.media.SoundPool;
import java.io.IOException;
import stickman.framework.Audio;
import stickman.framework.Music;
import stickman.framework.Sound;

public class AndroidAudio implements Audio {
  final AssetManager assets;
  final SoundPool soundPool = new SoundPool.Builder().setMaxStreams(20).build();

  public AndroidAudio(AssetManager assets) {
    this.assets = assets;
  }

  public Music newMusic(String fileName) {
    // The descriptor closes when the try ends, after the player has been given its data source and
    // prepared.
    try (AssetFileDescriptor descriptor = assets.openFd(fileName)) {
      return new AndroidMusic(descriptor);
    } catch (IOException e) {
      throw new RuntimeException("Couldn't load music '" + fileName + "'", e);
    }
  }

  public Sound newSound(String fileName) {
    try (AssetFileDescriptor descriptor = assets.openFd(fileName)) {
      // The id SoundPool.load returns is what the sound later plays and unloads by.
      return new AndroidSound(soundPool, soundPool.load(descriptor, 0));
    } catch (IOException e) {
      throw new RuntimeException("Couldn't load sound '" + fileName + "'", e);
    }
  }
}
