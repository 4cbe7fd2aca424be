/*
 * Abstract base for the home screen binding. It holds the screen's eight views and the SurveyState
 * model that subclasses set and read.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

import app.home.ui.SurveyState;

public abstract class HomeBaseBinding extends androidx.databinding.ViewDataBinding {

  public static final int FLAG;
  public SurveyState model;
  public final MaterialButton button;
  public final MaterialCardView card;
  public final ConstraintLayout container;
  public final MaterialButton closeButton;
  public final TextView changelogText;
  public final MaterialCardView surveyCard;
  public final ViewPager2 pager;
  public final BottomNavigationView tabs;

  static {
    FLAG = 0;
  }

  /**
   * Arguments arrive in the order button, card, container, pager, surveyCard, closeButton,
   * changelogText, tabs, which differs from the field order, so subclasses must pass them in this
   * order.
   */
  public HomeBaseBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, MaterialButton button,
          MaterialCardView card,
          ConstraintLayout container,
          ViewPager2 pager,
          MaterialCardView surveyCard,
          MaterialButton closeButton,
          TextView changelogText,
          BottomNavigationView tabs) {
    // Passing 0 registers no observable local fields with the base binding.
    super(bindingComponent, root, 0);
    this.button = button;
    this.card = card;
    this.container = container;
    this.pager = pager;
    this.surveyCard = surveyCard;
    this.closeButton = closeButton;
    this.changelogText = changelogText;
    this.tabs = tabs;
  }
}
