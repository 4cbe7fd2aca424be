/*
 * Base type of a rule list item binding. It exposes the title, icon and detail views and declares
 * the variables a subclass binds to them: title and subtitle text, an icon drawable, two
 * visibility flags and a click listener. All of these variables start out null, and nothing in
 * this class reads them.
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.solvino.buzzkill.utils.holder.StringHolder;

public abstract class AbstractRuleItemBinding extends androidx.databinding.ViewDataBinding {
  @Nullable
  public StringHolder mTitleText;

  @Nullable
  public StringHolder mSubtitleText;

  @Nullable
  public Drawable mIcon;

  @Nullable
  public Boolean mShowBadge;

  @Nullable
  public Boolean mShowArrow;

  @Nullable
  public View.OnClickListener mClickListener;

  @NonNull
  public final TextView titleView;

  @NonNull
  public  final ImageView iconView;

  @NonNull
  public  final TextView detailView;

  public AbstractRuleItemBinding(@NonNull final androidx.databinding.DataBindingComponent bindingComponent,
      @NonNull final View root, @NonNull final TextView titleView,
      @NonNull final ImageView iconView, @NonNull final TextView detailView) {
    // Zero local fields, so no observable values feed changes into this binding.
    super(bindingComponent, root, 0);
    this.titleView = titleView;
    this.iconView = iconView;
    this.detailView = detailView;
  }
}
