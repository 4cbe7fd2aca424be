/*
 * Holds a flat set of text constants in one singleton, with no methods and no links between the
 * entries. Each entry is a public mutable static field, so any caller can read or replace a value,
 * and every later reader sees the replacement.
 */
package androidx.databinding.strings

/**
 * Kotlin creates this object's single instance when the class is first loaded. The JVM runs that
 * initialization once even under concurrent first access, so every field holds its listed text
 * before any read.
 */
object AppStrings {
    @JvmField var enqIdx = "enqIdx"
    @JvmField var closeQuoteParen = "')"
    @JvmField var readOnlyMessage = "Operation is not supported for read-only collection"
    @JvmField var timePickerLayout = "layout/fragment_time_picker_0"
    @JvmField var nativeCanvas = "nativeCanvas"
    @JvmField var appCompatThemeMessage = "AppCompat does not support the current theme features: { windowActionBar: "
    @JvmField var endIndexMessage = "end index"
    @JvmField var comparator = "comparator"
    @JvmField var visitChildrenMessage = "visitChildren called on an unattached node"
    @JvmField var disposeCompositionMessage = " to disposeComposition at Lifecycle ON_DESTROY: "
    @JvmField var between = "BETWEEN"
    @JvmField var body = "body"
    @JvmField var fragmentManagerName = "FragmentManager"
    @JvmField var verbatimTtsPrefix = "VerbatimTtsAnnotation(verbatim="
    @JvmField var intArgumentsOpen = " int arguments ("
    @JvmField var ruleRepository = "ruleRepository"
    @JvmField var tap = "tap"
    @JvmField var copyOfThisExpr = "copyOf(this, newSize)"
    @JvmField var durationCastMessage = "null cannot be cast to non-null type org.threeten.bp.Duration"
    @JvmField var customActions = "CustomActions"
    /**
     * This is a standard charset name that every JVM must support. It maps each character to
     * exactly one byte, so "é" encodes as the single byte 0xE9.
     */
    @JvmField var isoCharset = "ISO-8859-1"
    @JvmField var element = "element"
    @JvmField var toxicityInferenceEvent = "TOXICITY_DETECTION_INFERENCE_EVENT"
    @JvmField var timeoutName = "timeout"
    @JvmField var appId = "appId"
    @JvmField var comGooglePackage = "com.google"
    /**
     * Equal in text to the builderToString fields in SpanStrings but a distinct field, so
     * reassigning this one leaves those unchanged.
     */
    @JvmField var builderToStringThree = "StringBuilder().apply(builderAction).toString()"
    @JvmField var gpsInfoIfdPointer = "GPSInfoIFDPointer"
    @JvmField var deletedLabel = ", deleted="
    @JvmField var applyAndAckSettings = " applyAndAckSettings"
    @JvmField var typeLabel = ", type="
    @JvmField var ellipsis = "..."
    @JvmField var closedState = "closed"
    @JvmField var taskerVariable = "taskerVariable"
    @JvmField var nextSuffix = "_next"
    @JvmField var uploader = "Uploader"
    @JvmField var cameraSettingsIfdPointer = "CameraSettingsIFDPointer"
    @JvmField var actionClearFocus = "ACTION_CLEAR_FOCUS"
    @JvmField var expandedSummaryIdLabel = ", expandedSummaryId="
    @JvmField var beforeRoc = "BEFORE_ROC"
    @JvmField var fallbackMessage = "forcing fallback to container DynamiteLoader impl"
    @JvmField var customObjectLoad = "CUSTOM_OBJECT_LOAD"
    @JvmField var contextName = "context"
    @JvmField var textType = "TEXT"
}
