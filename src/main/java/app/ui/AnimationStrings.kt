/*
 * Gathers text pieces (settings keys, error messages, state names, a SQL selection, an asset path)
 * as reassignable static fields on one singleton.
 */
package app.ui

object AnimationStrings {
    @JvmField var contentBackgroundError = "Didn't initialize content background"
    /**
     * The name of the Settings.Global entry that holds the system animator duration scale.
     */
    @JvmField var animatorDurationScaleKey = "animator_duration_scale"
    @JvmField var motionStartStateName = "motion.StartState"
    @JvmField var uriLabel = " uri="
    @JvmField var methodPrefix = "Currently method '"
    @JvmField var colorKey = "color"
    @JvmField var sint64ListPackedName = "SINT64_LIST_PACKED"
    /**
     * An SQLite selection with one ? placeholder. With selectionArgs ["7"] it matches rows whose
     * id is 7, and it needs exactly one argument.
     */
    @JvmField var idWhereClause = "id=?"
    @JvmField var calendarConstraintsKey = "CALENDAR_CONSTRAINTS_KEY"
    @JvmField var messageSetError = "Found invalid MessageSet item."
    @JvmField var thumbnailImageName = "ThumbnailImage"
    @JvmField var storeKey = "store"
    @JvmField var getBitmapCall = "getBitmap(...)"
    @JvmField var donutName = "donut"
    @JvmField var indexLabel = "Index:"
    @JvmField var serviceIntentCallName = "serviceIntentCall"
    @JvmField var gmsClientTag = "GmsClient"
    @JvmField var unknownName = "UNKNOWN"
    @JvmField var prtCode = "PRT"
    @JvmField var sizeLabel = ", Size:"
    @JvmField var tlsRsaNullShaSuite = "TLS_RSA_WITH_NULL_SHA256"
    @JvmField var removeFrozenAction = "REMOVE_FROZEN"
    @JvmField var keywordButtonsPrefix = "KeywordButtonsBindingModel_{button1Listener="
    @JvmField var configurationKey = "configuration"
    @JvmField var thisMarker = "<this>"
    @JvmField var androidAssetPath = "android_asset"
    @JvmField var hoursName = "HOURS"
    @JvmField var disposedSnapshotError = "Cannot use a disposed snapshot"
    /**
     * Holds exactly the same text as invokeResumeError, but each is a separate field, so
     * reassigning one leaves the other unchanged.
     */
    @JvmField var resumeCoroutineError = "call to 'resume' before 'invoke' with coroutine"
    @JvmField var addingName = "ADDING"
    @JvmField var colonSeparator = ": "
    /**
     * Angle brackets and a question mark make this text differ from any plain Kotlin identifier.
     */
    @JvmField var setterParamName = "<set-?>"
    @JvmField var invokeResumeError = "call to 'resume' before 'invoke' with coroutine"
    @JvmField var forDoubleName = "forDouble"
    @JvmField var emptyString = ""
    @JvmField var dismissedAtKey = "dismissedAt"
}
