/*
 * Binds the history screen. A HistoryItemState drives the visibility of buttons, toggle groups,
 * input, timeline and title, plus the button icon and the title text, while a HistoryViewModel
 * receives title-button clicks and changes to the edit text. Both setters set a bit in dirtyFlags
 * (state 0x1, view model 0x2) and request a rebind; executeBindings takes and clears the flags
 * under the lock and applies only the groups whose bits are set. The first-bind bit 0x4 also wires
 * the click callback and applies a transition to the content layout.
 */
package app.databinding;

import android.text.Spannable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Space;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.button.MaterialButtonToggleGroup;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.solvino.buzzkill.BR;
import com.solvino.buzzkill.R;
import com.solvino.buzzkill.components.AnimatingTextView;
import com.solvino.buzzkill.components.TimelineView;
import com.solvino.buzzkill.ui.history.HistoryViewModel;

import adapters.BindingAdapters;
import callback.OnClickListener;
import history.HistoryItemState;
import transition.TransitionHelper;

public final class HistoryBinding extends HistoryBase implements OnClickListener.ClickHandler {

  /**
   * Maps view ids to the slots 11 to 17 that mapBindings fills for them.
   */
  public static final SparseIntArray viewIds;
  static {
    viewIds = new SparseIntArray();
    viewIds.put(R.id.appBar, 11);
    viewIds.put(R.id.all, 12);
    viewIds.put(R.id.summary, 13);
    viewIds.put(R.id.buttonSpace, 14);
    viewIds.put(R.id.sent, 15);
    viewIds.put(R.id.dismissed, 16);
    viewIds.put(R.id.epoxy, 17);
  }

  /**
   * Starts with every bit set, so the first pass treats every field as changed until invalidateAll() narrows
   * it to the initial-bind bit.
   */
  public long dirtyFlags = -1L;

  public final OnClickListener clickCallback;

  public HistoryBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
    // The array has 18 slots, indices 0 to 17, matching the highest index used below.
    this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(root, 18, viewIds));
  }

  private HistoryBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, (MaterialButton) bindings[4]
        , (MaterialButton) bindings[8]
        , (CoordinatorLayout) bindings[0]
        , (TextView) bindings[5]
        , (EpoxyRecyclerView) bindings[17]
        , (MaterialButtonToggleGroup) bindings[9]
        , (ConstraintLayout) bindings[1]
        , (TextInputEditText) bindings[3]
        , (TextInputLayout) bindings[2]
        , (MaterialButtonToggleGroup) bindings[10]
        , (TimelineView) bindings[7]
        , (AnimatingTextView) bindings[6]
        );
    // views that only need their type checked
    MaterialButton allButton = (MaterialButton) bindings[12];
    AppBarLayout appBar = (AppBarLayout) bindings[11];
    Space buttonSpace = (Space) bindings[14];
    MaterialButton dismissedButton = (MaterialButton) bindings[16];
    MaterialButton sentButton = (MaterialButton) bindings[15];
    MaterialButton summaryButton = (MaterialButton) bindings[13];
    this.button.setTag(null);
    this.button2.setTag(null);
    this.container.setTag(null);
    this.label.setTag(null);
    this.firstToggleGroup.setTag(null);
    this.content.setTag(null);
    this.editText.setTag(null);
    this.inputLayout.setTag(null);
    this.secondToggleGroup.setTag(null);
    this.timeline.setTag(null);
    this.title.setTag(null);
    setRootTag(root);
    // Source id 1 identifies this callback, though _internalCallbackOnClick handles every id the
    // same way.
    clickCallback = new OnClickListener(this, 1);
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
        dirtyFlags = 0x4L;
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
    if (BR.state == variableId) {
      state = (HistoryItemState) variable;
      synchronized(this) {
          dirtyFlags |= 0x1L;
      }
      notifyChange();
      requestRebind();
      return true;
    }
    if (BR.viewModel == variableId) {
      // This goes through setViewModel, so direct callers and variable-based callers set the same
      // bit.
      setViewModel((HistoryViewModel) variable);
      return true;
    }
    return false;
  }

  @Override
  public final void setViewModel(HistoryViewModel viewModel) {
    this.viewModel = viewModel;
    synchronized(this) {
        dirtyFlags |= 0x2L;
    }
    notifyChange();
    requestRebind();
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags;
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0L;
    }
    HistoryItemState state = this.state;
    HistoryViewModel viewModel = this.viewModel;
    // Mask 0x5 is the state bit plus the first-bind bit, so the first pass always applies state
    // values, even when no state has been set.
    long stateDirty = 0x5L & dirtyFlags;
    int buttonIcon;
    Spannable titleText;
    boolean firstToggleGroupVisible;
    boolean buttonVisible;
    boolean button2Visible;
    boolean inputVisible;
    boolean titleVisible;
    boolean timelineVisible;
    boolean secondToggleGroupVisible;
    // When state is null but its bit is set, every flag falls to false, the icon to 0 and the
    // title to null. The pass then calls setVisible with false for each view, removes the button
    // icon and sets a null title.
    if (stateDirty != 0L && state != null) {
      buttonIcon = state.buttonIcon;
      titleText = state.title;
      firstToggleGroupVisible = state.firstToggleGroupVisible;
      buttonVisible = state.buttonVisible;
      button2Visible = state.button2Visible;
      inputVisible = state.inputVisible;
      titleVisible = state.titleVisible;
      timelineVisible = state.timelineVisible;
      secondToggleGroupVisible = state.secondToggleGroupVisible;
    } else {
      titleText = null;
      secondToggleGroupVisible = false;
      titleVisible = false;
      timelineVisible = false;
      buttonIcon = 0;
      firstToggleGroupVisible = false;
      buttonVisible = false;
      button2Visible = false;
      inputVisible = false;
    }
    long viewModelDirty = dirtyFlags & 0x6L;
    // Only the first pass attaches the click callback and runs the transition; later passes with
    // only 0x1 or 0x2 set skip this block.
    if ((dirtyFlags & 0x4L) != 0L) {
      this.button.setOnClickListener(clickCallback);
      TransitionHelper.apply(content, true, false);
    }
    if (stateDirty != 0L) {
      BindingAdapters.setVisible(this.button, buttonVisible);
      MaterialButton button = this.button;
      // An icon of 0 clears the icon instead of loading resource 0.
      if (buttonIcon != 0) {
        button.setIconResource(buttonIcon);
      } else {
        button.setIcon(null);
      }
      BindingAdapters.setVisible(button2, button2Visible);
      // The label and the title share titleVisible, so they are shown or hidden together.
      BindingAdapters.setVisible(label, titleVisible);
      BindingAdapters.setVisible(firstToggleGroup, firstToggleGroupVisible);
      BindingAdapters.setVisible(inputLayout, inputVisible);
      BindingAdapters.setVisible(secondToggleGroup, secondToggleGroupVisible);
      BindingAdapters.setVisible(timeline, timelineVisible);
      BindingAdapters.setVisible(title, titleVisible);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(title, titleText);
    }
    // Mask 0x6 covers the view model bit and the first-bind bit, so the watcher is set on the
    // first pass even if the view model is still null.
    if (viewModelDirty != 0L) {
      // The view model is passed as the after-text-changed callback; the before-change, on-change
      // and inverse-binding slots stay null.
      androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(editText, null, null, viewModel, null);
    }
  }

  @Override
  public final void _internalCallbackOnClick(int sourceId) {
    HistoryViewModel viewModel = this.viewModel;
    // A click that arrives before a view model is set does nothing.
    if (viewModel != null) {
      viewModel.onTitleButtonClick();
    }
  }
}
