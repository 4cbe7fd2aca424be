/*
 * Gathers message texts, keys and names as compile-time constants that are inlined wherever they
 * are used; the object has no state or methods. Many entries are fragments that expect more text
 * around them, such as prefixes ending in a space or suffixes starting with a comma.
 */
package ca.quabetra

/** Consolidated resource messages strings. */
object ResourceMessages {
    const val KEY_DESCRIPTOR = "descriptor"
    const val ERROR_PREFIX_PUSH = "Error while pushing "
    const val KEY_PERMISSIONS = "permissions"
    /**
     * Starts with a quote and closing parenthesis and ends with a space, so it sits between an
     * inserted value and whatever found item is appended after it.
     */
    const val ERROR_FRAGMENT_TRANSACTION = "\") included FragmentTransactions must use setReorderingAllowed(true) to ensure that the back stack can be restored as an atomic operation. Found "
    const val MESSAGE_RESUME_BEFORE_INVOKE = "call to 'resume' before 'invoke' with coroutine"
    const val SCHEME_HTTPS = "https"
    const val JOB_CANCELLED_MESSAGE = "Job was cancelled"
    const val KEY_PATTERN = "pattern"
    const val KEY_D_LOWERCASE = "d"
    const val LISTPOPUPWINDOW = "ListPopupWindow"
    const val LABEL_INDEX = "Index:"
    /**
     * Contains a newline, so the message spans two lines, and it ends ready for a position number
     * to be appended.
     */
    const val ERROR_DUPLICATE_ID = "Two models have the same ID. ID's must be unique!\nOriginal has position "
    const val EVENT_CLOUD_LANDMARK = "cloudLandmarkDetectionLogEvent"
    const val KEY_NEXT_REQUEST_MS = "next_request_ms"
    const val ERROR_DIALOG_LOCATION_PERMISSION = "The tag for dialog_location_permission is invalid. Received: "
    const val DEFAULT_SETTER_PARAM = "<set-?>"
    const val PATH_DATA_PROFILES_CUR_0 = "/data/misc/profiles/cur/0"
    const val CLASS_IMAGE_VIEW = "android.widget.ImageView"
    const val ERROR_READ_ONLY_COLLECTION = "Operation is not supported for read-only collection"
    /**
     * JVM method descriptor with a List and a String parameter plus a Continuation, returning
     * Object, which is how a suspend function looks in bytecode.
     */
    const val UPDATE_STATE_SIGNATURE = "updateState(Ljava/util/List;Ljava/lang/String;Lkotlin/coroutines/Continuation;)Ljava/lang/Object;"
    const val SUFFIX_RIGHT = ", right="
    const val ERROR_CANNOT_COMPACT = "cannot compact"
    const val NAME_JCLASS = "jClass"
    const val DEFAULT_ANONYMOUS_PARAM = "<anonymous parameter 0>"
    const val REDACTED_GOOGLE_SIGNATURE_VERIFIER = "GoogleSignatureVerifier"
    /**
     * The escaped dollar keeps the leading dollar sign as literal text instead of starting a
     * template.
     */
    const val DEFAULT_RECEIVER_SET_STATE = "\$this\$setState"
    const val KEY_DESERIALIZER = "deserializer"
    const val KEY_OPERATION = "operation"
    const val KEY_SESSION = "session"
    const val REDACTED_COMMUNITY_REDDIT = "communityReddit"
    const val KEY_OBFUSCATED_IDENTIFIER = "obfuscatedIdentifier"
    const val ERROR_GPS_TIMESTAMP = "GPS Timestamp format is not rational. format="
    const val DEFAULT_AND_SEPARATOR = "and"
    const val UNARY_BANG = ".."
    const val METHOD_PUT_STRING = "putString(...)"
    const val REDACTED_BIOMETRIC_PROMPT = "BiometricPromptCompat"
    const val EXTRA_PEOPLE_LIST = "android.people.list"
    const val KEY_CUSTOM_ACTIONS = "customActions"
    const val KEY_STRING = "string"
    const val SUFFIX_REQUEST_UPTIME_MS = " requestUptimeMs"
    const val DEFAULT_KEY = "key"
    /**
     * A single backslash character, written with an escape.
     */
    const val REDACTED_BACKSLASH = "\\"
    const val KEY_INPUT = "input"
}
