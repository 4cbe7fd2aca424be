/*
 * Keeps a singleton of public mutable string fields. @JvmField compiles each one into a static
 * field that Java code reads or writes without accessors. The object has no methods, and its only
 * initialisation happens on first access, when every field takes its literal value. Any later
 * assignment is seen by every reader in the process.
 */
package com.google.mlkit.common.constants

/**
 * Shared string literals, exposed as mutable static fields.
 */
object MlkitCommonStrings {
    @JvmField var content = "content"
    @JvmField var grantedScopes = "grantedScopes"
    @JvmField var loadingSeparator = ", loading="
    /**
     * Ends in an equals sign with no space, so appending 16 gives length=16.
     */
    @JvmField var lengthPrefix = "length="
    @JvmField var none = "none"
    @JvmField var signInServiceDescriptor = "com.google.android.gms.signin.internal.ISignInService"
    @JvmField var api = "api"
    @JvmField var dashSeparator = " - "
    @JvmField var id = "id"
    @JvmField var restorationManager = "restorationManager"
    @JvmField var layoutMarginBottom = "layout_marginBottom"
    @JvmField var floatingActionButton = "FloatingActionButton"
    @JvmField var parcel = "parcel"
    @JvmField var packageFinder = "packageFinder"
    @JvmField var adobeRgbName = "Adobe RGB (1998)"
    @JvmField var stop = "STOP"
    /**
     * The trailing hash is part of the prefix, so appending 12 yields mEnterAnim=#12.
     */
    @JvmField var enterAnimPrefix = "mEnterAnim=#"
    @JvmField var dataSeparator = ", data="
    @JvmField var flowCollectorCastMessage = "null cannot be cast to non-null type kotlinx.coroutines.flow.FlowCollector<kotlin.Any?>"
    /**
     * Holds a JVM method descriptor. The type inside the parentheses is the single parameter, and
     * the type after them is the return type, both written in L...; form.
     */
    @JvmField var getToggleableStateSignature = "getToggleableState(Landroidx/compose/ui/semantics/SemanticsPropertyReceiver;)Landroidx/compose/ui/state/ToggleableState;"
    @JvmField var resumeBeforeInvokeMessage = "call to 'resume' before 'invoke' with coroutine"
    @JvmField var dataBindingVariableMissingMessage = "The attribute model was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout."
    @JvmField var orDescendantSuffix = " (or a descendant)."
    @JvmField var moveToRestoreViewStatePrefix = "moveto RESTORE_VIEW_STATE: "
    /**
     * Has the same text as resumeBeforeInvokeMessage above, but the two fields are assigned
     * separately and can hold different values later.
     */
    @JvmField var secondResumeBeforeInvokeMessage = "call to 'resume' before 'invoke' with coroutine"
    @JvmField var screenStateSeparator = ", screenState="
    @JvmField var tlsDheRsaAes128CbcSha = "TLS_DHE_RSA_WITH_AES_128_CBC_SHA"
    @JvmField var call = "call"
    @JvmField var actionShowTooltip = "ACTION_SHOW_TOOLTIP"
    @JvmField var negativeShiftMessage = "negative shift"
    @JvmField var user = "USER"
    @JvmField var message = "message"
    @JvmField var intentSenderRequestAction = "androidx.activity.result.contract.action.INTENT_SENDER_REQUEST"
    @JvmField var kSerializerCastMessage = "null cannot be cast to non-null type kotlinx.serialization.KSerializer<kotlin.Any>"
    @JvmField var tag = "tag"
    @JvmField var encoding = "encoding"
    @JvmField var clipboardManagerCastMessage = "null cannot be cast to non-null type android.content.ClipboardManager"
    @JvmField var taskerPackage = "net.dinglisch.android.taskerm"
    @JvmField var constraintSet = "ConstraintSet"
    @JvmField var startDestinationArgsKey = "android-support-nav:fragment:startDestinationArgs"
    @JvmField var emptyPrefix = "Empty{"
    /**
     * Holds a complete SQL statement. It has no IF NOT EXISTS clause, so running it on a database
     * that already has this index raises an error.
     */
    @JvmField var createEventsBackendIdIndex = "CREATE INDEX events_backend_id on events(context_id)"
    @JvmField var currentlyMethodPrefix = "Currently method '"
    /**
     * Has a space on each side of the symbol, so joining 5 and 3 with it gives 5 > 3.
     */
    @JvmField var greaterThanSeparator = " > "
    @JvmField var json = "json"
    @JvmField var closingBrace = "}"
    @JvmField var key = "key"
    @JvmField var node = "node"
}
