/*
 * Holds string values as public static fields of one class, with no methods or logic, so other
 * code reads them by class name. None of the fields is final, so an assignment anywhere replaces
 * the value for every later reader in the same class loader.
 */
package app.messages;

public class MessageStrings {
    public static String floatingActionButtonName = "FloatingActionButton";
    public static String formatSignature = "format(format, *args)";
    public static String polymorphicTypeTokenError = "Cannot read polymorphic value before its type token";
    /**
     * equalsSign and equalsSeparator both hold "=" but are separate fields, so reassigning one
     * leaves the other unchanged.
     */
    public static String equalsSign = "=";
    public static String thisName = "<this>";
    /**
     * Starts with a space, so no separator needs adding before it when it is concatenated after
     * other text.
     */
    public static String openBracketSpacer = " [";
    public static String muteModeKey = "muteMode";
    public static String thisMapLabel = "(this Map)";
    public static String fixed32TypeName = "SFIXED32";
    public static String dateTimeStyleError = "Either the date or time style must be non-null";
    public static String encoderKey = "encoder";
    public static String redirectCancelledName = "RedirectCancelled";
    public static String getPackageNameLabel = "getPackageName(...)";
    public static String windowInsetsConsumedError = "Could not retrieve WindowInsets.CONSUMED field";
    public static String getValueLabel = "<get-value>(...)";
    public static String descriptorKey = "descriptor";
    public static String aggregatedInferenceLogEventKey = "aggregatedCustomModelInferenceLogEvent";
    public static String opaqueToken = "RCT6513W87DK5e";
    public static String mouseLabel = "Mouse";
    /**
     * Begins with a closing parenthesis and ends with a space, so the text placed before it should
     * already hold the matching opening parenthesis.
     */
    public static String treeSuffixMessage = "). This tree: ";
    public static String equalsSeparator = "=";
    public static String newConfigKey = "newConfig";
    public static String rulePackagesKey = "rule_packages";
    public static String arrayKey = "array";
    public static String closedState = "closed";
    public static String testTagKey = "androidx.compose.ui.semantics.testTag";
    /**
     * Begins with a closing single quote, so the text placed before it is expected to open the
     * quote around the value.
     */
    public static String notLeapYearSuffix = "' is not a leap year";
    public static String escapeEofError = "Expected escape sequence to continue, got EOF";
    public static String readModeFlag = "r";
    public static String originalKey = "original";
    public static String protoReflectionTypeError = "Wrong object type used with protocol message reflection.";
    public static String evdoBLabel = "EVDO_B";
    /**
     * A region-based zone ID in Area/City form, as accepted by java.util.TimeZone or
     * java.time.ZoneId.
     */
    public static String sydneyTimeZoneId = "Australia/Sydney";
    /**
     * Ends with an open bracket, so the matching close bracket has to come from whatever is
     * appended after it.
     */
    public static String rootRejectedPrefix = "Root access rejected [";
    public static String targetNodeNotConnected = "TARGET_NODE_NOT_CONNECTED";
    public static String collectionSizeReceiver = "$this$collectionSize";
    public static String help1Label = "help1";
    public static String italicStyleName = "Italic";
    public static String defaultLifecycleObserverKey = "defaultLifecycleObserver";
    public static String getRootLabel = "getRoot(...)";
    public static String fragmentManagerName = "FragmentManager";
    public static String appsKey = "apps";
    public static String getLabel = "get(...)";
    public static String mediumSuffix = "-medium";
    /**
     * Ends with a colon and a space, so a reason can be appended directly without extra
     * separators.
     */
    public static String streamResetPrefix = "stream was reset: ";
}
