package app.image;

import android.graphics.Bitmap;

/** Frame backed by a {@link Bitmap}; closing the frame recycles the bitmap. */
public final class BitmapFrame implements ImageFrame {
    public final Bitmap bitmap;
    public final MpImageProperties properties;

    public BitmapFrame(Bitmap bitmap) {
        this.bitmap = bitmap;
        // Image format code derived from the bitmap's pixel config
        int format;
        // Any config other than ALPHA_8 and ARGB_8888 maps to format 0. A null config makes the
        // switch throw NullPointerException.
        switch (bitmap.getConfig()) {
            case ALPHA_8:
                format = 8;
                break;
            case ARGB_8888:
                format = 1;
                break;
            default:
                format = 0;
                break;
        }
        // Flags are always 1, so ImageFrameCache.findFrame(1) finds this frame.
        this.properties = new MpImageProperties(format, 1);
    }

    @Override
    public final ImageProperties getProperties() {
        return properties;
    }

    @Override
    public final void close() {
        // The bitmap cannot be used afterwards, by this frame or by any other holder of it.
        bitmap.recycle();
    }
}
