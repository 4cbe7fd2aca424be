/*
 * Value object holding a bundle id, a list of rule items and a count, with field-by-field
 * equality, hashing and a readable text form.
 */
package app.history.changes;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import rules.RuleItem;

public final class ChangesState {
  public final String bundleId;
  
  public final List<RuleItem> items;
  
  public final int count;
  
  public ChangesState(String bundleId, List<RuleItem> items, int count) {
    // items must be non-null, or checkNotNullParameter throws before any field is set.
    Intrinsics.checkNotNullParameter(items, "items");
    this.bundleId = bundleId;
    this.items = items;
    this.count = count;
  }
  
  public boolean equals(Object other) {
    if (this == other)
      return true; 
    if (!(other instanceof ChangesState))
      return false; 
    if (!Intrinsics.areEqual(this.bundleId, ((ChangesState)other).bundleId))
      return false; 
    if (!Intrinsics.areEqual(this.items, ((ChangesState)other).items))
      return false; 
    return (this.count == ((ChangesState)other).count);
  }
  
  public int hashCode() {
    // Folds the fields as (bundleId hash * 31 + items hash) * 31 + count hash, so states that are
    // equal under equals also hash alike.
    return ((this.bundleId.hashCode() * 31 + this.items.hashCode()) * 31 + Integer.hashCode(this.count));
  }
  
  public String toString() {
    StringBuilder stringBuilder = new StringBuilder();
    stringBuilder.append("ChangesState(bundleId=");
    stringBuilder.append(this.bundleId);
    stringBuilder.append(", items=");
    stringBuilder.append(this.items);
    stringBuilder.append(", count=");
    stringBuilder.append(this.count);
    stringBuilder.append(')');
    return stringBuilder.toString();
  }
}
