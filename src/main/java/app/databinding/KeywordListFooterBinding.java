/*
 * Binds the keyword picker footer. The picker state supplies the subtitle and the action button
 * text, and onClick asks the stored view model to apply the filter. Dirty bits are 1 for keywords,
 * 2 for state and 4 for the initial bind, and only bits 2 and 4 drive view updates. The initial
 * pass also runs the TransitionHelper setup on the list, container and root, and attaches the
 * ClickHandler built with this binding as its listener.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.google.android.material.button.MaterialButton;
import com.solvino.buzzkill.BR;
import com.solvino.buzzkill.ui.create.keywords.KeywordPickerViewModel;
import com.solvino.buzzkill.utils.holder.StringHolder;
import nd.ViewBindingAdapters;
import qb.ClickHandler;
import se.TransitionHelper;
import androidx.databinding.DataBindingComponent;
import keywordpicker.KeywordPickerState;

public final class KeywordListFooterBinding extends KeywordListBinding implements ClickHandler.Listener {

    public final ConstraintLayout footerLayout;
    public final MaterialButton actionButton;
    public final TextView subtitleView;
    public final ClickHandler clickHandler;
    public long dirtyFlags = -1;

    public KeywordListFooterBinding(DataBindingComponent bindingComponent, View root) {
        // Five slots: 0 footer root, 1 recycler, 2 container, 3 subtitle, 4 action button.
        this(bindingComponent, root, mapBindings(root, 5, null));
    }

    private KeywordListFooterBinding(DataBindingComponent bindingComponent, View root, Object[] views) {
        super(bindingComponent, root,
                (EpoxyRecyclerView) views[1],
                (LinearLayout) views[2]);
        this.recyclerView.setTag(null);
        this.container.setTag(null);
        this.footerLayout = (ConstraintLayout) views[0];
        this.footerLayout.setTag(null);
        this.subtitleView = (TextView) views[3];
        this.subtitleView.setTag(null);
        this.actionButton = (MaterialButton) views[4];
        this.actionButton.setTag(null);
        // Must run after every field is assigned and before invalidateAll(), which schedules the first bind.
        super.setRootTag(root);
        // Built with this binding as listener and source id 1. onClick ignores the id it receives.
        this.clickHandler = new ClickHandler(this, 1);
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) return true;
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Sets only bit 4, which both masks in executeBindings() contain, so the next pass
            // reapplies the setup, the listener and both texts.
            dirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public final boolean setVariable(int id, Object variable) {
        if (BR.viewModel == id) {
            setKeywords((KeywordPickerViewModel) variable);
            return true;
        }
        if (BR.state == id) {
            this.state = (KeywordPickerState) variable;
            synchronized (this) {
                dirtyFlags |= 2;
            }
            notifyChange();
            requestRebind();
            return true;
        }
        return false;
    }

    @Override
    public final void setKeywords(final KeywordPickerViewModel keywords) {
        this.keywords = keywords;
        synchronized (this) {
            dirtyFlags |= 1;
        }
        // The keywords bit feeds no mask in executeBindings(), so this change only schedules a pass. onClick
        // reads the field on the next click.
        notifyChange();
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags_ = 0;
        synchronized (this) {
            dirtyFlags_ = dirtyFlags;
            dirtyFlags = 0;
        }
        final KeywordPickerState state = this.state;
        StringHolder stateActionButtonTitle = null;
        StringHolder stateSubtitle = null;

        // With a null state, both holders stay null and null is passed to the text adapters.
        if ((dirtyFlags_ & 6) != 0) {
            if (state != null) {
                stateActionButtonTitle = state.backLabel;
                stateSubtitle = state.backDescription;
            }
        }

        // Runs only for the initial bind, so the setup and the click listener are applied once per
        // invalidateAll(), not on each state change.
        if ((dirtyFlags_ & 4) != 0) {
            TransitionHelper.setup(this.recyclerView, true, false);
            TransitionHelper.setup(this.container, false, true);
            TransitionHelper.setupRoot(this.footerLayout);
            this.actionButton.setOnClickListener(this.clickHandler);
        }
        // Example: after the first pass, a new state sets bit 2. Since 2 & 6 is nonzero and 2 & 4
        // is 0, only the two texts are refreshed.
        if ((dirtyFlags_ & 6) != 0) {
            ViewBindingAdapters.setText(this.subtitleView, stateSubtitle);
            ViewBindingAdapters.setText(this.actionButton, stateActionButtonTitle);
        }
    }

    @Override
    public final void onClick(int sourceId) {
        final KeywordPickerViewModel keywords = this.keywords;

        // A click before any view model has been set does nothing.
        if (keywords != null) {
            keywords.applyFilter();
        }
    }
}
