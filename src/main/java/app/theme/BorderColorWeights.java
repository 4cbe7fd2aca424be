/*
 * Border colour pair stored as two longs, neutral and subdued. Equality passes both pairs through
 * Color.c, and the hash and text form use both fields.
 */
package app.theme;

import appenders.BooleanAppender;

import graphics.Color;

public final class BorderColorWeights {
  public final long neutral;
  
  public final long subdued;
  
  public BorderColorWeights(long neutral, long subdued) {
    this.neutral = neutral;
    this.subdued = subdued;
  }
  
  public boolean equals(Object other) {
    if (this == other)
      return true; 
    if (!(other instanceof BorderColorWeights))
      return false; 
    return (!Color.c(this.neutral, ((BorderColorWeights)other).neutral) || !Color.c(this.subdued, ((BorderColorWeights)other).subdued)) ? false : true;
  }
  
  public int hashCode() {
    int i = Color.h;
    i = Long.hashCode(this.neutral);
    // Result is Long.hashCode(neutral) * 31 + Long.hashCode(subdued).
    return i * 31 + Long.hashCode(this.subdued);
  }
  
  public String toString() {
    StringBuilder stringBuilder = new StringBuilder();
    stringBuilder.append("BorderColorWeights(neutral=");
    // neutral is written through BooleanAppender.appendWith together with the ", subdued="
    // separator, while subdued is written through Color.i.
    BooleanAppender.appendWith(this.neutral, stringBuilder, ", subdued=");
    stringBuilder.append(Color.i(this.subdued));
    stringBuilder.append(')');
    return stringBuilder.toString();
  }
}
