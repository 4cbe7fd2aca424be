/*
 * Lets one no-argument callback type run many unrelated actions, picked by an integer index fixed
 * at construction and applied to a target object. invoke switches on index and casts target to the
 * type that case expects. It then either returns a value computed from the target or performs an
 * action and returns Unit.INSTANCE. Several cases just return the target's own d() result. The
 * index and target must agree, because a target of the wrong type fails at the cast when invoke
 * runs, not when the dispatcher is built.
 */
package app.component;

import a8.k2_2;

import android.app.Application;
import android.content.Intent;
import android.net.Uri;

import androidx.compose.foundation.gestures.ScrollableNode;

import com.solvino.buzzkill.R;
import com.solvino.buzzkill.ui.create.CreateFragment;
import com.solvino.buzzkill.ui.create.keywords.KeywordPickerFragment;
import com.solvino.buzzkill.ui.create.location.LocationPickerFragment;
import com.solvino.buzzkill.ui.create.plugins.PluginPickerFragment;
import com.solvino.buzzkill.ui.create.torch.TorchPickerFragment;
import com.solvino.buzzkill.ui.create.vibration.VibrationPickerFragment;
import com.solvino.buzzkill.ui.home.HomeFragment;
import com.solvino.buzzkill.ui.intro.IntroFragment;
import com.solvino.buzzkill.ui.settings.SettingsFragment;
import com.solvino.buzzkill.utils.LanguageManager;
import com.solvino.buzzkill.utils.Support;

import java.util.ArrayList;

import kg.w0_2;
import kg.x0_2;

import kotlin.Unit;

import kotlinx.serialization.descriptors.SerialDescriptor;

import language.LanguageResult;

public final class LambdaDispatcher implements jf.a_2 {
  /**
   * Selects the case in invoke and never changes, so one instance always does the same thing.
   * Values 0 to 14 pick their own case, and any other value, negative ones included, falls to the
   * default case.
   */
  public final int index;

  /**
   * Object the chosen case works on. Each case casts it to its own expected type, so a mismatch
   * with index throws ClassCastException inside invoke.
   */
  public final Object target;

  public LambdaDispatcher(int index, Object target) {
    this.index = index;
    this.target = target;
  }

  @Override
  public final Object invoke() {
    switch (index) {
      case 0: {
        // Builds a new k2_2 from the module's application and three fixed arguments on every call,
        // so each invoke returns a distinct object.
        Application application = ((com.solvino.buzzkill.ApplicationModule) this.target).application;
        return new k2_2(application, z7.l_2.a, z7.l_2.a_2.b, e7.d_2.a_2.c);
      }

      case 1: {
        TorchPickerFragment _this_1 = (TorchPickerFragment) this.target;
        qd.f_2.f(_this_1);
        return Unit.INSTANCE;
      }

      case 2: {
        VibrationPickerFragment _this_2 = (VibrationPickerFragment) this.target;
        return _this_2.d();
      }

      case 3: {
        LocationPickerFragment _this_3 = (LocationPickerFragment) this.target;
        return _this_3.d();
      }

      case 4: {
        PluginPickerFragment _this_4 = (PluginPickerFragment) this.target;
        // When serviceUtils is unset, kf.g_2.i gets the field name and throw null ends the branch,
        // so no intent is started.
        if (_this_4.serviceUtils == null) {
          kf.g_2.i("serviceUtils");
          throw null;
        }

        // Opens the system accessibility settings screen through the fragment's Z, the same as
        // case 5 does for HomeFragment.
        Intent accessibilityIntent = new Intent("android.settings.ACCESSIBILITY_SETTINGS");
        _this_4.Z(accessibilityIntent);
        return Unit.INSTANCE;
      }

      case 5: {
        HomeFragment _this_5 = (HomeFragment) this.target;
        if (_this_5.serviceUtils == null) {
          kf.g_2.i("serviceUtils");
          throw null;
        }

        Intent accessibilityIntent = new Intent("android.settings.ACCESSIBILITY_SETTINGS");
        _this_5.Z(accessibilityIntent);
        return Unit.INSTANCE;
      }

      case 6: {
        g0.g_2 _this_6 = (g0.g_2) this.target;
        return _this_6.f.a;
      }

      case 7: {
        androidx.compose.foundation.text.modifiers.b_2 _this_7 = (androidx.compose.foundation.text.modifiers.b_2) this.target;
        // Clears D first, then the node from v1.f_2.f runs M and then K, and v1.k_2.a follows.
        // This case returns Boolean true rather than Unit.
        _this_7.D = null;
        v1.f_2.f(_this_7).M();
        v1.f_2.f(_this_7).K();
        v1.k_2.a(_this_7);
        return true;
      }

      case 8: {
        IntroFragment _this_8 = (IntroFragment) this.target;
        Support support = _this_8.support;
        // Same guard as the serviceUtils cases: with no support set, the branch ends before c is
        // called.
        if (support == null) {
          kf.g_2.i("support");
          throw null;
        }
        support.c(_this_8.U());
        return Unit.INSTANCE;
      }

      case 9: {
        SettingsFragment _this_9 = (SettingsFragment) this.target;
        // Opens a fixed web page through an ACTION_VIEW intent, and the system chooses which app
        // handles it.
        Uri subreddit = Uri.parse("https://www.reddit.com/r/examplecommunity/");
        Intent intentView = new Intent("android.intent.action.VIEW", subreddit);
        _this_9.Z(intentView);
        return Unit.INSTANCE;
      }

      case 10: {
        x0_2 _this_10 = (x0_2) this.target;
        return w0_2.d(_this_10, (SerialDescriptor[]) ((ue.f_2) _this_10.j).getValue());
      }

      case 11: {
        LanguageManager _this_11 = (LanguageManager) this.target;
        String[] str_array = _this_11.context.getResources().getStringArray(R.array.identifiedLanguageKeys);
        kf.g_2.d(str_array, "getStringArray(...)");
        // The list is pre-sized to the array length and gets one LanguageResult per key in
        // resource order, so an empty array gives an empty list.
        ArrayList vex_list = new ArrayList(str_array.length);
        for (int i = 0, i_ = str_array.length; i < i_; ++i) {
          String str = str_array[i];
          kf.g_2.e(str, "language");
          vex_list.add(new LanguageResult(str));
        }
        return vex_list;
      }

      case 12: {
        v.e0_2 _this_12 = (v.e0_2) this.target;
        return _this_12.b();
      }

      case 13: {
        ScrollableNode _this_13 = (ScrollableNode) this.target;
        xf.p_2 scrollingLogic = _this_13.x;
        // k is called only when x is set, and Unit is returned either way.
        if (scrollingLogic != null) {
          scrollingLogic.k(androidx.compose.foundation.gestures.d_2.a_2.a);
        }
        return Unit.INSTANCE;
      }

      case 14: {
        CreateFragment _this_14 = (CreateFragment) this.target;
        return _this_14.d();
      }

      default: {
        // Reached by index 15 and by any other value not matched above.
        KeywordPickerFragment _this_15 = (KeywordPickerFragment) this.target;
        return _this_15.d();
      }

    }
  }
}
