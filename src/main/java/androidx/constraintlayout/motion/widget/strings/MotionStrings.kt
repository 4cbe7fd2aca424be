/*
 * Holds shared string constants in one Kotlin singleton object, each exposed through @JvmField as
 * a plain static field that Java callers read and write directly, with no getter or setter. Every
 * field is a var, so any code can replace a value at runtime and all later readers see the new
 * text; nothing here synchronizes those writes. Many values are fragments that begin or end with
 * punctuation and spaces, so editing even a space changes every message built from them.
 */
package androidx.constraintlayout.motion.widget.strings

object MotionStrings {
    @JvmField
    var serverLabel: String = "server"

    /**
     * The backslash escapes the dollar sign so Kotlin does not read it as a string template; the
     * stored value is the word this followed by a literal dollar sign and 0.
     */
    @JvmField
    var outerInstanceField: String = "this\$0"

    @JvmField
    var executingOperationsMessage: String = "Executing operations from "

    @JvmField
    var windowLabel: String = "win"

    @JvmField
    var optionLabel: String = "option"

    /**
     * The spaces on both sides belong to the value, so joining 2, this separator and 7 gives 2 < 7
     * with the spacing intact.
     */
    @JvmField
    var lessThanSeparator: String = " < "

    @JvmField
    var accelerationAllowlistGetKey: String = "ACCELERATION_ALLOWLIST_GET"

    /**
     * Starts with a comma and a space, so it reads correctly only after an earlier value: 10
     * followed by this and 40 gives 10, fromY=40.
     */
    @JvmField
    var fromYSeparator: String = ", fromY="

    @JvmField
    var layoutNotIdleMessage: String = "layout state is not idle before measure starts"

    @JvmField
    var scrollOffsetSeparator: String = ", scrollOffset="

    @JvmField
    var channelLabel: String = "channel"

    @JvmField
    var serviceBrokerErrorMessage: String = "Failed to get service from broker. "

    @JvmField
    var viewUtilsBaseName: String = "ViewUtilsBase"

    @JvmField
    var fragmentManagerName: String = "FragmentManager"

    @JvmField
    var sLabel: String = "S"

    /**
     * The leading comma and trailing space let a count follow directly, so appending 3 gives ",
     * global blocking queue size = 3".
     */
    @JvmField
    var blockingQueueSizeSeparator: String = ", global blocking queue size = "

    @JvmField
    var fontFamilyResolverSeparator: String = ", fontFamilyResolver="

    @JvmField
    var hstLabel: String = "HST"

    @JvmField
    var emptyString: String = ""

    @JvmField
    var dispatchersMainName: String = "Dispatchers.Main"

    @JvmField
    var bufferLabel: String = "buffer"

    @JvmField
    var resumeBeforeInvokeMessage: String = "call to 'resume' before 'invoke' with coroutine"

    @JvmField
    var productCode: String = "RCT6T06E13"

    @JvmField
    var appPackageName: String = "com.oceanwing.battery.cam"

    @JvmField
    var appCompatDelegateName: String = "AppCompatDelegate"

    @JvmField
    var itemsLabel: String = "items"

    @JvmField
    var sinkLabel: String = "sink"

    @JvmField
    var activityLabel: String = "activity"

    @JvmField
    var colorFilterSeparator: String = ", colorFilter="

    @JvmField
    var utilsLabel: String = "utils"

    @JvmField
    var linkLabel: String = "link"

    @JvmField
    var onRecreationErrorMessage: String = "Internal error: OnRecreation should be registered only on components that implement ViewModelStoreOwner"

    @JvmField
    var hyphensNoneName: String = "Hyphens.None"

    @JvmField
    var dashSeparator: String = "-"

    @JvmField
    var ruleCallStateClassName: String = "com.solvino.buzzkill.data.model.RuleCallState"

    @JvmField
    var runnableErrorMessage: String = "RuntimeException while executing runnable "

    @JvmField
    var addFlagsName: String = "addFlags(...)"

    @JvmField
    var keepAliveLabel: String = "keepAlive"

    /**
     * Ends with an open parenthesis and carries no closing one, so any text built from it has to
     * add the closing parenthesis itself.
     */
    @JvmField
    var minWidthPrefix: String = "minWidth("

    @JvmField
    var unexpectedResultMessage: String = "unexpected result"

    @JvmField
    var delegateLabel: String = "delegate"

    @JvmField
    var wearCompanionName: String = "wear3_oem_companion"

    @JvmField
    var onDeviceFaceCreateEvent: String = "ON_DEVICE_FACE_CREATE"

    @JvmField
    var thisLabel: String = "<this>"

    @JvmField
    var colonSeparator: String = ":"

    @JvmField
    var deepCopyValidatorKey: String = "DEEP_COPY_VALIDATOR_KEY"

    @JvmField
    var cLabel: String = "c"
}
