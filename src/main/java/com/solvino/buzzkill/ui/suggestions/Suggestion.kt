package com.solvino.buzzkill.ui.suggestions

import androidx.annotation.StringRes
import java.io.Serializable

/**
 * A rule the app suggests: [pluginId]'s action on the notifications of [packageName]. The editor
 * opens prefilled with both.
 */
data class Suggestion(
  val id: String,
  @StringRes val title: Int,
  val packageName: String,
  val pluginId: String,
) : Serializable
