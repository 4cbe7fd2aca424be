/*
 * Collects more fixed text values in a singleton object. @JvmField exposes its fields to Java as
 * public static fields and to Kotlin as mutable properties. No method here reads or joins them;
 * callers concatenate or format them. Because each is a var, a reassignment made anywhere is seen
 * by every later reader. Some fields start with the same text, yet they stay independent, so
 * changing one leaves the other as it was.
 */
package app.notices

object SystemStrings {
    @JvmField var networkConnectionInfoLabel = ", networkConnectionInfo="

    @JvmField var dispatcherSuffix = " Dispatcher"

    @JvmField var topAlignment = "TOP"

    @JvmField var fragmentName = "fragment"

    @JvmField var resumeBeforeInvokeMessage = "call to 'resume' before 'invoke' with coroutine"

    @JvmField var onAnyEvent = "ON_ANY"

    @JvmField var alarmCommandPrefix = "Alarm: Command "

    @JvmField var compilePlaceholder = "compile(...)"

    @JvmField var preferencesKey = "preferences"

    @JvmField var ruleName = "rule"

    @JvmField var coilTransformationSizeKey = "coil#transformation_size"

    @JvmField var trailersTooEarlyMessage = "too early; can't read the trailers yet"

    @JvmField var emptyString = ""

    @JvmField var vibrationSeparator = " Vibration "

    @JvmField var ruleRingerStateClassName = "com.solvino.buzzkill.data.model.RuleRingerState"

    @JvmField var historyIdCastMessage =
        "null cannot be cast to non-null type com.solvino.buzzkill.data.model.HistoryId"

    @JvmField var thisParameterName = "<this>"

    /**
     * Starts equal to closedKey below, but the two are separate fields, so reassigning closedState
     * does not change closedKey.
     */
    @JvmField var closedState = "closed"

    @JvmField var startTimeKey = "startTime"

    @JvmField var isImportantLabel = ", isImportant="

    @JvmField var messagingUserKey = "android.messagingUser"

    @JvmField var restrictedProfileMessage =
        "The current user profile is restricted and could not use authenticated features."

    @JvmField var cleartextOnlyClientMessage = "CLEARTEXT-only client"

    @JvmField var emptyText = ""

    /**
     * The escape makes this a one-character string that holds a single backslash.
     */
    @JvmField var backslash = "\\"

    @JvmField var centerAlignment = "Center"

    @JvmField var letterB = "b"

    @JvmField var visitAncestorsUnattachedMessage = "visitAncestors called on an unattached node"

    @JvmField var carType = "CAR"

    @JvmField var viewModelProviderCastMessage =
        "null cannot be cast to non-null type T of androidx.lifecycle.ViewModelProvider.get"

    @JvmField var notAttachedToWindowSuffix = " is not attached to a window"

    @JvmField var closedKey = "closed"

    @JvmField var contextKey = "context"

    @JvmField var gmsClientTag = "GmsClient"

    @JvmField var permissionsKey = "permissions"

    @JvmField var unknownLabel = "Unknown"

    @JvmField var commaSeparator = ", "

    @JvmField var modifierNodeCastMessage =
        "null cannot be cast to non-null type androidx.compose.ui.Modifier.Node"

    @JvmField var readOnlyCollectionMessage = "Operation is not supported for read-only collection"

    /**
     * The two literals are joined by + into one message; the space at the end of the first keeps
     * the word "with" apart from the annotation name.
     */
    @JvmField var autoMigrationSpecsMessage =
        "Unexpected auto migration specs found. Annotate AutoMigrationSpec implementation with " +
            "@ProvidedAutoMigrationSpec annotation or remove this spec from the builder."

    @JvmField var enterAction = "Enter"

    @JvmField var dynamiteModuleName = "DynamiteModule"

    @JvmField var narrowType = "NARROW"

    /**
     * A Formatter placeholder: String.format(stringFormatSpecifier, x) yields the string form of x
     * unchanged.
     */
    @JvmField var stringFormatSpecifier = "%s"

    /**
     * Two leading spaces come before the hash sign, so text joined after it is indented by two
     * columns.
     */
    @JvmField var indentedHashPrefix = "  #"

    /**
     * Begins with a space and has no subject, so a type name is expected in front of it.
     */
    @JvmField var parcelableRequirementMessage =
        " must implement Parcelable or Serializable or must be an Enum."

    @JvmField var maxAgePrefix = "max-age="

    @JvmField var packageNameKey = "packageName"

    @JvmField var componentDiscoveryName = "ComponentDiscovery"

    /**
     * Ends at the equals sign with no space, so an appended number follows directly, e.g. "...You
     * specified=-1".
     */
    @JvmField var maximumVelocityMessage =
        "maximumVelocity should be a positive value. You specified="

    @JvmField var bytesUnit = "Bytes"
}
