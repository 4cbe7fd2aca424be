/*
 * Provides a stateless instance of this class through INSTANCE, created at class initialization.
 */
package app.proto;

public final class InstanceHolderF {
    public static final InstanceHolderF INSTANCE = new InstanceHolderF();

    public InstanceHolderF() {
    }
}
