/*
 * Holds an unrelated set of text values as mutable @JvmField fields on one singleton object. Some
 * texts appear more than once under different names. Each such field is stored separately, so
 * changing one copy leaves the others as they were. No code in the object reads these fields or
 * checks them.
 */
package com.solvino.buzzkill.utils.holder.strings

/**
 * Shared string constants.
 */
object HolderStrings {
    @JvmField var navigatorSavedIdsKey: String = "androidx-nav-fragment:navigator:savedIds"
    /**
     * Holds the same text as coroutineResumeNotice, but the two are independent fields.
     */
    @JvmField var coroutineResumeWarning: String = "call to 'resume' before 'invoke' with coroutine"
    @JvmField var onPostInitAddedPrefix: String = "onPostInitHandler: added: "
    /**
     * The range in the message is written inclusively as [0, 100]; the field only holds text and
     * checks no value.
     */
    @JvmField var percentRangeMessage: String = "The percent should be in the range of [0, 100]"
    @JvmField var wearableAlarmMessage: String = "Alarm: Triggering alarm on wearable"
    @JvmField var readOnlyCollectionMessage: String = "Operation is not supported for read-only collection"
    @JvmField var dimenType: String = "dimen"
    @JvmField var deserializerName: String = "deserializer"
    @JvmField var savedStateProviderMessage: String = "SavedStateProvider with the given key is already registered"
    @JvmField var coroutineResumeNotice: String = "call to 'resume' before 'invoke' with coroutine"
    @JvmField var imageOfRelation: String = "IMAGE_OF"
    @JvmField var accessibilityName: String = "accessibility"
    @JvmField var busKey: String = "bus"
    @JvmField var nowExpr: String = "now(...)"
    @JvmField var gregorianCalendarMessage: String = "Only Gregorian calendars are supported."
    @JvmField var otherKey: String = "other"
    @JvmField var keywordsKey: String = "keywords"
    @JvmField var peekByteName: String = "peekByte"
    @JvmField var horseKey: String = "horse"
    @JvmField var focusDirectionMessage: String = "direction must be one of {FOCUS_UP, FOCUS_DOWN, FOCUS_LEFT, FOCUS_RIGHT}."
    @JvmField var actionKey: String = "action"
    @JvmField var smallIconKey: String = "smallIcon"
    @JvmField var encoderKey: String = "encoder"
    /**
     * Opens a parenthesis that it leaves unclosed, so the text appended after it has to close it.
     */
    @JvmField var invalidValuePrefix: String = "Invalid value (valid values "
    @JvmField var customAlertImportanceKey: String = "customAlertImportanceMode"
    @JvmField var emptyString: String = ""
    @JvmField var fontWeightKey: String = "font_weight"
    @JvmField var matchingPrefix: String = ", matching="
    @JvmField var flingWithoutLayoutManagerMessage: String = "Cannot fling without a LayoutManager set. Call setLayoutManager with a non-null argument."
    @JvmField var delayKey: String = "delay"
    @JvmField var wearableServiceInterface: String = "com.google.android.gms.wearable.internal.IWearableService"
    @JvmField var chipName: String = "Chip"
    @JvmField var explicitContentLogEventName: String = "onDeviceExplicitContentCreateLogEvent"
    /**
     * The trailing space after "value" keeps an appended number separate, so appending 19 gives
     * "...not in valid range: value 19".
     */
    @JvmField var zoneOffsetHoursMessage: String = "Zone offset hours not in valid range: value "
    @JvmField var bluetoothKey: String = "bluetooth"
    @JvmField var alwaysValue: String = "ALWAYS"
    @JvmField var halfDaysUnit: String = "HALF_DAYS"
    @JvmField var signInClientImplName: String = "SignInClientImpl"
    @JvmField var identityHashSetExpr: String = "newSetFromMap(IdentityHashMap())"
    @JvmField var captionPrefix: String = ", caption="
    /**
     * The backslash stops Kotlin from reading the dollar sign as a string template, so the stored
     * text is this$0.
     */
    @JvmField var outerThisKey: String = "this\$0"
}
