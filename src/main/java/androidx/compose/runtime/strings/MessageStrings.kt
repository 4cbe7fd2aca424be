/*
 * Holds fixed text values used as keys, names, separators, message parts and method descriptors.
 * The object only stores these strings and has no state that changes or logic.
 */
package androidx.compose.runtime.strings

internal object MessageStrings {
  /**
   * Only this entry is a compile-time constant, so it can be inlined where it is used. The others
   * are ordinary read-only properties accessed through the object.
   */
  const val fragmentManagerName = "FragmentManager"

  val packageFinderKey = "packageFinder"
  val windowConfigurationKey = "windowConfiguration"
  val naturalLanguageMlkitKey = "mlkit:natural_language"
  val mainLooperUnavailableMessage = "The main looper is not available"
  val reportFragmentCastMessage = "null cannot be cast to non-null type androidx.lifecycle.ReportFragment"
  val nullStringCastMessage = "null cannot be cast to non-null type kotlin.String"
  val nullArrayCastMessage = "null cannot be cast to non-null type kotlin.Array<T of kotlin.collections.ArraysKt__ArraysJVMKt.toTypedArray>"
  val forNameCall = "forName(...)"
  val speakShakeCancelKey = "speakShakeCancel"
  val monospaceName = "monospace"
  val historyIdKey = "historyId"
  val vibrationPatternPrefix = "Vibration(pattern="
  val noPermissionKey = "NoPermission"
  val resumeBeforeInvokeMessage = "call to 'resume' before 'invoke' with coroutine"
  val unexpectedKey = "unexpected"
  val showTranslatedKey = "SHOW_TRANSLATED"
  val sameIdGraphMessage = " cannot have the same id as graph "
  val statusHandlerPrefix = "statusHandler_"
  val enabledOverrideSeparator = ", enabledOverride="
  /**
   * This is a JVM method descriptor: the method name, then the parameter type in L...; form inside
   * parentheses, then the return type, which here is String.
   */
  val getPaneTitleDescriptor = "getPaneTitle(Landroidx/compose/ui/semantics/SemanticsPropertyReceiver;)Ljava/lang/String;"
  /**
   * Same descriptor layout, but the trailing Z is the JVM code for a boolean return type.
   */
  val isShowingSubstitutionDescriptor = "isShowingTextSubstitution(Landroidx/compose/ui/semantics/SemanticsPropertyReceiver;)Z"
  val emptyString = ""
  val uriKey = "uri"
  val stateKey = "state"
  val chunkKey = "chunk"
  /**
   * Captures one- or two-digit hours, minutes and seconds separated by colons, then allows any run
   * of non-digit characters. For example, "9:05:30 pm" matches with the groups 9, 05 and 30.
   */
  val timePattern = "(\\d{1,2}):(\\d{1,2}):(\\d{1,2})[^\\d]*"
  val closeBrace = "}"
  val dy1Separator = ", dy1="
  val ruleRepositoryKey = "ruleRepository"
  val keySeparator = ", key="
  val choiceKey = "choice"
  val pluginKey = "plugin"
  val closeParen = ")"
  val colonSeparator = ": "
  val completionHandlerExceptionPrefix = "Exception in completion handler "
  val canceledSuffix = " has been canceled."
  val intentKey = "intent"
  val versionSeparator = ", version: "
  val bracketOpenSeparator = " ["
  val campaignIdKey = "pcampaignid"
  val keyName = "key"
  val valuesKey = "values"
  val textDirSeparator = ", textDir="
  val nanosecondsSuffix = " nanoseconds "
}
