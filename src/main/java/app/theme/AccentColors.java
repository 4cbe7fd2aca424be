/*
 * Value wrapper around one ColorSet, the blue accent; equality, hashing and the text form all
 * depend on that single field and nothing else.
 */
package app.theme;

import jvm.Intrinsics;

public final class AccentColors {
  public final ColorSet blue;
  
  public AccentColors(ColorSet blue) {
    this.blue = blue;
  }
  
  public boolean equals(Object other) {
    if (this == other)
      return true; 
    if (!(other instanceof AccentColors))
      return false; 
    return !Intrinsics.areEqual(this.blue, ((AccentColors)other).blue) ? false : true;
  }
  
  public int hashCode() {
    return this.blue.hashCode();
  }
  
  public String toString() {
    StringBuilder stringBuilder = new StringBuilder();
    stringBuilder.append("AccentColors(blue=");
    stringBuilder.append(this.blue);
    stringBuilder.append(')');
    return stringBuilder.toString();
  }
}
