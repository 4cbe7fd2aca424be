/*
 * Holds the rule editor's state and logic. A SentenceRuleBuilder holds the rule being edited; the
 * view model first fills it from the navigation arguments, then follows its sentenceFlow to
 * publish CreateState and the recent history entries the rule would match. Chunk taps become
 * navigation events, picker results come back through updateChunk, which sets the changed flag,
 * and save writes the rule through RuleRepository. Location and Bluetooth chunks check their
 * permissions first and ask for them before opening their pickers.
 */
package com.solvino.buzzkill.ui.create

import android.Manifest
import android.app.Application
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.solvino.buzzkill.data.model.AppType
import com.solvino.buzzkill.data.model.HistoryId
import com.solvino.buzzkill.data.model.PackageName
import com.solvino.buzzkill.data.model.Rule
import com.solvino.buzzkill.data.model.RuleId
import com.solvino.buzzkill.ui.suggestions.Suggestion
import com.solvino.buzzkill.background.utils.Matcher
import com.solvino.buzzkill.utils.AndroidBluetoothManager
import com.solvino.buzzkill.utils.TimeSchedule
import com.solvino.buzzkill.utils.TorchPattern
import com.solvino.buzzkill.utils.VibrationPattern
import com.solvino.buzzkill.utils.formatter.Formatter
import com.solvino.buzzkill.utils.permissions.AndroidPermissionManager
import com.solvino.buzzkill.utils.sentences.ChunkSelectorType
import com.solvino.buzzkill.utils.sentences.SentenceChunk
import com.solvino.buzzkill.utils.sentences.SentenceRuleBuilder
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import org.threeten.bp.Duration
import dd.RuleItem
import java.io.File
import repository.HistoryRepository
import repository.RuleRepository
import state.RecentState
import viewmodel.BaseViewModel

/**
 * What the rule editor shows: the rule as an editable sentence of chunks, whether it can be saved
 * (an action is picked and complete) and whether it differs from what was opened.
 */
data class CreateState(
  @JvmField val sentence: CharSequence = "",
  @JvmField val chunks: List<SentenceChunk> = emptyList(),
  @JvmField val canSave: Boolean = false,
  @JvmField val hasChanges: Boolean = false,
  @JvmField val recent: RecentState = RecentState(),
)

/**
 * The rule editor. A new rule starts empty; a rule opened by its id ("id" argument) is loaded
 * into the sentence builder, one made from a history entry ("historyId") starts with its app, one made
 * from a suggestion ("suggestion") with its action. Tapping a chunk opens its picker (a [CreateAction] or one of the
 * [ChunkActions]); each picker hands its value back through [updateChunk] and the like.
 */
class CreateViewModel(
  handle: SavedStateHandle,
  private val application: Application,
  private val sentences: SentenceRuleBuilder,
  private val ruleRepository: RuleRepository,
  private val historyRepository: HistoryRepository,
  private val matcher: Matcher,
  @Suppress("UNUSED_PARAMETER") formatter: Formatter,
  private val permissions: AndroidPermissionManager,
  private val bluetoothManager: AndroidBluetoothManager,
) : BaseViewModel<CreateState>(handle) {

  /**
   * Null for a new rule. It only decides whether save adds a rule or updates one.
   */
  private val ruleId: RuleId? = handle.get<RuleId>("id")

  /**
   * Set by every picker result and cleared after a save. It is copied into CreateState.hasChanges
   * only when the sentence flow next emits.
   */
  private var changed = false

  init {
    // The arguments are applied in order: the stored rule, then the history app, then the
    // suggested plugin. These go straight to sentences rather than through updateChunk, so
    // prefilled values do not mark the rule as changed.
    viewModelScope.launch {
      ruleId?.let { sentences.set(ruleRepository.getRule(it)) }
      // A rule created from a history entry ("historyId") starts with that notification's app.
      handle.get<HistoryId>("historyId")?.let { historyRepository.findEntry(it.id) }?.let { entry ->
        sentences.setChunkValue(sentences.buildChunks().first { it.selector is ChunkSelectorType.Apps }, ChunkSelectorType.Apps(listOf(PackageName.of(entry.app)), AppType.INCLUDING))
      }
      // One opened from a suggestion ("suggestion") starts with the suggested action chosen.
      handle.get<Suggestion>("suggestion")?.let { suggestion ->
        sentences.setChunkValue(sentences.buildChunks().first { it.selector is ChunkSelectorType.Plugins }, suggestion.pluginId)
      }
      // a new sentence shows at once; the recent notifications of the one before are no longer looked up
      sentences.sentenceFlow.collectLatest { sentence ->
        setState {
          // The chunks are rebuilt on every emission, so setRuleValue always looks up ids from the
          // current sentence. canSave mirrors the builder's isComplete at this moment.
          copy(
            sentence = sentence,
            chunks = sentences.buildChunks(),
            canSave = sentences.isComplete(),
            hasChanges = changed,
          )
        }
        // The list is fully computed before it is published, so a lookup cancelled by a newer
        // sentence leaves the previous list in place.
        val recent = RecentState(recentItems(), showItems = true)
        setState { copy(recent = recent) }
      }
    }
  }

  /**
   * The saved handle is not read here; each editor starts from the default CreateState until the
   * flow above emits.
   */
  override fun initialState(savedState: SavedStateHandle) = CreateState()

  /** The history entries (newest first) whose app and text the rule as it stands lets through. */
  private suspend fun recentItems() = historyRepository.getAll()
    .filter {
      // An entry is kept only if it passes both checks: the package check against the rule's apps
      // and appType, and the field check against the rule's combination.
      matcher.matchesPackage(sentences.packages, sentences.appType, it.app) && matcher.matchesFields(sentences.combination, it)
    }
    .map {
      // Each entry becomes a row titled "app: title". contentHidden both hides the detail and
      // marks the row sensitive, and an icon path, if present, becomes a File.
      RuleItem(
        title = it.appName + ": " + it.title, subtitle = null, detail = it.description, actionText = null,
        actionRequired = false, notificationCount = 1, detailVisible = !it.contentHidden,
        sensitiveContents = it.contentHidden, sensitiveLabel = null, sensitiveText = null, sensitiveTextVisible = false,
        icon = it.icon?.let(::File), iconTint = 0, badge = null, trailingIcon = null, id = it.id,
      )
    }

  /** Opens the picker of the tapped chunk; a chunk without a selector is plain text. */
  fun onChunkClicked(chunk: SentenceChunk) {
    // Options chunks are told apart by the type of their first option's value: VibrationPattern,
    // TorchPattern, or anything else for the plain list. An options chunk with no options
    // therefore opens an empty plain list. Location and Bluetooth chunks run their permission
    // requests first when access is missing.
    when (val selector = chunk.selector) {
      is ChunkSelectorType.Apps -> navigate(CreateAction.OpenAppPicker(chunk))
      is ChunkSelectorType.Keyword -> navigate(CreateAction.OpenKeywordPicker(chunk))
      is ChunkSelectorType.Schedule -> navigate(CreateAction.OpenSchedulePicker(chunk))
      is ChunkSelectorType.Location -> if (hasLocationPermissions()) {
        navigate(CreateAction.OpenLocationPicker(chunk))
      } else {
        showLocationPermission(chunk)
      }
      is ChunkSelectorType.Bluetooth -> if (bluetoothManager.hasPermissions()) {
        navigate(ChunkActions.ActionBluetoothPicker(chunk))
      } else {
        requestBluetoothPermission(chunk)
      }
      // A pattern chunk opens its pattern builder.
      is ChunkSelectorType.Options -> navigate(
        when (selector.options.firstOrNull()?.value) {
          is VibrationPattern -> CreateAction.OpenVibrationPicker(chunk)
          is TorchPattern -> CreateAction.OpenTorchPicker(chunk)
          else -> CreateAction.OpenOptionPicker(chunk, selector.options)
        }
      )
      is ChunkSelectorType.Plugins -> navigate(CreateAction.OpenPluginPicker(chunk))
      is ChunkSelectorType.Text -> navigate(CreateAction.OpenTextPicker(chunk, selector.text))
      is ChunkSelectorType.Duration -> navigate(CreateAction.OpenDurationPicker(chunk, selector.duration))
      // TaskerTask chunks and plain text do nothing when tapped.
      ChunkSelectorType.TaskerTask, null -> Unit
    }
  }

  /** A picker's result for its chunk: the value the sentence builder takes for that chunk. */
  fun updateChunk(chunk: SentenceChunk, value: Any?) {
    // Any picker result counts as a change, even one equal to the current value.
    changed = true
    sentences.setChunkValue(chunk, value)
  }

  /** A picker's result for the chunk with the id [name]. */
  fun setRuleValue(name: String, value: Any?) = updateChunk(withState().chunks.first { it.id == name }, value)

  fun updateSchedule(chunk: SentenceChunk, schedule: TimeSchedule) = updateChunk(chunk, schedule)

  fun onTextPicked(chunk: SentenceChunk, text: String) = updateChunk(chunk, text)

  fun onDurationSelected(chunk: SentenceChunk, duration: Duration) = updateChunk(chunk, duration)

  fun onPluginPicked(chunk: SentenceChunk, id: String) = updateChunk(chunk, id)

  /** An option of an options chunk was picked. */
  fun onOptionPicked(chunk: SentenceChunk, option: ChunkSelectorType.Options.Option) =
    updateChunk(chunk, option.value)

  /** Stores the rule (a new one gets its id from the repository) and closes the editor. */
  fun save() {
    // Does nothing when the rule is incomplete; the screen also disables the button then through
    // canSave.
    if (!sentences.isComplete()) return
    // The rule is built before the launch, so edits made during the write are not stored.
    val rule: Rule = sentences.build()
    viewModelScope.launch {
      // ruleId only chooses between add and update; the stored rule is the one just built in both
      // cases.
      if (ruleId == null) ruleRepository.add(rule) else ruleRepository.saveRule(rule)
      // Cleared only after the write returns. If the write throws, the flag stays set and Dismiss
      // is not sent.
      changed = false
      navigate(CreateAction.Dismiss.INSTANCE)
    }
  }

  /** Leaving: with unsaved changes the screen asks first ([CreateState.hasChanges]). */
  fun close() = navigate(CreateAction.Dismiss.INSTANCE)

  /**
   * Checked against the Application, so no Activity is needed.
   */
  private fun granted(permission: String) =
    ContextCompat.checkSelfPermission(application, permission) == PackageManager.PERMISSION_GRANTED

  /**
   * Both fine location and background location must be granted; if either is missing, the tap goes
   * to the permission dialog instead.
   */
  private fun hasLocationPermissions() =
    granted(Manifest.permission.ACCESS_FINE_LOCATION) && permissions.hasBackgroundLocationPermission()

  /**
   * The Wi-Fi condition needs location access, in the foreground and in the background: the dialog
   * shows which of the two are granted and asks for the others.
   */
  fun showLocationPermission(chunk: SentenceChunk) {
    // The two booleans tell the dialog which access is already granted, and the two request
    // objects run the matching request coroutines for this chunk.
    navigate(
      CreateAction.ShowLocationDialog(
        granted(Manifest.permission.ACCESS_FINE_LOCATION),
        permissions.hasBackgroundLocationPermission(),
        RequestLocationPermission(this, chunk),
        RequestBackgroundLocationPermission(this, chunk),
      ),
    )
  }

  /** Asks for location access (fine and coarse, which Android asks for together), then goes on. */
  internal suspend fun requestLocationPermission(chunk: SentenceChunk) {
    // Suspends until the request is answered, then checks both grants again through
    // onLocationAnswered.
    permissions.requestPermissions(AndroidPermissionManager.LOCATION_PERMISSIONS)
    onLocationAnswered(chunk)
  }

  /** Asks for location access in the background, then goes on. */
  internal suspend fun requestBackgroundLocationPermission(chunk: SentenceChunk) {
    permissions.requestBackgroundLocationPermissions()
    onLocationAnswered(chunk)
  }

  /**
   * The Bluetooth condition reads the bonded and connected devices, which needs the Bluetooth permission: it is
   * asked for, and once granted the chunk opens its picker.
   */
  private fun requestBluetoothPermission(chunk: SentenceChunk) = viewModelScope.launch {
    // Both Bluetooth permissions are requested together. If hasPermissions is still false after
    // the answer, nothing more happens and no picker opens.
    permissions.requestPermissions(listOf(Manifest.permission.BLUETOOTH, Manifest.permission.BLUETOOTH_CONNECT))
    if (bluetoothManager.hasPermissions()) navigate(ChunkActions.ActionBluetoothPicker(chunk))
  }

  /** Once both are granted the location chunk opens its picker; else the dialog shows what is left. */
  private fun onLocationAnswered(chunk: SentenceChunk) =
    if (hasLocationPermissions()) navigate(CreateAction.OpenLocationPicker(chunk)) else showLocationPermission(chunk)
}
