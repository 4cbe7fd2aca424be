/*
 * Collects message fragments, keys, tags and names as @JvmField vars on a companion object, read
 * as static fields from Kotlin or Java without an instance. Because they are vars, any caller can
 * replace a value at run time, and all later readers see the new text. Some texts match fields in
 * Messages, such as resumeBeforeInvokeMessage and missingArgumentsSuffix. Each one is still a
 * separate field, so changing one does not change its twin.
 */
package app.strings

class Strings {
    companion object {
    @JvmField var arrayBaseOffsetName: String = "arrayBaseOffset"
    @JvmField var rangeItemPrefix: String = "Range(item="
    @JvmField var errorFormat: String = "%err"
    /**
     * Same text as chunkKey; they are separate fields and can drift apart if either one is
     * reassigned.
     */
    @JvmField var chunkTag: String = "chunk"
    @JvmField var aliValue: String = "ali"
    @JvmField var chunkKey: String = "chunk"
    @JvmField var sensorTopBorderName: String = "SensorTopBorder"
    @JvmField var queryParamName: String = "queryParam"
    @JvmField var addFragmentPrefix: String = "Attempting to add fragment "
    @JvmField var titleAttributeMissingMessage: String = "The attribute title was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout."
    @JvmField var scrollPositionLabel: String = " scrollPosition="
    @JvmField var closedState: String = "closed"
    @JvmField var readOnlyCollectionMessage: String = "Operation is not supported for read-only collection"
    @JvmField var pixelYDimensionName: String = "PixelYDimension"
    @JvmField var sizeLabel: String = ", size="
    @JvmField var listPopupWindowName: String = "ListPopupWindow"
    @JvmField var renderLambdaToStringCall: String = "renderLambdaToString(...)"
    @JvmField var messageInfoErrorPrefix: String = "Unable to get message info for "
    @JvmField var taskStackBuilderName: String = "TaskStackBuilder"
    @JvmField var compositionLabel: String = ", composition="
    @JvmField var intentKey: String = "intent"
    @JvmField var actionHideTooltip: String = "ACTION_HIDE_TOOLTIP"
    @JvmField var ruleKey: String = "rule"
    @JvmField var getPackageNameCall: String = "getPackageName(...)"
    @JvmField var speakShakeCancelName: String = "speakShakeCancel"
    @JvmField var startTimeKey: String = "startTime"
    @JvmField var nullTransportContext: String = "Null transportContext"
    /**
     * The trailing colon and space leave room for appending the offending index values to the
     * message.
     */
    @JvmField var endBeforeBeginMessage: String = "endIndex < beginIndex: "
    @JvmField var timelineItemsName: String = "timelineItems"
    @JvmField var nodeGroupExpected: String = "Expected a node group"
    @JvmField var expectedPrefix: String = "expected "
    @JvmField var space: String = " "
    @JvmField var moveToCreateViewPrefix: String = "moveto CREATE_VIEW: "
    @JvmField var arrayEndOrCommaMessage: String = "Expected end of the array or comma"
    /**
     * The backslash escapes the dollar sign so Kotlin does not read it as a string template; the
     * stored text is "this" followed by a literal dollar sign and 0.
     */
    @JvmField var outerInstanceName: String = "this\$0"
    @JvmField var unreachableMessage: String = "Unreachable"
    @JvmField var thingAtPrefix: String = "Thing at "
    /**
     * Escaped the same way, so the stored text starts with a literal dollar sign instead of
     * inserting the value of a variable.
     */
    @JvmField var collectionSizeReceiverName: String = "\$this\$collectionSize"
    @JvmField var class2ContextualFactoryName: String = "class2ContextualFactory"
    @JvmField var missingArgumentsSuffix: String = ". Not all arguments were provided. Missing "
    @JvmField var resumeBeforeInvokeMessage: String = "call to 'resume' before 'invoke' with coroutine"
    @JvmField var hostnameKey: String = "hostname"
    }
}
