package stickman.framework;

/** The music: it loops, has a volume, and is played, stopped and disposed by GameAssets. */
public interface Screen {
  void setLooping(boolean looping);

  void setVolume(float volume);

  void play();

  void stop();

  void dispose();
}
