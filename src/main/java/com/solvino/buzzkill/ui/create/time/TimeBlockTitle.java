/*
 * Title for the time block batch mode: None, a singleton with type-only equality, or Enabled,
 * which wraps a spannable title compared by value.
 */
package com.solvino.buzzkill.ui.create.time;

import android.text.Spannable;
import android.text.SpannableString;

import kf.Intrinsics;

public abstract class TimeBlockTitle {

  public static final class None extends TimeBlockTitle {
    public static final None instance = new None();

    public final boolean equals(Object object) {
      if (this == object) return true;
      // Equality is by type, so every None instance equals every other.
      if (!(object instanceof TimeBlockTitle.None)) return false;
      return true;
    }

    public final int hashCode() {
      // A fixed hash shared by all None instances, consistent with the type-only equals.
      return -1489291066;
    }

    public final String toString() {
      return "None";
    }
  }

  public static final class Enabled extends TimeBlockTitle {

    public final Spannable title;

    /**
     * Accepts only a SpannableString but stores it as a Spannable.
     */
    public Enabled(SpannableString title) {
      super();
      Intrinsics.checkNotNullParameter(title, "title");
      this.title = title;
    }

    public final boolean equals(Object object) {
      if (this == object) return true;
      if (!(object instanceof TimeBlockTitle.Enabled)) return false;
      TimeBlockTitle.Enabled enabled = (TimeBlockTitle.Enabled) object;
      if (!Intrinsics.areEqual(this.title, enabled.title)) return false;
      return true;
    }

    public final int hashCode() {
      // Delegates to the title, matching equals, which compares only the title.
      return this.title.hashCode();
    }

    public final String toString() {
      return "Enabled(title=" + this.title + ')';
    }
  }
}
