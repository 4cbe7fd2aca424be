/*
 * Holds a flat set of text values as public static String fields: message fragments, lookup keys,
 * labels, a regex and JVM type descriptors. None are final, so an assignment anywhere replaces the
 * value for every later reader. Several are prefixes or suffixes that start or stop mid-sentence,
 * so they read correctly only when joined to other text.
 */
package app.text;

public class StringConstants {
    /**
     * Same literal as contextLabel; Java interns equal string literals, so both fields start out
     * pointing at one String object, and == between them holds until either is reassigned.
     */
    public static String contextKey = "context";
    public static String anonymousParameterName = "<anonymous parameter 0>";
    public static String readOnlyCollectionError = "Operation is not supported for read-only collection";
    public static String tagKey = "tag";
    /**
     * JVM descriptor prefix for an array of a reference type, as in [Ljava.lang.String; for a
     * String array.
     */
    public static String arrayDescriptorPrefix = "[L";
    public static String forStringArrayListName = "forStringArrayList";
    public static String enterAnimPrefix = "mEnterAnim=#";
    public static String registeredKeyEmptyError = "Registered key is empty or blank";
    public static String msSuffix = " ms";
    public static String trailersNotReadyError = "too early; can't read the trailers yet";
    public static String dispatchKey = "dispatch";
    public static String deletedPrefix = ", deleted=";
    public static String loggingExceptionPrefix = "Logging exception ";
    public static String thisName = "<this>";
    public static String truckKey = "truck";
    public static String activityKey = "activity";
    public static String createdPrefix = "mCreated=";
    public static String soundIdKey = "sound-id";
    public static String requestCodeActivityError = "Starting activity with a requestCode requires a FragmentActivity host";
    public static String contextLabel = "context";
    public static String queryPoolIteratorExpr = "queryPool.descendingKeySet().iterator()";
    public static String requiredValueNullMessage = "Required value was null.";
    public static String statusBarNotificationKey = "statusBarNotification";
    public static String cpuArenaAllocatorPrefix = "CPU(useBFCArenaAllocator=";
    public static String lengthTooLargePrefix = "Length too large: ";
    public static String receiverParamName = "$this$$receiver";
    public static String failedLabel = "Failed";
    public static String iconPackageError = "Unable to get icon package";
    public static String motionEasingError = "Motion easing theme attribute must be an @interpolator resource for ?attr/motionEasing*Interpolator attributes or a string for ?attr/motionEasing* attributes.";
    public static String leadingCommaError = "Unexpected leading comma";
    public static String arcToPrefix = "ArcTo(horizontalEllipseRadius=";
    public static String colorKey = "color";
    public static String actionUnknownName = "ACTION_UNKNOWN";
    public static String instantSecondsName = "InstantSeconds";
    public static String stringType = "STRING";
    /**
     * Begins with a closing apostrophe, so it reads correctly only after text that opens the
     * quote, e.g. "'X" + this gives 'X' cannot modify...
     */
    public static String resizeResolverError = "' cannot modify the request's size resolver. Use `Interceptor.Chain.withSize` instead.";
    public static String ushortParseError = "Failed to parse type 'UShort' for input '";
    public static String actLabel = "ACT";
    public static String protocolsKey = "protocols";
    public static String compoundDrawablesLabel = "getCompoundDrawables(...)";
    /**
     * JVM method descriptor for one SemanticsPropertyReceiver parameter and a String return value.
     */
    public static String stateDescriptionSignature = "getStateDescription(Landroidx/compose/ui/semantics/SemanticsPropertyReceiver;)Ljava/lang/String;";
    public static String frameSizeErrorPrefix = "FRAME_SIZE_ERROR length > ";
    public static String closeParen = ")";
    public static String bytesButGotSuffix = " bytes but got ";
    public static String fetchFontsFailedPrefix = "fetchFonts failed (";
    /**
     * The source escapes become the regex ([0-9a-zA-Z\-\.\_~])+, which takes one or more letters,
     * digits, hyphens, dots, underscores or tildes; with matches(), "a-b.c~" matches and "a b"
     * fails at the space.
     */
    public static String unreservedCharsPattern = "([0-9a-zA-Z\\-\\.\\_~])+";
    public static String preferencesKey = "preferences";
    public static String substringCastMessage = "this as java.lang.String).substring(startIndex)";
}
