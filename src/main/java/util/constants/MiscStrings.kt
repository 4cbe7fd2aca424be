/*
 * Stores another batch of text constants as public mutable static fields on a singleton,
 * initialized once when the class loads. Nothing here calls anything else. Several entries repeat
 * the text of others, and each repeat remains an independent field that can be reassigned on its
 * own.
 */
package util.constants

object MiscStrings {
    @JvmField var maxStaleDirective = "max-stale"
    @JvmField var nameKey = "name"
    @JvmField var reminderConfigurationLabel = "ReminderConfiguration(duration="
    @JvmField var viewName = "view"
    @JvmField var conscryptName = "Conscrypt"
    @JvmField var shortcutDescriptionKey = "shortcutDescription"
    @JvmField var kName = "K"
    @JvmField var commaSpace = ", "
    @JvmField var nanoOfSecondName = "NanoOfSecond"
    @JvmField var dummyName = "DUMMY"
    @JvmField var primitiveName = "primitive"
    @JvmField var vendingPackage = "com.android.vending"
    @JvmField var platformParagraphLabel = "PlatformParagraphStyle(includeFontPadding="
    @JvmField var parseThisExpr = "parse(this)"
    @JvmField var orDescendantSuffix = " (or a descendant)."
    /**
     * Holds the same text as textName in a separate field, so the two can differ after either is
     * reassigned.
     */
    @JvmField var textTwoName = "TEXT"
    @JvmField var collectionName = "collection"
    @JvmField var windowSizeIncrementMessage = "windowSizeIncrement was 0"
    /**
     * Equal in text to AppStrings.copyOfThisExpr but a separate field that changes independently.
     */
    @JvmField var copyOfExpr = "copyOf(this, newSize)"
    @JvmField var untypedValuesMessage = " can't retrieve untyped values"
    @JvmField var segmentationLogEventName = "onDeviceSegmentationLogEvent"
    @JvmField var textName = "TEXT"
    @JvmField var endGroupMessage = "endGroup() not called at the end of a group"
    @JvmField var categorySpeakName = "categorySpeak"
    @JvmField var thisParamName = "<this>"
    /**
     * Duplicates thisParamName's text in its own field.
     */
    @JvmField var thisParamNameTwo = "<this>"
    @JvmField var getStringExpr = "getString(...)"
    @JvmField var activityResultKey = "android:support:activity-result"
    @JvmField var captionLabel = ", caption="
    @JvmField var popEnterAnimLabel = "getPopEnterAnim="
    @JvmField var viewModelStoreOwner = "owner.viewModelStore"
    @JvmField var chipIconVisibleKey = "chipIconVisible"
    @JvmField var descriptorName = "descriptor"
    @JvmField var openSoundPickerLabel = "OpenSoundPicker(chunk="
    @JvmField var notCompletedCountKey = "notCompletedCount"
    @JvmField var expectedPrefix = "Expected "
    @JvmField var dateTimeName = "DateTime"
    @JvmField var tagLabel = " tag="
    @JvmField var modelChangedDuringBindMessage = "The model was changed during the bind call."
    /**
     * Two %s slots are filled in order by String.format. For example, format(notNegativeMessage,
     * "count", -2) gives "count (-2) must not be negative", and a missing second argument throws
     * MissingFormatArgumentException.
     */
    @JvmField var notNegativeMessage = "%s (%s) must not be negative"
    @JvmField var contextName = "context"
    @JvmField var blockName = "block"
    @JvmField var listName = "list"
    @JvmField var accessibilityName = "accessibility"
    @JvmField var testTagKey = "androidx.compose.ui.semantics.testTag"
    @JvmField var dataChangedAction = "com.google.android.gms.wearable.DATA_CHANGED"
    @JvmField var dayOfYearName = "DayOfYear"
    /**
     * Same text as SpanStrings.resumeBeforeInvokeMessage, held in an independent field.
     */
    @JvmField var resumeBeforeInvokeThree = "call to 'resume' before 'invoke' with coroutine"
    @JvmField var visitAncestorsMessage = "visitAncestors called on an unattached node"
}
