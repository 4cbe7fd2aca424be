/*
 * Holds a flat set of shared text values: database and key names, class names, log and error
 * messages, and label fragments. Each entry is a @JvmField var, so any code can reassign it and
 * every later reader sees the new value. No entry depends on another, so the order of the
 * declarations carries no meaning.
 */
package app.constants2

object StringConstants {
    @JvmField
    var databaseName = "app_db"
    @JvmField
    var ensureRestoredPrefix = "ensure-restored-"
    /**
     * Several entries, such as this one, start with a comma or semicolon and end with an equals
     * sign or colon. They are pieces of a longer text, not full messages.
     */
    @JvmField
    var sentenceLabel = ", sentence="
    @JvmField
    var logMissingMethodName = "logMissingMethod"
    @JvmField
    var pointerIdPrefix = "PointerId(value="
    @JvmField
    var titleKey = "title"
    @JvmField
    var endValue = "END"
    @JvmField
    var defaultValue = "DEFAULT"
    @JvmField
    var castErrorMessage = "null cannot be cast to non-null type androidx.compose.ui.semantics.SemanticsPropertyKey<kotlin.Any?>"
    @JvmField
    var thisName = "<this>"
    @JvmField
    var remoteVersionErrorMessage = "Failed to retrieve remote module version."
    @JvmField
    var clickValue = "CLICK"
    @JvmField
    var descriptorKey = "descriptor"
    @JvmField
    var fontFamilyClassName = "android.graphics.FontFamily"
    @JvmField
    var textGeometricTransformLabel = ", textGeometricTransform="
    @JvmField
    var streamClosedValue = "STREAM_CLOSED"
    /**
     * Ends with the hex prefix and no digits, so something must be appended to complete it.
     */
    @JvmField
    var noViewFoundMessage = "No view found for id 0x"
    @JvmField
    var velocityVectorKey = "velocityVector"
    @JvmField
    var populateBundleErrorMessage = "populateBundle: unexpected type "
    @JvmField
    var solutionHandsValue = "SOLUTION_HANDS"
    @JvmField
    var enabledLabel = ", enabled="
    @JvmField
    var recycleIgnoredViewHolderMessage = "Trying to recycle an ignored view holder. You should first call stopIgnoringView(view) before calling recycle."
    @JvmField
    var fffeValue = "fffe"
    @JvmField
    var stringCompanionClassName = "kotlin.jvm.internal.StringCompanionObject"
    @JvmField
    var unspecifiedValue = "Unspecified"
    @JvmField
    var valueKey = "value"
    @JvmField
    var visibleLabel = "; visible: "
    @JvmField
    var licenseClientName = "LicenseClient"
    @JvmField
    var unexpectedProvidedValueMessage = "Unexpected form of a provided value"
    @JvmField
    var radialGradientMessage = "<gradient> tag requires 'gradientRadius' attribute with radial type"
    @JvmField
    var nativeCanvasKey = "nativeCanvas"
    @JvmField
    var sentenceIncompleteMessage = "Sentence is not complete"
    @JvmField
    var ruleRepositoryKey = "ruleRepository"
    @JvmField
    var exchangeKey = "exchange"
    @JvmField
    var removeFrozenValue = "REMOVE_FROZEN"
    @JvmField
    var baselineKey = "baseline"
    @JvmField
    var navControllerMissingMessage = " does not have a NavController set"
    @JvmField
    var aggregatedLabelDetectionEventKey = "aggregatedOnDeviceImageLabelDetectionLogEvent"
    @JvmField
    var layoutInflaterCallMessage = "getLayoutInflater(...)"
    @JvmField
    var systemGesturesValue = "system gestures"
    @JvmField
    var deserializerKey = "deserializer"
    @JvmField
    var automaticValue = "AUTOMATIC"
    @JvmField
    var slotReaderLabel = "SlotReader(current="
    @JvmField
    var unattachedVisitMessage = "visitAncestors called on an unattached node"
}
