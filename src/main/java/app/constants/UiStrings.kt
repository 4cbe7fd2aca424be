/*
 * Holds shared message fragments, keys and a regex pattern as @JvmField var properties of a
 * singleton, so Java code reads and writes them as public static fields with no getters. Each
 * value is set when the object first initializes, in declaration order, and any caller can
 * reassign it later.
 */
package app.constants

/**
 * Shared string constants.
 */
object UiStrings {
    @JvmField var cloudWebSearchClose = "CLOUD_WEB_SEARCH_CLOSE"
    @JvmField var readOnlyError = "Operation is not supported for read-only collection"
    @JvmField var utf8Charset = "UTF-8"
    @JvmField var settingsName = "settings"
    @JvmField var creationExtrasPrefix = "CreationExtras(extras="
    @JvmField var backStackError = "This FragmentTransaction is not allowed to be added to the back stack."
    @JvmField var millenniaUnit = "Millennia"
    @JvmField var colorStylePrefix = "ColorStyle(value="
    @JvmField var unsupportedName = "unsupported"
    @JvmField var unsupportedUnitError = "Unsupported unit: "
    @JvmField var circularDependencyError = ". This is likely due to a circular dependency."
    @JvmField var indexPrefix = "index: "
    @JvmField var getContextCall = "getContext(...)"
    @JvmField var closeBrace = "}"
    @JvmField var graphOptionsPrefix = "graphOptions_"
    @JvmField var historyIdCastError = "null cannot be cast to non-null type com.solvino.buzzkill.data.model.HistoryId"
    /**
     * Takes two %s arguments in order; String.format(negativeValueFormat, "count", -1) gives
     * "count (-1) must not be negative".
     */
    @JvmField var negativeValueFormat = "%s (%s) must not be negative"
    @JvmField var space = " "
    @JvmField var notSerializableError = " does not implement Serializable."
    @JvmField var maxThreadsError = " should not exceed maximal supported number of threads 2097150"
    /**
     * The three literals are joined into one string at compile time, and the trailing space inside
     * each piece keeps words apart at the joins.
     */
    @JvmField var dataBindingError = "The attribute subtitle was defined in your data binding model " +
        "(com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found " +
        "in the layout."
    @JvmField var intentName = "intent"
    @JvmField var pageDownKey = "PageDown"
    @JvmField var varyHeader = "Vary"
    @JvmField var suffixPrefix = "suffix = \""
    @JvmField var remeasureError = "measure() may not be called multiple times on the same Measurable. " +
        "If you want to get the content size of the Measurable before calculating the final " +
        "constraints, please use methods like minIntrinsicWidth()/maxIntrinsicWidth() and " +
        "minIntrinsicHeight()/maxIntrinsicHeight()"
    @JvmField var resumeBeforeInvokeMessage = "call to 'resume' before 'invoke' with coroutine"
    @JvmField var shapeRectKey = "androidx.compose.ui.semantics.shapeRect"
    @JvmField var andSeparator = " and "
    @JvmField var commaSeparator = ", "
    @JvmField var inconsistentStateError = "Inconsistent state "
    @JvmField var invalidWidthError = "invalid width character"
    @JvmField var gapPrefix = "Gap "
    /**
     * Holds the same text as indexPrefix but is a separate field, so reassigning one leaves the
     * other unchanged.
     */
    @JvmField var indexLabel = "index: "
    @JvmField var insensitiveName = "INSENSITIVE"
    @JvmField var offsetName = "offset"
    /**
     * Takes offsetName's value during initialization, so this line must stay below offsetName, and
     * later changes to offsetName do not reach it.
     */
    @JvmField var argumentName = offsetName
    @JvmField var largeImagePrefix = ", largeImage="
    @JvmField var parseLiteralError = "Failed to parse literal '"
    @JvmField var inflateName = "inflate"
    @JvmField var endIndexPrefix = "End index: "
    @JvmField var offsetKey = "offset"
    @JvmField var suggestIconName = "suggest_icon_1"
    @JvmField var ipAddressPattern = "([0-9a-fA-F]*:[0-9a-fA-F:.]*)|([\\d.]+)"
    @JvmField var urlKey = "url"
    @JvmField var wearName = "wear"
}
