package com.solvino.buzzkill.ui.components

import androidx.compose.runtime.Composable
import com.solvino.buzzkill.ui.base.BuzzTheme

/** Wraps [content] in the app's [BuzzTheme]. */
internal fun composeViewContent(content: @Composable () -> Unit): @Composable () -> Unit = {
  BuzzTheme { content() }
}
