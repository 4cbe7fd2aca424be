/*
 * Light and dark border presets, pairing the matching neutral and subdued palette values for each
 * mode.
 */
package app.theme;

public final class BorderColorPresets {
  public static final BorderColors light = new BorderColors(new BorderColorWeights(ColorPalette.neutralLight, ColorPalette.subduedLight));
  
  public static final BorderColors dark = new BorderColors(new BorderColorWeights(ColorPalette.neutralDark, ColorPalette.subduedDark));
}
