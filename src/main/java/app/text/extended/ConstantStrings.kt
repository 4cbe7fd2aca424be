/*
 * Holds shared string literals (keys, labels, error messages, tags and one SQL statement) as
 * public mutable fields of a singleton object. Each one is a @JvmField var, so Java code reads and
 * writes it as a plain static field with no getter. Any assignment changes the value that every
 * later reader in the process sees, and nothing synchronizes those writes.
 */
package app.text.extended

object ConstantStrings {
    @JvmField var indexKey = "index"
    @JvmField var readOnlyLabel = "read-only"
    @JvmField var setExclusiveCheckableError = "Error while calling setExclusiveCheckable"
    @JvmField var dayKey = "DAY"
    @JvmField var stringCastError = "null cannot be cast to non-null type kotlin.String"
    @JvmField var readOnlyCollectionError = "Operation is not supported for read-only collection"
    /**
     * Starts with the prompt followed by blank lines and ends with two newlines, so text appended
     * to it begins in a fresh paragraph below the divider.
     */
    @JvmField var bugReportTemplate = "What would you like to report?\n\n\n-----------------------\nThis is a generated report for BuzzKill. \n\n"
    /**
     * Uses two positional placeholders, so callers bind the package name first and the channel id
     * second; backticks quote the table and column names.
     */
    @JvmField var deleteChannelsQuery = "DELETE FROM `channels` WHERE `packageName` = ? AND `channelId` = ?"
    @JvmField var flexWrapError = "Changing flex wrap not allowed. ChipGroup exposes a singleLine attribute instead."
    @JvmField var sslSocketSessionKey = "sslSocketSession"
    @JvmField var animatorOperationPrefix = "Animator from operation "
    @JvmField var isoSpeedLatitudeTag = "ISOSpeedLatitudezzz"
    @JvmField var closeParen = ")"
    @JvmField var leanbackFeature = "android.software.leanback"
    @JvmField var createdAtKey = "createdAt"
    @JvmField var titleKey = "title"
    @JvmField var socketAddressKey = "socketAddress"
    @JvmField var modelChangedDuringBindError = "The model was changed during the bind call."
    @JvmField var nodeChainUpdateCastError = "null cannot be cast to non-null type T of androidx.compose.ui.node.NodeChainKt.updateUnsafe"
    @JvmField var lookaheadNotMeasuredError = "LookaheadDelegate has not been measured yet when measureResult is requested."
    @JvmField var dateSelectorKey = "DATE_SELECTOR_KEY"
    @JvmField var longKey = "long"
    @JvmField var notFoundInGraphSuffix = " cannot be found in graph "
    @JvmField var motionEndStateTag = "motion.EndState"
    @JvmField var exifIfdPointerTag = "ExifIFDPointer"
    @JvmField var colonDescription = "colon ':'"
    /**
     * The backslashes escape the dollar signs, so the value holds literal dollar characters rather
     * than a string template.
     */
    @JvmField var setStateReceiverLabel = "\$this\$setState"
    @JvmField var toxicityDetectionCreateEvent = "TOXICITY_DETECTION_CREATE_EVENT"
    @JvmField var selectedPrefix = "selected-"
    @JvmField var resAutoNamespace = "http://schemas.android.com/apk/res-auto"
    @JvmField var hiltContextRetainError = "onAttach called multiple times with different Context! Hilt Fragments should not be retained."
    /**
     * Ends with an escaped double quote, so whatever is appended follows inside an opened
     * quotation mark.
     */
    @JvmField var navigatorNotFoundPrefix = "Could not find Navigator with name \""
    @JvmField var coroutineInvokeError = "call to 'resume' before 'invoke' with coroutine"
    @JvmField var canceledKey = "canceled"
    /**
     * As a java.util.regex pattern this matches any run of characters, including an empty one, but
     * not line terminators unless DOTALL is set.
     */
    @JvmField var anyCharRegex = ".*"
    @JvmField var pendingTransitionKey = "pendingTransition"
    @JvmField var thisLabel = "<this>"
    /**
     * HTTP header names are case-insensitive, so this lowercase form names the same header as any
     * other capitalization.
     */
    @JvmField var setCookieHeader = "set-cookie"
    @JvmField var cooldownKey = "cooldown"
    @JvmField var valueKey = "value"
    @JvmField var lookupKey = "lookup"
    @JvmField var unknownPriorityPrefix = "Unknown Priority for value "
    @JvmField var channelIndexKey = "channel_index"
}
