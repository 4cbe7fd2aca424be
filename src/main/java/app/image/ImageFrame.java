/*
 * Contract for frames that report their properties and release resources when closed.
 */
package app.image;

public interface ImageFrame {
    abstract ImageProperties getProperties();

    public abstract void close();
}
