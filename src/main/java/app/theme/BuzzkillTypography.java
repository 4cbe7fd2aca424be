/*
 * Builds the app's text styles once, at class load, and exposes them to Compose code. The static
 * block defines Innovator and OpenRunde font families from bundled font resources and builds a
 * seven-style ToolboxTypeFamily for each. It then stores in typography a ToolboxTypography made of
 * the OpenRunde family after applyFontFamily plus the unchanged OpenRunde family.
 * provideTypography binds localTypography to that typography around a composable block, so content
 * placed inside it can read those styles.
 */
package app.theme;

import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.ui.text.font.FontVariation;

import app.ui.dispatch.ProvideTypographyBlock;

import com.solvino.buzzkill.R;

import defaults.DefaultTypographyFactory;

import fonts.Font;
import fonts.FontListFontFamily;
import fonts.FontWeight;

import runtime.Composer;
import runtime.ComposerImpl;
import runtime.CompositionLocalKt;
import runtime.RecomposeScopeImpl;
import runtime.StaticProvidableCompositionLocal;

import strings.table.FontNames;

import text.TextStyle;

import units.TextUnitKt;

public final class BuzzkillTypography {
    public static final StaticProvidableCompositionLocal localTypography;
    public static final ToolboxTypography typography;

    static {
        DefaultTypographyFactory defaultTypographyFactory = new DefaultTypographyFactory(2);
        localTypography = new StaticProvidableCompositionLocal<>(defaultTypographyFactory);
        // Each weight is read once into a local and reused, so both families and the styles map
        // onto the same FontWeight values.
        FontWeight boldWeight = FontWeight.l;
        androidx.compose.ui.text.font.r_2 innovatorBold = androidx.compose.ui.text.font.i_2.b(R.font.innovator_bold, boldWeight);
        FontWeight semiBoldWeight = FontWeight.k;
        androidx.compose.ui.text.font.r_2 innovatorSemiBold = androidx.compose.ui.text.font.i_2.b(R.font.innovator_semibold, semiBoldWeight);
        FontWeight extraBoldWeight = FontWeight.m;
        androidx.compose.ui.text.font.r_2 innovatorExtraBold = androidx.compose.ui.text.font.i_2.b(R.font.innovator_extrabold, extraBoldWeight);
        FontWeight regularWeight = FontWeight.i;
        androidx.compose.ui.text.font.r_2 innovatorRegular = androidx.compose.ui.text.font.i_2.b(R.font.innovator_regular, regularWeight);
        FontWeight blackWeight = FontWeight.n;
        androidx.compose.ui.text.font.r_2 innovatorBlack = androidx.compose.ui.text.font.i_2.b(R.font.innovator_black, blackWeight);
        FontWeight mediumWeight = FontWeight.j;
        // Innovator has a separate font file for each of its six weights: regular, medium,
        // semi-bold, bold, extra-bold and black.
        Font[] innovatorFonts = {innovatorBold, innovatorSemiBold, innovatorExtraBold, innovatorRegular, innovatorBlack, androidx.compose.ui.text.font.i_2.b(R.font.innovator_medium, mediumWeight)};
        FontListFontFamily innovatorFamily = new FontListFontFamily(m7.a_2.f(innovatorFonts));
        // OpenRunde has only regular, medium, semi-bold and bold files, so the bold file also
        // serves extraBoldWeight and blackWeight, and the regular file also serves FontWeight.h.
        Font[] openRundeFonts = {androidx.compose.ui.text.font.i_2.b(R.font.openrunde_bold, boldWeight),
                androidx.compose.ui.text.font.i_2.b(R.font.openrunde_semibold, semiBoldWeight),
                androidx.compose.ui.text.font.i_2.b(R.font.openrunde_bold, extraBoldWeight),
                androidx.compose.ui.text.font.i_2.b(R.font.openrunde_regular, regularWeight),
                androidx.compose.ui.text.font.i_2.b(R.font.openrunde_regular, FontWeight.h),
                androidx.compose.ui.text.font.i_2.b(R.font.openrunde_bold, blackWeight),
                androidx.compose.ui.text.font.i_2.b(R.font.openrunde_medium, mediumWeight)};
        FontListFontFamily openRundeFamily = new FontListFontFamily(m7.a_2.f(openRundeFonts));
        FontVariation.c_2 weightSetting = FontVariation.b(800);
        String axisName = FontNames.axisName;
        FontVariation.b_2 axisSetting = new FontVariation.b_2(axisName, 0.0F);
        long opticalSize = TextUnitKt.k(10);
        o2.n_2[] typeTable = o2.m_2.b;
        // The optical size has to be given in sp.
        if ((opticalSize & 0xff00000000L) != 4294967296L) {
            i2.a_2.a("'opsz' must be provided in sp units");
        }
        FontVariation.Setting[] frauncesSettings = {weightSetting, axisSetting, new FontVariation.d_2(opticalSize),
                FontVariation.a("SOFT", 100.0F), FontVariation.a("WONK", 1.0F)};
        Font[] frauncesFonts = {androidx.compose.ui.text.font.i_2.a(R.font.fraunces,
                new FontVariation.Settings(frauncesSettings))};
        new FontListFontFamily(m7.a_2.f(frauncesFonts));
        FontVariation.Setting[] loraSettings = {FontVariation.b(500)};
        Font[] loraFonts = {androidx.compose.ui.text.font.i_2.a(R.font.lora,
                new FontVariation.Settings(loraSettings))};
        new FontListFontFamily(m7.a_2.f(loraFonts));
        Font[] atFonts = {androidx.compose.ui.text.font.i_2.b(R.font.at_normal, regularWeight),
                androidx.compose.ui.text.font.i_2.b(R.font.at_bold, boldWeight)};
        new FontListFontFamily(m7.a_2.f(atFonts));
        int styleValue = n2.e_2.c;
        // OpenRunde styles step down from title 36 and heading 26 to subheading 18, body and
        // button 15, caption 14 and label 12, each passed through TextUnitKt.k. Title, heading and
        // button use boldWeight, subheading uses semiBoldWeight, and body, caption and label use
        // mediumWeight.
        TextStyle titleStyle = new TextStyle(TextUnitKt.k(36), boldWeight, openRundeFamily, null, 0L, null, 0L, styleValue, 14680025);
        TextStyle headingStyle = new TextStyle(TextUnitKt.k(26), boldWeight, openRundeFamily, null, 0L, null, 0L, styleValue, 14680025);
        TextStyle subheadingStyle = new TextStyle(TextUnitKt.k(18), semiBoldWeight, openRundeFamily, null, 0L, null, 0L, styleValue, 14680025);
        // Only body and caption pass a second TextUnitKt.k value (24 and 20), only caption and
        // label pass TextUnitKt.k(0) in the fifth slot, and only the button passes n2.a_2(0.1F).
        TextStyle bodyStyle = new TextStyle(TextUnitKt.k(15), mediumWeight, openRundeFamily, null, 0L, null, TextUnitKt.k(24), styleValue, 14548953);
        TextStyle buttonStyle = new TextStyle(TextUnitKt.k(15), boldWeight, openRundeFamily, null, 0L, new n2.a_2(0.1F), 0L, styleValue, 14679769);
        TextStyle captionStyle = new TextStyle(TextUnitKt.k(14), mediumWeight, openRundeFamily, null, TextUnitKt.k(0), null, TextUnitKt.k(20), styleValue, 14548825);
        TextStyle labelStyle = new TextStyle(TextUnitKt.k(12), mediumWeight, openRundeFamily, null, TextUnitKt.k(0), null, 0L, styleValue, 14679897);
        ToolboxTypeFamily openRundeTypeFamily = new ToolboxTypeFamily(titleStyle, headingStyle, subheadingStyle, bodyStyle, buttonStyle, captionStyle, labelStyle);
        // The Innovator family repeats the same sizes and weights in the same order but adds a
        // string of OpenType feature tags to each style; only the subheading's string leaves out
        // ss02.
        ToolboxTypeFamily innovatorTypeFamily = new ToolboxTypeFamily(
                new TextStyle(TextUnitKt.k(36), boldWeight, innovatorFamily, "ss01, ss02, cv05, cv08, cv14, cv15", 0L, null, 0L, styleValue, 14679961),
                new TextStyle(TextUnitKt.k(26), boldWeight, innovatorFamily, "ss01, ss02, cv05, cv08, cv14, cv15", 0L, null, 0L, styleValue, 14679961),
                new TextStyle(TextUnitKt.k(18), semiBoldWeight, innovatorFamily, "ss01, cv05, cv08, cv14, cv15", 0L, null, 0L, styleValue, 14679961),
                new TextStyle(TextUnitKt.k(15), mediumWeight, innovatorFamily, "ss01, ss02, cv05, cv08, cv14, cv15", 0L, null, TextUnitKt.k(24), styleValue, 14548889),
                new TextStyle(TextUnitKt.k(15), boldWeight, innovatorFamily, "ss01, ss02, cv05, cv08, cv14, cv15", 0L, new n2.a_2(0.1F), 0L, styleValue, 14679705),
                new TextStyle(TextUnitKt.k(14), mediumWeight, innovatorFamily, "ss01, ss02, cv05, cv08, cv14, cv15", TextUnitKt.k(0), null, TextUnitKt.k(20), styleValue, 14548761),
                new TextStyle(TextUnitKt.k(12), mediumWeight, innovatorFamily, "ss01, ss02, cv05, cv08, cv14, cv15", TextUnitKt.k(0), null, 0L, styleValue, 14679833));
        // typography pairs the re-weighted copy, with every style bold except a black label, with
        // the original OpenRunde family. applyFontFamily builds a new ToolboxTypeFamily, so
        // openRundeTypeFamily itself is not replaced.
        ToolboxTypeFamily applyFontFamily = applyFontFamily(openRundeTypeFamily);
        typography = new ToolboxTypography(applyFontFamily, openRundeTypeFamily);
        applyFontFamily(innovatorTypeFamily);
    }

    /**
     * Driven entirely by the passed Composer. restartComposer.p receives changed & 1 and whether
     * (changed & 3) != 2: changed = 2 gives 0 and false, changed = 0 gives 0 and true. Only on a
     * true result does content run inside CompositionLocalKt.a with localTypography bound to
     * typography; otherwise restartComposer.d is called instead.
     */
    public static final void provideTypography(ComposableLambdaImpl content, Composer composer, int changed) {
        ComposerImpl restartComposer = composer.q(-1868324064);
        if (restartComposer.p(changed & 1, (changed & 3) != 2)) {
            CompositionLocalKt.a(localTypography.a(typography), content, restartComposer, 56);
        } else {
            restartComposer.d();
        }
        // Registers this call so it can run again on recomposition.
        RecomposeScopeImpl scope = restartComposer.Q();
        if (scope != null) {
            // ProvideTypographyBlock captures the same content and changed values; when
            // restartComposer.Q returns null, no block is stored.
            scope.d = new ProvideTypographyBlock(content, changed);
        }
    }

    // Copies every style with the bold weight, and the label with the black weight.
    public static final ToolboxTypeFamily applyFontFamily(ToolboxTypeFamily toolboxTypeFamily) {
        FontWeight fontWeight = FontWeight.l;
        // The arguments must stay in the order title, heading, subheading, body, button, caption,
        // label, the same order the static block uses when building each family.
        return new ToolboxTypeFamily(TextStyle.a(toolboxTypeFamily.title, 0L, fontWeight, null, 0L, 0L, null, null, 16777211),
                TextStyle.a(toolboxTypeFamily.heading, 0L, fontWeight, null, 0L, 0L, null, null, 16777211),
                TextStyle.a(toolboxTypeFamily.subheading, 0L, fontWeight, null, 0L, 0L, null, null, 16777211),
                TextStyle.a(toolboxTypeFamily.body, 0L, fontWeight, null, 0L, 0L, null, null, 16777211),
                TextStyle.a(toolboxTypeFamily.button, 0L, fontWeight, null, 0L, 0L, null, null, 16777211),
                TextStyle.a(toolboxTypeFamily.caption, 0L, fontWeight, null, 0L, 0L, null, null, 16777211),
                TextStyle.a(toolboxTypeFamily.label, 0L, FontWeight.n, null, 0L, 0L, null, null, 16777211));
    }
}
