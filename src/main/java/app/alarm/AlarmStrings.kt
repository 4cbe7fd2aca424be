/*
 * Holds text pieces (log lines, keys, error wording, class and field names) as fields of one
 * singleton. Each one is a var, so an assignment anywhere changes the value that every later
 * reader sees.
 */
package app.alarm

object AlarmStrings {
    @JvmField var alarmStopWearPrefix = "Alarm: Stop alarm wear "
    @JvmField var localTimeCastError = "null cannot be cast to non-null type org.threeten.bp.LocalTime"
    /**
     * Starts with a closing parenthesis and stops inside an open range, so joined between 5 and 3
     * it reads "5) is out of bound of [0, 3".
     */
    @JvmField var outOfBoundsSeparator = ") is out of bound of [0, "
    @JvmField var bindingPrefix = "binding_"
    @JvmField var idSuffix = "_id"
    @JvmField var p0Name = "p0"
    @JvmField var activityDestroyLog = "Alarm: Activity onDestroy"
    @JvmField var valuesHeader = "    values:"
    @JvmField var defaultSoundKey = "defaultSound"
    @JvmField var fragmentManagerName = "FragmentManager"
    @JvmField var trustRootIndexPrefix = "CustomTrustRootIndex(trustManager="
    @JvmField var decimalPointName = ",DecimalPoint"
    @JvmField var licenseActivityName = "LicenseActivity"
    @JvmField var openPluginPickerPrefix = "OpenPluginPicker(chunk="
    @JvmField var nameKey = "name"
    @JvmField var userVisibleHintKey = "android:user_visible_hint"
    @JvmField var messagesPackageName = "android.messages"
    /**
     * The backslash escapes Kotlin's template sign, so the stored text is this$0 with a literal
     * dollar.
     */
    @JvmField var outerThisName = "this\$0"
    @JvmField var readElementError = "Can't begin reading element, unexpected token"
    @JvmField var categoryCountLabel = ", categoryCount="
    @JvmField var dhAnonSuite = "SSL_DH_anon_EXPORT_WITH_DES40_CBC_SHA"
    @JvmField var vibrateKey = "vibrate"
    @JvmField var parseThisExpression = "parse(this)"
    @JvmField var unknownLabel = "Unknown"
    @JvmField var orientationName = "Orientation"
    @JvmField var translatorCloseEvent = "ON_DEVICE_TRANSLATOR_CLOSE"
    @JvmField var notFoundSuffix = " wasn't found"
    /**
     * Same text as ChipStrings.lastEditedKey, but it is a separate field, so reassigning one
     * leaves the other as it was.
     */
    @JvmField var lastEditedLabel = "lastEdited"
    @JvmField var objectArgumentsLabel = " object arguments ("
    @JvmField var peekByteName = "peekByte"
    @JvmField var fillColorKey = "fillColor"
    @JvmField var builderToStringExpression = "StringBuilder().apply(builderAction).toString()"
    @JvmField var dirKey = "dir"
}
