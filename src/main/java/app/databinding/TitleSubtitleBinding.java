/*
 * Abstract holder for two TextViews and the title and subtitle strings a subclass binds to them.
 * Assigning the fields directly schedules no rebind.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class TitleSubtitleBinding extends ViewDataBinding {

    public static final int defaultFlag = 0;
    public final TextView titleView;
    public final TextView subtitleView;
    public String title;

    public String subtitle;

    public TitleSubtitleBinding(final DataBindingComponent _bindingComponent, final View _root,
            final TextView titleView, final TextView subtitleView) {
        super(_bindingComponent, _root, 0);
        this.titleView = titleView;
        this.subtitleView = subtitleView;
    }

}
