package stickman.framework;

public interface Audio {
  Screen newMusic(String fileName);

  Sound newSound(String fileName);
}
