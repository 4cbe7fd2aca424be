package androidx.sqlite.db.framework.mTc;

/**
 * String holder read by the tree under this name.
 */
public final class KbLJqpucmXmQ {
    public static final String QeLRLyHrc = "layout/row_small_title_description_0";
    public static final String FeZARk = "rule-proximity-id";

    private KbLJqpucmXmQ() {
    }
}
