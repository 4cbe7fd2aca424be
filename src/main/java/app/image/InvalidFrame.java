package app.image;

/**
 * An {@link ImageFrame} without properties; closing it always throws a {@link NullPointerException}.
 */
public final class InvalidFrame implements ImageFrame {
  @Override
  public final ImageProperties getProperties() {
    return null;
  }

  @Override
  public final void close() {
    // ImageFrameCache.close passes this exception up and skips the frames after this one.
    throw null;
  }
}
