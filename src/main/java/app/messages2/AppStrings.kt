/*
 * Holds a second set of shared string constants in a Kotlin singleton, each a mutable @JvmField
 * var read as a bare static field from Java or Kotlin. Each value sits in its own field, so fields
 * with equal text, such as the two resume messages or the two read-only collection messages, stay
 * independent: reassigning one leaves the other unchanged. Several values are prefixes that stop
 * mid-expression, leaving a bracket, parenthesis or quote open for the joining code to close.
 */
package app.messages2

object AppStrings {
    @JvmField
    var dynamiteLoaderInterfaceName: String = "com.google.android.gms.dynamite.IDynamiteLoader"

    @JvmField
    var onDevicePoseCloseEvent: String = "ON_DEVICE_POSE_CLOSE"

    @JvmField
    var semanticsNodePrefix: String = "semanticsNode "

    @JvmField
    var backgroundColorBindingMessage: String = "The attribute backgroundColor was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout."

    /**
     * Stops right after chunk= with the parenthesis still open, so the chunk value and a closing
     * parenthesis must be appended to finish the text.
     */
    @JvmField
    var pluginPickerStatePrefix: String = "PluginPickerState(chunk="

    @JvmField
    var motionEventsSkippedMessage: String = " not found. Did any MotionEvents get skipped?"

    @JvmField
    var navigationDeepLinkPrefix: String = "android-app://androidx.navigation/"

    /**
     * The trailing comma and space let the next directive follow directly, so appending max-age=0
     * gives "private, max-age=0".
     */
    @JvmField
    var privateCachePrefix: String = "private, "

    @JvmField
    var resumeBeforeInvokeMessage: String = "call to 'resume' before 'invoke' with coroutine"

    @JvmField
    var createdAtLabel: String = "createdAt"

    @JvmField
    var finalStateSeparator: String = " mFinalState = "

    @JvmField
    var aggregatedExplicitContentDetectionType: String = "AGGREGATED_ON_DEVICE_EXPLICIT_CONTENT_DETECTION"

    @JvmField
    var unspecifiedLabel: String = "Unspecified"

    @JvmField
    var durationOptionsLabel: String = "durationOptions"

    @JvmField
    var dstInName: String = "DstIn"

    /**
     * An IANA time-zone identifier in region/city form, the kind accepted by
     * java.util.TimeZone.getTimeZone and java.time.ZoneId.of.
     */
    @JvmField
    var karachiTimeZoneId: String = "Asia/Karachi"

    @JvmField
    var trimChainAlreadyTrimmedMessage: String = "trimChain called on already trimmed chain"

    @JvmField
    var dimsLabel: String = "dims"

    @JvmField
    var versionPrefix: String = "version_"

    @JvmField
    var knifeLabel: String = "knife"

    @JvmField
    var loggerLabel: String = "logger"

    /**
     * Ends with an opening single quote after the equals sign; quoteSuffix holds the matching
     * quote, so joining this, type and quoteSuffix gives ", classDiscriminator='type'".
     */
    @JvmField
    var classDiscriminatorSeparator: String = ", classDiscriminator='"

    @JvmField
    var quoteSuffix: String = "'"

    @JvmField
    var initialVelocitySeparator: String = ",initial velocity: "

    /**
     * The escaped pair in the literal stores a single backslash character, so the string's length
     * is 1, not 2.
     */
    @JvmField
    var backslashSeparator: String = "\\"

    @JvmField
    var unexpectedEndOfStreamMessage: String = "unexpected end of stream"

    @JvmField
    var pixelXDimensionName: String = "PixelXDimension"

    @JvmField
    var indexPrefix: String = "Index:"

    @JvmField
    var textType: String = "TEXT"

    @JvmField
    var bytesType: String = "BYTES"

    @JvmField
    var doBeforeTextChangedName: String = "doBeforeTextChanged"

    @JvmField
    var readOnlyCollectionMessage: String = "Operation is not supported for read-only collection"

    @JvmField
    var writeShortfallMessage: String = "Did not write as much data as expected."

    /**
     * Leaves the square bracket open after rows=, so a row count and a closing bracket must
     * follow, for example 5 and ] giving DataHolder[rows=5].
     */
    @JvmField
    var dataHolderRowsPrefix: String = "DataHolder[rows="

    @JvmField
    var keySeparator: String = ", key="

    @JvmField
    var tls12Name: String = "TLS_1_2"

    @JvmField
    var readOnlyCollectionMessage2: String = "Operation is not supported for read-only collection"

    @JvmField
    var isTagEnabledName: String = "isTagEnabled"

    /**
     * Same text as resumeBeforeInvokeMessage and as the field of that name in MotionStrings, yet a
     * separate field with its own value.
     */
    @JvmField
    var resumeBeforeInvokeMessage2: String = "call to 'resume' before 'invoke' with coroutine"

    @JvmField
    var beginningIndexPrefix: String = "Beginning index: "

    @JvmField
    var operationLabel: String = "operation"

    @JvmField
    var elementLabel: String = "element"

    @JvmField
    var arrayDefaultsMessage: String = "Arrays don't support default values."

    @JvmField
    var connectivityLabel: String = "connectivity"
}
