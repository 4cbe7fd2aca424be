/*
 * Keeps message texts, key names and string fragments as top-level fields, with no functions. Each
 * is a var under @JvmField, so it is a public static field that Java and Kotlin code can read or
 * reassign directly, with no accessor. Any reassignment is then seen by every later reader in the
 * same process.
 */
package app.messages

/**
 * Ends right after '=' with no closing parenthesis, so any text built from it stays incomplete
 * until a value and the rest are appended.
 */
@JvmField var PackageModelPrefix = "PackageUIModel(packageName="

@JvmField var MethodSuffix = "() method"

@JvmField var ClosingAtMarker = ")@"

@JvmField var ButtonMissingError = "Button does not exist"

@JvmField var DurationClassName = "kotlin.time.Duration"

@JvmField var NameKey = "name"

/**
 * Holds the same text as ReadOnlyMessage below, but as a separate field: reassigning one leaves
 * the other unchanged.
 */
@JvmField var ReadOnlyError = "Operation is not supported for read-only collection"

@JvmField var StatusBarsName = "statusBars"

@JvmField var SingleKeyError = "key must be single valued"

/**
 * Starts with ', ' and ends with '=', so it reads as a following field: for example 'a' +
 * ChannelIdPrefix + '7' gives 'a, channelId=7'.
 */
@JvmField var ChannelIdPrefix = ", channelId="

@JvmField var ResourceName = "RESOURCE"

@JvmField var PreferenceDialogTag = "androidx.preference.PreferenceFragment.DIALOG"

@JvmField var DiskCacheKeyName = "coil#disk_cache_key"

@JvmField var ResumeOrderError = "call to 'resume' before 'invoke' with coroutine"

@JvmField var CallStateKey = "callState"

@JvmField var ModelChangedError = "The model was changed between being added to the controller and being bound."

@JvmField var SetActionLabel = "setAction(...)"

@JvmField var DayOfMonthError = "Illegal value for DayOfMonth field, value "

@JvmField var ArrayDefaultError = "Arrays don't support default values."

@JvmField var TimeZoneOffsetPattern = "+HH:mm"

@JvmField var StateListCastError = "null cannot be cast to non-null type androidx.compose.runtime.snapshots.StateListStateRecord<T of androidx.compose.runtime.snapshots.SnapshotStateListKt.writable>"

@JvmField var DescriptionPrefix = ", description="

@JvmField var ConstraintSetName = "ConstraintSet"

@JvmField var QueryExecutorName = "queryExecutor"

@JvmField var BuilderToStringExpression = "StringBuilder().apply(builderAction).toString()"

@JvmField var EditTextPreferenceKey = "EditTextPreferenceDialogFragment.text"

@JvmField var MaxSpinCyclesProperty = "kotlinx.coroutines.semaphore.maxSpinCycles"

@JvmField var OnFocusChangeName = "onFocusChange"

@JvmField var CloseBracket = "]"

@JvmField var ShortcutUrlName = "shortcutUrl"

@JvmField var UnexpectedSymbolPrefix = "Unexpected symbol '"

@JvmField var CustomNetworkModelPrefix = "CustomNetworkBindingModel_{payload=null, name="

@JvmField var ObjectFieldOffsetName = "objectFieldOffset"

@JvmField var StateFieldPrefix = "mState="

@JvmField var NodeName = "node"

@JvmField var BundlePrefix = ", bundle="

@JvmField var PreciseLocationPrefix = "Precise location: "

@JvmField var ParagraphsPrefix = ", paragraphs=["

@JvmField var ReadOnlyMessage = "Operation is not supported for read-only collection"

/**
 * The backslash escapes the dollar sign, so the value starts with a literal '$' rather than being
 * read as a string template.
 */
@JvmField var SetStateReceiverName = "\$this\$setState"

@JvmField var PackageFinderName = "packageFinder"

@JvmField var IsConnectedPrefix = ", IsConnected="

@JvmField var EndDrawableError = "Please set end drawable using R.attr#closeIcon."

@JvmField var IntRectPrefix = "IntRect.fromLTRB("

@JvmField var InvalidAccountError = "An invalid account was specified when connecting. Please provide a valid account."
