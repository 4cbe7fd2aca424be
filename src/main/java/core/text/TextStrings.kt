/*
 * Groups unrelated text constants in one singleton whose fields Java sees as public static and
 * mutable, with no methods and no shared logic. Some entries are format patterns whose %s slots
 * must be filled by the caller in order. Others are fragments that start or end with punctuation
 * and are meant to be joined with other text.
 */
package core.text

object TextStrings {
    @JvmField var ofKindLabel = " of kind "
    @JvmField var weeksName = "WEEKS"
    /**
     * Has three %s slots that String.format fills left to right. For example,
     * format(sizeBoundsMessage, "index", 5, 3) gives "index (5) must be less than size (3)";
     * passing fewer than three arguments throws MissingFormatArgumentException.
     */
    @JvmField var sizeBoundsMessage = "%s (%s) must be less than size (%s)"
    @JvmField var bluetoothLabel = ", bluetooth="
    @JvmField var installedAppsName = "getInstalledApplications(...)"
    @JvmField var linkedHashSetName = "kotlin.collections.LinkedHashSet"
    @JvmField var thisAngleName = "<this>"
    @JvmField var titleName = "title"
    @JvmField var emptyString = ""
    @JvmField var pickedIntensitySignature = "pickedIntensityOption(I)V"
    @JvmField var clickListenerBindingMessage = "The attribute clickListener was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout."
    @JvmField var googleApiManagerName = "GoogleApiManager"
    @JvmField var nonNullStringCastMessage = "null cannot be cast to non-null type kotlin.String"
    @JvmField var arCode = "ar"
    @JvmField var toolbarWrapperName = "ToolbarWidgetWrapper"
    @JvmField var utCode = "UT"
    @JvmField var keywordsName = "keywords"
    @JvmField var forPropertyMessage = "' for property "
    @JvmField var nameKey = "name"
    @JvmField var vibrationBlockLayout = "layout/component_vibration_block_0"
    @JvmField var parkedLabel = ", parked = "
    @JvmField var entryValuesKey = "ListPreferenceDialogFragment.entryValues"
    @JvmField var alphaLabel = ", alpha="
    @JvmField var localTimeMessage = "Unable to obtain LocalTime from TemporalAccessor: "
    @JvmField var yearOfEraName = "YearOfEra"
    @JvmField var modelChangedTwoMessage = "The model was changed between being added to the controller and being bound."
    @JvmField var cornerRadiusPrefix = "CornerRadius.elliptical("
    @JvmField var noDecisionName = "NO_DECISION"
    /**
     * In standard date pattern letters, EEEE is the full weekday name, dd-MMM-yy is a two-digit
     * day, a short month name and a two-digit year, and zzz is a short zone name. Output depends
     * on the formatter's locale.
     */
    @JvmField var httpDatePattern = "EEEE, dd-MMM-yy HH:mm:ss zzz"
    @JvmField var unknownLabel = "Unknown"
    @JvmField var clickListenerLabel = ", clickListener="
    @JvmField var showHelp2Label = ", showHelp2="
    /**
     * Equal in text to AppStrings.readOnlyMessage but a separate field, so a write to one does not
     * affect the other.
     */
    @JvmField var readOnlyMessage = "Operation is not supported for read-only collection"
    @JvmField var valueKey = "value"
    @JvmField var textName = "text"
    @JvmField var invalidRoot = "Invalid root"
    /**
     * Identical text to modelChangedTwoMessage in a distinct field; the two can diverge once
     * either is reassigned.
     */
    @JvmField var modelChangedMessage = "The model was changed between being added to the controller and being bound."
    @JvmField var spaceBracket = " ["
    @JvmField var unsupportedValueMessage = "unsupported value '"
    @JvmField var doubleColon = "::"
    @JvmField var onErrorLabel = ", onError="
    @JvmField var allowGeneratedRepliesKey = "android.support.allowGeneratedReplies"
    @JvmField var encoderLabel = "encoder"
    @JvmField var contextNullMessage = "Context cannot be null"
    @JvmField var pageDownName = "PageDown"
    @JvmField var getMethod = "GET"
    /**
     * Both dollar signs are escaped; without the escapes Kotlin would treat $this as a template
     * and insert the object's toString. The stored text starts with a literal dollar sign.
     */
    @JvmField var buildSerialDescriptorReceiver = "\$this\$buildSerialDescriptor"
    @JvmField var cannotPrintMessage = "Cannot print as output of "
    @JvmField var customImageLabelingModule = "OPTIONAL_MODULE_CUSTOM_IMAGE_LABELING_RELEASE"
    @JvmField var closeBracketDot = "]."
    @JvmField var toBinaryStringExpr = "toBinaryString(it)"
    @JvmField var cmykName = "Cmyk"
}
