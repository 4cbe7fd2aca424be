/*
 * Provides a singleton of string fields that @JvmField exposes to Java as public static fields
 * with no getters or setters. Each field is a var, so a new assignment changes what every later
 * reader gets. Repeated literals, such as the three fields holding <this>, are distinct fields
 * that can drift apart once one of them is reassigned.
 */
package com.solvino.buzzkill.utils.sentences.text

/**
 * Shared string literals, exposed as mutable static fields.
 */
object SentenceStrings {
    @JvmField var requestModelBuildMessage = "You cannot call `requestModelBuild` directly. Call `setData` instead to trigger a model refresh with new data."
    @JvmField var suggestionPrefix = "Suggestion(id="
    /**
     * Ends with a space after the colon, so a path can be appended as is to complete the message.
     */
    @JvmField var foundBracketMessage = "found ] instead of } at path: "
    @JvmField var smpteCRgbName = "SMPTE-C RGB"
    @JvmField var transitionLayout = "TransitionLayout"
    @JvmField var from = "from"
    @JvmField var anonymousParameter0 = "<anonymous parameter 0>"
    @JvmField var unsupported = "unsupported"
    @JvmField var value = "value"
    @JvmField var unknownTagMessage = "Unknown tag"
    @JvmField var fragmentManager = "FragmentManager"
    @JvmField var enabled = "enabled"
    @JvmField var thisParameter = "<this>"
    @JvmField var secondThisParameter = "<this>"
    @JvmField var commaNewline = ",\n"
    @JvmField var indexPrefix = "Index:"
    @JvmField var id = "id"
    @JvmField var lastEdited = "lastEdited"
    @JvmField var coroutineContext = "coroutineContext"
    @JvmField var key = "key"
    @JvmField var empty = ""
    @JvmField var thirdThisParameter = "<this>"
    @JvmField var minutes = "MINUTES"
    @JvmField var screenOnAction = "android.intent.action.SCREEN_ON"
    @JvmField var oldName = "oldName"
    @JvmField var globalLifecycle = "coil.request.GlobalLifecycle"
    @JvmField var cloudTextClose = "CLOUD_TEXT_CLOSE"
    @JvmField var clear = "Clear"
    @JvmField var threwSeparator = " threw "
    @JvmField var constraintSetTag = "constraintset"
    @JvmField var resumeBeforeInvokeMessage = "call to 'resume' before 'invoke' with coroutine"
    @JvmField var view = "view"
    /**
     * Each backslash escapes a dollar sign, so the stored text is $this$$receiver and no string
     * template substitution takes place.
     */
    @JvmField var thisReceiver = "\$this\$\$receiver"
    @JvmField var resolvingConflictsPrefix = "Resolving conflicts matches="
    @JvmField var color = "Color"
    @JvmField var getPathCall = "getPath(...)"
    @JvmField var cubicBezier = "cubic-bezier"
    @JvmField var colon = ":"
    @JvmField var failureCausePrefix = "FAILURE, cause=["
    /**
     * Duplicates indexPrefix. There is no trailing space, so appending 4 gives Index:4.
     */
    @JvmField var secondIndexPrefix = "Index:"
    @JvmField var context = "context"
    @JvmField var connect = "CONNECT"
    @JvmField var secondColon = ":"
    @JvmField var xmp = "Xmp"
    @JvmField var instantCall = "Instant()"
    @JvmField var unknownIssue = "unknown issue"
    @JvmField var closingBrace = "}"
    @JvmField var commaSeparator = ", "
    @JvmField var colorStyleUnspecifiedMessage = "ColorStyle value must be specified, use TextForegroundStyle.Unspecified instead."
}
