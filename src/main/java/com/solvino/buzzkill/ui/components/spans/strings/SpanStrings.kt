/*
 * Keeps a second singleton of unrelated text constants as public mutable static fields, read and
 * written directly by any caller with no accessor in between. The object has no behaviour of its
 * own: the values take part in logic only where other code reads them, and a reassignment made
 * anywhere changes what every later reader gets.
 */
package com.solvino.buzzkill.ui.components.spans.strings

object SpanStrings {
    @JvmField var queryIntentAction = "com.twofortyfouram.locale.intent.action.REQUEST_QUERY"
    @JvmField var beCode = "BE"
    @JvmField var getIntName = "getInt"
    @JvmField var namingStrategySuffix = ", namingStrategy=null)"
    @JvmField var settingsName = "settings"
    @JvmField var hashPrefix = "  #"
    /**
     * IF EXISTS makes the statement finish without error and without effect when no history table
     * is present, so running it more than once is harmless. The backticks quote the table name as
     * an identifier.
     */
    @JvmField var dropHistoryTableSql = "DROP TABLE IF EXISTS `history`"
    /**
     * The leading backslash escape stores one literal double-quote character as the first
     * character of the text, ahead of the period.
     */
    @JvmField var addNavigatorMessage = "\". You must call NavController.addNavigator() for each navigation type."
    @JvmField var centerYName = "CENTER_Y"
    @JvmField var resultFormatUnsupported = "RESULT_DESIRED_FORMAT_UNSUPPORTED"
    @JvmField var encoderName = "encoder"
    /**
     * The escape yields a string of length one that holds only the double-quote character.
     */
    @JvmField var doubleQuote = "\""
    @JvmField var emptyString = ""
    /**
     * Holds the same text as builderToStringTwo but is a separate field. Reassigning either one
     * leaves the other unchanged, so code comparing them by content can diverge after a write.
     */
    @JvmField var builderToStringOne = "StringBuilder().apply(builderAction).toString()"
    @JvmField var clipLabel = ", clip="
    @JvmField var fromLayoutLabel = " mFromLayout="
    @JvmField var imageWidthTag = "ImageWidth"
    @JvmField var notAttachedMessage = "FragmentManager has not been attached to a host."
    @JvmField var sgino6Code = "SGINO6"
    @JvmField var soundVibrateName = "SoundVibrate"
    @JvmField var bufferWithDataName = "bufferWithData"
    @JvmField var unknownLabel = "Unknown"
    @JvmField var pathEffectLabel = ", pathEffect="
    @JvmField var notLayoutManagerMessage = ": Class is not a LayoutManager "
    @JvmField var resumeBeforeInvokeMessage = "call to 'resume' before 'invoke' with coroutine"
    @JvmField var targetName = "target"
    @JvmField var tagName = "tag"
    @JvmField var ruleRingerId = "rule-ringer-id"
    @JvmField var metadataEmptyMessage = "Could not retrieve metadata, returning empty list of registrars."
    @JvmField var lookaheadCoordinatesMessage = "could not fetch lookahead coordinates"
    @JvmField var removeFromDetachMessage = "remove from detach: "
    @JvmField var unsupportedFieldMessage = "Unsupported field: "
    /**
     * Same text as resumeBeforeInvokeMessage but stored in its own field, so each can be changed
     * independently at runtime.
     */
    @JvmField var resumeBeforeInvokeTwo = "call to 'resume' before 'invoke' with coroutine"
    @JvmField var openPluginPickerLabel = "OpenPluginPicker(chunk="
    @JvmField var ackCode = "ACK"
    @JvmField var centerGravity = "CENTER"
    @JvmField var gmsPackage = "com.google.android.gms"
    @JvmField var biometricFragmentTag = "BiometricFragment"
    @JvmField var closeBracket = "]"
    @JvmField var alreadyAttachedMessage = " is already attached to a FragmentManager."
    @JvmField var bluetoothLabel = ", bluetooth="
    @JvmField var customObjectCreate = "CUSTOM_OBJECT_CREATE"
    @JvmField var contrastLabel = "Contrast"
    @JvmField var getMessage = "get(...)"
    @JvmField var setEpicenterBoundsName = "setEpicenterBounds"
    @JvmField var encryptedKeysetPrefix = "encryptedKeyset_"
    @JvmField var startOfDayName = "START_OF_DAY"
    @JvmField var onAttachContextMessage = "onAttach called multiple times with different Context! Hilt Fragments should not be retained."
    @JvmField var setUseSessionTicketsCode = "setUseSessionTickets"
    @JvmField var baseName = "base"
    @JvmField var builderToStringTwo = "StringBuilder().apply(builderAction).toString()"
    @JvmField var viewTagMessage = "view must have a tag"
    @JvmField var serializerName = "serializer"
    @JvmField var heiseiName = "Heisei"
    @JvmField var loggerName = "logger"
    /**
     * The backslash stops Kotlin from reading a template here and stores a literal dollar sign.
     * The field's text is therefore "this", a dollar sign and a zero.
     */
    @JvmField var outerThisName = "this\$0"
}
