/*
 * Provides a stateless instance of this class through INSTANCE, created at class initialization.
 */
package app.proto;

public final class InstanceHolderE {
    public static final InstanceHolderE INSTANCE = new InstanceHolderE();

    public InstanceHolderE() {
    }
}
