package com.solvino.buzzkill.ui.suggestions

import androidx.annotation.StringRes
import java.io.Serializable

/**
 * A rule the app suggests: the action [pluginId] with what [description] says it is good for.
 * The editor opens with that action chosen.
 */
data class Suggestion(
  val id: String,
  @StringRes val description: Int,
  val pluginId: String,
) : Serializable
