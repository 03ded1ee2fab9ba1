package stickman.framework.graphics;

/** Poses of one body part: each frame is an x and y offset and an angle. */
public class Ragdoll {
  public final float frameDuration;
  public final boolean looping;
  public final boolean rotating;
  public final int[][] frames;
  int added;

  public Ragdoll(float frameDuration, int frameCount, boolean looping, boolean rotating) {
    this.frameDuration = frameDuration;
    this.looping = looping;
    this.rotating = rotating;
    this.frames = new int[frameCount][];
  }

  public Ragdoll addFrame(int x, int y, int angle) {
    frames[added++] = new int[] {x, y, angle};
    return this;
  }
}
