/*
 * Collects named string constants in a singleton, each a public mutable @JvmField that Java reads
 * as a static field and any caller can overwrite for the whole process. The field names hint at
 * each value's role, but the stored text is what counts. Some values repeat under distinct fields,
 * such as dashSeparator and dashSeparator2, so changing one leaves the other as it is.
 */
package app.logging

object LogStrings {

    /**
     * Like the other separator fields here, it begins with a comma and a space and ends at the
     * equals sign, so it goes between a prior value and the next one.
     */
    @JvmField var fSeparator = ", f="

    @JvmField var wearConsentKey = "wear_consent"

    @JvmField var multiSignatureError = "Package has more than one signature."

    @JvmField var newDestinationKey = "newDestination"

    @JvmField var parentSuffix = "  mParent="

    @JvmField var shortcutListenerName = "androidx.core.content.pm.SHORTCUT_LISTENER"

    @JvmField var accessibilityManagerCastError = "null cannot be cast to non-null type android.view.accessibility.AccessibilityManager"

    @JvmField var extraPersonCountKey = "extraPersonCount"

    @JvmField var regexName = "REGEX"

    @JvmField var resolvedStateKey = "resolvedState"

    @JvmField var cipherSuiteKey = "cipherSuite"

    @JvmField var nativeCanvasKey = "nativeCanvas"

    @JvmField var menuOnClickError = "Couldn't resolve menu item onClick handler "

    @JvmField var dashSeparator = "-"

    @JvmField var pathSeparator = ", path="

    @JvmField var startColorKey = "startColor"

    @JvmField var primaryKeyIdPrefix = "primaryKeyId_"

    @JvmField var varyKey = "vary"

    @JvmField var postNotificationsPermission = "android.permission.POST_NOTIFICATIONS"

    @JvmField var callNotInFlightError = "Call wasn't in-flight!"

    @JvmField var milliOfDayName = "MILLI_OF_DAY"

    @JvmField var dhAnonCipherName = "TLS_DH_anon_WITH_AES_256_CBC_SHA"

    @JvmField var nanoOfSecondName = "NanoOfSecond"

    @JvmField var offsetPattern = "+HH:MM:ss"

    /**
     * Each \n is a line break, so the prompt spans several lines, including blank ones, with a
     * dashed rule before the closing text.
     */
    @JvmField var reportPrompt = "What would you like to report?\n\n\n-----------------------\nThis is a generated report for BuzzKill. \n\n"

    @JvmField var thisName2 = "<this>"

    @JvmField var segmentationLogEventName = "onDeviceSegmentationLogEvent"

    @JvmField var pixelYDimensionName = "PixelYDimension"

    @JvmField var unsilenceTitleError = "Title does not match for unsilence match"

    @JvmField var startingKey = "starting"

    @JvmField var dashSeparator2 = "-"

    @JvmField var repositoryKey = "repository"

    @JvmField var emptyString = ""

    @JvmField var enabledSeparator = ", enabled="

    @JvmField var displayNameColumn = "_display_name"

    @JvmField var viewModelStoreOwnerPath = "owner.viewModelStore"

    @JvmField var jpegInterchangeLengthName = "JPEGInterchangeFormatLength"

    @JvmField var formatTimeName = "formatTime"

    @JvmField var loadingModeKey = "loadingMode"

    @JvmField var doubleListPackedName = "DOUBLE_LIST_PACKED"

    @JvmField var nameKey4 = "name"

    @JvmField var createEventError = "Next event must be ON_CREATE"

    @JvmField var contextKey = "context"

    @JvmField var unsupportedName = "unsupported"

    @JvmField var getCallName = "get(...)"

    @JvmField var navDefaultHostKey = "android-support-nav:fragment:defaultHost"

    @JvmField var valuesKey2 = "values"

    @JvmField var preferenceDialogMessageKey = "PreferenceDialogFragment.message"

    @JvmField var onForegroundSeparator = ", onForeground="

    @JvmField var connectionStateAction = "android.bluetooth.adapter.action.CONNECTION_STATE_CHANGED"

    @JvmField var tls13Name = "TLS_1_3"

    @JvmField var relatedSoundFileName = "RelatedSoundFile"

    @JvmField var nullWallClockError = "Null wallClock"

    @JvmField var noStartTagError = "No start tag found"

    /**
     * Takes five arguments in the order int, int, string, int, int; with String.format, too few
     * arguments throw MissingFormatArgumentException, and a non-integer for a %d throws
     * IllegalFormatConversionException.
     */
    @JvmField var ifdFormat = "ifdType: %d, tagNumber: %d, tagName: %s, dataFormat: %d, numberOfComponents: %d"

    @JvmField var dataBindingTitleError = "The attribute title was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout."

    /**
     * Needs an integer offset and then a tag name; for example, an offset of 8 and the name Make
     * give "Offset: 8, tagName: Make".
     */
    @JvmField var offsetTagFormat = "Offset: %d, tagName: %s"

    @JvmField var dialogFragmentError = "DialogFragment class was not set"

    @JvmField var gtSuffix = ">"

    /**
     * Opens a parenthesis that is not closed here, so it reads whole only after more text is
     * appended.
     */
    @JvmField var rulesStatePrefix = "RulesState(rules="

    @JvmField var sinkKey = "sink"

    @JvmField var ruleKey = "rule"
}
