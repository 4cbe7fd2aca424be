/*
 * Abstract holder for a rule card layout. It holds twelve views covering the card, the icons, the
 * title and texts, an action button and action text, and a sensitive-content area with a label and
 * a value, plus the variables a subclass binds. The variables are plain public fields: only a
 * subclass's setVariable marks them dirty and schedules a rebind, so assigning them directly does
 * not update the views.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.solvino.buzzkill.ui.components.SensitiveHiddenView;
import dd.RuleItem;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.io.Serializable;

public abstract class RuleCardBinding extends ViewDataBinding {

    public final TextView titleView;
    public final MaterialButton primaryButton;
    public final TextView subtitleView;
    public final TextView detailView;
    public final MaterialCardView card;
    public final ImageView iconView;
    public final ImageView badgeView;
    public final ImageView trailingIcon;
    public final TextView actionView;
    public final SensitiveHiddenView hiddenView;
    public final TextView labelView;
    public final TextView valueView;
    /**
     * In RuleCardDetailBinding, item supplies every text, visibility, icon and tint, and the two
     * Integer colors may be null, in which case they are unboxed to 0.
     */
    public RuleItem item;
    public Serializable payload;
    public View.OnClickListener actionClickListener;
    public Integer cardColor;
    public View.OnClickListener cardClickListener;
    public Integer tintColor;

    /**
     * Stores the views as given, and tells the superclass there are no locally observed fields.
     */
    public RuleCardBinding(final DataBindingComponent _bindingComponent, final View _root,
            final TextView titleView, final MaterialButton primaryButton, final TextView subtitleView,
            final TextView detailView, final MaterialCardView card, final ImageView iconView, final ImageView badgeView,
            final ImageView trailingIcon, final TextView actionView, final SensitiveHiddenView hiddenView,
            final TextView labelView, final TextView valueView) {
        super(_bindingComponent, _root, 0);
        this.titleView = titleView;
        this.primaryButton = primaryButton;
        this.subtitleView = subtitleView;
        this.detailView = detailView;
        this.card = card;
        this.iconView = iconView;
        this.badgeView = badgeView;
        this.trailingIcon = trailingIcon;
        this.actionView = actionView;
        this.hiddenView = hiddenView;
        this.labelView = labelView;
        this.valueView = valueView;
    }

}
