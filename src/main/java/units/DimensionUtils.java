/*
 * Multiplies by the system display density and rounds to the nearest pixel: 10 dp at density 2.625
 * gives 26.25, hence 26.
 */
package units;

import android.content.res.Resources;

/**
 * Turns a length in density-independent pixels into screen pixels, so one number scales with the density.
 */
public final class DimensionUtils {
    private DimensionUtils() {
    }

    public static int toPixels(int dp) {
        return Math.round(dp * Resources.getSystem().getDisplayMetrics().density);
    }
}
