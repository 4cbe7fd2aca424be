/*
 * Abstract holder for a keyword picker screen: a recycler view, its container, the picker view
 * model and the current picker state.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.solvino.buzzkill.ui.create.keywords.KeywordPickerViewModel;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import keywordpicker.KeywordPickerState;

public abstract class KeywordListBinding extends ViewDataBinding {

    public static final int defaultFlag = 0;
    public final EpoxyRecyclerView recyclerView;
    public final LinearLayout container;
    public KeywordPickerViewModel keywords;
    public KeywordPickerState state;

    public KeywordListBinding(final DataBindingComponent _bindingComponent, final View _root,
            final EpoxyRecyclerView recyclerView, final LinearLayout container) {
        super(_bindingComponent, _root, 0);
        this.recyclerView = recyclerView;
        this.container = container;
    }

    /**
     * Subclasses store the view model and mark it dirty. KeywordListFooterBinding reads it when
     * its action button is clicked.
     */
    public abstract void setKeywords(final KeywordPickerViewModel keywords);

}
