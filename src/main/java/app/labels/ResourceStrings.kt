/*
 * Groups text pieces from many areas (keys, error messages, HTTP directives, zone IDs, format
 * patterns) as assignable static fields of one singleton object. Code reads each one by name
 * wherever the text is needed.
 */
package app.labels

object ResourceStrings {
    @JvmField var firebaseComponentsPrefix = "com.google.firebase.components:"
    @JvmField var backtick = "`"
    @JvmField var cookieKey = "cookie"
    @JvmField var fromKey = "from"
    @JvmField var domainKey = "domain"
    @JvmField var bluetoothKey = "bluetooth"
    @JvmField var zoneRegistrationError = "Unable to register zone as one already registered with that ID: "
    /**
     * String.format fills the three %d slots in order, so 3, 10, 4 gives "Pos: 3, limit: 10, len:
     * 4". Passing fewer arguments throws MissingFormatArgumentException.
     */
    @JvmField var posLimitFormat = "Pos: %d, limit: %d, len: %d"
    @JvmField var radioButtonName = "RadioButton"
    @JvmField var viewportBoundsLabel = ", viewportBoundsInWindow="
    @JvmField var transitionAnimationError = "Transition animation values: "
    @JvmField var descriptorKey = "descriptor"
    @JvmField var scalarName = "SCALAR"
    @JvmField var cLabel = "c"
    /**
     * An IANA region ID that ZoneId.of accepts as it stands.
     */
    @JvmField var stJohnsZoneId = "America/St_Johns"
    @JvmField var valueLabel = ", value="
    @JvmField var observationThreadWarning = "}. Note that observation on multiple threads in layout/draw is not supported. Make sure your measure/layout/draw for each Owner (AndroidComposeView) is executed on the same thread."
    @JvmField var interruptionOffsetName = "Built-in InterruptionHandlingOffset"
    @JvmField var dynamiteModuleName = "DynamiteModule"
    @JvmField var biometricUtilsName = "BiometricUtils"
    @JvmField var ortEpFailCode = "ORT_EP_FAIL"
    @JvmField var anonymousParameterName = "<anonymous parameter 1>"
    @JvmField var playServicesSignatureError = " requires Google Play services, but their signature is invalid."
    /**
     * Stops after "[start: ", so appending -1 yields "start cannot be negative. [start: -1" with
     * the bracket still open.
     */
    @JvmField var startNegativeError = "start cannot be negative. [start: "
    @JvmField var copyOfExpression = "copyOf(this, newSize)"
    /**
     * A standard HTTP Cache-Control directive: once a cached response is stale, it must not be
     * used without revalidating it with the server.
     */
    @JvmField var mustRevalidateDirective = "must-revalidate"
    @JvmField var hasKey = "has"
    @JvmField var formatExpression = "format(locale, format, *args)"
    @JvmField var pkKey = "pk"
    /**
     * After Kotlin unescapes it, the pattern is ($|\W). It matches the end of input or one
     * non-word character, such as the space in "cat food", but not the s in "cats".
     */
    @JvmField var wordBoundaryRegex = "(\$|\\W)"
    @JvmField var customObjectCreateName = "CUSTOM_OBJECT_CREATE"
    @JvmField var fileKey = "file"
    @JvmField var typeLabel = ", type "
    @JvmField var deletedKey = "deleted"
    @JvmField var contextRequiredError = "need an Android context"
    @JvmField var languageManagerKey = "languageManager"
    @JvmField var thisMarker = "<this>"
    /**
     * The element name that FileProvider uses in its paths XML for files under the app's external
     * media directories.
     */
    @JvmField var externalMediaPathKey = "external-media-path"
    @JvmField var recomposeScopeCastError = "null cannot be cast to non-null type androidx.compose.runtime.RecomposeScopeOwner"
    @JvmField var inputAnnotationError = "Input types must be annotated by either TaskerInputRoot or TaskerInputObject. "
    @JvmField var queryLabel = ", mQuery: "
    @JvmField var verticalLabel = "vertical : "
    @JvmField var emptyString = ""
    @JvmField var notLicensedError = "The application is not licensed to the user."
    @JvmField var decoderKey = "decoder"
}
