/*
 * Controls one music track: looping, volume, play, stop and release.
 */
package stickman.framework;

public interface Music {
  void setLooping(boolean looping);

  void setVolume(float volume);

  void play();

  void stop();

  void dispose();
}
