/*
 * Lazily creates a single shared Helper and returns that same instance to every caller. The check
 * and the creation both run under the INSTANCE lock, so concurrent first calls build only one
 * Helper.
 */
package app.singleton;

import android.content.Context;

public final class HelperHolder {
    public static final HelperHolder INSTANCE = new HelperHolder();
    public Helper helper;

    public static Helper getHelper(Context context) {
        HelperHolder holder = INSTANCE;
        Helper helper;
        synchronized (holder) {
            if (holder.helper == null) {
                // Uses the application context when there is one and falls back to the given
                // context only when getApplicationContext returns null. After the first call, the
                // context argument is ignored.
                Context it = context.getApplicationContext();
                if (it != null) {
                    context = it;
                }
                holder.helper = new Helper(context);
            }
            helper = holder.helper;
        }
        return helper;
    }
}
