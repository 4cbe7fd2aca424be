/*
 * Border colour group holding a single BorderColorWeights entry, used for equality, hashing and
 * printing alike.
 */
package app.theme;

import jvm.Intrinsics;

public final class BorderColors {
  public final BorderColorWeights defaultColor;
  
  public BorderColors(BorderColorWeights defaultColor) {
    this.defaultColor = defaultColor;
  }
  
  public boolean equals(Object other) {
    if (this == other)
      return true; 
    if (!(other instanceof BorderColors))
      return false; 
    return !Intrinsics.areEqual(this.defaultColor, ((BorderColors)other).defaultColor) ? false : true;
  }
  
  public int hashCode() {
    return this.defaultColor.hashCode();
  }
  
  public String toString() {
    StringBuilder stringBuilder = new StringBuilder();
    // The text form labels the field "default", not defaultColor, giving output such as
    // BorderColors(default=BorderColorWeights(...)).
    stringBuilder.append("BorderColors(default=");
    stringBuilder.append(this.defaultColor);
    stringBuilder.append(')');
    return stringBuilder.toString();
  }
}
