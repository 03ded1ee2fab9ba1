/*
 * Global sound switch, on by default, that the tests turn off to silence sounds and music.
 */
package stickman.zero.mb.the.wizard;

public class Settings {
  public static boolean soundEnabled = true;
}
