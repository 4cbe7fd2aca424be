/*
 * Holds string constants as public fields of a singleton object. @JvmField exposes each one to
 * Java callers as a plain static field, with no getter or setter. Every entry is a var, so any
 * code can reassign it, and all later readers then see the new value. The object itself does no
 * synchronization.
 */
package app.constants

// Shared string literals referenced across the app.
object StringConstants {
@JvmField
public var ENCODED_DOT_DOT: String = "%2e%2e"

@JvmField
public var RECT_FROM_LTRB_PREFIX: String = "Rect.fromLTRB("

@JvmField
public var EMPTY: String = ""

@JvmField
public var KEEP_ALIVE: String = "keep-alive"

@JvmField
public var IS_ACCELERATED: String = "isAccelerated"

@JvmField
public var SUMMARY_ITEM_PREFIX: String = "SummaryItem(id="

/**
 * Separators like this one begin with ", " and end with "=". Placed after a previous value and
 * followed by a new one, it yields text such as "a, yMax=b".
 */
@JvmField
public var Y_MAX_SEPARATOR: String = ", yMax="

@JvmField
public var RESUME_BEFORE_INVOKE_MESSAGE: String = "call to 'resume' before 'invoke' with coroutine"

@JvmField
public var NOW_CALL: String = "now(...)"

@JvmField
public var SPANS_SUFFIX: String = " spans."

@JvmField
public var CARRIAGE_RETURN: String = "\r"

@JvmField
public var RULE_TABLE_STATE_CLASS: String = "com.solvino.buzzkill.data.model.RuleTableState"

@JvmField
public var RANGE: String = "range"

@JvmField
public var IMAGE_LENGTH: String = "ImageLength"

@JvmField
public var TD_SCDMA: String = "TD_SCDMA"

@JvmField
public var VIEW_SEPARATOR: String = ", view="

@JvmField
public var VALUE: String = "value"

@JvmField
public var VIEW: String = "view"

@JvmField
public var COUCAL: String = "coucal"

@JvmField
public var WEARABLE_LS: String = "WearableLS"

@JvmField
public var IME_ACTION: String = "imeAction"

@JvmField
public var DESCRIPTOR: String = "descriptor"

@JvmField
public var BACKGROUND_COLOR: String = "BackgroundColor"

@JvmField
public var EXIF_INTERFACE: String = "ExifInterface"

@JvmField
public var MISSING_APPLICATION_NAME_MESSAGE: String = "Did you forget to specify your Application's class name in your manifest's <application />'s android:name attribute?"

@JvmField
public var UPDATE_SUFFIX: String = " update"

@JvmField
public var DOWN_SEPARATOR: String = ", down="

@JvmField
public var SCOPE: String = "scope"

@JvmField
public var CLIENT_TELEMETRY_API: String = "ClientTelemetry.API"

@JvmField
public var IN_CONSTRAINTS_SUFFIX: String = " in Constraints"

@JvmField
public var ACTIVE: String = "Active"

@JvmField
public var DIMS: String = "dims"

@JvmField
public var NAME: String = "name"

@JvmField
public var LINE_HEIGHT_SEPARATOR: String = ", lineHeight="

/**
 * Starts with a space and ends with an open parenthesis, so it reads correctly only between other
 * text fragments.
 */
@JvmField
public var MISSING_SAVED_STATE_MESSAGE: String = " failed due to missing saved state for Fragment ("

@JvmField
public var INVALID_BYTE_ORDER_PREFIX: String = "Invalid byte order: "

@JvmField
public var SHOE_SHOP: String = "shoe_shop"

@JvmField
public var AUSTRALIAN_TERRIER: String = "Australian_terrier"

@JvmField
public var CHECK_FAILED: String = "Check failed."

@JvmField
public var ALREADY_RESUMED_PREFIX: String = "Already resumed, but proposed with update "

@JvmField
public var PUT_FLOAT: String = "putFloat"

@JvmField
public var UNKNOWN_EXECUTION_PROVIDER_PREFIX: String = "Unknown execution provider - "

@JvmField
public var APRIL: String = "APRIL"

@JvmField
public var TENSOR_TYPE_BFLOAT16: String = "ONNX_TENSOR_ELEMENT_DATA_TYPE_BFLOAT16"

@JvmField
public var SYSTEM: String = "SYSTEM"

@JvmField
public var TAG: String = "tag"

@JvmField
public var MODEL_CHANGED_MESSAGE: String = "The model was changed between being added to the controller and being bound."

@JvmField
public var BACKEND_RESPONSE_PREFIX: String = "BackendResponse{status="

@JvmField
public var PLAY_TIME_NANOS_SEPARATOR: String = ", playTimeNanos: "

@JvmField
public var NOT_ATTACHED_SUFFIX: String = " is not attached to a window"

@JvmField
public var GET_TEXT_SELECTION_RANGE_SIGNATURE: String = "getTextSelectionRange(Landroidx/compose/ui/semantics/SemanticsPropertyReceiver;)J"

@JvmField
public var IGNORING_POP_BACK_STACK_MESSAGE: String = "Ignoring popBackStack() call: FragmentManager has already saved its state"

@JvmField
public var TEXT: String = "Text"

@JvmField
public var NARROW_STANDALONE: String = "NARROW_STANDALONE"

@JvmField
public var THIS_RECEIVER: String = "<this>"

@JvmField
public var IT: String = "it"

@JvmField
public var DONE_RCV: String = "DONE_RCV"
}
