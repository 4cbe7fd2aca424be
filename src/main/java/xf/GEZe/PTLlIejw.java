package xf.GEZe;

/**
 * String holder read by the tree under this name.
 */
public final class PTLlIejw {
    public static final String DeekufVlxrYek = ", toggle=";
    public static final String iKp = "The tag for row_divider is invalid. Received: ";

    private PTLlIejw() {
    }
}
