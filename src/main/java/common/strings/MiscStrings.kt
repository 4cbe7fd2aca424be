/*
 * Groups further fixed text values as @JvmField vars on a singleton, read as static fields from
 * Java and as properties from Kotlin. Several values contain escape sequences or format
 * placeholders, so their runtime text differs from how they are written here.
 */
package common.strings

object MiscStrings {
    @JvmField var dylibExtension = "dylib"

    @JvmField var tlsEcdhCipherSuite = "TLS_ECDH_ECDSA_WITH_AES_256_CBC_SHA384"

    /**
     * Each \n is a real line break, so the value ends with a line break after "Expected:", ready
     * for more text on a new line.
     */
    @JvmField var historyRulesExpectedMessage =
        "history_rules(com.solvino.buzzkill.data.db.entity.HistoryRuleEntity).\n Expected:\n"

    @JvmField var eventCleanUpAgeLabel = ", eventCleanUpAge="

    @JvmField var zoneKey = "zone"

    /**
     * The double backslash makes this two characters, a backslash and the letter r, not a carriage
     * return.
     */
    @JvmField var carriageReturnEscape = "\\r"

    @JvmField var autofillFlag = "--autofill"

    @JvmField var deleteAllRulesName = "deleteAllRules"

    @JvmField var thisReceiverName = "<this>"

    /**
     * Begins with an escaped quote and a closing parenthesis, so it is meant to follow text that
     * opened both.
     */
    @JvmField var reorderingAllowedMessage =
        "\") included FragmentTransactions must use setReorderingAllowed(true) to ensure " +
            "that the back stack can be restored as an atomic operation. Found "

    @JvmField var unexpectedFlagPrefix = "Unexpected flag: "

    @JvmField var contextName = "context"

    @JvmField var srcOverBlendMode = "SrcOver"

    @JvmField var newline = "\n"

    @JvmField var bufferOverflowMessage = "Buffer size overflow"

    @JvmField var removeAction = "remove"

    @JvmField var fragmentPrefix = "Fragment "

    @JvmField var mTargetLabel = "mTarget="

    @JvmField var inputMethodServiceName = "input_method"

    @JvmField var setDurationPlaceholder = "setDuration(...)"

    @JvmField var nameAndIndexPrefix = "NameAndIndex(name="

    @JvmField var stateName = "state"

    @JvmField var textKey = "text"

    @JvmField var selectionColorsPrefix = "SelectionColors(selectionHandleColor="

    @JvmField var intentKey = "intent"

    @JvmField var isoSpeedName = "ISOSpeed"

    @JvmField var textName = "text"

    @JvmField var copyMemoryName = "copyMemory"

    @JvmField var toGoneSuffix = " to GONE"

    @JvmField var nothingInstancesMessage = "'kotlin.Nothing' does not have instances"

    @JvmField var appIndexingApiName = "AppIndexing.API"

    /**
     * The escaped dollar sign stops Kotlin from reading $tables as a template, so the value is the
     * literal text.
     */
    @JvmField var tablesPlaceholder = "\$tables"

    /**
     * Has three %s slots, filled in order by view, insets and state; passing fewer arguments to
     * String.format throws MissingFormatArgumentException.
     */
    @JvmField var applyInsetsFormat = "applyInsetsToView. View: %s. Insets: %s. State: %s"

    /**
     * Holds eleven single characters; the quote and the backslash are escaped in the literal.
     */
    @JvmField var unsafeUrlCharacters = " \"#<>\\^`{|}"

    @JvmField var exifInterfaceName = "ExifInterface"

    @JvmField var booleanCastMessage = "null cannot be cast to non-null type kotlin.Boolean"

    @JvmField var letterE = "e"

    @JvmField var fromIndexPrefix = "fromIndex ("

    @JvmField var prettyPrintIndentLabel = ", prettyPrintIndent='"

    @JvmField var selectedLabel = ", selected="

    @JvmField var horizontalOrientation = "Horizontal"
}
