/*
 * A loaded sound effect played at a chosen volume, then disposed.
 */
package stickman.framework;

public interface Sound {
  void play(float volume);

  void dispose();
}
