/*
 * Holds fixed text values (keys, message fragments, method-like signatures and separators) as
 * named fields of one object, so each literal is read by name instead of being repeated.
 */
package app.strings

object AppStringConstants {
    @JvmField var repositoryKey: String = "repository"

    /**
     * The initializer continues on the next line, but the value itself contains no line break.
     */
    @JvmField var castErrorAnimationVector: String =
        "null cannot be cast to non-null type T of androidx.compose.animation.core.AnimationVectorsKt.newInstance"

    /**
     * Separators like this start with a comma and space and end with "=", so "a" +
     * coordinatesSeparator + "1" gives "a, coordinates=1".
     */
    @JvmField var coordinatesSeparator: String = ", coordinates="

    @JvmField var openParen: String = "("

    @JvmField var biometricPromptNpeMessage: String = "Got NPE while authenticating with biometric prompt."

    @JvmField var fragmentManagerTag: String = "FragmentManager"

    @JvmField var typeUrlPrefix: String = "typeUrl_"

    @JvmField var sinkName: String = "sink"

    @JvmField var inputClassName: String = "inputClass"

    @JvmField var usePromptModeForAuthCodeKey: String = "com.google.android.gms.signin.internal.usePromptModeForAuthCode"

    @JvmField var createBitmapSignature: String = "createBitmap(width, height, config)"

    @JvmField var transitionRulePrefix: String = "TransitionRule["

    @JvmField var cancelledState: String = "CANCELLED"

    @JvmField var typeKey: String = "type"

    @JvmField var getObjectMethodName: String = "getObject"

    @JvmField var dropDownOptionsKey: String = "dropDownOptions"

    @JvmField var primitiveTypeName: String = "primitive"

    @JvmField var applyChangesExpectedMessage: String = "Expected applyChanges() to have been called"

    @JvmField var h2PriorKnowledgeProtocol: String = "h2_prior_knowledge"

    @JvmField var weekBasedYearField: String = "WeekBasedYear"

    @JvmField var scissorsLabel: String = "scissors"

    /**
     * Holds the same text as thisReceiverMarker further down; changing one does not change the
     * other.
     */
    @JvmField var thisReceiverName: String = "<this>"

    @JvmField var instanceKey: String = "instance"

    @JvmField var itParamName: String = "it"

    @JvmField var titleSeparator: String = ", title="

    @JvmField var remoteConfigFetchEvent: String = "REMOTE_CONFIG_FETCH"

    @JvmField var jsonUnexpectedTokenMessage: String = "Unexpected JSON token at offset "

    @JvmField var indexOpenParen: String = "index ("

    @JvmField var monthSymbol: String = "M"

    @JvmField var localAutofillTreeName: String = "LocalAutofillTree"

    @JvmField var rangeItemPrefix: String = "Range(item="

    @JvmField var toLocalTimeSignature: String = "toLocalTime(...)"

    @JvmField var undecidedState: String = "UNDECIDED"

    /**
     * The leading space matters: "250" + millisecondsSuffix gives "250 ms".
     */
    @JvmField var millisecondsSuffix: String = " ms"

    @JvmField var textSubstitutionKey: String = "textSubstitution"

    @JvmField var tagTypeSeparator: String = ", tagType: "

    @JvmField var applicationBuildSeparator: String = ", applicationBuild="

    @JvmField var thisReceiverMarker: String = "<this>"

    @JvmField var selectionColorsPrefix: String = "SelectionColors(selectionHandleColor="

    @JvmField var sizeSeparator: String = ", size: "

    /**
     * Unlike the other separators here, this one has no trailing space, so "a" + commaSeparator +
     * "b" gives "a,b".
     */
    @JvmField var commaSeparator: String = ","

    @JvmField var setUseSessionTicketsMethod: String = "setUseSessionTickets"

    @JvmField var inputEditTextName: String = "inputEditText"

    @JvmField var millisName: String = "Millis"

    @JvmField var serviceIntentCallName: String = "serviceIntentCall"

    @JvmField var appTypeKey: String = "appType"

    @JvmField var requestUptimeSeparator: String = ", requestUptimeMs="

    @JvmField var dexFileCountMismatchMessage: String = "Mismatched number of dex files found in metadata"

    @JvmField var lineIteratorCastError: String =
        "null cannot be cast to non-null type androidx.compose.ui.platform.AccessibilityIterators.LineTextSegmentIterator"

    /**
     * In source the backslashes are escaped, so the runtime pattern is \[[0-9]+\]: it matches
     * "[12]" but not "[]" or "[x]".
     */
    @JvmField var indexSuffixRegex: String = "\\[[0-9]+\\]"

    @JvmField var dataBindingMissingVariableMessage: String =
        "The attribute payload was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout."

    /**
     * HTTP treats header names case-insensitively, so an exact string comparison with this value
     * would miss other casings.
     */
    @JvmField var proxyAuthorizationHeader: String = "Proxy-Authorization"

    /**
     * The "..." is literal text, not a placeholder that gets filled in.
     */
    @JvmField var getSignature: String = "get(...)"

    @JvmField var onDeviceBarcodeLoadEvent: String = "onDeviceBarcodeLoadLogEvent"

    @JvmField var betLabel: String = "BET"
}
