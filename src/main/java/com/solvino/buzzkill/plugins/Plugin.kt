package com.solvino.buzzkill.plugins

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import builders.ChunkConfigurable
import com.solvino.buzzkill.data.model.Configuration
import kotlin.reflect.KClass

/**
 * An action a rule can run, identified by [id], described by [meta], configured by a
 * [configurationClass] value that its builder edits sentence by sentence.
 */
abstract class Plugin<T : Configuration>(
  key: String,
  val meta: Meta,
  val configurationClass: KClass<T>,
) {
  val id: String = key

  /** A fresh builder for this plugin's configuration chunks. */
  abstract fun createBuilder(): ChunkConfigurable<T>

  /**
   * [title] and [icon] show the action in a sentence; [scheduleMode] says whether the action needs
   * a schedule of its own.
   */
  data class Meta(
    @StringRes val title: Int,
    @DrawableRes val icon: Int,
    val scheduleMode: ScheduleMode = ScheduleMode.ANY,
  ) {
    enum class ScheduleMode {
      /** The schedule is an optional filter. */
      ANY,

      /** The action runs on a schedule, which must be set. */
      REQUIRED_ON,
    }
  }
}
