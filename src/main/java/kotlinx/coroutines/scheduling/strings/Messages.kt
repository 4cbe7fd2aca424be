/*
 * Groups further shared text constants as mutable @JvmField properties of a singleton, visible to
 * Java as public static fields; each is set when the object initializes, and any caller may
 * reassign it.
 */
package kotlinx.coroutines.scheduling.strings

/** Shared string constants. */
object Messages {
    @JvmField var thisName = "<this>"
    @JvmField var typeSeparator = ", type "
    @JvmField var buildCallName = "build(...)"
    @JvmField var hmacSha1Algorithm = "HMACSHA1"
    @JvmField var keySpecError = "Could not create key specification from the public key"
    @JvmField var alreadyResumedMessage = "Already resumed"
    @JvmField var vectorViewportError = "<vector> tag requires viewportHeight > 0"
    /**
     * Message text for a range whose end index is below its start index.
     */
    @JvmField var rangeOrderError = "toIndex < fromIndex"
    @JvmField var destinationName = "destination"
    @JvmField var coordinatorName = "coordinator"
    @JvmField var storeName = "store"
    @JvmField var nameKey = "name"
    /**
     * Sixteen lowercase hex digits in order, so index n gives the digit for value n; for example,
     * index 10 gives 'a'.
     */
    @JvmField var hexDigits = "0123456789abcdef"
    @JvmField var messageKey = "message"
    @JvmField var parcelableCastError = "null cannot be cast to non-null type android.os.Parcelable"
    @JvmField var hourPattern = "H"
    @JvmField var inputName = "input"
    @JvmField var onRequestSuffix = "] onRequest"
    @JvmField var putLongName = "putLong"
    @JvmField var layoutStateError = "Layout state should be one of "
    /**
     * valueKey and valueName hold equal text but are independent fields, so reassigning one leaves
     * the other unchanged, as with buildCallName and buildCallLabel.
     */
    @JvmField var valueKey = "value"
    @JvmField var valueName = "value"
    @JvmField var sensorName = "sensor"
    @JvmField var buildCallLabel = "build(...)"
    @JvmField var viewName = "view"
    @JvmField var attachWithoutCoordinatorError = "attach invoked on a node without a coordinator"
    @JvmField var fragmentContainerError = "FragmentContainerView must be within a FragmentActivity to use "
    /**
     * Holds the same text as UiStrings.resumeBeforeInvokeMessage, but the two objects keep
     * separate fields.
     */
    @JvmField var resumeBeforeInvokeError = "call to 'resume' before 'invoke' with coroutine"
    @JvmField var protoFallbackWarning = "platform method missing - proto runtime falling back to safer methods: "
    @JvmField var resourceManagerTag = "ResourceManagerInternal"
    @JvmField var sdkIntName = "SDK_INT"
    @JvmField var neverMode = "NEVER"
    @JvmField var onClosedName = "onClosed"
    @JvmField var inflateCallName = "inflate(...)"
    @JvmField var requestBodyError = " must not have a request body."
    @JvmField var dataChangedAction = "com.google.android.gms.wearable.DATA_CHANGED"
}
