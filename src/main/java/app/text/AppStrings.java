/*
 * Holds shared string constants: labels, message prefixes and suffixes, format templates and
 * tokens, each reachable as a static field without an instance. The fields are not final, so any
 * assignment changes the value every later reader sees.
 */
package app.text;

public class AppStrings {
    public static String policy = "Policy";
    public static String nullLiteral = "null";
    /**
     * Takes three arguments in order: String.format(sizeExceededMessage, "offset", 5, 3) gives
     * "offset (5) must not be greater than size (3)".
     */
    public static String sizeExceededMessage = "%s (%s) must not be greater than size (%s)";
    public static String navigatorNameEmptyMessage = "navigator name cannot be an empty string";
    public static String matcherGroupExpression = "matcher.group(3)";
    /**
     * A prefix with no trailing space, so the value is appended directly, giving for example
     * "capacity=16".
     */
    public static String capacityPrefix = "capacity=";
    public static String modelsLockedMessage = "Models cannot be changed once they are added to the controller";
    public static String descriptor = "descriptor";
    /**
     * Takes two arguments: String.format(negativeValueMessage, "count", -1) gives "count (-1) must
     * not be negative".
     */
    public static String negativeValueMessage = "%s (%s) must not be negative";
    public static String monthRangeMessage = "current Month cannot be after end Month";
    public static String icon = "icon";
    public static String openBracket = "[";
    public static String history = "history";
    public static String zzkToken = "zzk";
    public static String goAwayStreamIdMessage = "TYPE_GOAWAY streamId != 0";
    public static String handle = "handle";
    public static String doubleSpace = "  ";
    public static String sint32Type = "SINT32";
    /**
     * A date pattern in the letter syntax used by Java date formatters: full weekday name,
     * two-digit day, short month, two-digit year, 24-hour time and zone name.
     */
    public static String cookieDatePattern = "EEEE, dd-MMM-yy HH:mm:ss zzz";
    public static String dayOfWeek = "dayOfWeek";
    public static String serviceForPrefix = "The service for ";
    public static String december = "DECEMBER";
    public static String zone = "zone";
    public static String setMemoizedInitializedFlag = "SET_MEMOIZED_IS_INITIALIZED";
    public static String channelRepository = "channelRepository";
    public static String unsupportedUnitPrefix = "Unsupported unit: ";
    public static String unknownErrorCodePrefix = "Unknown error code: ";
    public static String dynamiteModuleName = "DynamiteModule";
    public static String permissionRequestPrefix = "Permission request for permissions ";
    public static String remote = "remote";
    public static String utZoneId = "UT";
    /**
     * Its leading period and two spaces end the preceding sentence, so text joined onto it reads
     * ".  Requires ...".
     */
    public static String requiresSeparator = ".  Requires ";
    public static String attachLifecycleMessage = "Must run markAsAttached() prior to runAttachLifecycle";
    public static String idColumnName = "_id";
    public static String alreadyExistsSuffix = " Already exists ";
    public static String rules = "rules";
    public static String toLowerCaseCall = "toLowerCase(...)";
    public static String closedEmptyState = "CLOSED_EMPTY";
    public static String byteCountPrefix = "byteCount: ";
    public static String value = "value";
    /**
     * Its leading comma and trailing equals sign fit it between other fields in a key=value
     * listing.
     */
    public static String deletedInvisibleCountSuffix = ", mDeletedInvisibleItemCountSincePreviousLayout=";
    public static String closeBraceIndent = "  }";
    public static String fileNotFoundPrefix = "file not found: ";
    public static String appNameSuffix = ", appName=";
    public static String unexpectedlyRemovedAnchors = "Unexpectedly removed anchors";
}
