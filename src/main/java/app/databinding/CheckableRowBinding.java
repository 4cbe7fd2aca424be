/*
 * Base for rows with a title and a check icon: it holds the two views and the variables subclasses
 * bind. data is only carried for callers and is applied to no view in this class.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import com.solvino.buzzkill.components.CheckableImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class CheckableRowBinding extends ViewDataBinding {

    public final TextView titleView;
    public final CheckableImageView checkedIcon;
    public Boolean checked;
    public View.OnClickListener clickListener;
    public String title;
    public Object data;

    public CheckableRowBinding(final DataBindingComponent _bindingComponent, final View _root,
            final TextView titleView, final CheckableImageView checkedIcon) {
        super(_bindingComponent, _root, 0);
        this.titleView = titleView;
        this.checkedIcon = checkedIcon;
    }

}
