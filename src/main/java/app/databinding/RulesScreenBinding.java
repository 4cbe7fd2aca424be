/*
 * Binds the rules screen's views without any data. Its only flag is the full-rebind bit 0x4, and a
 * rebind with that bit runs a transition on the root layout. setVariable accepts a state listener
 * and a view model by casting them, then drops them. The views arrive through the constructor and
 * pass straight to AbstractMainScreenBinding.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.solvino.buzzkill.BR;
import com.solvino.buzzkill.R;
import com.solvino.buzzkill.ui.rules.RuleListener;
import com.solvino.buzzkill.ui.rules.RulesViewModel;

import helpers.TransitionHelper;

public final class RulesScreenBinding extends AbstractMainScreenBinding {
  /**
   * Maps ten view ids to slots 2 through 11, from the empty view to the floating action button.
   */
  @NonNull
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  /* flag mapping
      flag 2 (0x4L): rebind all
    flag mapping end*/
  public long mDirtyFlags;

  static {
    sViewsWithIds.put(R.id.emptyView, 2);
    sViewsWithIds.put(R.id.appBar, 3);
    sViewsWithIds.put(R.id.logo, 4);
    sViewsWithIds.put(R.id.titleView, 5);
    sViewsWithIds.put(R.id.descriptionView, 6);
    sViewsWithIds.put(R.id.search, 7);
    sViewsWithIds.put(R.id.input, 8);
    sViewsWithIds.put(R.id.closeButton, 9);
    sViewsWithIds.put(R.id.epoxy, 10);
    sViewsWithIds.put(R.id.fab, 11);
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      // Taking and clearing the flags in one locked step means an invalidateAll that arrives
      // during the transition keeps its bit for the next pass.
      mDirtyFlags = 0;
    }
    if ((dirtyFlags & 0x4L) != 0) {
        // Unlike PluginPickerFragmentBinding, which calls prepare first and passes true and true,
        // this screen skips prepare and passes true and false.
        TransitionHelper.apply(this.rootLayout, true, false);
    }
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
        // mDirtyFlags starts at 0 and the constructor does not call this method, so the transition
        // runs only after a caller invalidates.
        mDirtyFlags = 0x4L;
    }
    requestRebind();
  }

  @Override
  public final boolean setVariable(int variableId, @Nullable final Object variable) {
    // Both variables are accepted but not bound to any view
    if (BR.state == variableId) {
      // A value that is not a RuleListener throws ClassCastException here; null passes the cast.
      RuleListener listener = (RuleListener) variable;
      return true;
    }
    if (BR.viewModel == variableId) {
      // A value that is not a RulesViewModel throws ClassCastException here; null passes the cast.
      RulesViewModel viewModel = (RulesViewModel) variable;
      return true;
    }
    // Unknown ids return false, telling the caller this layout has no such variable.
    return false;
  }

  public RulesScreenBinding(@NonNull final androidx.databinding.DataBindingComponent bindingComponent, @NonNull final View root,
      @NonNull final MaterialButton backButton, @NonNull final CoordinatorLayout appBar,
      @NonNull final TextView emptyView, @NonNull final ComposeView composeView,
      @NonNull final EpoxyRecyclerView recyclerView, @NonNull final ExtendedFloatingActionButton fab,
      @NonNull final ConstraintLayout rootLayout, @NonNull final TextInputEditText searchInput,
      @NonNull final ImageView closeButton, @NonNull final TextInputLayout inputLayout,
      @NonNull final TextView descriptionView) {
    // The views are passed through unchanged, and invalidateAll is not called here.
    super(bindingComponent, root, backButton, appBar, emptyView, composeView, recyclerView, fab,
        rootLayout, searchInput, closeButton, inputLayout, descriptionView);
  }
}
