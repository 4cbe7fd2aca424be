/*
 * Holds one shared t2_2 built with ProviderFactory type 0, whose factory throws
 * IllegalStateException whenever it is called.
 */
package app.ui.feedback;

import k0.t2_2;

public final class ProviderRegistry {
    public static final t2_2 provider = new t2_2(new ProviderFactory(0));
}
