/*
 * Draws the intro as stateless Compose UI: IntroContent lays out the title, subtitle, two
 * IntroSection steps and the support link in one scrolling column. Every flag and callback comes
 * from the caller, so a change to either done flag recomposes the matching step. IntroSection
 * turns its done flag into a check icon, semantics built from that flag and an animated hiding of
 * its description.
 */
package com.solvino.buzzkill.ui.intro

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import com.solvino.buzzkill.R
import com.solvino.toolbox.ui.buttons.LocalButtonColors
import com.solvino.toolbox.ui.foundation.ToolboxSurface
import com.solvino.toolbox.ui.theme.LocalToolboxColors
import com.solvino.toolbox.ui.theme.LocalToolboxTypography
import gd.ToggleableSemantics

/**
 * The intro's Compose content. Both functions read the toolbox theme locals, so they run inside
 * `BuzzTheme` (the fragment wraps them with `composeViewContent`).
 */
object IntroComposables {

    /**
     * The intro: a title, the two steps of a first launch (notification access, then battery
     * optimisation), each done step showing a check, and the contact-support link below.
     */
    @Composable
    @JvmStatic
    fun IntroContent(
        listenerEnabled: Boolean,
        batteryUnrestricted: Boolean,
        onEnableListener: () -> Unit,
        onRequestBattery: () -> Unit,
        onContactSupport: () -> Unit,
        modifier: Modifier = Modifier,
    ) {
        val colors = LocalToolboxColors.current
        val typography = LocalToolboxTypography.current
        // Modifier order matters: the grey background is drawn over the full size, and the padding
        // comes after verticalScroll, so it sits inside the scrolled content and scrolls with it.
        Column(
            modifier = modifier
                .fillMaxSize()
                .background(colors.backgroundGrey)
                .verticalScroll(rememberScrollState())
                .padding(24.dp),
            verticalArrangement = Arrangement.spacedBy(16.dp),
        ) {
            // Each child below is 16 dp from the next, from the column's spacedBy.
            Text(
                text = stringResource(R.string.intro_title),
                color = colors.textPrimary,
                style = typography.regular.headline,
            )
            Text(
                text = stringResource(R.string.intro_subtitle),
                color = colors.textSecondary,
                style = typography.regular.body,
            )
            // Step numbers are shown only until a step is done; nothing makes step 2 wait for step
            // 1, so either can be tapped first.
            IntroSection(
                count = 1,
                label = stringResource(R.string.intro_listener_title),
                description = stringResource(R.string.intro_listener_description),
                done = listenerEnabled,
                onClick = onEnableListener,
            )
            IntroSection(
                count = 2,
                label = stringResource(R.string.intro_battery_title),
                description = stringResource(R.string.intro_battery_description),
                done = batteryUnrestricted,
                onClick = onRequestBattery,
            )
            // The wrapping box takes the tap and runs onContactSupport.
            Box(Modifier.clickable(onClick = onContactSupport)) {
                contactSupport()
            }
        }
    }

    /**
     * One step: a check when [done], otherwise an empty circle with the step's [count]; the
     * [label], and the [description] while the step is still to do.
     */
    @Composable
    @JvmStatic
    fun IntroSection(
        count: Int,
        label: String,
        description: String,
        done: Boolean,
        onClick: () -> Unit,
        modifier: Modifier = Modifier,
    ) {
        val typography = LocalToolboxTypography.current
        // The step is a toolbox button on the background the theme gives buttons; its text takes the
        // palette's primary text colour, as the buttons' yellow content is not read on the light theme's surface.
        val buttonColors = LocalButtonColors.current
        // The whole card is the tap target and spans the width; its semantics are built from done.
        ToolboxSurface(
            onClick = onClick,
            modifier = modifier
                .fillMaxWidth()
                .semantics(properties = ToggleableSemantics(done)),
            shape = RoundedCornerShape(16.dp),
            backgroundColor = buttonColors.background,
            contentColor = LocalToolboxColors.current.textPrimary,
        ) {
            // The marker sits on the left and the text column fills the rest, 12 dp apart,
            // vertically centred, inside 16 dp of padding.
            Row(
                modifier = Modifier.padding(16.dp),
                horizontalArrangement = Arrangement.spacedBy(12.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // Color.Unspecified keeps the drawables' own colours instead of tinting them with
                // the surface's content colour.
                if (done) {
                    Icon(painterResource(R.drawable.check_circle), contentDescription = null, tint = Color.Unspecified)
                } else {
                    // The step's number is centred over the empty circle.
                    Box(contentAlignment = Alignment.Center) {
                        Icon(painterResource(R.drawable.empty_circle), contentDescription = null, tint = Color.Unspecified)
                        Text(count.toString(), style = typography.featured.caption)
                    }
                }
                // weight(1f) gives the text the width the marker leaves, so long labels wrap
                // instead of pushing the marker off.
                Column(
                    modifier = Modifier.weight(1f),
                    verticalArrangement = Arrangement.spacedBy(2.dp),
                ) {
                    Text(label, style = typography.featured.body)
                    // When done turns true the description animates out, and it animates back in
                    // if done turns false again.
                    AnimatedVisibility(visible = !done) {
                        Text(description, style = typography.regular.bodySmall)
                    }
                }
            }
        }
    }
}
