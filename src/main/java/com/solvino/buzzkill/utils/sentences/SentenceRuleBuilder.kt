/*
 * Builds an editable, sentence-shaped description of a notification rule and turns the user's
 * edits back into a Rule. buildChunks derives an ordered list of text, parameter and add-button
 * chunks from the builder's mutable fields. setChunkValue writes a selected value back into those
 * fields by chunk id, and passes ids it does not own to the chosen plugin's configuration builder.
 * Every change ends in refreshSentence, which renders the chunks through formatSentence and emits
 * the result on sentenceFlow. set loads an existing Rule into the fields, and build needs
 * isComplete before it assembles a Rule from them.
 */
package com.solvino.buzzkill.utils.sentences

import android.content.Context
import android.text.SpannableString
import android.text.SpannableStringBuilder

import androidx.sqlite.db.framework.mTc.KbLJqpucmXmQ

import builders.ChunkConfigurable
import builders.PluginLookup

import chunkspans.appendChunk
import chunkspans.appendIcon

import com.solvino.buzzkill.R
import com.solvino.buzzkill.data.model.AppType
import com.solvino.buzzkill.data.model.BatchAtTimesConfiguration
import com.solvino.buzzkill.data.model.Configuration
import com.solvino.buzzkill.data.model.KeywordMatching
import com.solvino.buzzkill.data.model.PackageName
import com.solvino.buzzkill.data.model.Rule
import com.solvino.buzzkill.data.model.RuleBluetooth
import com.solvino.buzzkill.data.model.RuleCallState
import com.solvino.buzzkill.data.model.RuleDndState
import com.solvino.buzzkill.data.model.RuleLocation
import com.solvino.buzzkill.data.model.RuleProximityState
import com.solvino.buzzkill.data.model.RuleRingerState
import com.solvino.buzzkill.data.model.RuleScreenState
import com.solvino.buzzkill.data.model.RuleTableState
import com.solvino.buzzkill.plugins.Plugin
import com.solvino.buzzkill.utils.TextFormatter
import com.solvino.buzzkill.utils.TimeSchedule
import com.solvino.buzzkill.utils.holder.StringHolder
import com.solvino.toolbox.ui.system.PackageFinder

import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow

import p9.fi.XqxkRsCF

import spans.IconButtonSpan
import spans.TagSpan

import strings.StringResolver

import textspans.appendWithSpans

/**
 * Holds the rule being edited as separate mutable fields rather than as one Rule, so each chunk
 * can change one field and the sentence can be rebuilt from scratch.
 */
class SentenceRuleBuilder(
  private val context: Context,
  private val packageFinder: PackageFinder,
  private val lookup: PluginLookup,
  private val keywordFormatter: TextFormatter,
  private val resources: StringResolver,
) : ChunkConfigurable<Rule> {

  /**
   * The selected plugin that we're going to be using for the end result.
   */
  private var plugin: Plugin<Configuration>? = null

  /**
   * The builder that we're delegating configuration to.
   */
  private var configBuilder: ChunkConfigurable<Configuration>? = null

  /**
   * The already built rule.
   */
  private var builtRule: Rule? = null

  /**
   * The keyword matching.
   */
  internal var combination: KeywordMatching.Combination = KeywordMatching.Combination.EMPTY

  /**
   * Whether the apps are for including or excluding.
   */
  internal var appType: AppType = AppType.INCLUDING

  /**
   * The apps to apply to.
   */
  internal var packages: List<PackageName> = emptyList()

  /**
   * The times to be active.
   */
  private var schedule: TimeSchedule = TimeSchedule()

  /**
   * The active location.
   */
  private var location: RuleLocation = RuleLocation.Anywhere

  /**
   * The optional constraints.
   */
  private var bluetooth: RuleBluetooth? = null
  /**
   * Like bluetooth, each of these is null when its condition does not constrain the rule; a
   * non-null value alone is enough for buildChunks to show that condition's chunk.
   */
  private var screenState: RuleScreenState? = null
  private var callState: RuleCallState? = null
  private var dndState: RuleDndState? = null
  private var ringerState: RuleRingerState? = null
  private var proximityState: RuleProximityState? = null
  private var tableState: RuleTableState? = null

  /**
   * Filters the user added through the add button. A filter stays here even while its value is
   * null, so its chunk keeps showing; the screen, call, DND, ringer, proximity and table filters
   * are removed again when their option is set to null.
   */
  private val activeFilters = mutableSetOf<SentenceFilter>()
  /**
   * replay = 1 lets a new collector get the latest sentence at once, and dropping the oldest
   * value means tryEmit never fails.
   */
  val sentenceFlow = MutableSharedFlow<SpannableString>(
    replay = 1,
    onBufferOverflow = BufferOverflow.DROP_OLDEST,
  )
  /**
   * Chunk ids route values in setChunkValue. They must differ from each other and from any id the
   * configuration builder uses, or the value is consumed here and never reaches that builder.
   */
  private val typeId = "rule-type-id"
  private val keywordId = "rule-keyword-id"
  private val appId = "rule-app-id"
  private val scheduleId = "rule-schedule-id"
  private val filtersId = "rule-filters-id"
  private val locationId = "rule-location-id"
  private val bluetoothId = "rule-bluetooth-id"
  private val screenId = "rule-screen-id"
  private val callId = "rule-call-id"
  private val dndId = "rule-dnd-id"
  private val ringerId = "rule-ringer-id"
  /**
   * Used for routing in the same way as the literal ids around it.
   */
  private val proximityId = KbLJqpucmXmQ.FeZARk
  private val tableId = "rule-table-id"

  /**
   * Runs after every property above is initialised, which matters because refreshSentence calls
   * buildChunks and tryEmit; above sentenceFlow or the ids, it would run against uninitialised
   * fields.
   */
  init {
    refreshSentence()
  }

  /**
   * Recomputes the whole chunk list from the current fields each time, so it can be called
   * repeatedly and has no side effects on the builder.
   */
  override fun buildChunks(): List<SentenceChunk> {
    val chunks = mutableListOf<SentenceChunk>()

    val showKeyword = combination != KeywordMatching.Combination.EMPTY
    // With no plugin chosen the mode falls back to ANY. The when expression near the end of this
    // method lists only ANY and REQUIRED_ON with no else, so a required schedule here means
    // REQUIRED_ON.
    val scheduleMode = plugin?.meta?.scheduleMode ?: Plugin.Meta.ScheduleMode.ANY
    val isScheduleRequired = scheduleMode != Plugin.Meta.ScheduleMode.ANY

    // Filters implied by values already set. For example, a rule loaded through set with a ringer
    // state shows its ringer chunk even though the user never added that filter.
    val currentFilters = buildSet {
      if (isScheduleRequired || !schedule.isAnyTime()) {
        add(SentenceFilter.TIME)
      }
      if (location != RuleLocation.Anywhere) {
        add(SentenceFilter.LOCATION)
      }
      if (bluetooth != null) {
        add(SentenceFilter.BLUETOOTH)
      }
      if (screenState != null) {
        add(SentenceFilter.SCREEN_STATE)
      }
      if (callState != null) {
        add(SentenceFilter.CALL_STATE)
      }
      if (dndState != null) {
        add(SentenceFilter.DND_STATE)
      }
      if (ringerState != null) {
        add(SentenceFilter.RINGER_STATE)
      }
      if (proximityState != null) {
        add(SentenceFilter.PROXIMITY_STATE)
      }
      if (tableState != null) {
        add(SentenceFilter.TABLE_STATE)
      }
    }
    // A filter that is either added by the user or implied by a value gets its chunks below. The
    // rest are offered by the add button: with only screenState set and no plugin, the blacklist
    // is {SCREEN_STATE} and the other 8 of the 9 filters remain.
    val filterBlacklist = activeFilters + currentFilters
    val remainingFilterOptions = SentenceFilter.values().toList().subtract(filterBlacklist)

    chunks += SentenceChunk(
      id = "when_i",
      type = ChunkType.JUST_TEXT,
      text = StringHolder(R.string.when_i_get_a_notification_from),
      selector = null,
    )
    chunks += SentenceChunk(
      id = appId,
      type = ChunkType.JUST_PARAM,
      text = when {
        // An empty list reads as any app even when appType is EXCLUDING, because this case is
        // checked first.
        packages.isEmpty() -> StringHolder(R.string.any_app)
        packages.size == 1 && appType == AppType.INCLUDING ->
          StringHolder(packageFinder.getAppName(packages.first().value, resources.getString(R.string.app_not_found)))

        // Two included apps are named as "x or y"; three included apps fall through to the last
        // branch, with the first name and a count of 2.
        packages.size == 2 && appType == AppType.INCLUDING ->
          StringHolder(
            R.string.x_or_y,
            packageFinder.getAppName(packages[0].value, resources.getString(R.string.app_not_found)),
            packageFinder.getAppName(packages[1].value, resources.getString(R.string.app_not_found)),
          )

        packages.size == 1 && appType == AppType.EXCLUDING ->
          StringHolder(
            R.string.any_app_except,
            packageFinder.getAppName(packages[0].value, resources.getString(R.string.app_not_found)),
          )

        // Two or more excluded apps are shown only as a count, for example 3 for three packages. A
        // single excluded app is named by the branch above.
        appType == AppType.EXCLUDING -> StringHolder(
          R.string.all_but_x_apps,
          packages.size,
        )
        else -> StringHolder(
          R.string.x_or_y_others,
          packageFinder.getAppName(packages[0].value, resources.getString(R.string.app_not_found)),
          packages.size - 1,
        )
      },
      selector = ChunkSelectorType.Apps(packages, appType)
    )
    // This connector and the keyword chunk are shown in the compact sentence only when a keyword
    // combination is set.
    chunks += SentenceChunk(
      id = "that_containing",
      type = ChunkType.JUST_TEXT,
      text = StringHolder(R.string.that),
      selector = null,
      nextMustFollow = showKeyword,
    )
    chunks += SentenceChunk(
      id = keywordId,
      eligibleForDeletion = true,
      type = ChunkType.JUST_PARAM,
      text = keywordFormatter.describeMatching(context, combination, false),
      selector = ChunkSelectorType.Keyword(combination),
      nextMustFollow = showKeyword,
    )
    // Before the action, the schedule chunk appears only when the schedule is optional and the
    // time filter is active. A required schedule is placed after the action instead, and useHours
    // is then false here, because the mode is ANY or no plugin is set.
    if (!isScheduleRequired && filterBlacklist.contains(SentenceFilter.TIME)) {
      chunks += SentenceChunk(
        id = scheduleId,
        type = ChunkType.JUST_PARAM,
        text = if (schedule.isAnyTime()) {
          StringHolder(R.string.at_any_time)
        } else {
          StringHolder(R.string.during_schedule)
        },
        selector = ChunkSelectorType.Schedule(
          schedule = schedule,
          useHours = plugin?.meta?.scheduleMode == Plugin.Meta.ScheduleMode.REQUIRED_ON,
          duplicatesAllowed = plugin?.configurationClass == BatchAtTimesConfiguration::class,
        ),
        eligibleForDeletion = true,
        nextMustFollow = schedule.isAnyTime().not(),
      )
    }
    // Setting the location back to Anywhere does not remove LOCATION from activeFilters, so once
    // added this chunk stays and reads as anywhere.
    if (filterBlacklist.contains(SentenceFilter.LOCATION)) {
      chunks += SentenceChunk(
        id = "location-and",
        type = ChunkType.JUST_TEXT,
        text = StringHolder(R.string.and_im),
        selector = null,
      )
      chunks += SentenceChunk(
        id = locationId,
        type = ChunkType.JUST_PARAM,
        text = when (val loc = location) {
          is RuleLocation.Wifi -> {
            val shouldBeConnected = loc.connected
            val notEmpty = loc.networks.isNotEmpty()
            // Wraps the whole comma-joined list in one pair of double quotes, so networks A and B
            // give "A, B" rather than quoting each name.
            val ssidList = """"${loc.networks.joinToString(", ")}""""
            // connected and a non-empty list together choose one of four texts; an empty list
            // describes any Wi-Fi connection instead of named networks.
            if (notEmpty && shouldBeConnected) {
              StringHolder(R.string.connected_to_x, ssidList)
            } else if (shouldBeConnected) {
              StringHolder(R.string.connected_to_wifi)
            } else if (notEmpty) {
              StringHolder(R.string.not_connected_to_x, ssidList)
            } else {
              StringHolder(R.string.not_connected_to_wifi)
            }
          }
          is RuleLocation.Anywhere -> StringHolder(R.string.anywhere)
        },
        selector = ChunkSelectorType.Location(location),
        eligibleForDeletion = false,
      )
    }
    if (filterBlacklist.contains(SentenceFilter.BLUETOOTH)) {
      chunks += SentenceChunk(
        id = "bluetooth-and",
        type = ChunkType.JUST_TEXT,
        text = StringHolder(R.string.and_im),
        selector = null,
      )
      // A null bluetooth value, reached when the user clears it after adding the filter, reads as
      // connected to anything, and the chunk stays because BLUETOOTH remains in activeFilters.
      chunks += SentenceChunk(
        id = bluetoothId,
        type = ChunkType.JUST_PARAM,
        text = bluetooth?.let {
          val shouldBeConnected = it.connected
          val notEmpty = it.devices.isNotEmpty()
          val deviceList = """"${it.devices.joinToString(", ")}""""
          when {
            notEmpty && shouldBeConnected -> StringHolder(R.string.connected_to_x, deviceList)
            shouldBeConnected -> StringHolder(R.string.connected_to_a_bluetooth_device)
            notEmpty -> StringHolder(R.string.not_connected_to_x, deviceList)
            else -> StringHolder(R.string.not_connected_to_a_bluetooth_device)
          }
        } ?: StringHolder(R.string.connected_to_anything),
        selector = ChunkSelectorType.Bluetooth(bluetooth),
        eligibleForDeletion = false,
      )
    }
    if (filterBlacklist.contains(SentenceFilter.SCREEN_STATE)) {
      chunks += SentenceChunk(
        id = "screen-and",
        type = ChunkType.JUST_TEXT,
        text = StringHolder(R.string.and),
        selector = null,
      )
      // The null option removes the filter in setChunkValue, so the remove-filter text is only a
      // fallback label for a null state.
      chunks += SentenceChunk(
        id = screenId,
        type = ChunkType.JUST_PARAM,
        text = when (screenState) {
          is RuleScreenState.ScreenOn -> StringHolder(R.string.screen_is_on)
          is RuleScreenState.ScreenOff -> StringHolder(R.string.screen_is_off)
          else -> StringHolder(R.string.remove_filter)
        },
        selector = ChunkSelectorType.Options(
          listOf(
            ChunkSelectorType.Options.Option(StringHolder(R.string.screen_is_on), RuleScreenState.ScreenOn),
            ChunkSelectorType.Options.Option(StringHolder(R.string.screen_is_off), RuleScreenState.ScreenOff),
            ChunkSelectorType.Options.Option(StringHolder(R.string.remove_filter), null),
          )
        ),
        eligibleForDeletion = false,
      )
    }
    if (filterBlacklist.contains(SentenceFilter.CALL_STATE)) {
      chunks += SentenceChunk(
        id = "call-and",
        type = ChunkType.JUST_TEXT,
        text = StringHolder(R.string.and),
        selector = null,
      )
      chunks += SentenceChunk(
        id = callId,
        type = ChunkType.JUST_PARAM,
        text = when (callState) {
          is RuleCallState.OnCall -> StringHolder(R.string.on_call)
          is RuleCallState.OffCall -> StringHolder(R.string.not_on_call)
          else -> StringHolder(R.string.remove_filter)
        },
        selector = ChunkSelectorType.Options(
          listOf(
            ChunkSelectorType.Options.Option(StringHolder(R.string.on_call), RuleCallState.OnCall),
            ChunkSelectorType.Options.Option(StringHolder(R.string.not_on_call), RuleCallState.OffCall),
            ChunkSelectorType.Options.Option(StringHolder(R.string.remove_filter), null),
          )
        ),
        eligibleForDeletion = false,
      )
    }
    if (filterBlacklist.contains(SentenceFilter.DND_STATE)) {
      chunks += SentenceChunk(
        id = "dnd-and",
        type = ChunkType.JUST_TEXT,
        text = StringHolder(R.string.and),
        selector = null,
      )
      chunks += SentenceChunk(
        id = dndId,
        type = ChunkType.JUST_PARAM,
        text = when (dndState) {
          is RuleDndState.DndEnabled -> StringHolder(R.string.dnd_is_enabled)
          is RuleDndState.DndDisabled -> StringHolder(R.string.dnd_is_disabled)
          else -> StringHolder(R.string.remove_filter)
        },
        selector = ChunkSelectorType.Options(
          listOf(
            ChunkSelectorType.Options.Option(StringHolder(R.string.dnd_is_enabled), RuleDndState.DndEnabled),
            ChunkSelectorType.Options.Option(StringHolder(R.string.dnd_is_disabled), RuleDndState.DndDisabled),
            ChunkSelectorType.Options.Option(StringHolder(R.string.remove_filter), null),
          )
        ),
        eligibleForDeletion = false,
      )
    }
    if (filterBlacklist.contains(SentenceFilter.RINGER_STATE)) {
      chunks += SentenceChunk(
        id = "ringer-and",
        type = ChunkType.JUST_TEXT,
        text = StringHolder(R.string.and),
        selector = null,
      )
      chunks += SentenceChunk(
        id = ringerId,
        type = ChunkType.JUST_PARAM,
        text = when (ringerState) {
          is RuleRingerState.None -> StringHolder(R.string.ringer_is_silent)
          is RuleRingerState.Vibrate -> StringHolder(R.string.ringer_is_vibrate)
          is RuleRingerState.Normal -> StringHolder(R.string.ringer_is_sound_and_vibrate)
          else -> StringHolder(R.string.remove_filter)
        },
        selector = ChunkSelectorType.Options(
          listOf(
            ChunkSelectorType.Options.Option(StringHolder(R.string.ringer_is_silent), RuleRingerState.None),
            ChunkSelectorType.Options.Option(StringHolder(R.string.ringer_is_vibrate), RuleRingerState.Vibrate),
            ChunkSelectorType.Options.Option(
              StringHolder(R.string.ringer_is_sound_and_vibrate),
              RuleRingerState.Normal
            ),
            ChunkSelectorType.Options.Option(StringHolder(R.string.remove_filter), null),
          )
        ),
        eligibleForDeletion = false,
      )
    }
    if (filterBlacklist.contains(SentenceFilter.PROXIMITY_STATE)) {
      chunks += SentenceChunk(
        id = "proximity-and",
        type = ChunkType.JUST_TEXT,
        text = StringHolder(R.string.and),
        selector = null,
      )
      // Only Near gets the in-pocket text; Far and null both render the out-of-pocket text.
      chunks += SentenceChunk(
        id = proximityId,
        type = ChunkType.JUST_PARAM,
        text = when (proximityState) {
          RuleProximityState.Near -> StringHolder(R.string.device_is_in_pocket)
          else -> StringHolder(R.string.device_is_out_of_pocket)
        },
        selector = ChunkSelectorType.Options(
          listOf(
            ChunkSelectorType.Options.Option(
              StringHolder(R.string.device_is_in_pocket),
              RuleProximityState.Near
            ),
            ChunkSelectorType.Options.Option(
              StringHolder(R.string.device_is_out_of_pocket),
              RuleProximityState.Far
            ),
            ChunkSelectorType.Options.Option(StringHolder(R.string.device_is_in_or_out_of_pocket), null),
          )
        ),
        eligibleForDeletion = false,
      )
    }
    if (filterBlacklist.contains(SentenceFilter.TABLE_STATE)) {
      chunks += SentenceChunk(
        id = "table-and",
        type = ChunkType.JUST_TEXT,
        text = StringHolder(R.string.and),
        selector = null,
      )
      chunks += SentenceChunk(
        id = tableId,
        type = ChunkType.JUST_PARAM,
        text = when (tableState) {
          RuleTableState.OnTable -> StringHolder(R.string.device_is_on_table)
          RuleTableState.OffTable -> StringHolder(R.string.device_is_not_on_table)
          else -> StringHolder(R.string.device_is_on_or_off_table)
        },
        selector = ChunkSelectorType.Options(
          listOf(
            ChunkSelectorType.Options.Option(StringHolder(R.string.device_is_on_table), RuleTableState.OnTable),
            ChunkSelectorType.Options.Option(StringHolder(R.string.device_is_not_on_table), RuleTableState.OffTable),
            ChunkSelectorType.Options.Option(StringHolder(R.string.device_is_on_or_off_table), null),
          )
        ),
        eligibleForDeletion = false,
      )
    }
    // The add button appears only while at least one filter is unused. Its option values are
    // SentenceFilter entries, which setChunkValue receives under filtersId.
    if (remainingFilterOptions.isNotEmpty()) {
      chunks += SentenceChunk(
        id = filtersId,
        type = ChunkType.ADD_BUTTON,
        text = StringHolder(""),
        selector = ChunkSelectorType.Options(
          remainingFilterOptions.map {
            ChunkSelectorType.Options.Option(
              text = when (it) {
                SentenceFilter.TIME -> StringHolder(R.string.filter_by_time)
                SentenceFilter.LOCATION -> StringHolder(R.string.filter_by_location)
                SentenceFilter.BLUETOOTH -> StringHolder(R.string.filter_by_bluetooth)
                SentenceFilter.SCREEN_STATE -> StringHolder(R.string.filter_by_screen_state)
                SentenceFilter.CALL_STATE -> StringHolder(R.string.filter_by_call_state)
                SentenceFilter.DND_STATE -> StringHolder(R.string.filter_by_dnd_state)
                SentenceFilter.RINGER_STATE -> StringHolder(R.string.filter_by_ringer)
                SentenceFilter.PROXIMITY_STATE -> StringHolder(R.string.filter_by_proximity)
                SentenceFilter.TABLE_STATE -> StringHolder(R.string.filter_by_table_state)
              },
              value = it,
            )
          },
        ),
      )
    }
    chunks += SentenceChunk(
      id = "then",
      type = ChunkType.JUST_TEXT,
      text = StringHolder(R.string.then),
      selector = null,
    )
    chunks += SentenceChunk(
      id = typeId,
      type = ChunkType.JUST_PARAM,
      text = plugin?.let {
        // Shows the plugin title in lowercase so it reads as part of the sentence. Until a plugin
        // is chosen, nextMustFollow is false, which hides the chunk in the compact sentence and
        // lets markMissing flag it.
        StringHolder(it.meta.title).copy(transformation = StringHolder.Transformation.LOWERCASE)
      } ?: StringHolder(R.string.select_action),
      selector = ChunkSelectorType.Plugins(plugin?.id),
      nextMustFollow = plugin != null,
    )
    // Appends the configuration builder's chunks right after the action. Only the listed
    // properties are carried over into the new SentenceChunk, and edits to these chunks come back
    // through the else branch of setChunkValue.
    configBuilder?.buildChunks()?.map {
      SentenceChunk(
        id = it.id,
        type = it.type,
        text = it.text,
        selector = it.selector,
        eligibleForDeletion = it.eligibleForDeletion,
        nextMustFollow = it.nextMustFollow,
      )
    }?.let { chunks += it }
    // A required schedule is placed after the action's configuration and can never be deleted.
    // With REQUIRED_ON it counts as filled only once the schedule is no longer any time.
    if (isScheduleRequired) {
      chunks += SentenceChunk(
        id = scheduleId,
        type = ChunkType.JUST_PARAM,
        text = StringHolder(R.string.during_schedule),
        selector = ChunkSelectorType.Schedule(
          schedule = schedule,
          useHours = plugin?.meta?.scheduleMode == Plugin.Meta.ScheduleMode.REQUIRED_ON,
          duplicatesAllowed = plugin?.configurationClass == BatchAtTimesConfiguration::class,
        ),
        eligibleForDeletion = false,
        nextMustFollow = when (plugin?.meta?.scheduleMode ?: Plugin.Meta.ScheduleMode.ANY) {
          Plugin.Meta.ScheduleMode.ANY -> true
          Plugin.Meta.ScheduleMode.REQUIRED_ON -> schedule.isAnyTime().not()
        },
      )
    }

    return chunks
  }

  /**
   * Routes the value by the chunk's id and casts it to the type the matching selector produces. A
   * value of the wrong type throws ClassCastException, and every path ends in refreshSentence so
   * collectors see the new sentence.
   */
  override fun setChunkValue(chunk: SentenceChunk, value: Any?) {
    val changedId = chunk.id
    when (changedId) {
      typeId -> {
        // Choosing an action replaces the configuration builder with a fresh one, so settings made
        // for a previous plugin are dropped. The id has to resolve to a plugin, because the next
        // line dereferences it with !!.
        plugin = lookup.byId(value as String)
        configBuilder = plugin!!.createBuilder()
      }
      keywordId -> combination = value as KeywordMatching.Combination
      appId -> (value as ChunkSelectorType.Apps).let {
        packages = it.packages
        appType = it.appType
      }
      scheduleId -> schedule = value as TimeSchedule
      // Adding a state filter gives it a starting value when it has none, so its chunk renders
      // with a real option selected. Time, location and bluetooth get no default; they show
      // because activeFilters now contains them.
      filtersId -> (value as SentenceFilter).let {
        activeFilters.add(value)
        if (value == SentenceFilter.PROXIMITY_STATE && proximityState == null) {
          proximityState = RuleProximityState.Near
        } else if (value == SentenceFilter.SCREEN_STATE && screenState == null) {
          screenState = RuleScreenState.ScreenOn
        } else if (value == SentenceFilter.CALL_STATE && callState == null) {
          callState = RuleCallState.OnCall
        } else if (value == SentenceFilter.DND_STATE && dndState == null) {
          dndState = RuleDndState.DndEnabled
        } else if (value == SentenceFilter.RINGER_STATE && ringerState == null) {
          ringerState = RuleRingerState.Normal
        } else if (value == SentenceFilter.TABLE_STATE && tableState == null) {
          tableState = RuleTableState.OnTable
        }
      }
      locationId -> location = value as RuleLocation
      bluetoothId -> bluetooth = (value as RuleBluetooth?)
      // Choosing the null option clears both the state and the active filter, so the chunk
      // disappears and the filter returns to the add-button options.
      screenId -> {
        screenState = value as RuleScreenState?
        if (value == null) activeFilters.remove(SentenceFilter.SCREEN_STATE)
      }
      callId -> {
        callState = value as RuleCallState?
        if (value == null) activeFilters.remove(SentenceFilter.CALL_STATE)
      }
      dndId -> {
        dndState = value as RuleDndState?
        if (value == null) activeFilters.remove(SentenceFilter.DND_STATE)
      }
      ringerId -> {
        ringerState = value as RuleRingerState?
        if (value == null) activeFilters.remove(SentenceFilter.RINGER_STATE)
      }
      proximityId -> {
        proximityState = value as RuleProximityState?
        if (value == null) activeFilters.remove(SentenceFilter.PROXIMITY_STATE)
      }
      tableId -> {
        tableState = value as RuleTableState?
        if (value == null) activeFilters.remove(SentenceFilter.TABLE_STATE)
      }
      else -> configBuilder?.setChunkValue(chunk, value)
    }
    refreshSentence()
  }

  /**
   * Incomplete while REQUIRED_ON still has an any-time schedule. Otherwise completeness is up to
   * the configuration builder, and with no plugin chosen the result is false.
   */
  override fun isComplete(): Boolean {
    when (plugin?.meta?.scheduleMode ?: Plugin.Meta.ScheduleMode.ANY) {
      Plugin.Meta.ScheduleMode.ANY -> Unit
      Plugin.Meta.ScheduleMode.REQUIRED_ON -> if (schedule.isAnyTime()) return false
    }
    return configBuilder?.isComplete() ?: false
  }

  /**
   * Throws IllegalArgumentException when the rule is incomplete. Fields of a rule loaded through
   * set that are not listed in copy are kept; without one, a new Rule is built from the
   * configuration alone and then filled in.
   */
  override fun build(): Rule {
    require(isComplete()) { XqxkRsCF.jOVVDHo }
    return (builtRule ?: Rule(configuration = configBuilder!!.build())).copy(
      packages = packages,
      appType = appType,
      keywords = combination,
      configuration = configBuilder!!.build(),
      schedule = schedule,
      location = location,
      bluetooth = bluetooth,
      screenState = screenState,
      callState = callState,
      dndState = dndState,
      ringerState = ringerState,
      proximityState = proximityState,
      tableState = tableState,
    )
  }

  /**
   * showHiddenChunks keeps chunks whose nextMustFollow is false, and markMissing flags those that
   * are also not eligible for deletion, such as the action chunk before a plugin is chosen.
   */
  fun formatSentence(
    showHiddenChunks: Boolean,
    markMissing: Boolean,
  ): SpannableString {
    val sb = SpannableStringBuilder()
    var inBetween = false
    buildChunks().filter { showHiddenChunks || it.nextMustFollow }.forEach { chunk ->
      val missing = markMissing && !chunk.nextMustFollow && !chunk.eligibleForDeletion
      val text = chunk.text.resolve(context)
      // Chunk types by position: 0 is prefixed with "if it", 1 alternates "between ... and",
      // 2 is plain text, 3 is a parameter, 4 is the add button.
      when (chunk.type.ordinal) {
        0 -> {
          sb.append(resources.getString(R.string.if_it)).append(" ")
          sb.appendChunk(context, chunk, text, showHiddenChunks, missing)
        }
        1 -> {
          // inBetween pairs consecutive chunks of this type, so chunks A then B render as "between
          // A and B".
          if (inBetween) {
            sb.appendChunk(context, chunk, text, showHiddenChunks, missing)
            inBetween = false
          } else {
            sb.append(resources.getString(R.string.between)).append(" ")
            sb.appendChunk(context, chunk, text, showHiddenChunks, missing)
            sb.append(" ").append(resources.getString(R.string.and))
            inBetween = true
          }
        }
        2 -> {
          sb.append(text)
        }
        3 -> {
          // Puts an icon in front of the action chunk when a plugin is chosen, and in front of the
          // app chunk only when exactly one app is included, the same case in which that chunk
          // shows a single app name.
          plugin.let { p ->
            if (chunk.id == typeId && p != null) {
              context.getDrawable(p.meta.icon)?.mutate()
                ?.let { sb.appendIcon(context, it) }
            } else if (chunk.id == appId && packages.size == 1 && appType == AppType.INCLUDING) {
              val appPackage = packages.first().value
              sb.appendIcon(context, packageFinder.getAppIcon(appPackage))
            }
          }
          sb.appendChunk(context, chunk, text, showHiddenChunks, missing)
        }
        4 -> {
          // The button is drawn only in the full sentence; TagSpan ties it to its chunk. In the
          // compact form, return@forEach also skips the trailing space.
          if (showHiddenChunks) {
            val tintColor = context.getColor(R.color.yellow_500)
            val plusColor = context.getColor(R.color.dark_500)
            val plusDrawable = context.getDrawable(R.drawable.plus)!!.mutate()
            sb.appendWithSpans(
              " + ",
              listOf(
                IconButtonSpan(plusColor, tintColor, plusDrawable),
                TagSpan(chunk),
              ),
            )
          } else {
            return@forEach
          }
        }
        else -> throw NoWhenBranchMatchedException()
      }
      sb.append(" ")
    }
    // Trims the space appended after the last chunk.
    return SpannableString.valueOf(sb.trimEnd())
  }

  /**
   * Loads every field from the rule and keeps the rule itself, so build keeps the fields it does
   * not edit. The plugin is found from the configuration, which must match one, and its new
   * builder is seeded with that configuration.
   */
  override fun set(built: Rule) {
    builtRule = built
    packages = built.packages
    appType = built.appType
    combination = built.keywords
    plugin = lookup.forConfiguration(built.configuration)
    configBuilder = plugin!!.createBuilder().also { it.set(built.configuration) }
    schedule = built.schedule
    location = built.location
    bluetooth = built.bluetooth
    screenState = built.screenState
    callState = built.callState
    dndState = built.dndState
    ringerState = built.ringerState
    proximityState = built.proximityState
    tableState = built.tableState
    refreshSentence()
  }

  /**
   * Always emits the full sentence with hidden chunks and add buttons but with no missing marks;
   * tryEmit cannot fail because old values are dropped.
   */
  fun refreshSentence() {
    sentenceFlow.tryEmit(formatSentence(true, false))
  }
}
