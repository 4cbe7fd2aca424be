/*
 * Light and dark accent presets; both wrap the same four blue palette values, blue1 to blue4, in
 * one ColorSet.
 */
package app.theme;

public final class AccentColorPresets {
  public static final AccentColors light = new AccentColors(new ColorSet(ColorPalette.blue1, ColorPalette.blue2, ColorPalette.blue3, ColorPalette.blue4));
  
  public static final AccentColors dark = new AccentColors(new ColorSet(ColorPalette.blue1, ColorPalette.blue2, ColorPalette.blue3, ColorPalette.blue4));
}
