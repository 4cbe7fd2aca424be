/*
 * Holds the shared corner shapes. Small and medium come from RoundedShapes.ofSize with 16 and 20,
 * and large uses 50 percent corners on all four sides.
 */
package app.theme;

import shape.CornerPercent;
import shape.RoundedShape;
import shape.RoundedShapes;

public final class ToolboxShapes {

    public static final RoundedShape small;

    public static final RoundedShape medium;

    public static final RoundedShape large;

    static {
        small = RoundedShapes.ofSize(16);
        medium = RoundedShapes.ofSize(20);
        CornerPercent corner = new CornerPercent(50);
        large = new RoundedShape(corner, corner, corner, corner);
        new RoundedCornerOutline();
    }
}
