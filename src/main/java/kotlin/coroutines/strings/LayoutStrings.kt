/*
 * Gathers string fragments into a singleton whose fields @JvmField turns into public static fields
 * for Java callers. All fields are vars with no accessors, so assigning one changes the value for
 * every later reader. Two fields hold the same coroutine message text but are stored and
 * reassigned separately.
 */
package kotlin.coroutines.strings

/**
 * Shared string literals, exposed as mutable static fields.
 */
object LayoutStrings {
    @JvmField var closed = "closed"
    @JvmField var inflateCall = "inflate(...)"
    @JvmField var ctt = "CTT"
    @JvmField var fontScaleConverterPrefix = "FontScaleConverter{fromSpValues="
    @JvmField var smallImageSeparator = ", smallImage="
    @JvmField var destinationNotFoundMessage = " cannot be found from the current destination "
    @JvmField var it = "it"
    @JvmField var injectionSeparator = ", injection="
    @JvmField var selfDependencyMessage = "Components are not allowed to depend on interfaces they themselves provide."
    @JvmField var closingParenthesis = ")"
    @JvmField var commandQueue = "commandQueue"
    @JvmField var nativeCanvas = "nativeCanvas"
    @JvmField var crossAxisDesiredSizeMessage = "crossAxisDesiredSize nullremainderUnit "
    @JvmField var intCastMessage = "null cannot be cast to non-null type kotlin.Int"
    /**
     * The escaped dollar signs keep this text literal, so the stored text is $this$setState with
     * no template substitution.
     */
    @JvmField var thisSetState = "\$this\$setState"
    /**
     * Made of three separate full stops rather than the single ellipsis character, so its length
     * is 3.
     */
    @JvmField var ellipsis = "..."
    @JvmField var floatType = "float"
    @JvmField var worksOfflinePrefix = "worksOffline: "
    @JvmField var clipboard = "clipboard"
    @JvmField var wearableServiceDescriptor = "com.google.android.gms.wearable.internal.IWearableService"
    @JvmField var firstParameter = "p0"
    @JvmField var unknownLabel = "Unknown"
    @JvmField var checkedSeparator = ", checked="
    @JvmField var spanSizeNotFoundMessage = "Cannot find span size for pre layout position. "
    /**
     * PROPFIND is an HTTP method name defined by WebDAV, written in upper case like the other
     * method names.
     */
    @JvmField var propfind = "PROPFIND"
    @JvmField var sslDhAnon3desEdeCbcSha = "SSL_DH_anon_WITH_3DES_EDE_CBC_SHA"
    @JvmField var tables = "tables"
    @JvmField var spansStartKey = "androidx.view.accessibility.AccessibilityNodeInfoCompat.SPANS_START_KEY"
    @JvmField var currentView = "currentView"
    @JvmField var map = "MAP"
    @JvmField var logger = "logger"
    @JvmField var closingBracket = "]"
    @JvmField var emSuffix = ".em"
    @JvmField var minRotaryFlingVelocityConfig = "config_viewMinRotaryEncoderFlingVelocity"
    @JvmField var resumeBeforeInvokeMessage = "call to 'resume' before 'invoke' with coroutine"
    @JvmField var appType = "appType"
    @JvmField var notSerializableOrParcelableSuffix = " is not Serializable or Parcelable."
    @JvmField var secondResumeBeforeInvokeMessage = "call to 'resume' before 'invoke' with coroutine"
    @JvmField var view = "view"
    @JvmField var vibrationPattern = "VibrationPattern"
    /**
     * Opens a parenthesis without closing it, so the caller must append the value and then a
     * closing parenthesis, for example dayOfWeek=2 followed by ).
     */
    @JvmField var showEditTimeBlockPrefix = "ShowEditTimeBlock(dayOfWeek="
}
