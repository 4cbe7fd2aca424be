/*
 * Binds the home screen. A SurveyState set under BR.state decides whether the changelog card and
 * the survey card are shown, and the first-bind bit 0x4 runs a default transition on the
 * container. setVariable sets bit 0x1 and requests a rebind; executeBindings takes and clears the
 * flags under the lock and checks them against the masks 0x5 and 0x4.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.solvino.buzzkill.BR;
import com.solvino.buzzkill.R;
import com.solvino.buzzkill.ui.home.HomeViewModel;

import adapters.BindingAdapters;
import app.home.ui.SurveyState;
import transition.TransitionHelper;

public final class HomeBinding extends HomeBaseBinding {

  /**
   * Maps view ids to binding slots 3 to 8.
   */
  public static final SparseIntArray viewIds;
  static {
    viewIds = new SparseIntArray();
    viewIds.put(R.id.pager, 3);
    viewIds.put(R.id.surveyText, 4);
    viewIds.put(R.id.surveyClose, 5);
    viewIds.put(R.id.changelogText, 6);
    viewIds.put(R.id.changelogClose, 7);
    viewIds.put(R.id.tabs, 8);
  }

  /**
   * Starts at 0, and the constructor does not call invalidateAll, so no pass is pending until
   * setVariable or invalidateAll sets a bit.
   */
  public long dirtyFlags;

  public HomeBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, MaterialButton button, MaterialCardView card,
      ConstraintLayout container, ViewPager2 pager, MaterialCardView surveyCard, MaterialButton closeButton,
      TextView changelogText, BottomNavigationView tabs) {
    super(bindingComponent, root, button, card, container, pager, surveyCard, closeButton, changelogText, tabs);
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
      model = (SurveyState) variable;
      synchronized(this) {
          dirtyFlags |= 0x1L;
      }
      notifyChange();
      requestRebind();
      return true;
    }
    if (BR.viewModel == variableId) {
      // The view model is only cast, which throws ClassCastException for another type; nothing is
      // stored or flagged, so it changes no view.
      HomeViewModel viewModel = (HomeViewModel) variable;
      return true;
    }
    return false;
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags;
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0L;
    }
    SurveyState model = this.model;
    long modelDirty = 0x5L & dirtyFlags;
    boolean cardVisible;
    boolean surveyVisible;

    // A null model with its bit set gives false for both cards. For example, a model with
    // showChangelog true and showSurvey false shows card and hides surveyCard.
    if (modelDirty != 0L && model != null) {
      cardVisible = model.showChangelog;
      surveyVisible = model.showSurvey;
    } else {
      cardVisible = false;
      surveyVisible = false;
    }
    if (modelDirty != 0L) {
      BindingAdapters.setVisible(this.card, cardVisible);
      BindingAdapters.setVisible(this.surveyCard, surveyVisible);
    }
    if ((dirtyFlags & 0x4L) != 0L) {
      TransitionHelper.applyDefault(this.container);
    }
  }
}
