/*
 * Binds a time picker screen: the title text goes to the label, the listener and the time blocks
 * go to the TimePickerView, and the options click listener goes to the button. setVariable sets
 * one bit per value (title 0x1, listener 0x2, blocks 0x8, options listener 0x10) and requests a
 * rebind, while the payload is stored without a bit. executeBindings takes and clears the flags
 * under the lock and applies only what changed. The first-bind bit 0x20 is in every mask, so the
 * first pass applies all four values.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;
import com.solvino.buzzkill.BR;
import com.solvino.buzzkill.R;
import com.solvino.buzzkill.components.TimePickerView;
import com.solvino.buzzkill.utils.TimeBlock;

import java.io.Serializable;
import java.util.List;

public final class TimePickerBinding extends TimePickerBaseBinding {

  public static final SparseIntArray viewIds;
  static {
    viewIds = new SparseIntArray();
    // The scroll view has no binding of its own and is looked up by id into slot 4.
    viewIds.put(R.id.scrollView, 4);
  }

  public long dirtyFlags = -1L;
  public final TimePickerView timePicker;

  public TimePickerBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
    // There are five slots: 0 is the root layout, 1 the label, 2 the button, 3 the picker and 4
    // the scroll view.
    this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(root, 5, viewIds));
  }

  private TimePickerBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, (MaterialButton) bindings[2]
        , (TextView) bindings[1]
        );
    FrameLayout scrollView = (FrameLayout) bindings[4];
    ((ConstraintLayout) bindings[0]).setTag(null);
    this.timePicker = (TimePickerView) bindings[3];
    this.timePicker.setTag(null);
    this.button.setTag(null);
    this.label.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
        dirtyFlags = 0x20L;
    }
    requestRebind();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
        if (dirtyFlags == 0L) {
            return false;
        }
    }
    return true;
  }

  @Override
  public final boolean setVariable(int variableId, Object variable) {
    if (BR.title == variableId) {
      text = (String) variable;
      synchronized(this) {
          dirtyFlags |= 0x1L;
      }
      notifyChange();
      requestRebind();
      return true;
    }
    if (BR.listener == variableId) {
      listener = (TimePickerView.TimePickerListener) variable;
      synchronized(this) {
          dirtyFlags |= 0x2L;
      }
      notifyChange();
      requestRebind();
      return true;
    }
    if (BR.payload == variableId) {
      data = (Serializable) variable;
      return true;
    }
    if (BR.blocks == variableId) {
      // The cast checks only that the value is a List; its element types are not checked here.
      timeBlocks = (List<TimeBlock>) variable;
      synchronized(this) {
          dirtyFlags |= 0x8L;
      }
      notifyChange();
      requestRebind();
      return true;
    }
    if (BR.optionsClickListener == variableId) {
      clickListener = (View.OnClickListener) variable;
      synchronized(this) {
          dirtyFlags |= 0x10L;
      }
      notifyChange();
      requestRebind();
      return true;
    }
    return false;
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags;
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0L;
    }
    String text = this.text;
    TimePickerView.TimePickerListener listener = this.listener;
    List<TimeBlock> timeBlocks = this.timeBlocks;
    View.OnClickListener clickListener = this.clickListener;
    long textDirty = 0x21L & dirtyFlags;
    long timeBlocksDirty = 0x28L & dirtyFlags;
    long clickListenerDirty = dirtyFlags & 0x30L;

    // For example, after only setVariable(BR.blocks, ...) the flags are 0x8, so timeBlocksDirty is
    // 0x28 & 0x8 = 0x8. The listener, button and label masks give 0, so those steps are skipped.
    if ((0x22L & dirtyFlags) != 0L) {
        this.timePicker.setListener(listener);
    }
    if (timeBlocksDirty != 0L) {
        this.timePicker.setTimeBlocks(timeBlocks);
    }
    if (clickListenerDirty != 0L) {
        this.button.setOnClickListener(clickListener);
    }
    if (textDirty != 0L) {
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.label, text);
    }
  }
}
