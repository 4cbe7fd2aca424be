/*
 * Holds message texts, log tags, keys and label fragments as fields of a companion object, so
 * callers read them like static constants without creating an instance. Each field is a @JvmField
 * var. Java sees each one as a public static field with no getter or setter, and any caller can
 * reassign it at run time. Every later reader then sees the new text. The fields do not refer to
 * each other, so there is no order in which they must be used.
 */
package app.labels

class Messages {
    companion object {
    @JvmField var zeroParameterMessage: String = "Parameter c is zero, the transfer function is constant"
    @JvmField var resumeBeforeInvokeMessage: String = "call to 'resume' before 'invoke' with coroutine"
    @JvmField var gmsClientName: String = "GmsClient"
    /**
     * Starts with a comma and a space, so it goes after an earlier part of a built string, as in
     * "..., verticalBias=0.5".
     */
    @JvmField var verticalBiasLabel: String = ", verticalBias="
    @JvmField var descriptionAttributeMissingMessage: String = "The attribute description was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout."
    @JvmField var yearName: String = "YEAR"
    @JvmField var pressButtonTextIdKey: String = "press-button-text-id"
    @JvmField var setTouchModalMissingMessage: String = "Could not find method setTouchModal() on PopupWindow. Oh well."
    @JvmField var indexKey: String = "index"
    @JvmField var openableCategory: String = "android.intent.category.OPENABLE"
    /**
     * Ends in an opening quote and is only a prefix; the caller supplies the name and the closing
     * text after it.
     */
    @JvmField var wrongArgumentTypePrefix: String = "Wrong argument type for '"
    /**
     * Begins with a period and ends with a space, so it sits between a preceding sentence and the
     * names of the missing arguments that follow.
     */
    @JvmField var missingArgumentsSuffixMessage: String = ". Not all arguments were provided. Missing "
    @JvmField var customAlertSoundName: String = "customAlertSynchroniseSoundVibrate"
    @JvmField var decorationScrollMessage: String = "Cannot add item decoration during a scroll  or layout"
    @JvmField var bluetoothManagerName: String = "bluetoothManager"
    @JvmField var alarmStopSoundMessage: String = "Alarm: Stop sound"
    /**
     * Ends with an open quote, so the text being reported must be appended right after it.
     */
    @JvmField var invalidDayOfYearMessage: String = "Invalid date 'DayOfYear 366' as '"
    @JvmField var mobileHipriName: String = "MOBILE_HIPRI"
    @JvmField var dataKey: String = "data"
    @JvmField var audibleRecentlyMessage: String = "Returning audible as recently"
    @JvmField var listSeparator: String = ", "
    @JvmField var failedResultMessage: String = "Failed result must not be success"
    @JvmField var durationMenuFactoryName: String = "durationMenuFactory"
    @JvmField var resolutionActivityNotFound: String = "RESOLUTION_ACTIVITY_NOT_FOUND"
    @JvmField var titleLabel: String = ", title="
    @JvmField var packageNameKey: String = "packageName"
    @JvmField var actionLabel: String = ", action="
    @JvmField var clickListenerAttributeMissingMessage: String = "The attribute clickListener was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout."
    @JvmField var indexLabel: String = "Index:"
    @JvmField var suggestFlagsKey: String = "suggest_flags"
    @JvmField var hiltActivityMessage: String = "Hilt Activity must be attached to an @HiltAndroidApp Application. "
    @JvmField var experimentalLabel: String = ", experimental="
    @JvmField var missedEndGroupMessage: String = "Missed recording an endGroup()"
    /**
     * Holds the same text as prunedTreeNodeMessage, but the two are separate vars, so reassigning
     * one leaves the other unchanged.
     */
    @JvmField var prunedNodeMissingMessage: String = "node not present in pruned tree before this change"
    @JvmField var unquotedJsonMessage: String = "' should be unquoted.\nUse 'isLenient = true' in 'Json {}` builder to accept non-compliant JSON."
    @JvmField var appPickerStatePrefix: String = "AppPickerState(chunk="
    @JvmField var sizeSuffixLabel: String = ", Size:"
    @JvmField var getForegroundCall: String = "getForeground(...)"
    @JvmField var onConfigureEvent: String = "ON_CONFIGURE"
    @JvmField var prunedTreeNodeMessage: String = "node not present in pruned tree before this change"
    /**
     * Starts with a space and ends with an opening parenthesis, so it joins a preceding count or
     * word to a list that the caller appends.
     */
    @JvmField var objectArgumentsPrefix: String = " object arguments ("
    @JvmField var nestingLabel: String = " nesting="
    @JvmField var closeBracket: String = "]"
    @JvmField var serviceUtilsName: String = "serviceUtils"
    @JvmField var unattachedAutoInvalidateMessage: String = "autoInvalidateRemovedNode called on unattached node"
    @JvmField var gravityKey: String = "gravity"
    /**
     * Ends with a colon and a space so the missing key can be appended directly.
     */
    @JvmField var keyNotPresentMessage: String = "Key not present: "
    }
}
