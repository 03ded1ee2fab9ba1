/*
 * Converts a pixel rectangle to fractions of the atlas size: x 400, width 200 on 800 pixels give
 * u1 0.5, u2 0.75.
 */
package stickman.framework.graphics;

public class TextureRegion {
  public final TextureAtlas texture;
  public final float u1, v1, u2, v2;

  public TextureRegion(TextureAtlas texture, float x, float y, float width, float height) {
    this.texture = texture;
    this.u1 = x / texture.width;
    this.v1 = y / texture.height;
    this.u2 = u1 + width / texture.width;
    this.v2 = v1 + height / texture.height;
  }
}
