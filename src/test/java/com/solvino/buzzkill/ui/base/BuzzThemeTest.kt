/*
 * Renders BuzzTheme inside a ComposeView on a bare activity and captures, from inside the
 * composition, the palette and button colours it provides, checking the typography there too.
 * Idling the main looper lets the composition run before the captured values are checked outside
 * it.
 */
package com.solvino.buzzkill.ui.base

import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.compose.material.Text
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.ComposeView
import com.solvino.toolbox.ui.buttons.ButtonStateColors
import com.solvino.toolbox.ui.buttons.LocalButtonColors
import com.solvino.toolbox.ui.theme.LocalToolboxColors
import com.solvino.toolbox.ui.theme.LocalToolboxTypography
import com.solvino.toolbox.ui.theme.DefaultToolboxTypography
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import palette.ToolboxColors

@RunWith(RobolectricTestRunner::class)
class BuzzThemeTest {
  @Test
  fun composeViewContentSeesTheAppPaletteButtonsAndTypography() {
    val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
    // Written from inside the composable and read after idling; they stay null if the content
    // never composes, and the later !! reads then throw.
    var colors: ToolboxColors? = null
    var buttons: ButtonStateColors? = null
    val view = ComposeView(activity)
    activity.setContentView(view)
    view.setContent {
      BuzzTheme {
        colors = LocalToolboxColors.current
        buttons = LocalButtonColors.current
        // Checked inside the content because a composition local can only be read from composable
        // code.
        assertSame(DefaultToolboxTypography, LocalToolboxTypography.current)
        Text("rule")
      }
    }
    shadowOf(Looper.getMainLooper()).idle()

    assertSame(theme, colors)
    // A toolbox surface draws textPrimary on surface by default: the two must differ to be read.
    assertNotEquals(colors!!.surface, colors!!.textPrimary)
    // BuzzTheme overrides the toolbox's button colours with its own borderless yellow.
    assertEquals(Color(0xFFFFF387), buttons!!.content)
    assertEquals(Color(0x10FFFFFF), buttons!!.overlay)
  }
}
