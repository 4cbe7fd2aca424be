/*
 * Keeps another set of fixed texts, key names, date patterns and fragments as top-level fields,
 * with no logic. Each var is a @JvmField, so it is a public static field that any code can
 * reassign. Several fields hold the same text as other fields here or in app.messages, yet each is
 * separate storage, so changing one changes no other.
 */
package app.strings

@JvmField var CancelName = "cancel"

@JvmField var StringCastError = "null cannot be cast to non-null type kotlin.String"

@JvmField var SilentRingerMessage = "Returning not important as silent ringer"

@JvmField var ServiceDisabledName = "SERVICE_DISABLED"

@JvmField var AppCompatThemeMessage = "You need to use a Theme.AppCompat theme (or descendant) with this activity."

@JvmField var ClipPathTag = "clip-path"

/**
 * Has the same name as PackageFinderName in app.messages, so code that imports both must rename or
 * qualify one of them.
 */
@JvmField var PackageFinderName = "packageFinder"

@JvmField var AutoSizeHelperName = "ACTVAutoSizeHelper"

@JvmField var SystemGesturesName = "systemGestures"

@JvmField var ThisReceiverName = "<this>"

/**
 * KeyName, KeyArgument and KeyToken all hold "key", and changing one does not change the others.
 */
@JvmField var KeyName = "key"

@JvmField var TextName = "text"

@JvmField var CacheDirectoryError = "cacheDirectory must be a directory."

@JvmField var FocusAncestorError = "Could not find a common ancestor between the two FocusModifiers."

@JvmField var PolymorphismHint = "'. You can either change class discriminator in JsonConfiguration, rename property with @SerialName annotation or fall back to array polymorphism"

@JvmField var TypeThickName = "TYPE_THICK"

@JvmField var DayOfQuarterName = "DAY_OF_QUARTER"

@JvmField var DotSeparator = "."

@JvmField var Int32Name = "INT32"

@JvmField var NextIfdTypePrefix = "nextIfdType: "

@JvmField var TearDownError = "Invalid context, tearDown() might have been called."

/**
 * Percent-encoded form of '+', so a plus inside a query value is not read as a space by form-style
 * URL decoding.
 */
@JvmField var EncodedPlus = "%2B"

@JvmField var RemoveOnCancelPolicyMethod = "setRemoveOnCancelPolicy"

/**
 * Holds the same text as ClosingAtMarker in app.messages, but as a separate field.
 */
@JvmField var ClosingAtSeparator = ")@"

@JvmField var PluginModelPrefix = "PluginUIModel(id="

/**
 * In standard date pattern letters, EEE is the short weekday name, dd-MM-yyyy is day, month and
 * four-digit year joined by dashes, HH:mm:ss is the 24-hour time and z is the zone name.
 */
@JvmField var DateTimePattern = "EEE, dd-MM-yyyy HH:mm:ss z"

@JvmField var KeyArgument = "key"

@JvmField var DetachPrefix = "detach: "

@JvmField var VarValuesName = "varValues"

@JvmField var ContextName = "context"

@JvmField var SerializedModelDirPrefix = "serializedModelDir_"

@JvmField var NokiaManufacturer = "NOKIA"

@JvmField var BluetoothPickerStatePrefix = "BluetoothPickerState(title="

/**
 * Opens a single quote that this text does not close, so the quote is only closed if later text
 * supplies one.
 */
@JvmField var InvalidNumberFormatPrefix = "Invalid number format: '"

@JvmField var SoundIdName = "sound-id"

@JvmField var KeyToken = "key"

@JvmField var OptionsClickListenerError = "The attribute optionsClickListener was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout."

@JvmField var ConnectionName = "connection"

@JvmField var AndKeyword = "and"

@JvmField var UnsupportedFieldPrefix = "Unsupported field: "

@JvmField var EofToken = "EOF"

@JvmField var ModuleDescriptorClassName = "java.lang.module.ModuleDescriptor"

@JvmField var OpenBracket = "["

@JvmField var IsoName = "ISO"

@JvmField var SegmentationInferenceName = "ON_DEVICE_SEGMENTATION_INFERENCE"

@JvmField var SequenceNumName = "sequence_num"

@JvmField var OngoingNotificationExtraClass = "com.solvino.buzzkill.data.model.KeywordMatching.Extra.OngoingNotification"

@JvmField var TextTypeName = "TEXT"

@JvmField var SourceSubfieldPrefix = "Source subfield "

@JvmField var VerbatimTtsName = "VerbatimTts"

@JvmField var UserInputName = "UserInput"

@JvmField var ApplierCastError = "null cannot be cast to non-null type androidx.compose.runtime.Applier<kotlin.Any?>"

@JvmField var ColorName = "color"

@JvmField var ErrorName = "ERROR"

@JvmField var DestName = "dest"

/**
 * Holds the same text as CallStateKey in app.messages.
 */
@JvmField var CallStateName = "callState"

@JvmField var ValueName = "value"

@JvmField var SpecSeparator = ", spec: "

@JvmField var InvalidTzdbPrefix = "Invalid binary time-zone data: TZDB:"

@JvmField var SbnName = "sbn"

@JvmField var ValueKey = "value"

@JvmField var FailingClientIdKey = "failing_client_id"

@JvmField var SansSerifFamily = "sans-serif"

/**
 * Holds the same text as ResumeOrderError in app.messages, stored separately.
 */
@JvmField var ResumeBeforeInvokeError = "call to 'resume' before 'invoke' with coroutine"

@JvmField var AccessibilityName = "accessibility"

@JvmField var ViewAppearName = "VIEW_APPEAR"
