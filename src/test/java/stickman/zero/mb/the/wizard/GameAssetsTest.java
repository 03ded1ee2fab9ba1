/*
 * Runs MainActivity on Robolectric and checks the static GameAssets state it leaves behind: atlas
 * sizes, region coordinates, animation and ragdoll frames, the sound count, music looping and
 * volume, and how the music follows pause, resume and the sound setting. A custom SoundPool shadow
 * numbers loaded sounds and records plays and unloads in static fields, so setUp resets them
 * before every test.
 */
package stickman.zero.mb.the.wizard;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;
import android.media.SoundPool;
import java.util.ArrayList;
import java.util.List;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowMediaPlayer.InvalidStateBehavior;
import org.robolectric.shadows.ShadowMediaPlayer.State;
import org.robolectric.shadows.ShadowSoundPool;
import stickman.framework.graphics.TextureAtlas;
import stickman.framework.graphics.TextureRegion;
import stickman.framework.impl.AndroidMusic;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = GameAssetsTest.ShadowAssetSoundPool.class)
public class GameAssetsTest {
  /** Robolectric's SoundPool gives every asset sound the id 0 and keeps no unloads: this numbers
   * them and records plays and unloads. */
  @Implements(SoundPool.class)
  public static class ShadowAssetSoundPool extends ShadowSoundPool {
    /**
     * Each load returns the new count, so ids run 1, 2 and on up to the number of sounds loaded.
     */
    static int loaded;
    /**
     * Left volume of each play call, in order.
     */
    static final List<Float> played = new ArrayList<>();
    /**
     * Ids passed to unload, in call order.
     */
    static final List<Integer> unloaded = new ArrayList<>();

    @Implementation
    protected int load(AssetFileDescriptor descriptor, int priority) {
      // Pre-increment makes the first id 1, so no sound gets 0.
      return ++loaded;
    }

    @Implementation
    protected int play(int soundId, float leftVolume, float rightVolume, int priority, int loop,
        float rate) {
      played.add(leftVolume);
      return soundId;
    }

    @Implementation
    protected boolean unload(int soundId) {
      unloaded.add(soundId);
      return true;
    }
  }

  @Before
  public void setUp() {
    // Gives every media source a 1000 ms duration and no preparation delay, so the music's data
    // source and prepare succeed under the shadow.
    ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
    // Some tests turn sound off, so it is switched back on before each one.
    Settings.soundEnabled = true;
    ShadowAssetSoundPool.loaded = 0;
    ShadowAssetSoundPool.played.clear();
    ShadowAssetSoundPool.unloaded.clear();
  }

  /**
   * Drives MainActivity through create, start and resume, so all assets are loaded and the menu
   * music has been asked to play.
   */
  static ActivityController<MainActivity> start() {
    return Robolectric.buildActivity(MainActivity.class).create().start().resume();
  }

  /**
   * Reaches the MediaPlayer inside the menu music; the cast fails if menuMusic is not an
   * AndroidMusic.
   */
  static MediaPlayer music() {
    return ((AndroidMusic) GameAssets.menuMusic).mediaPlayer;
  }

  /**
   * Recomputes expected u1, v1, u2, v2 from pixels and the region's own atlas size, allowing 1e-6
   * error; x 3375 and width 720 on a 4096 atlas give u1 about 0.824 and u2 4095/4096.
   */
  static void assertRegion(TextureRegion region, float x, float y, float width, float height) {
    float w = region.texture.width, h = region.texture.height;
    assertArrayEquals(new float[] {x / w, y / h, (x + width) / w, (y + height) / h},
        new float[] {region.u1, region.v1, region.u2, region.v2}, 1e-6f);
  }

  @Test
  public void startingLoadsSplashAndAllAssets() {
    start();
    assertEquals(800, GameAssets.splashAtlas.width);
    assertEquals(480, GameAssets.splashAtlas.height);
    assertSame(GameAssets.splashAtlas, GameAssets.splashBackground.texture);
    assertRegion(GameAssets.splashBackground, 0, 0, 800, 480);

    assertEquals(4096, GameAssets.gameAtlas.width);
    assertSame(GameAssets.gameAtlas, GameAssets.backdropPanel.texture);
    assertRegion(GameAssets.backdropPanel, 3375, 3615, 720, 480);
    assertRegion(GameAssets.sideFrames[10], 3418, 113, 112, 112);
    assertRegion(GameAssets.sideFramesB[10], 2941, 647, 384, 40);
    assertRegion(GameAssets.menuTabFrames[4], 3734, 1349, 152, 24);

    // The spark animation has 20 frames: its tenth is the tenth spark region, its last the blank
    // tile.
    assertEquals(20, GameAssets.sparkAnimA.keyFrames.length);
    assertSame(GameAssets.sparkFramesA[9], GameAssets.sparkAnimA.keyFrames[9]);
    assertSame(GameAssets.blankTile, GameAssets.sparkAnimA.keyFrames[19]);
    // The dot animation starts at the tenth region of dotRowK.
    assertSame(GameAssets.dotRowK[9], GameAssets.dotAnimA.keyFrames[0]);
    assertEquals(0.01f, GameAssets.sparkAnimA.frameDuration, 0f);

    assertEquals(4, GameAssets.headBonesB.frames.length);
    assertArrayEquals(new int[] {-16, 4, 2}, GameAssets.headBonesB.frames[3]);
    assertArrayEquals(new int[] {-26, 69, 0}, GameAssets.armBones[0].frames[1]);
    // headBonesB rotates while legBonesA does not.
    assertTrue(GameAssets.headBonesB.rotating);
    assertFalse(GameAssets.legBonesA.rotating);

    // 68 loads means the shadow handed out ids 1 to 68.
    assertEquals(68, ShadowAssetSoundPool.loaded);
    assertTrue(music().isLooping());
    // Music volume is set the same on both channels; the shadow reports the left one.
    assertEquals(0.5f, shadowOf(music()).getLeftVolume(), 0f);
  }

  @Test
  public void theMusicPlaysWhileTheGameIsResumedWithSoundOn() {
    ActivityController<MainActivity> game = start();
    // ASSERT makes the shadow fail the test on any call invalid for the player's state, such as
    // start after stop without a new prepare.
    shadowOf(music()).setInvalidStateBehavior(InvalidStateBehavior.ASSERT);
    assertEquals(State.STARTED, shadowOf(music()).getState());
    // Pausing stops the music; resuming must prepare and start it again.
    game.pause();
    assertEquals(State.STOPPED, shadowOf(music()).getState());
    game.resume();
    assertEquals(State.STARTED, shadowOf(music()).getState());

    game.pause();
    // With sound off, resume leaves the stopped music as it is.
    Settings.soundEnabled = false;
    game.resume();
    assertEquals(State.STOPPED, shadowOf(music()).getState());
  }

  @Test
  public void anAtlasThatIsNotThereThrowsNamingIt() {
    // The started activity supplies the asset manager the atlas opens its file through.
    MainActivity game = start().get();
    try {
      new TextureAtlas(game, "missingTW.png");
      fail();
    } catch (RuntimeException e) {
      // The message doubles as failure text, so it is shown if it lacks the file name.
      assertTrue(e.getMessage(), e.getMessage().contains("missingTW.png"));
    }
  }

  @Test
  public void playSoundAtFullVolumePlaysOnlyWithSoundOn() {
    start();
    GameAssets.playSoundAtFullVolume(GameAssets.keyPressSound);
    // With sound on, exactly one play at volume 1.0 is recorded.
    assertEquals(List.of(1.0f), ShadowAssetSoundPool.played);

    Settings.soundEnabled = false;
    GameAssets.playSoundAtFullVolume(GameAssets.keyPressSound);
    // With sound off, no second play is recorded.
    assertEquals(1, ShadowAssetSoundPool.played.size());
  }

  @Test
  public void stopMusicAndFinishMusicStopTheMusic() {
    start();
    // Three ways to stop are checked, each after playing the music again: stopMusic with no
    // argument, stopMusic on the menu music, and finishMusic.
    List<Runnable> stops = List.of(GameAssets::stopMusic,
        () -> GameAssets.stopMusic(GameAssets.menuMusic),
        () -> GameAssets.finishMusic(GameAssets.menuMusic));
    for (Runnable stop : stops) {
      GameAssets.playMusic(GameAssets.menuMusic);
      assertEquals(State.STARTED, shadowOf(music()).getState());
      stop.run();
      assertEquals(State.STOPPED, shadowOf(music()).getState());
    }
  }

  @Test
  public void reloadDecodesBothAtlasesAgain() {
    start();
    // Disposing recycles both bitmaps, so reload has to decode new ones.
    GameAssets.gameAtlas.dispose();
    GameAssets.splashAtlas.dispose();
    GameAssets.reload();
    assertFalse(GameAssets.gameAtlas.bitmap.isRecycled());
    assertFalse(GameAssets.splashAtlas.bitmap.isRecycled());
    assertEquals(4096, GameAssets.gameAtlas.bitmap.getHeight());
  }

  @Test
  public void destroyingTheGameDisposesAtlasesMusicAndEverySound() {
    ActivityController<MainActivity> game = start();
    MediaPlayer music = music();
    // Destroy runs disposeAll after the usual pause and stop.
    game.pause().stop().destroy();
    assertTrue(GameAssets.gameAtlas.bitmap.isRecycled());
    assertTrue(GameAssets.splashAtlas.bitmap.isRecycled());
    // END is the state a MediaPlayer reaches after release.
    assertEquals(State.END, shadowOf(music).getState());
    List<Integer> all = new ArrayList<>();
    for (int id = 1; id <= 68; id++) all.add(id);
    // Sorting removes any dependence on unload order, so every id from 1 to 68 must appear exactly
    // once.
    ShadowAssetSoundPool.unloaded.sort(null);
    assertEquals(all, ShadowAssetSoundPool.unloaded);
  }
}
