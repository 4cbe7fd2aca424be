/*
 * Builds the Compose typography: it loads font families from font resources and defines two sets
 * of text styles for the same seven roles. It then combines a bolded copy of the plain set with
 * the feature-tagged set into DefaultToolboxTypography. ProvideDefaultTypography hands that object
 * to its content through LocalToolboxTypography, so composables read styles from the composition
 * rather than referring to them directly. Reading the local outside such a provider fails at once.
 * All values are top-level vals, built once and shared by every reader.
 */
package com.solvino.toolbox.ui.theme

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.text.ExperimentalTextApi
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontVariation
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.BaselineShift
import androidx.compose.ui.text.style.LineBreak
import androidx.compose.ui.unit.sp
import com.solvino.buzzkill.R
import com.solvino.buzzkill.ui.base.text.BaseStrings
import shared.strings.SharedStrings
import typography.ToolboxTextStyles
import typography.ToolboxTypography

/**
 * The default factory calls error, so any read with no provider above it throws
 * IllegalStateException with that message instead of falling back to some style set. A static
 * local suits a value that stays fixed while composed; replacing a provided value would recompose
 * the whole provided subtree.
 */
val LocalToolboxTypography = staticCompositionLocalOf<ToolboxTypography> { error("No typography provided") }

@Composable
fun ProvideDefaultTypography(content: @Composable () -> Unit) {
    // Every composable inside content resolves LocalToolboxTypography to DefaultToolboxTypography;
    // a nested provider further down can still override it for its own subtree.
    CompositionLocalProvider(
        LocalToolboxTypography provides DefaultToolboxTypography,
        content = content,
    )
}

private val innovatorFamily =
    FontFamily(
        Font(R.font.innovator_bold, FontWeight.Bold),
        Font(R.font.innovator_semibold, FontWeight.SemiBold),
        Font(R.font.innovator_extrabold, FontWeight.ExtraBold),
        Font(R.font.innovator_regular, FontWeight.Normal),
        Font(R.font.innovator_black, FontWeight.Black),
        Font(R.font.innovator_medium, FontWeight.Medium),
    )

/**
 * Only four files back seven weights: ExtraBold and Black reuse the bold file and Light reuses the
 * regular file, so asking for Black renders the same glyphs as Bold.
 */
private val openRundeFamily =
    FontFamily(
        Font(R.font.openrunde_bold, FontWeight.Bold),
        Font(R.font.openrunde_semibold, FontWeight.SemiBold),
        Font(R.font.openrunde_bold, FontWeight.ExtraBold),
        Font(R.font.openrunde_regular, FontWeight.Normal),
        Font(R.font.openrunde_regular, FontWeight.Light),
        Font(R.font.openrunde_bold, FontWeight.Black),
        Font(R.font.openrunde_medium, FontWeight.Medium),
    )

/**
 * The opt-in is needed because variationSettings is an experimental API. The single font is
 * declared as Normal but sets its weight axis to 500, and it is the only face in this family.
 */
@OptIn(ExperimentalTextApi::class)
private val loraFamily =
    FontFamily(
        Font(
            R.font.lora,
            FontWeight.Normal,
            variationSettings =
                FontVariation.Settings(
                    FontVariation.weight(500),
                ),
        ),
    )

private val atFamily =
    FontFamily(
        Font(R.font.at_normal, FontWeight.Normal),
        Font(R.font.at_bold, FontWeight.Bold),
    )

/**
 * Every role uses openRundeFamily with LineBreak.Simple. Only body and bodySmall fix a line height
 * (24.sp for 15.sp text, 20.sp for 14.sp), and only label shifts its baseline, by a 0.1
 * multiplier.
 */
private val defaultStyles =
    ToolboxTextStyles(
        headlineLarge =
            TextStyle(
                fontSize = 36.sp,
                fontWeight = FontWeight.Bold,
                fontFamily = openRundeFamily,
                lineBreak = LineBreak.Simple,
            ),
        headline =
            TextStyle(
                fontSize = 26.sp,
                fontWeight = FontWeight.Bold,
                fontFamily = openRundeFamily,
                lineBreak = LineBreak.Simple,
            ),
        title =
            TextStyle(
                fontSize = 18.sp,
                fontWeight = FontWeight.SemiBold,
                fontFamily = openRundeFamily,
                lineBreak = LineBreak.Simple,
            ),
        body =
            TextStyle(
                fontSize = 15.sp,
                fontWeight = FontWeight.Medium,
                fontFamily = openRundeFamily,
                lineHeight = 24.sp,
                lineBreak = LineBreak.Simple,
            ),
        label =
            TextStyle(
                fontSize = 15.sp,
                fontWeight = FontWeight.Bold,
                fontFamily = openRundeFamily,
                baselineShift = BaselineShift(0.1f),
                lineBreak = LineBreak.Simple,
            ),
        bodySmall =
            TextStyle(
                fontSize = 14.sp,
                fontWeight = FontWeight.Medium,
                fontFamily = openRundeFamily,
                letterSpacing = 0.sp,
                lineHeight = 20.sp,
                lineBreak = LineBreak.Simple,
            ),
        caption =
            TextStyle(
                fontSize = 12.sp,
                fontWeight = FontWeight.Medium,
                fontFamily = openRundeFamily,
                letterSpacing = 0.sp,
                lineBreak = LineBreak.Simple,
            ),
    )

/**
 * Mirrors defaultStyles role by role in size, weight, line height, letter spacing and baseline
 * shift, but uses innovatorFamily and adds OpenType feature tags. headlineLarge and label take
 * their tag strings from shared constants, and title leaves out ss02, which the other literal
 * settings include.
 */
private val featuredStyles =
    ToolboxTextStyles(
        headlineLarge =
            TextStyle(
                fontSize = 36.sp,
                fontWeight = FontWeight.Bold,
                fontFamily = innovatorFamily,
                fontFeatureSettings = BaseStrings.headlineFeatureSettings,
                lineBreak = LineBreak.Simple,
            ),
        headline =
            TextStyle(
                fontSize = 26.sp,
                fontWeight = FontWeight.Bold,
                fontFamily = innovatorFamily,
                fontFeatureSettings =
                    "ss01, ss02, cv05, cv08, cv14, cv15",
                lineBreak = LineBreak.Simple,
            ),
        title =
            TextStyle(
                fontSize = 18.sp,
                fontWeight = FontWeight.SemiBold,
                fontFamily = innovatorFamily,
                fontFeatureSettings = "ss01, cv05, cv08, cv14, cv15",
                lineBreak = LineBreak.Simple,
            ),
        body =
            TextStyle(
                fontSize = 15.sp,
                fontWeight = FontWeight.Medium,
                fontFamily = innovatorFamily,
                fontFeatureSettings =
                    "ss01, ss02, cv05, cv08, cv14, cv15",
                lineHeight = 24.sp,
                lineBreak = LineBreak.Simple,
            ),
        label =
            TextStyle(
                fontSize = 15.sp,
                fontWeight = FontWeight.Bold,
                fontFamily = innovatorFamily,
                baselineShift = BaselineShift(0.1f),
                fontFeatureSettings = SharedStrings.labelFeatureSettings,
                lineBreak = LineBreak.Simple,
            ),
        bodySmall =
            TextStyle(
                fontSize = 14.sp,
                fontWeight = FontWeight.Medium,
                fontFamily = innovatorFamily,
                fontFeatureSettings =
                    "ss01, ss02, cv05, cv08, cv14, cv15",
                letterSpacing = 0.sp,
                lineHeight = 20.sp,
                lineBreak = LineBreak.Simple,
            ),
        caption =
            TextStyle(
                fontSize = 12.sp,
                fontWeight = FontWeight.Medium,
                fontFamily = innovatorFamily,
                fontFeatureSettings =
                    "ss01, ss02, cv05, cv08, cv14, cv15",
                letterSpacing = 0.sp,
                lineBreak = LineBreak.Simple,
            ),
    )

// Returns the same styles with every weight set to bold.
fun ToolboxTextStyles.withDefaultStyles() =
    ToolboxTextStyles(
        headlineLarge = headlineLarge.copy(fontWeight = FontWeight.Bold),
        headline = headline.copy(fontWeight = FontWeight.Bold),
        title = title.copy(fontWeight = FontWeight.Bold),
        body = body.copy(fontWeight = FontWeight.Bold),
        label = label.copy(fontWeight = FontWeight.Bold),
        bodySmall = bodySmall.copy(fontWeight = FontWeight.Bold),
        caption = caption.copy(fontWeight = FontWeight.Bold),
    )

/**
 * regular is defaultStyles passed through withDefaultStyles, so body goes from 15.sp Medium to
 * 15.sp Bold and keeps its 24.sp line height and family; featured keeps its own mixed weights.
 * Top-level initializers run in declaration order, so defaultStyles and featuredStyles must stay
 * declared above this line.
 */
val DefaultToolboxTypography =
    ToolboxTypography(
        regular = defaultStyles.withDefaultStyles(),
        featured = featuredStyles,
    )

/**
 * Applies the same bolding to featuredStyles: caption, for example, changes from 12.sp Medium to
 * 12.sp Bold while keeping its feature tags and 0.sp letter spacing.
 */
private val featuredBoldStyles = featuredStyles.withDefaultStyles()
