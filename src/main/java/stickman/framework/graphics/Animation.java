/*
 * Pairs one per-frame duration with key-frame regions, keeping the passed array itself.
 */
package stickman.framework.graphics;

public class Animation {
  public final float frameDuration;
  public final TextureRegion[] keyFrames;

  public Animation(float frameDuration, TextureRegion... keyFrames) {
    this.frameDuration = frameDuration;
    this.keyFrames = keyFrames;
  }
}
