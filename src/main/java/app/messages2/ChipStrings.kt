/*
 * Keeps text pieces (chip messages, action and event names, zone codes, punctuation fragments) as
 * writable static fields on one singleton, readable from both Kotlin and Java.
 */
package app.messages2

object ChipStrings {
    @JvmField var chipLabel = "Chip"
    @JvmField var lifecycleObserverError = "Cannot add the same observer with different lifecycles"
    /**
     * Equals the value of Intent.ACTION_SEARCH.
     */
    @JvmField var searchIntentAction = "android.intent.action.SEARCH"
    @JvmField var colorStylePrefix = "ColorStyle(value="
    @JvmField var clearAccessibilityFocusAction = "ACTION_CLEAR_ACCESSIBILITY_FOCUS"
    @JvmField var expectedSeparator = " expected "
    @JvmField var quoteEnd = "'}"
    @JvmField var readOnlyCollectionError = "Operation is not supported for read-only collection"
    /**
     * A three-letter abbreviation that java.time lists as an alias in ZoneId.SHORT_IDS rather than
     * as a region ID.
     */
    @JvmField var pstCode = "PST"
    @JvmField var bindServiceLogPrefix = "bindService: "
    @JvmField var httpPrefix = "HTTP "
    @JvmField var lastEditedKey = "lastEdited"
    @JvmField var unknownErrorCode = "UNKNOWN_ERROR"
    /**
     * Another ZoneId.SHORT_IDS alias, like pstCode.
     */
    @JvmField var sstCode = "SST"
    @JvmField var letterSpacingLabel = ", letterSpacing="
    @JvmField var keyName = "key"
    @JvmField var replaceCall = "replace(...)"
    @JvmField var nullValueError = "Required value was null."
    @JvmField var hoChiMinhZoneId = "Asia/Ho_Chi_Minh"
    @JvmField var multiLineUnsupportedError = "Chip does not support multi-line text"
    @JvmField var configurationKey = "configuration"
    @JvmField var invisibleState = "INVISIBLE"
    @JvmField var actionTorchPickerPrefix = "ActionTorchPicker(chunk="
    /**
     * States the inclusive range 1 to 1000 and stops after "Current value: ", so appending 0
     * yields "... Current value: 0".
     */
    @JvmField var fontWeightRangeError = "Font weight can be in range [1, 1000]. Current value: "
    /**
     * Same text as the thisMarker fields in ResourceStrings and AnimationStrings; each is its own
     * field.
     */
    @JvmField var thisReceiverMarker = "<this>"
    @JvmField var sealedTypePrefix = "kotlinx.serialization.Sealed<"
    @JvmField var externalAccessKey = "ext_access"
    @JvmField var columnsLabel = ", columns="
    @JvmField var closeBrace = "}"
    @JvmField var serializableCastError = "null cannot be cast to non-null type java.io.Serializable"
    @JvmField var removeBeforeNextError = "remove() was called before next()"
    @JvmField var languageIdLoadEvent = "ON_DEVICE_LANGUAGE_IDENTIFICATION_LOAD"
    @JvmField var milliOfSecondName = "MilliOfSecond"
    @JvmField var countLabel = ", count="
    /**
     * Unescaped, this is two characters: an equals sign and an opening double quote, with no
     * closing quote.
     */
    @JvmField var attributeQuoteSuffix = "=\""
}
