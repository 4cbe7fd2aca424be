/*
 * Stores string fragments as public static fields through @JvmField on a singleton object. The
 * fields have no accessors or methods around them. Each field is mutable and shared, so a write
 * anywhere changes the value for all later reads in the process.
 */
package com.solvino.buzzkill.utils.settings.keys

/**
 * Shared string literals, exposed as mutable static fields.
 */
object SettingsStrings {
    @JvmField var emptyParentheses = "()"
    @JvmField var aggregatedTextDetectionLogEvent = "aggregatedOnDeviceTextDetectionLogEvent"
    /**
     * A selection clause with one question-mark placeholder, so it needs exactly one bound
     * argument. Binding 9, for example, matches rows where event_id equals 9.
     */
    @JvmField var eventIdSelection = "event_id = ?"
    @JvmField var view = "view"
    @JvmField var inflateHomeBindingSignature = "inflate(Landroid/view/LayoutInflater;)Lcom/solvino/buzzkill/databinding/FragmentHomeBinding;"
    @JvmField var thisParameter = "<this>"
    @JvmField var supportActionProvider = "ActionProvider(support)"
    @JvmField var empty = ""
    @JvmField var illegalValueArrayTypePrefix = "Illegal value array type "
    @JvmField var specialEffectsControllerPrefix = "SpecialEffectsController: "
    @JvmField var getIdCall = "getId(...)"
    @JvmField var pizza = "pizza"
    @JvmField var closingBrace = "}"
    @JvmField var alarmCommandPrefix = "Alarm: Command "
    @JvmField var logMissingMethod = "logMissingMethod"
    @JvmField var baseline = "BASELINE"
    @JvmField var spannedCastMessage = "null cannot be cast to non-null type android.text.Spanned"
    @JvmField var message = "message"
    @JvmField var versusSeparator = " vs "
    @JvmField var packageName = "packageName"
    @JvmField var recyclerCreateViewTrace = "RV CreateView"
    @JvmField var titleTextKey = "TITLE_TEXT_KEY"
    @JvmField var readOnlyCollectionMessage = "Operation is not supported for read-only collection"
    /**
     * Begins with a closing quote and ends with an opening one, so it sits between two quoted
     * values: it closes the first and opens the objectUrl value.
     */
    @JvmField var objectUrlSeparator = "' } { objectUrl: '"
    @JvmField var commaSeparator = ", "
    @JvmField var unableToReleasePrefix = "Unable to release "
    @JvmField var scopeSeparator = ", scope="
    @JvmField var skipIfdJumpMessage = "Skip jump into the IFD since its offset is invalid: "
    @JvmField var playServicesInvalidMessage = "Google Play services is invalid. Cannot recover."
    @JvmField var skipUndefinedTagMessage = "Skip the tag entry since tag number is not defined: "
    @JvmField var onBackgroundThreadSuffix = " on a background thread"
    @JvmField var writer = "writer"
    @JvmField var db = "db"
    @JvmField var tv = "tv"
    @JvmField var googlePlayServicesUtil = "GooglePlayServicesUtil"
    @JvmField var canvas = "canvas"
    @JvmField var sizeSeparator = ", size: "
    @JvmField var optionalModuleLanguageId = "OPTIONAL_MODULE_LANGUAGE_ID"
    /**
     * The wildcard MIME type, which matches any major type with any subtype.
     */
    @JvmField var anyMimeType = "*/*"
    @JvmField var bluetooth = "BLUETOOTH"
    @JvmField var secondEmpty = ""
    @JvmField var copyOfCall = "copyOf(this, newSize)"
    /**
     * The angle brackets mark this text as a placeholder for a missing value rather than a literal
     * value.
     */
    @JvmField var nullPlaceholder = "<null>"
}
