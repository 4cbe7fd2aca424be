/*
 * Provides a stateless instance of this class through INSTANCE, created at class initialization.
 */
package app.proto;

public final class InstanceHolderH {
    public static final InstanceHolderH INSTANCE = new InstanceHolderH();

    public InstanceHolderH() {
    }
}
