/*
 * Declares the bindable variables of a button-style list item and holds its action button.
 * CardItemBinding2 is the subclass here that reads these variables when it binds views.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.button.MaterialButton;
import com.solvino.buzzkill.utils.holder.StringHolder;

public abstract class AbstractButtonItemBinding extends androidx.databinding.ViewDataBinding {
  @Nullable
  public StringHolder mTitleText;

  /**
   * CardItemBinding2 uses this to show or hide its subtitle view, and it treats null as false.
   */
  @Nullable
  public Boolean mShowIcon;

  @Nullable
  public Boolean mEnabled;

  @Nullable
  public StringHolder mSubtitleText;

  @Nullable
  public StringHolder mDetailText;

  @Nullable
  public View.OnClickListener mClickListener;

  @Nullable
  public View.OnClickListener mLongClickListener;

  @NonNull
  public final MaterialButton actionButton;

  public AbstractButtonItemBinding(@NonNull final androidx.databinding.DataBindingComponent bindingComponent,
      @NonNull final View root, @NonNull final MaterialButton actionButton) {
    // A local field count of zero means no observable values are watched for changes.
    super(bindingComponent, root, 0);
    this.actionButton = actionButton;
  }
}
