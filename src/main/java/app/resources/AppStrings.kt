/*
 * Holds fixed text fragments as a singleton of public string fields that other code reads
 * directly. Because each field carries @JvmField, Java callers see a plain static field on the
 * class, not a getter or setter. Every field is a var, so an assignment replaces the value for all
 * later readers in the process, and nothing here guards or restores it. Fields with identical
 * text, such as the two empty strings, stay independent, so changing one leaves the other as it
 * was.
 */
package app.resources

/**
 * Shared string literals, exposed as mutable static fields.
 */
object AppStrings {
    @JvmField var subjectExtra = "android.intent.extra.SUBJECT"
    @JvmField var effectiveDirectAddress = "effectiveDirectAddress"
    @JvmField var transferEncodingHeader = "Transfer-Encoding"
    @JvmField var button = "Button"
    @JvmField var empty = ""
    /**
     * Ends in an equals sign so a value can be appended directly: this prefix followed by 42 reads
     * lastAccessedAt=42.
     */
    @JvmField var lastAccessedAtPrefix = "lastAccessedAt="
    @JvmField var classPrefix = "Class "
    @JvmField var tvMonitor = "tvmonitor"
    @JvmField var valueVector = "valueVector"
    @JvmField var secondEmpty = ""
    /**
     * Starts with a comma and a space, which suits a toString-style join such as start=3, end=7.
     */
    @JvmField var endSeparator = ", end="
    @JvmField var copyOfCall = "copyOf(this, newSize)"
    @JvmField var activity = "activity"
    @JvmField var config = "config"
    @JvmField var attemptedToPopPrefix = "Attempted to pop "
    /**
     * The doubled backslash is a Kotlin escape, so the stored text is two characters, a backslash
     * and then the letter a, not the bell control character.
     */
    @JvmField var escapedBell = "\\a"
    @JvmField var resumeBeforeInvokeMessage = "call to 'resume' before 'invoke' with coroutine"
    @JvmField var spanSizeNotCachedMessage = "Cannot find span size for pre layout position. It is not cached, not in the adapter. Pos:"
    @JvmField var contentTypeHeader = "Content-Type"
    @JvmField var repository = "repository"
    @JvmField var rel = "REL"
    @JvmField var readOnlyCollectionMessage = "Operation is not supported for read-only collection"
    @JvmField var getBitmapCall = "getBitmap(...)"
    @JvmField var bottomEndSeparator = ", bottomEnd = "
    @JvmField var jniLibExtension = "jnilib"
    @JvmField var tlsDheRsaChacha20Poly1305Sha256 = "TLS_DHE_RSA_WITH_CHACHA20_POLY1305_SHA256"
    /**
     * Has the same text as resumeBeforeInvokeMessage but is a separate field, so reassigning one
     * does not change the other.
     */
    @JvmField var secondResumeBeforeInvokeMessage = "call to 'resume' before 'invoke' with coroutine"
    @JvmField var mapperCastMessage = "null cannot be cast to non-null type coil.map.Mapper<kotlin.Any, *>"
    @JvmField var time = "time"
    @JvmField var hyphensNone = "Hyphens.None"
    @JvmField var recyclerPartialInvalidateTrace = "RV PartialInvalidate"
    @JvmField var unexpectedSpecialFloatPrefix = "Unexpected special floating-point value "
    @JvmField var closingBrace = "}"
    @JvmField var hasMenuSeparator = " mHasMenu="
    @JvmField var layoutResult = "layoutResult"
    @JvmField var bus = "bus"
    @JvmField var negativeByteCountPrefix = "byteCount < 0: "
    @JvmField var layoutWithConstraintsMessage = "You must call layoutWithConstraints first"
    @JvmField var notParcelableOrSerializableSuffix = " must implement Parcelable or Serializable or must be an Enum."
    @JvmField var jsonConfigurationPrefix = "JsonConfiguration(encodeDefaults="
    @JvmField var setMaxLifecycleNotAttachedMessage = "Cannot setMaxLifecycle for Fragment not attached to FragmentManager "
    @JvmField var descriptor = "descriptor"
    @JvmField var dimensionSeparator = " x "
    @JvmField var palette = "palette"
    @JvmField var uIntTypeName = "kotlin.UInt"
    @JvmField var modelChangedMessage = "The model was changed between being added to the controller and being bound."
    @JvmField var noPackageManagerMessage = "Context has no PackageManager."
    @JvmField var reminder = "reminder"
    @JvmField var disposedSnapshotMessage = "Unsupported operation on a disposed or applied snapshot"
}
