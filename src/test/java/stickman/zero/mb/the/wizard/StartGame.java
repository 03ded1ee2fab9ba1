/*
 * Smoke run that starts MainActivity under Robolectric, prints the loaded atlas sizes and the menu
 * music's state, looping flag and volume, then shuts the activity down through pause, stop and
 * destroy. It asserts nothing, so it fails only if an exception is thrown.
 */
package stickman.zero.mb.the.wizard;

import static org.robolectric.Shadows.shadowOf;

import android.media.MediaPlayer;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import stickman.framework.impl.AndroidMusic;

/** Starts the game on Robolectric: mvn -q test -Dtest=StartGame */
@RunWith(RobolectricTestRunner.class)
public class StartGame {
  @Test
  public void start() {
    // Gives every media source a 1000 ms duration and no preparation delay, so the music can be
    // set up and prepared.
    ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
    ActivityController<MainActivity> game =
        Robolectric.buildActivity(MainActivity.class).create().start().resume();
    MediaPlayer music = ((AndroidMusic) GameAssets.menuMusic).mediaPlayer;
    System.out.println("Loaded splash atlas " + GameAssets.splashAtlas.width + "x"
        + GameAssets.splashAtlas.height + ", game atlas " + GameAssets.gameAtlas.width + "x"
        + GameAssets.gameAtlas.height + ", music " + shadowOf(music).getState()
        + (music.isLooping() ? " looping" : "") + " at volume " + shadowOf(music).getLeftVolume());
    game.pause().stop().destroy();
  }
}
