/*
 * Another store of fixed strings: keys, labels, fully qualified class and interface names, and
 * fragments of error and description text. Nothing here changes at runtime, and the object has no
 * behaviour beyond holding these values.
 */
package androidx.compose.ui.contentcapture.misc

internal object MiscStrings {
  /**
   * This is the only compile-time constant here. The remaining entries are read-only properties
   * read through the object.
   */
  const val pickedSilenceOptionKey = "pickedSilenceOption"

  val arrayKey = "array"
  val serializedBodySuffix = " as the serialized body of "
  val userAgentHeader = "User-Agent"
  val emptyText = ""
  val loggerKey = "logger"
  /**
   * This is the fully qualified JVM name of the companion object class for Double, held as text.
   */
  val doubleCompanionName = "kotlin.jvm.internal.DoubleCompanionObject"
  val packedFixed64ListLabel = "SFIXED64_LIST_PACKED"
  val attachPrefix = "add from attach: "
  val resourceReferenceMessage = ". Must be a reference to a resource."
  val checkFailedMessage = "Check failed."
  val isoSpeedLatitudeName = "ISOSpeedLatitudeyyy"
  val thisPlaceholder = "<this>"
  /**
   * The text ends in a colon and space so that a count can be appended directly after it.
   */
  val negativeByteCountMessage = "byteCount < 0: "
  val addingKey = "ADDING"
  val messageKey = "MESSAGE"
  val zoneIdCall = "ZoneId()"
  val listName = "List"
  val lastDensitySeparator = ", lastDensity="
  val differsFromSeparator = " differs from "
  val noValidModelKey = "NO_VALID_MODEL"
  val textQuotePrefix = "Text '"
  /**
   * The names here and on the telemetry entry below are fully qualified interface names, held as
   * plain text.
   */
  val rpcResponseCallbackName = "com.google.android.gms.wearable.internal.IRpcResponseCallback"
  val oldKey = "old"
  val function8Name = "Function8"
  val telemetryServiceName = "com.google.android.gms.common.internal.service.IClientTelemetryService"
  val sinkKey = "sink"
  val actionProviderUnsupportedMessage = "This is not supported, use MenuItemCompat.setActionProvider()"
  val valueKey = "value"
  val stateSeparator = ", state: "
  val copyOfCall = "copyOf(...)"
  val modeSeparator = ", mode="
  val readOnlyCollectionMessage = "Operation is not supported for read-only collection"
  /**
   * This holds the same text as valueKey, but it is a separate property, so changing one does not
   * change the other.
   */
  val valueLabel = "value"
  val bytesKey = "BYTES"
  val scopeMapCastMessage = "null cannot be cast to non-null type Key of androidx.compose.runtime.collection.ScopeMap"
  val inputMethodManagerCastMessage = "null cannot be cast to non-null type android.view.inputmethod.InputMethodManager"
  val disableRequestPrefix = "request disable current="
  val primitiveClassMessage = " does not support primitive class "
  val expandedHistorySeparator = ", expandedHistoryGroup="
}
