/*
 * Factory for music and sound objects built from named asset files.
 */
package stickman.framework;

public interface Audio {
  Music newMusic(String fileName);

  Sound newSound(String fileName);
}
