/*
 * Groups unrelated text values as public @JvmField var fields on one singleton object, which has
 * no methods. The fields are initialized together when the object is first used. Because they are
 * mutable static fields to Java callers, a write from anywhere changes what all later readers see.
 * Several values are built from literals joined with +, and those joins happen once at
 * initialization.
 */
package app.ui

/**
 * Shared string constants.
 */
object UiStrings {
    @JvmField var guavaStringsName: String = "com.google.common.base.Strings"
    @JvmField var predicateKey: String = "predicate"
    @JvmField var stringUtilsKey: String = "stringUtils"
    @JvmField var tTypeCastMessage: String = "null cannot be cast to non-null type T of androidx.compose.animation.core.AnimationVectorsKt.newInstance"
    @JvmField var forStringArrayListName: String = "forStringArrayList"
    @JvmField var locationUiModelPrefix: String = "LocationUiModel(name="
    @JvmField var workspaceKey: String = "workspace"
    @JvmField var loadedFontFamilyNullText: String = "LoadedFontFamily(typeface=null)"
    /**
     * The two literals are joined once at initialization, so the field holds a single method
     * descriptor with no break between the parameter list and the return type.
     */
    @JvmField var inflateDescriptor: String =
        "inflate(Landroid/view/LayoutInflater;)" +
            "Lcom/solvino/buzzkill/databinding/FragmentVibrationPickerBinding;"
    @JvmField var multipleBadgesMessage: String = "Multiple badges shouldn't be attached to one item."
    /**
     * Joined from two literals into one message that ends at "component=", leaving a value to be
     * appended directly after the equals sign.
     */
    @JvmField var onDestroyMissingSuperMessage: String =
        "onDestroy: mServiceHandler not set, " +
            "did you override onCreate() but forget to call super.onCreate()? component="
    @JvmField var ruleAppIdKey: String = "rule-app-id"
    @JvmField var serviceVersionUpdateCode: String = "SERVICE_VERSION_UPDATE_REQUIRED"
    @JvmField var shortcutTagFailureMessage: String = "failed to generate tag for shortcut."
    @JvmField var cKey: String = "c"
    @JvmField var arrayCastMessage: String = "null cannot be cast to non-null type kotlin.Array<*>"
    @JvmField var autoMigrationSpecMessage: String = "A required auto migration spec ("
    /**
     * Starts with an apostrophe and has no opening one, so whatever text comes before it has to
     * supply the opening quote for the message to read correctly.
     */
    @JvmField var notLeapYearSuffix: String = "' is not a leap year"
    @JvmField var cameraSettingsIfdPointerName: String = "CameraSettingsIFDPointer"
    @JvmField var indexPrefix: String = "Index "
    @JvmField var wakelockTagName: String = "buzzkill:wakelock_0"
    /**
     * Same text as AppTextStrings.thisReceiverName, but stored independently.
     */
    @JvmField var thisReceiverAltName: String = "<this>"
    @JvmField var setterParamName: String = "<set-?>"
    @JvmField var continuationPrefix: String = "Continuation "
    @JvmField var wearableApiVersionKey: String = "com.google.android.wearable.api.version"
    @JvmField var fragmentManagerName: String = "FragmentManager"
    @JvmField var adapterFactoryKey: String = "adapterFactory"
    /**
     * The opening parenthesis is left unclosed, so a value appended after the equals sign needs
     * its own closing parenthesis.
     */
    @JvmField var threadLocalKeyPrefix: String = "ThreadLocalKey(threadLocal="
    @JvmField var nodesKey: String = "nodes"
    @JvmField var guidelineKey: String = "guideline"
    /**
     * Appending a size of 12 gives "not a zip: size=12", with no space after the equals sign.
     */
    @JvmField var notZipSizePrefix: String = "not a zip: size="
    @JvmField var lteNetworkName: String = "LTE"
    /**
     * The leading and trailing spaces let numbers join on both sides: 31 + this + 2 gives "31 is
     * not valid for month 2".
     */
    @JvmField var invalidMonthSuffix: String = " is not valid for month "
    @JvmField var itName: String = "it"
    @JvmField var clickListenerPrefix: String = ", clickListener="
    @JvmField var backgroundKey: String = "background"
    @JvmField var exceptionLabel: String = ", e="
    @JvmField var colonSeparator: String = ": "
    @JvmField var allowedConfigPackagesPrefix: String = ", allowedConfigPackages="
    @JvmField var iconResourceNotFoundMessage: String = "Icon resource not found: "
    @JvmField var tmpDetachedViewMessage: String = "Tmp detached view should be removed from RecyclerView before it can be recycled: "
    @JvmField var appVersionKey: String = "appVersion"
    /**
     * Three literals joined at initialization. Each of the first two ends with a space, so the
     * words stay separated in the combined sentence.
     */
    @JvmField var dataBindingMissingVariableMessage: String =
        "The attribute name was defined in your data binding model " +
            "(com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of " +
            "that name was not found in the layout."
    @JvmField var unknownCapabilityName: String = "UNKNOWN_CAPABILITY"
    @JvmField var emptyValue: String = ""
}
