package unnamed;

/**
 * When the frames are updated
 *
 */
public interface FrameListener {
  /**
   * Called once all remaining frames are decoded, possibly from a background thread.
   */
  public void onFramesUpdated();
}
