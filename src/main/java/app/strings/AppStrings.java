/*
 * Holds a fixed set of string values as public static fields on one class with no methods, so
 * other code reads them by field name. Some values are whole messages, keys or names, while others
 * are fragments with leading or trailing spaces, commas, quotes or brackets that only make sense
 * when joined with other text.
 */
package app.strings;

public class AppStrings {
    public static String tzOffsetKey = "tz-offset";

    public static String cntLabel = "CNT";

    public static String compressionLabel = "Compression";

    public static String checkboxLabel = "Checkbox";

    /**
     * A middle fragment that opens by closing a quote, ends by opening one and contains a line
     * break, so names placed on either side end up quoted and the message spans two lines.
     */
    public static String serializableHintSuffix = "' has to be sealed and '@Serializable'.\nAlternatively, register the serializer for '";

    public static String checkBoxClassName = "android.widget.CheckBox";

    public static String ruleRepoKey = "ruleRepo";

    public static String loadEmojiFontAction = "androidx.content.action.LOAD_EMOJI_FONT";

    public static String readOnlyCollectionMessage = "Operation is not supported for read-only collection";

    public static String autofillHiddenMessage = "Autofill popup was hidden.";

    public static String bValue = "b";

    public static String camera1SourceStartError = "CAMERA1_SOURCE_CANT_START_ERROR";

    public static String dimenKey = "dimen";

    public static String largeImageKey = "largeImage";

    /**
     * Ends with an equals sign and no space, so a value appended directly follows it, for example
     * beginIndex=3.
     */
    public static String beginIndexPrefix = "beginIndex=";

    public static String closeTimedOutSocketMessage = "Failed to close timed out socket ";

    public static String sendIntentExceptionExtra = "androidx.activity.result.contract.extra.SEND_INTENT_EXCEPTION";

    /**
     * Starts with a comma and a space, so it follows earlier text in a longer string rather than
     * opening one; the other prefixes beginning with a comma work the same way.
     */
    public static String selectedPrefix = ", selected=";

    public static String getIdText = "getId(...)";

    public static String zoneKey = "zone";

    public static String negativeScaleMessage = "negative scale factor";

    public static String throwNullMessage = "throw with null exception";

    public static String p0Key = "p0";

    public static String unknownStateMessage = "Unknown state";

    /**
     * Opens a parenthesis it does not close, so text appended after it has to close it, for
     * example UNKNOWN_ERROR_CODE(7).
     */
    public static String unknownErrorCodePrefix = "UNKNOWN_ERROR_CODE(";

    public static String itKey = "it";

    public static String appendToStringText = "s.append('}').toString()";

    public static String ruleFinderKey = "ruleFinder";

    public static String limitKey = "limit";

    public static String zhCode = "zh";

    /**
     * A simple class name, unlike the fully qualified CheckBox name above.
     */
    public static String recyclerViewClassName = "RecyclerView";

    public static String lineHeightPrefix = ", lineHeight=";

    public static String mutateText = "mutate(...)";

    public static String ioParallelismProperty = "kotlinx.coroutines.io.parallelism";

    public static String onActivityCreatedSuffix = " did not call through to super.onActivityCreated()";

    public static String appNameKey = "appName";

    public static String contentLengthHeader = "Content-Length";

    public static String modelLabel = "Model";

    public static String baseClassKey = "baseClass";

    public static String unexpectedWaiterMessage = "Unexpected waiter: ";

    public static String blockText = "block";

    public static String muteModeKey = "muteMode";

    /**
     * Written in JVM method descriptor form: a method named add that takes one Object and returns
     * boolean (Z).
     */
    public static String addObjectDescriptor = "add(Ljava/lang/Object;)Z";

    public static String jobPrefix = "Job ";

    public static String exifByteAlignMessage = "readExifSegment: Byte Align II";

    public static String noTargetStateSuffix = " has no target state";

    public static String colorStylePrefix = "ColorStyle(value=";

    public static String allowStructuredMapKeysPrefix = ", allowStructuredMapKeys=";

    public static String packageFinderKey = "packageFinder";

    public static String largeIconBigKey = "android.largeIcon.big";

    public static String visitAncestorsMessage = "visitAncestors called on an unattached node";

    /**
     * Begins with a space, so a number appended before it reads as a comparison, for example 3 !=
     * 4.
     */
    public static String notEqualFourSuffix = " != 4";

    /**
     * Begins with a space and ends with a period, so a count placed before it ends a sentence, for
     * example 12 bytes.
     */
    public static String bytesSuffix = " bytes.";
}
