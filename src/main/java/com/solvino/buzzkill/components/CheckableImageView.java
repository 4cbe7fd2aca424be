/*
 * An image view whose checked flag feeds its drawable state, so state-list drawables can switch on
 * checked. Setting or toggling the flag refreshes that state at once.
 */
package com.solvino.buzzkill.components;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Checkable;

import androidx.appcompat.widget.AppCompatImageView;

public final class CheckableImageView extends AppCompatImageView implements Checkable {

  public boolean checked = false;

  public CheckableImageView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  @Override
  public boolean isChecked() {
    return this.checked;
  }

  @Override
  public int[] onCreateDrawableState(int extraSpace) {
    // Requests one extra slot so state_checked can be merged in without overflowing the array.
    final int[] drawableState = super.onCreateDrawableState(extraSpace + 1);
    if (this.checked) {
      mergeDrawableStates(drawableState, new int[]{android.R.attr.state_checked});
    }
    return drawableState;
  }

  @Override
  public void setChecked(boolean checked) {
    this.checked = checked;
    refreshDrawableState();
  }

  @Override
  public void toggle() {
    setChecked(!checked);
  }
}
