/*
 * An ImageFrame with no properties whose close does nothing.
 */
package app.image;

public final class EmptyFrame implements ImageFrame {
    @Override
    public final ImageProperties getProperties() {
        return null;
    }

    @Override
    public final void close() {}
}
