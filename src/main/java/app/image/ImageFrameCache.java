/*
 * Holds frames keyed by their properties under a reference count that starts at 1. findFrame scans
 * the entries for a key with matching flags, and each close lowers the count, closing every stored
 * frame when it reaches zero.
 */
package app.image;

import java.io.Closeable;
import java.util.HashMap;
import java.util.Map;

/** Reference-counted set of frames keyed by their properties; the last close closes every frame. */
public final class ImageFrameCache implements Closeable {
  public final HashMap<ImageProperties, ImageFrame> frames = new HashMap<>();
  public int refCount;

  public ImageFrameCache(BitmapFrame initialFrame, int width, int height) {
    // The key is the frame's MpImageProperties, which is built from the bitmap config with flags
    // 1.
    frames.put(initialFrame.properties, initialFrame);
    refCount = 1;
  }

  /**
   * Compares flags only and ignores the format. If several keys share the flags, HashMap iteration
   * order decides which frame is returned. Returns null when none match.
   */
  public final ImageFrame findFrame(int flags) {
    for (Map.Entry<ImageProperties, ImageFrame> entry : frames.entrySet()) {
      if (entry.getKey().getFlags() == flags) {
        return entry.getValue();
      }
    }
    return null;
  }

  @Override
  public final synchronized void close() {
    // Frames are closed only on the close that brings the count to exactly zero. Later closes push
    // it below zero and close nothing again.
    if (--refCount == 0) {
      for (ImageFrame closeable : frames.values()) {
        closeable.close();
      }
    }
  }
}
