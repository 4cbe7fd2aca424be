/*
 * Holds a composable lambda that shows the contact-support string as text padded by 8dp, styled
 * from the toolbox theme.
 */
package com.solvino.buzzkill.ui.intro

import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.solvino.buzzkill.R
import com.solvino.toolbox.ui.theme.LocalToolboxColors
import com.solvino.toolbox.ui.theme.LocalToolboxTypography

/**
 * The colour and typography locals are read on every invocation, so the text follows whichever
 * toolbox theme is currently provided.
 */
val contactSupport: @Composable () -> Unit = {
  val buzzkillThemeColors = LocalToolboxColors.current
  val buzzkillThemeTypography = LocalToolboxTypography.current
  Text(
    text =
    stringResource(
      R.string.contact_support,
    ),
    modifier =
    Modifier.padding(8.dp),
    color =
    buzzkillThemeColors.textPrimary,
    style =
    buzzkillThemeTypography.regular.body,
  )
}
