/*
 * Keeps the editable state of a rule (chosen action plugin, app selection, keyword combination,
 * schedule), turns it into a list of sentence chunks, and renders those chunks into a Spannable.
 * After every set or update, a fresh render is pushed into a conflated broadcast channel, so
 * subscribers of spannable only see the latest sentence. Chunks whose id this builder does not own
 * are forwarded to the plugin's own sentence builder, which also supplies the action-specific
 * chunks and the rule's config. build merges the current state into a Rule and throws until
 * isComplete holds.
 */
package com.solvino.buzzkill.utils.sentences

import android.content.Context
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import app.shared.core.apps.PackageFinder
import app.shared.core.builders.PluginLookup
import app.shared.core.builders.SentenceBuilder
import app.shared.core.data.rules.Rule
import com.solvino.buzzkill.R
import com.solvino.buzzkill.data.model.AppType
import com.solvino.buzzkill.data.model.Configuration
import com.solvino.buzzkill.data.model.KeywordMatching
import com.solvino.buzzkill.data.model.PackageName
import com.solvino.buzzkill.plugins.Plugin
import com.solvino.buzzkill.utils.StringUtils
import com.solvino.buzzkill.utils.TimeSchedule
import com.solvino.buzzkill.utils.holder.StringHolder
import kotlinx.coroutines.channels.ConflatedBroadcastChannel
import lib.text.appendChunk

/**
 * Builds the sentence for a [Rule], delegating the action-specific chunks
 * to the [SentenceBuilder] of the selected [Plugin].
 */
class RuleSentenceBuilder(
  private val context: Context,
  private val packageFinder: PackageFinder,
  private val lookup: PluginLookup,
  private val stringUtils: StringUtils,
) : SentenceBuilder<Rule> {

  /**
   * plugin and pluginSentence are replaced together in set and in update for the action chunk;
   * pluginSentence stays null until an action is chosen, which keeps isComplete false.
   */
  private var plugin: Plugin<Configuration>? = null
  private var pluginSentence: SentenceBuilder<Configuration>? = null
  private var rule: Rule? = null
  private var keywordCombination: KeywordMatching.Combination = KeywordMatching.Combination.EMPTY
  private var appType = AppType.INCLUDING
  private var packages = emptyList<PackageName>()
  private var schedule = TimeSchedule()
  /**
   * The lazy channel is created on the first read of spannable or the first updateText, seeded
   * with an initial render; being conflated, it holds only the newest Spannable.
   */
  private val spannableLazy = lazy { ConflatedBroadcastChannel(buildSpannable(true, false)) }
  val spannable by spannableLazy
  /**
   * These ids route values in update; a chunk carrying any other id is treated as belonging to the
   * plugin's sentence builder.
   */
  private val id = "rule-type-id"
  private val keywordId = "rule-keyword-id"
  private val appId = "rule-app-id"
  private val scheduleId = "rule-schedule"

  /**
   * When set supplied a rule, its other fields carry over through copy; otherwise a new Rule is
   * started from the plugin config. In both cases the config comes from the current plugin
   * sentence builder.
   */
  override fun build() = if (!isComplete()) throw IllegalArgumentException("Sentence is not complete") else {
    val base = rule ?: Rule(
      config = pluginSentence!!.build()
    )
    base.copy(
      packages = packages,
      appType = appType,
      keywordCombination = keywordCombination,
      config = pluginSentence!!.build(),
      schedule = schedule,
    )
  }

  /**
   * The plugin must be resolved from the config before its sentence builder can load that config;
   * updateText runs last so the render sees every field.
   */
  override fun set(built: Rule) {
    rule = built
    packages = built.packages
    appType = built.appType
    keywordCombination = built.keywordCombination
    plugin = lookup.findByConfig(built.config)
    pluginSentence = plugin!!.sentenceBuilder()
    pluginSentence!!.set(built.config)
    schedule = built.schedule
    updateText()
  }

  override fun update(chunk: SentenceChunk, value: Any?) {
    when (chunk.id) {
      id -> {
        // Picking an action always creates a fresh plugin sentence builder, so values set for the
        // previous action are not kept.
        plugin = lookup.findById(value as String)
        pluginSentence = plugin!!.sentenceBuilder()
      }
      keywordId -> {
        keywordCombination = value as KeywordMatching.Combination
      }
      appId -> {
        val res = value as ChunkSelectorType.Apps
        packages = res.packages
        appType = res.appType
      }
      scheduleId -> {
        schedule = value as TimeSchedule
      }
      else -> {
        // Values for plugin chunks are silently dropped while no action is selected.
        pluginSentence?.update(chunk, value)
      }
    }
    updateText()
  }

  override fun chunks(): List<SentenceChunk> {
    return listOf<SentenceChunk>().toMutableList().apply {
      // optional is true for chunks that already hold a value; buildSpannable keeps only those
      // when showRemovable is false.
      val hasKeywords = keywordCombination != KeywordMatching.Combination.EMPTY
      val scheduleMode = plugin?.meta?.scheduleMode ?: Plugin.Meta.ScheduleMode.ANY
      // When the plugin's schedule mode is anything but ANY, the schedule chunk moves after the
      // action chunks and becomes non-removable.
      val externalSchedule = scheduleMode != Plugin.Meta.ScheduleMode.ANY

      add(SentenceChunk("when_i", ChunkType.JUST_TEXT, StringHolder(R.string.when_i_get_a_notification_from), null))

      // Examples: three included packages give x_and_y_others with the first label and 2; two
      // excluded packages give all_but_x_apps with 2; an empty list means any app whatever appType
      // is.
      val appChunk = when {
        packages.isEmpty() -> {
          StringHolder(R.string.any_app)
        }
        packages.size == 1 && appType == AppType.INCLUDING -> {
          StringHolder(packageFinder.labelFor(packages.first().name))
        }
        packages.size == 2 && appType == AppType.INCLUDING -> {
          StringHolder(
            R.string.x_and_y,
            packageFinder.labelFor(packages.first().name),
            packageFinder.labelFor(packages[1].name),
          )
        }
        packages.size == 1 && appType == AppType.EXCLUDING -> {
          StringHolder(R.string.any_app_except, packageFinder.labelFor(packages.first().name))
        }
        appType == AppType.EXCLUDING -> {
          StringHolder(R.string.all_but_x_apps, packages.size)
        }
        else -> {
          StringHolder(
            R.string.x_and_y_others,
            packageFinder.labelFor(packages.first().name),
            packages.size - 1,
          )
        }
      }
      add(SentenceChunk(appId, ChunkType.JUST_PARAM, appChunk, ChunkSelectorType.Apps(packages, appType)))

      add(SentenceChunk("that_containing", ChunkType.JUST_TEXT, StringHolder(R.string.that), null, optional = hasKeywords))
      add(
        SentenceChunk(keywordId, ChunkType.JUST_PARAM, stringUtils.describeKeywords(context, keywordCombination), ChunkSelectorType.Keyword(keywordCombination), removable = true, optional = hasKeywords))

      if (!externalSchedule) {
        add(
          SentenceChunk(
            scheduleId,
            ChunkType.JUST_PARAM,
            if (schedule.isAnyTime()) StringHolder(R.string.at_any_time) else StringHolder(R.string.during_schedule),
            ChunkSelectorType.Schedule(schedule),
            removable = true,
            optional = !schedule.isAnyTime(),
          ),
        )
      }

      add(SentenceChunk("then", ChunkType.JUST_TEXT, StringHolder(R.string.then), null))

      add(
        SentenceChunk(
          id,
          ChunkType.JUST_PARAM,
          plugin?.meta?.labelRes?.let { StringHolder(it).transform(StringHolder.Transformation.LOWERCASE) } ?: StringHolder(R.string.select_action),
          ChunkSelectorType.Plugins(plugin?.id),
          optional = plugin != null,
        ),
      )

      // Plugin chunks are copied with their ids unchanged, so edits to them come back through the
      // else branch of update.
      pluginSentence?.chunks()?.let {
        addAll(it.map { SentenceChunk(it.id, it.type, text = it.text, selector = it.selector, removable = it.removable, optional = it.optional) })
      }

      if (externalSchedule) {
        add(
          SentenceChunk(
            scheduleId,
            ChunkType.JUST_PARAM,
            StringHolder(R.string.during_schedule),
            ChunkSelectorType.Schedule(schedule),
            removable = false,
            optional = isScheduleComplete()
          ),
        )
      }
    }
  }

  override fun isComplete(): Boolean {
    // Also false while no action is chosen, because pluginSentence is then null.
    return isScheduleComplete() && pluginSentence?.isComplete() ?: false
  }

  fun buildSpannable(showRemovable: Boolean, showOptional: Boolean): Spannable {
    // BETWEEN chunks come in pairs: "between <first> and <second>"
    var pseudoBetweenAnd = false
    return chunks().filter {
      showRemovable || it.optional
    }.fold(SpannableStringBuilder()) { builder, chunk ->
      val removable = !chunk.optional && !chunk.removable && showOptional
      val chunkText = chunk.text.resolve(context)
      builder.apply {
        when (chunk.type) {
          ChunkType.IF_IT -> {
            append(context.getString(R.string.if_it)).append(" ").appendChunk(context, chunk, chunkText, showRemovable, removable)
          }
          ChunkType.BETWEEN -> {
            // The first BETWEEN chunk writes "between X and", the next writes Y; an odd count
            // leaves the sentence ending in "and".
            if (pseudoBetweenAnd) {
              appendChunk(context, chunk, chunkText, showRemovable, removable)
              pseudoBetweenAnd = false
            } else {
              append(context.getString(R.string.between)).append(" ").appendChunk(context, chunk, chunkText, showRemovable, removable)
              append(" ").append(context.getString(R.string.and))
              pseudoBetweenAnd = true
            }
          }
          ChunkType.JUST_TEXT -> {
            append(chunkText)
          }
          ChunkType.JUST_PARAM -> {
            // Parameter text is lowercased with the default locale; plain text chunks keep their
            // case.
            appendChunk(context, chunk, chunkText.toLowerCase(), showRemovable, removable)
          }
        }
        // Every chunk is followed by a space, and the final trim removes the trailing one.
        append(" ")
      }
      builder
    }.let {
      SpannableString.valueOf(it.trim())
    }
  }

  private fun updateText() {
    // Offering replaces any value not yet taken; the very first call also triggers the lazy seed
    // render.
    spannableLazy.value.offer(buildSpannable(true, false))
  }

  private fun isScheduleComplete(): Boolean {
    val scheduleMode = plugin?.meta?.scheduleMode ?: Plugin.Meta.ScheduleMode.ANY
    return when (scheduleMode) {
      Plugin.Meta.ScheduleMode.REQUIRED -> {
        // Examples: when each day's first block spans DAY_START to DAY_END, anyTimesSelected is
        // false and a REQUIRED schedule is incomplete. An empty days collection also makes all
        // return true, so the schedule counts as incomplete.
        val anyTimesSelected = !schedule.days.all { (day, _) ->
          val blockForDay = schedule.blocksFor(day)
          blockForDay.firstOrNull()?.start == TimeSchedule.DAY_START &&
            blockForDay.firstOrNull()?.end == TimeSchedule.DAY_END
        }
        if (!anyTimesSelected || schedule.isAnyTime()) {
          false
        } else {
          true
        }
      }
      Plugin.Meta.ScheduleMode.ANY -> true
    }
  }
}
