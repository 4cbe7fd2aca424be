package nc.WMP;

import app.messages.MessageStringsKt;

/**
 * String holder read by the tree under this name; each value is taken from the string pool that holds it.
 */
public final class MnmayiLd {
    public static final String ALlzISNhAFrR = MessageStringsKt.PackageModelPrefix;
    public static final String fsaPmjgiIymJmh = MessageStringsKt.CustomNetworkModelPrefix;
    public static final String ocKarYBH = MessageStringsKt.BundlePrefix;
    public static final String pyoT = MessageStringsKt.ParagraphsPrefix;

    private MnmayiLd() {
    }
}
