/*
 * Holds a set of fixed text values as mutable fields of one Kotlin object. Because each property
 * carries @JvmField, Java code reads and writes it as a public static field with no getter.
 * Nothing in the object computes or checks anything. Every value is a literal assigned when the
 * object is first loaded, and since each field is a var, any code may reassign it later, after
 * which every reader sees the new text.
 */
package com.solvino.buzzkill.ui.create.vibration.strings

object Constants {
    @JvmField var keyTooShort = "key too short"
    /**
     * Ends with a space after "was", so a width joined to it reads correctly: joining 0 gives "The
     * pad width must be at least one but was 0".
     */
    @JvmField var padWidthMessage = "The pad width must be at least one but was "
    @JvmField var thisLabel = "<this>"
    @JvmField var target = "target"
    @JvmField var lowerMessage = "lowerMessage"
    @JvmField var key = "key"
    @JvmField var setSmallIconCall = "setSmallIcon(...)"
    @JvmField var compose = "Compose"
    @JvmField var copyright = "Copyright"
    @JvmField var channelId = "channelId"
    @JvmField var resumeBeforeInvokeMessage = "call to 'resume' before 'invoke' with coroutine"
    @JvmField var indent = "    "
    @JvmField var empty = ""
    @JvmField var observer = "observer"
    @JvmField var transform = "Transform"
    @JvmField var colonZero = ":0"
    @JvmField var sslRsaExportDes40CbcSha = "SSL_RSA_EXPORT_WITH_DES40_CBC_SHA"
    @JvmField var ruleRepository = "ruleRepository"
    @JvmField var fragment = "fragment"
    @JvmField var unexpectedJsonElementMessage = "Unexpected JSON element, expected JsonPrimitive, had "
    @JvmField var booleanClassName = "java.lang.Boolean"
    @JvmField var noActivity = "No activity"
    @JvmField var getLong = "getLong"
    @JvmField var colon = ":"
    @JvmField var pluginPickerStatePrefix = "PluginPickerState(chunk="
    @JvmField var unique = "unique"
    @JvmField var pattern = "pattern"
    /**
     * Holds the same "<this>" text as thisLabel and thisLabelThird, but each is its own field, so
     * reassigning one leaves the other two unchanged.
     */
    @JvmField var thisLabelSecond = "<this>"
    @JvmField var alreadySuspended = "Already suspended"
    @JvmField var bundleIdSeparator = ", bundleId="
    @JvmField var valueNotInitialized = "Value should be initialized"
    @JvmField var putMethod = "putMethod"
    @JvmField var startOutOfRange = "start should be < than charSequence length"
    @JvmField var inputImageConstructionLogEvent = "inputImageConstructionLogEvent"
    @JvmField var expectedPrefix = "expected "
    @JvmField var data = "data"
    @JvmField var atIndex = "at index "
    @JvmField var dispatchingSoftKeyboardEvent = "Dispatching intercepted soft keyboard event while focus system is invalidated."
    @JvmField var alignedDayOfWeekInYear = "ALIGNED_DAY_OF_WEEK_IN_YEAR"
    @JvmField var objectWrapperClassName = "com.google.android.gms.dynamic.IObjectWrapper"
    @JvmField var anonymousParameter1 = "<anonymous parameter 1>"
    @JvmField var getContextCall = "getContext(...)"
    @JvmField var cloudLandmarkDetect = "CLOUD_LANDMARK_DETECT"
    @JvmField var shortClassName = "kotlin.Short"
    @JvmField var removeMethod = "removeMethod"
    /**
     * This is a raw triple-quoted string with no trimIndent call, so its line breaks and leading
     * spaces stay in the text. The single ? placeholder needs exactly one bound argument, the id
     * to look up in rules. The query yields one row holding whether a matching row exists.
     */
    @JvmField var existsRuleQuery = """
        SELECT EXISTS(
            SELECT id FROM rules WHERE id = ?
        )
    """
    @JvmField var creationContextPrefix = "CreationContext{applicationContext="
    @JvmField var maxHeightSeparator = ", maxHeight = "
    @JvmField var ellipsis = "..."
    @JvmField var limit = "limit"
    @JvmField var imageLabelOptionalModuleLogEvent = "imageLabelOptionalModuleLogEvent"
    @JvmField var thisLabelThird = "<this>"
    @JvmField var startParen = "start ("
    @JvmField var thisCollection = "(this Collection)"
    @JvmField var legacyBackgroundSeparator = ", legacyBackground="
    @JvmField var keyTypeManagerDuplicate = "KeyTypeManager constructed with duplicate factories for primitive "
    @JvmField var horizontalScrollAxisRange = "horizontalScrollAxisRange"
}
