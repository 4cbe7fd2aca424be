/*
 * Holds a flat set of text values as public mutable fields on one singleton object, with no
 * methods and no logic linking the fields. Each is a @JvmField var, so Java code reads and writes
 * it as a plain static field with no getter or setter. Any reassignment is therefore seen by every
 * later reader in the process, and Java code can even store null, because the field has no null
 * check.
 */
package app.text

/**
 * Shared string constants.
 */
object AppTextStrings {
    @JvmField var migrationFromText: String = "A migration from "
    /**
     * closedState and closedLabel below start with the same text but are separate fields, so
     * reassigning one leaves the other unchanged.
     */
    @JvmField var closedState: String = "closed"
    @JvmField var stopTimeoutPrefix: String = "stopTimeout="
    @JvmField var asyncTraceEndName: String = "asyncTraceEnd"
    /**
     * Ends at the equals sign with no closing brace, so appending 4 gives "Bounds{lower=4" and any
     * closing text has to be added separately.
     */
    @JvmField var boundsLowerPrefix: String = "Bounds{lower="
    @JvmField var resultConsumedMessage: String = "Result has already been consumed."
    @JvmField var motionStartState: String = "motion.StartState"
    @JvmField var guavaStringsClass: String = "com.google.common.base.Strings"
    @JvmField var removeMethodName: String = "removeMethod"
    /**
     * Spaces on both sides of the asterisk let it sit directly between two other values without
     * extra padding.
     */
    @JvmField var bulletSeparator: String = " * "
    @JvmField var executorNullMessage: String = "Executor must not be null."
    @JvmField var invalidateNodesDescriptor: String = "invalidateNodes()V"
    @JvmField var superActivityCreatedMessage: String = " did not call through to super.onActivityCreated()"
    @JvmField var fujifilmRawFormat: String = "FUJIFILMCCD-RAW"
    @JvmField var inetSocketAddressKey: String = "inetSocketAddress"
    @JvmField var handleShareDescriptor: String = "handleShare(Lcom/solvino/buzzkill/plugins/share_button/IntentArgs;)V"
    @JvmField var toXPrefix: String = ", toX="
    @JvmField var suggestIntentQueryKey: String = "suggest_intent_query"
    @JvmField var thisReceiverName: String = "<this>"
    @JvmField var imeAnimationTargetName: String = "imeAnimationTarget"
    @JvmField var stringBuilderApplyExpr: String = "StringBuilder().apply(builderAction).toString()"
    @JvmField var extraTypeOptionsKey: String = "extraTypeOptions"
    @JvmField var closedLabel: String = "closed"
    @JvmField var backgroundEnabledPrefix: String = ", backgroundEnabled="
    @JvmField var completedStatus: String = "Completed"
    /**
     * Stores two characters, a backslash followed by a double quote; each of them is escaped once
     * in the Kotlin literal.
     */
    @JvmField var escapedQuote: String = "\\\""
    @JvmField var resumeBeforeInvokeMessage: String = "call to 'resume' before 'invoke' with coroutine"
    @JvmField var implSuffix: String = "impl"
    @JvmField var renderLambdaExpr: String = "renderLambdaToString(...)"
    @JvmField var nativeLibrarySkipMessage: String = "Skipping load of native library '"
    @JvmField var ruleRepositoryKey: String = "ruleRepository"
    @JvmField var httpsScheme: String = "https"
    @JvmField var shownSurveyKey: String = "shownSurvey"
    @JvmField var sfixed64ListPackedName: String = "SFIXED64_LIST_PACKED"
    @JvmField var historyIdCastMessage: String = "null cannot be cast to non-null type com.solvino.buzzkill.data.model.HistoryId"
}
