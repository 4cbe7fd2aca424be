package p9.fi;

import app.constants2.StringConstants;

/**
 * String holder read by SentenceRuleBuilder and AppDatabaseOpenCallback (map/strings.md section 8);
 * its values come from the StringConstants pool.
 */
public final class XqxkRsCF {
    public static final String HePEjeEaaMhJyp = StringConstants.titleKey;
    public static final String jOVVDHo = StringConstants.sentenceIncompleteMessage;

    private XqxkRsCF() {
    }
}
