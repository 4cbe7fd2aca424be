/*
 * Base type of the main screen binding. The constructor receives all eleven views it exposes, from
 * the back button and app bar to the list, search field and floating action button, and stores
 * each one in a public final field. RulesScreenBinding is the subclass here: it passes the same
 * views straight through and, on a full rebind, runs a transition on rootLayout. Because the
 * fields are final, a caller can read the views directly but cannot swap one for another after
 * construction.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public abstract class AbstractMainScreenBinding extends androidx.databinding.ViewDataBinding {
  public static final int DEFAULT_INDEX = 0;

  @NonNull
  public final MaterialButton backButton;

  @NonNull
  public final CoordinatorLayout appBar;

  @NonNull
  public final TextView emptyView;

  @NonNull
  public final ComposeView composeView;

  @NonNull
  public final EpoxyRecyclerView recyclerView;

  @NonNull
  public final ExtendedFloatingActionButton fab;

  /**
   * RulesScreenBinding hands this layout to TransitionHelper.apply whenever a full rebind runs.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final TextInputEditText searchInput;

  @NonNull
  public  final ImageView closeButton;

  @NonNull
  public final TextInputLayout inputLayout;

  @NonNull
  public final TextView descriptionView;

  public AbstractMainScreenBinding(@NonNull final androidx.databinding.DataBindingComponent bindingComponent,
      @NonNull final View root, @NonNull final MaterialButton backButton,
      @NonNull final CoordinatorLayout appBar, @NonNull final TextView emptyView,
      @NonNull final ComposeView composeView, @NonNull final EpoxyRecyclerView recyclerView,
      @NonNull final ExtendedFloatingActionButton fab, @NonNull final ConstraintLayout rootLayout,
      @NonNull final TextInputEditText searchInput,  @NonNull final ImageView closeButton,
      @NonNull final TextInputLayout inputLayout, @NonNull final TextView descriptionView) {
    // A local field count of zero means no observable data is watched for changes.
    super(bindingComponent, root, 0);
    this.backButton = backButton;
    this.appBar = appBar;
    this.emptyView = emptyView;
    this.composeView = composeView;
    this.recyclerView = recyclerView;
    this.fab = fab;
    this.rootLayout = rootLayout;
    this.searchInput = searchInput;
    this.closeButton = closeButton;
    this.inputLayout = inputLayout;
    this.descriptionView = descriptionView;
  }
}
