package app.image;

/** Pixel format and flags of an {@link ImageFrame}. */
public abstract class ImageProperties {
    /**
     * MpImageProperties.matches compares any two implementations on exactly these two values.
     */
    public abstract int getImageFormat();
    public abstract int getFlags();
}
