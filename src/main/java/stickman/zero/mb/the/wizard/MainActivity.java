/*
 * Ties asset loading and the menu music to the activity lifecycle: splash and all assets load on
 * creation, music plays on resume and stops on pause, and everything is disposed on destroy.
 */
package stickman.zero.mb.the.wizard;

import android.os.Bundle;
import stickman.framework.impl.Game;

public class MainActivity extends Game {
  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    GameAssets.loadSplash(this);
    GameAssets.loadAllAssets(this);
  }

  @Override
  public void onResume() {
    super.onResume();
    GameAssets.playMusic(GameAssets.menuMusic);
  }

  @Override
  public void onPause() {
    super.onPause();
    GameAssets.stopMusic(GameAssets.menuMusic);
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    GameAssets.disposeAll();
  }
}
