package androidx.navigation.fragment.strings;

/**
 * String holder read by DismissConfiguration.toString (map/strings.md section 8).
 */
public final class StringTable {
    public static final String dismissConfigurationPrefix = "DismissConfiguration(delay=";

    private StringTable() {
    }
}
