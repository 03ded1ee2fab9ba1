/*
 * Decodes a named asset image into a bitmap and records its pixel size, which TextureRegion
 * divides by to get fractional coordinates.
 */
package stickman.framework.graphics;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import java.io.IOException;
import java.io.InputStream;
import stickman.framework.impl.Game;

/** A PNG from the assets, decoded to a bitmap; nothing is drawn from it here. */
public class TextureAtlas {
  final Game game;
  final String fileName;
  public Bitmap bitmap;
  public int width;
  public int height;

  public TextureAtlas(Game game, String fileName) {
    this.game = game;
    this.fileName = fileName;
    reload();
  }

  /**
   * Callable again after dispose to decode a fresh bitmap; a missing or unreadable file becomes a
   * RuntimeException naming the file.
   */
  public void reload() {
    try (InputStream in = game.getAssets().open(fileName)) {
      bitmap = BitmapFactory.decodeStream(in);
    } catch (IOException e) {
      throw new RuntimeException("Couldn't load texture '" + fileName + "'", e);
    }
    width = bitmap.getWidth();
    height = bitmap.getHeight();
  }

  /**
   * Recycles the bitmap, so reload must run before it is used again.
   */
  public void dispose() {
    bitmap.recycle();
  }
}
