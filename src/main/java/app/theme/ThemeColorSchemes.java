/*
 * Light and dark LegacyGradient schemes, each built from four ColorSets and one Tint in the same
 * argument order. Only the first set's fourth tone and the whole second set differ between the
 * two; the all-fill third set, the shade set and the tint are shared.
 */
package app.theme;

public final class ThemeColorSchemes {
  public static final LegacyGradient light = new LegacyGradient(new ColorSet(ColorPalette.tone1, ColorPalette.tone2, ColorPalette.tone3, ColorPalette.tone4Light), new ColorSet(ColorPalette.neutralEdge, ColorPalette.neutralLight, ColorPalette.fill, ColorPalette.fill), new ColorSet(ColorPalette.fill, ColorPalette.fill, ColorPalette.fill, ColorPalette.fill), new ColorSet(ColorPalette.shade1, ColorPalette.shade2, ColorPalette.shade3, ColorPalette.shade4), new Tint(ColorPalette.tint));
  
  public static final LegacyGradient dark = new LegacyGradient(new ColorSet(ColorPalette.tone1, ColorPalette.tone2, ColorPalette.tone3, ColorPalette.tone4Dark), new ColorSet(ColorPalette.neutralDark, ColorPalette.neutralMidDark, ColorPalette.subduedDark, ColorPalette.neutralEdge), new ColorSet(ColorPalette.fill, ColorPalette.fill, ColorPalette.fill, ColorPalette.fill), new ColorSet(ColorPalette.shade1, ColorPalette.shade2, ColorPalette.shade3, ColorPalette.shade4), new Tint(ColorPalette.tint));
}
