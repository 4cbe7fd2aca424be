/*
 * Collects fixed message and key strings as mutable public fields on one object. @JvmField
 * compiles each into a static field that Java can read and assign directly. Values come from
 * literals when the object is first loaded, and as var fields they can be reassigned afterwards.
 */
package pe.alvilin

object Constants {
    /**
     * Begins with a period and a space and ends with "Missing ", so it sits between preceding text
     * and the list of what is missing.
     */
    @JvmField var missingArgumentsMessage = ". Not all arguments were provided. Missing "
    @JvmField var matching = "matching"
    @JvmField var shouldBuffer = "SHOULD_BUFFER"
    @JvmField var oct = "Oct"
    @JvmField var configurationSeparator = ", configuration="
    @JvmField var vary = "vary"
    @JvmField var scheduleCastMessage = "null cannot be cast to non-null type com.solvino.buzzkill.utils.sentences.ChunkSelectorType.Schedule"
    @JvmField var location = "location"
    @JvmField var intType = "int"
    @JvmField var metricAffectingSpanError = "MetricAffectingSpan can not be removed from PrecomputedText."
    @JvmField var sequence = "sequence"
    @JvmField var googleApiAvailability = "GoogleApiAvailability"
    @JvmField var g3416 = "G3416"
    @JvmField var attemptingTargetFragment = "Attempting to set target fragment "
    @JvmField var distance = "distance"
    @JvmField var indicatorSeparator = ", indicator="
    @JvmField var largeImage = "largeImage"
    @JvmField var duplicateKeyMessage = "Multiple entries with same key: "
    /**
     * The one-character text "0", a string rather than a number.
     */
    @JvmField var zero = "0"
    @JvmField var timeUnit = "timeUnit"
    @JvmField var cancelSignalProvider = "CancelSignalProvider"
    @JvmField var viewNull = "view == null"
    @JvmField var onAttachError = "onAttach called multiple times with different Context! Hilt Fragments should not be retained."
    @JvmField var customActions = "CustomActions"
    @JvmField var invalidSlotWrite = "Writing to an invalid slot"
    @JvmField var decal = "Decal"
    @JvmField var store = "store"
    @JvmField var zone = "zone"
    @JvmField var unableToFindProtocols = "Unable to find acceptable protocols. isFallback="
    @JvmField var kind = "kind"
    @JvmField var fontFamilyResolverSeparator = ", fontFamilyResolver="
    @JvmField var multiSelectChanged = "MultiSelectListPreferenceDialogFragmentCompat.changed"
    @JvmField var valuePrefix = "value_"
    @JvmField var serviceMissing = "SERVICE_MISSING"
    @JvmField var rulePackageEntityPrefix = "RulePackageEntity(ruleId="
    @JvmField var nullValueSuffix = ": null value"
    @JvmField var timeout = "timeout"
    @JvmField var autofillPopupHidden = "Autofill popup was hidden."
    @JvmField var dy3Separator = ", dy3="
    /**
     * Holds the same text as the field of this name in the other Constants object, but the two
     * live in different packages and are reassigned independently.
     */
    @JvmField var resumeBeforeInvokeMessage = "call to 'resume' before 'invoke' with coroutine"
    @JvmField var fragmentPrefix = "Fragment "
}
