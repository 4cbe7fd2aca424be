/*
 * Turns a layout resource ID and an inflated root view into the binding object for that layout. A
 * static table first maps each R.layout ID to an internal code from 1 to 49, and getDataBinder
 * switches on that code. Each case checks that the root view's tag names the expected layout. It
 * then either hands the root view straight to a binding constructor, or first gathers child views
 * with ViewDataBinding.mapBindings and builds, tags and invalidates the binding itself.
 * collectDependencies supplies three more mappers for layouts this table does not list.
 */
package com.solvino.buzzkill;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;
import android.widget.TwoLineListItem;

import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.sqlite.db.framework.mTc.KbLJqpucmXmQ;
import androidx.viewpager2.widget.ViewPager2;

import app.databinding.ActivityAlarmBinding;
import app.databinding.AnimatedTextBinding;
import app.databinding.AnimatingTextBinding;
import app.databinding.AppRowBinding;
import app.databinding.BackListBinding;
import app.databinding.BluetoothPickerBinding;
import app.databinding.CardItemBinding;
import app.databinding.CardItemBinding2;
import app.databinding.CardItemBinding3;
import app.databinding.DialogLocationPermissionBinding;
import app.databinding.EditTitleDialogBinding;
import app.databinding.FilterItemBinding;
import app.databinding.FragmentAppPickerBinding;
import app.databinding.FragmentCreateBinding;
import app.databinding.FragmentTorchPickerBinding;
import app.databinding.HistoryBinding;
import app.databinding.HomeBinding;
import app.databinding.IconButtonBinding;
import app.databinding.InputDialogBinding;
import app.databinding.InputDialogBinding2;
import app.databinding.KeywordListFooterBinding;
import app.databinding.LocationListFooterBinding;
import app.databinding.PluginCardBinding;
import app.databinding.PluginPickerFragmentBinding;
import app.databinding.RecyclerBinding;
import app.databinding.RowButtonBinding;
import app.databinding.RowCenteredTitleBinding;
import app.databinding.RowRuleBinding;
import app.databinding.RowShortcutRuleItemBinding;
import app.databinding.RowSmallTitleBinding;
import app.databinding.RowSuggestionBinding;
import app.databinding.RuleCardDetailBinding;
import app.databinding.RuleSummaryItemBinding;
import app.databinding.RulesScreenBinding;
import app.databinding.ShortcutBinding;
import app.databinding.SingleButtonBinding;
import app.databinding.SingleTextBinding;
import app.databinding.SpacerBinding;
import app.databinding.StatusBinding;
import app.databinding.SwitchBinding;
import app.databinding.TextInputDialogBinding;
import app.databinding.TimePickerBinding;
import app.databinding.TimeRangeDialogBinding;
import app.databinding.TimeRuleBinding;
import app.databinding.TintedLabelBinding;
import app.databinding.TitleSubtitleRowBinding;
import app.databinding.TwoLineTextBinding;
import app.databinding.VibrationPickerBinding;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.google.android.material.textfield.MaterialAutoCompleteTextView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.solvino.buzzkill.background.wear.YOJP.TWAlTU;
import com.solvino.buzzkill.components.AnimatingTextView;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.List;

import jg.BfkW.OefhgNuNFx;

import t9.pSS.kKpsBaFWxW;

import xf.GEZe.PTLlIejw;

/**
 * Holds no instance fields; all lookup state is the static table below, so every instance gives
 * the same answers and the public methods are final overrides of DataBinderMapper.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Internal layout codes run from 1 to 49 with no gaps and none is 0, because SparseIntArray.get
   * returns 0 for a missing key and getDataBinder treats 0 as "not our layout".
   */
  private static final int LAYOUT_ACTIVITYALARM = 1;

  private static final int LAYOUT_COMPONENTAUTOCOMPLETEDIALOG = 2;

  private static final int LAYOUT_COMPONENTEPOXY = 3;

  private static final int LAYOUT_COMPONENTKEYWORDDIALOG = 4;

  private static final int LAYOUT_COMPONENTMENUMULTILINE = 5;

  private static final int LAYOUT_COMPONENTNOTIFICATIONVIEW = 6;

  private static final int LAYOUT_COMPONENTSINGLETIMEINPUTDIALOG = 7;

  private static final int LAYOUT_COMPONENTTEXTINPUTDIALOG = 8;

  private static final int LAYOUT_COMPONENTTIMEINPUTDIALOG = 9;

  private static final int LAYOUT_COMPONENTVIBRATIONBLOCK = 10;

  private static final int LAYOUT_DIALOGLOCATIONPERMISSION = 11;

  private static final int LAYOUT_FRAGMENTAPPPICKER = 12;

  private static final int LAYOUT_FRAGMENTBLUETOOTHPICKER = 13;

  private static final int LAYOUT_FRAGMENTCHANGES = 14;

  private static final int LAYOUT_FRAGMENTCREATE = 15;

  private static final int LAYOUT_FRAGMENTHISTORY = 16;

  private static final int LAYOUT_FRAGMENTHOME = 17;

  private static final int LAYOUT_FRAGMENTKEYWORDPICKER = 18;

  private static final int LAYOUT_FRAGMENTLOCATIONPICKER = 19;

  private static final int LAYOUT_FRAGMENTPLUGINPICKER = 20;

  private static final int LAYOUT_FRAGMENTRULES = 21;

  private static final int LAYOUT_FRAGMENTSHORTCUTS = 22;

  private static final int LAYOUT_FRAGMENTSUGGESTIONS = 23;

  private static final int LAYOUT_FRAGMENTTIMEPICKER = 24;

  private static final int LAYOUT_FRAGMENTTORCHPICKER = 25;

  private static final int LAYOUT_FRAGMENTVIBRATIONPICKER = 26;

  private static final int LAYOUT_ROWAPP = 27;

  private static final int LAYOUT_ROWBUTTON = 28;

  private static final int LAYOUT_ROWCENTEREDTITLE = 29;

  private static final int LAYOUT_ROWCUSTOMNETWORK = 30;

  private static final int LAYOUT_ROWDIVIDER = 31;

  private static final int LAYOUT_ROWHEADER = 32;

  private static final int LAYOUT_ROWHEADERNOSPACING = 33;

  private static final int LAYOUT_ROWHISTORY = 34;

  private static final int LAYOUT_ROWKEYWORDBUTTONS = 35;

  private static final int LAYOUT_ROWKEYWORDCHOICE = 36;

  private static final int LAYOUT_ROWPLUGIN = 37;

  private static final int LAYOUT_ROWPLUGINGROUP = 38;

  private static final int LAYOUT_ROWPRIORITYTITLE = 39;

  private static final int LAYOUT_ROWRULE = 40;

  private static final int LAYOUT_ROWSHORTCUTRULEITEM = 41;

  private static final int LAYOUT_ROWSMALLTITLE = 42;

  private static final int LAYOUT_ROWSMALLTITLEDESCRIPTION = 43;

  private static final int LAYOUT_ROWSPACER = 44;

  private static final int LAYOUT_ROWSPANNABLEHEADER = 45;

  private static final int LAYOUT_ROWSUGGESTION = 46;

  private static final int LAYOUT_ROWSUMMARYITEM = 47;

  private static final int LAYOUT_ROWTIMEPICKER = 48;

  /**
   * This is the highest code, so 49 is both the largest value in the table and the number of
   * entries put into it below.
   */
  private static final int LAYOUT_ROWWIFINETWORK = 49;

  /**
   * The initial capacity of 49 equals the number of put calls in the static block, so the array
   * never has to grow while the class initializes. The field is public and mutable, so any code
   * that writes to it changes what getDataBinder recognizes.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(49);

  static {
    // Resource IDs are large, arbitrary ints that the build assigns, so they go through this table
    // instead of being switched on directly; for example, R.layout.activity_alarm maps to code 1.
    // A second put with the same resource ID would overwrite the first, so each layout must appear
    // once.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_alarm, LAYOUT_ACTIVITYALARM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.component_autocomplete_dialog, LAYOUT_COMPONENTAUTOCOMPLETEDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.component_epoxy, LAYOUT_COMPONENTEPOXY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.component_keyword_dialog, LAYOUT_COMPONENTKEYWORDDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.component_menu_multiline, LAYOUT_COMPONENTMENUMULTILINE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.component_notification_view, LAYOUT_COMPONENTNOTIFICATIONVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.component_single_time_input_dialog, LAYOUT_COMPONENTSINGLETIMEINPUTDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.component_text_input_dialog, LAYOUT_COMPONENTTEXTINPUTDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.component_time_input_dialog, LAYOUT_COMPONENTTIMEINPUTDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.component_vibration_block, LAYOUT_COMPONENTVIBRATIONBLOCK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_location_permission, LAYOUT_DIALOGLOCATIONPERMISSION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_app_picker, LAYOUT_FRAGMENTAPPPICKER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_bluetooth_picker, LAYOUT_FRAGMENTBLUETOOTHPICKER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_changes, LAYOUT_FRAGMENTCHANGES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_create, LAYOUT_FRAGMENTCREATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_history, LAYOUT_FRAGMENTHISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_home, LAYOUT_FRAGMENTHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_keyword_picker, LAYOUT_FRAGMENTKEYWORDPICKER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_location_picker, LAYOUT_FRAGMENTLOCATIONPICKER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_plugin_picker, LAYOUT_FRAGMENTPLUGINPICKER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_rules, LAYOUT_FRAGMENTRULES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_shortcuts, LAYOUT_FRAGMENTSHORTCUTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_suggestions, LAYOUT_FRAGMENTSUGGESTIONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_time_picker, LAYOUT_FRAGMENTTIMEPICKER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_torch_picker, LAYOUT_FRAGMENTTORCHPICKER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_vibration_picker, LAYOUT_FRAGMENTVIBRATIONPICKER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_app, LAYOUT_ROWAPP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_button, LAYOUT_ROWBUTTON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_centered_title, LAYOUT_ROWCENTEREDTITLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_custom_network, LAYOUT_ROWCUSTOMNETWORK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_divider, LAYOUT_ROWDIVIDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_header, LAYOUT_ROWHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_header_no_spacing, LAYOUT_ROWHEADERNOSPACING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_history, LAYOUT_ROWHISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_keyword_buttons, LAYOUT_ROWKEYWORDBUTTONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_keyword_choice, LAYOUT_ROWKEYWORDCHOICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_plugin, LAYOUT_ROWPLUGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_plugin_group, LAYOUT_ROWPLUGINGROUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_priority_title, LAYOUT_ROWPRIORITYTITLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_rule, LAYOUT_ROWRULE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_shortcut_rule_item, LAYOUT_ROWSHORTCUTRULEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_small_title, LAYOUT_ROWSMALLTITLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_small_title_description, LAYOUT_ROWSMALLTITLEDESCRIPTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_spacer, LAYOUT_ROWSPACER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_spannable_header, LAYOUT_ROWSPANNABLEHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_suggestion, LAYOUT_ROWSUGGESTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_summary_item, LAYOUT_ROWSUMMARYITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_time_picker, LAYOUT_ROWTIMEPICKER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_wifi_network, LAYOUT_ROWWIFINETWORK);
  }

  /**
   * Resolves the binding in three stages: table lookup, a tag check on the root, then a per-layout
   * case that either returns a binding or throws. Layouts missing from the table return null;
   * known layouts whose root tag is missing or wrong always throw, never return null.
   */
  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For a layout ID that was never put into the table, this yields 0 and control skips straight
    // to the final return null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // The tag check sits inside this test, so an unknown layout with an untagged root returns null
    // instead of throwing.
    if(localizedLayoutId > 0) {
      // The root of a data-binding layout carries a string tag of the form "layout/<name>_0",
      // which every case below compares against the layout it expects.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Every code stored in the table has a case here, and each case ends in a return or a throw,
      // so nothing falls through past the switch. When adding a layout you need a new constant, a
      // put call and a case, all three.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYALARM: {
          // equals is called on the literal, so a tag of any non-String type simply fails the
          // comparison and reaches the IllegalArgumentException, not a ClassCastException.
          if ("layout/activity_alarm_0".equals(tag)) {
            // This path does no child lookup or tag clearing here; the constructor receives only
            // the component and the root view.
            return new ActivityAlarmBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_alarm is invalid. Received: " + tag);
        }
        case  LAYOUT_COMPONENTAUTOCOMPLETEDIALOG: {
          if ("layout/component_autocomplete_dialog_0".equals(tag)) {
            // Collects six views into an array: slot 0 is the root and slots 1 to 5 hold the views
            // cast below. The casts rely on positions, so changing the layout or the id table
            // without updating the slot numbers gives wrong views or a ClassCastException.
            Object[] bindings = ViewDataBinding.mapBindings(view, 6, InputDialogBinding.viewIds);
            // The slots are read from the highest down. The first button comes from slot 5 and the
            // second from slot 4, so the constructor's argument order is not the slot order.
            MaterialButton firstButton = (MaterialButton) bindings[5];
            MaterialButton secondButton = (MaterialButton) bindings[4];
            TextInputLayout inputLayout = (TextInputLayout) bindings[2];
            MaterialAutoCompleteTextView input = (MaterialAutoCompleteTextView) bindings[3];
            AnimatingTextView title = (AnimatingTextView) bindings[1];
            InputDialogBinding binding = new InputDialogBinding(component, view, firstButton, secondButton, input, title);
            // -1L has all 64 bits set, so every bit in the binding's flag word starts out marked
            // as changed before the first binding pass.
            binding.dirtyFlags = -1L;
            ((LinearLayout) bindings[0]).setTag(null);
            // Attaches the binding to the root view, so the binding can later be found from the
            // view. Other cases do the same by setting the R.id.dataBinding tag directly.
            binding.setRootTag(view);
            // Runs last, after the flags are set, the child tags are cleared and the binding is
            // attached to the root, so the binding is fully wired when it schedules its first
            // update.
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException("The tag for component_autocomplete_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_COMPONENTEPOXY: {
          if ("layout/component_epoxy_0".equals(tag)) {
            // With a count of 1 and no id table, only slot 0, the root, is filled. Here the root
            // itself must be an EpoxyRecyclerView.
            EpoxyRecyclerView recyclerView = (EpoxyRecyclerView) ViewDataBinding.mapBindings(view, 1, null)[0];
            // SwitchBinding is also built for row_divider, with 1 in place of 0, so this trailing
            // int is the only constructor argument that differs between the two layouts'
            // instances.
            SwitchBinding binding = new SwitchBinding(component, view, recyclerView, 0);
            binding.dirtyFlags = -1L;
            ((EpoxyRecyclerView) binding.boundView).setTag(null);
            // Storing the binding under R.id.dataBinding on the root is what later lookups of this
            // view's binding read.
            view.setTag(R.id.dataBinding, binding);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException("The tag for component_epoxy is invalid. Received: " + tag);
        }
        case  LAYOUT_COMPONENTKEYWORDDIALOG: {
          if ("layout/component_keyword_dialog_0".equals(tag)) {
            // Same slot layout as the autocomplete dialog, except that slot 3 must be a
            // TextInputEditText and the id table comes from InputDialogBinding2.
            Object[] bindings = ViewDataBinding.mapBindings(view, 6, InputDialogBinding2.viewIds);
            MaterialButton firstButton = (MaterialButton) bindings[5];
            MaterialButton secondButton = (MaterialButton) bindings[4];
            TextInputLayout inputLayout = (TextInputLayout) bindings[2];
            TextInputEditText input = (TextInputEditText) bindings[3];
            AnimatingTextView title = (AnimatingTextView) bindings[1];
            InputDialogBinding2 binding = new InputDialogBinding2(component, view, firstButton, secondButton, input, title);
            binding.dirtyFlags = -1L;
            ((LinearLayout) bindings[0]).setTag(null);
            binding.setRootTag(view);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException("The tag for component_keyword_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_COMPONENTMENUMULTILINE: {
          if ("layout/component_menu_multiline_0".equals(tag)) {
            // Three slots and no id table: slot 0 must be a TwoLineListItem, and slots 1 and 2 the
            // title and subtitle TextViews.
            Object[] bindings = ViewDataBinding.mapBindings(view, 3, null);
            TextView title = (TextView) bindings[1];
            TextView subtitle = (TextView) bindings[2];
            TitleSubtitleRowBinding binding = new TitleSubtitleRowBinding(component, view, title, subtitle);
            binding.dirtyFlags = -1L;
            ((TwoLineListItem) bindings[0]).setTag(null);
            // Clears the marker tags on both text views as well as the root, so their plain tag
            // slots are left empty for other code once binding is done.
            binding.titleView.setTag(null);
            binding.subtitleView.setTag(null);
            binding.setRootTag(view);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException("The tag for component_menu_multiline is invalid. Received: " + tag);
        }
        case  LAYOUT_COMPONENTNOTIFICATIONVIEW: {
          if ("layout/component_notification_view_0".equals(tag)) {
            // This binding class is referenced by its full name, from the
            // com.solvino.buzzkill.databinding package rather than the app.databinding package
            // imported above.
            return new com.solvino.buzzkill.databinding.ComponentNotificationViewBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for component_notification_view is invalid. Received: " + tag);
        }
        case  LAYOUT_COMPONENTSINGLETIMEINPUTDIALOG: {
          if ("layout/component_single_time_input_dialog_0".equals(tag)) {
            // Six slots: four buttons are read from slots 5 down to 2, and the title TextView from
            // slot 1.
            Object[] bindings = ViewDataBinding.mapBindings(view, 6, EditTitleDialogBinding.sViewsWithIds);
            MaterialButton firstButton = (MaterialButton) bindings[5];
            MaterialButton secondButton = (MaterialButton) bindings[4];
            MaterialButton thirdButton = (MaterialButton) bindings[3];
            MaterialButton fourthButton = (MaterialButton) bindings[2];
            TextView title = (TextView) bindings[1];
            EditTitleDialogBinding binding = new EditTitleDialogBinding(component, view, firstButton, secondButton, thirdButton, fourthButton, title);
            // This binding class names its flag field mDirtyFlags, while others here use
            // dirtyFlags; each case must set the field of its own class.
            binding.mDirtyFlags = -1L;
            ((LinearLayout) bindings[0]).setTag(null);
            binding.setRootTag(view);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException("The tag for component_single_time_input_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_COMPONENTTEXTINPUTDIALOG: {
          // Instead of a literal, the tag is compared with the string constant OefhgNuNFx.NFaOPL.
          // The root's tag has to equal that constant's value exactly, and any other value throws
          // below.
          if (OefhgNuNFx.NFaOPL.equals(tag)) {
            Object[] bindings = ViewDataBinding.mapBindings(view, 6, TextInputDialogBinding.sViewsWithIds);
            MaterialButton firstButton = (MaterialButton) bindings[5];
            MaterialButton secondButton = (MaterialButton) bindings[4];
            TextInputLayout inputLayout = (TextInputLayout) bindings[2];
            TextInputEditText input = (TextInputEditText) bindings[3];
            TextView title = (TextView) bindings[1];
            TextInputDialogBinding binding = new TextInputDialogBinding(component, view, firstButton, secondButton, input, title);
            binding.mDirtyFlags = -1L;
            ((LinearLayout) bindings[0]).setTag(null);
            binding.setRootTag(view);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException("The tag for component_text_input_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_COMPONENTTIMEINPUTDIALOG: {
          if ("layout/component_time_input_dialog_0".equals(tag)) {
            // Seven slots: five buttons from slots 6 down to 2 and the title from slot 1, with the
            // root in slot 0 as usual.
            Object[] bindings = ViewDataBinding.mapBindings(view, 7, TimeRangeDialogBinding.sViewsWithIds);
            MaterialButton firstButton = (MaterialButton) bindings[6];
            MaterialButton secondButton = (MaterialButton) bindings[5];
            MaterialButton thirdButton = (MaterialButton) bindings[4];
            MaterialButton fourthButton = (MaterialButton) bindings[3];
            MaterialButton fifthButton = (MaterialButton) bindings[2];
            TextView title = (TextView) bindings[1];
            TimeRangeDialogBinding binding = new TimeRangeDialogBinding(component, view, firstButton, secondButton, thirdButton, fourthButton, fifthButton, title);
            binding.mDirtyFlags = -1L;
            ((LinearLayout) bindings[0]).setTag(null);
            binding.setRootTag(view);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException("The tag for component_time_input_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_COMPONENTVIBRATIONBLOCK: {
          if ("layout/component_vibration_block_0".equals(tag)) {
            return new TintedLabelBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for component_vibration_block is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGLOCATIONPERMISSION: {
          if ("layout/dialog_location_permission_0".equals(tag)) {
            // Four slots whose order differs from the argument order: the first button comes from
            // slot 3, the second from slot 1 and the third from slot 2.
            Object[] bindings = ViewDataBinding.mapBindings(view, 4, DialogLocationPermissionBinding.sViewsWithIds);
            MaterialButton firstButton = (MaterialButton) bindings[3];
            MaterialButton secondButton = (MaterialButton) bindings[1];
            MaterialButton thirdButton = (MaterialButton) bindings[2];
            DialogLocationPermissionBinding binding = new DialogLocationPermissionBinding(component, view, firstButton, secondButton, thirdButton);
            binding.mDirtyFlags = -1L;
            ((LinearLayout) bindings[0]).setTag(null);
            binding.setRootTag(view);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException("The tag for dialog_location_permission is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTAPPPICKER: {
          if ("layout/fragment_app_picker_0".equals(tag)) {
            return new FragmentAppPickerBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_app_picker is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTBLUETOOTHPICKER: {
          if ("layout/fragment_bluetooth_picker_0".equals(tag)) {
            return new BluetoothPickerBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_bluetooth_picker is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCHANGES: {
          // The expected tag is the value of the constant TWAlTU.ARiCUqahmG, not a literal. Any
          // other tag gets the fragment_changes error message.
          if (TWAlTU.ARiCUqahmG.equals(tag)) {
            return new BackListBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_changes is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCREATE: {
          if ("layout/fragment_create_0".equals(tag)) {
            return new FragmentCreateBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_create is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHISTORY: {
          if ("layout/fragment_history_0".equals(tag)) {
            return new HistoryBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_history is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHOME: {
          if ("layout/fragment_home_0".equals(tag)) {
            // Nine slots. The root in slot 0 is a ConstraintLayout and is passed as the container,
            // while the cards come from slots 1 and 2, the pager from slot 3 and the bottom
            // navigation from slot 8.
            Object[] bindings = ViewDataBinding.mapBindings(view, 9, HomeBinding.viewIds);
            MaterialButton button = (MaterialButton) bindings[7];
            TextView label = (TextView) bindings[6];
            MaterialCardView secondCard = (MaterialCardView) bindings[2];
            ConstraintLayout container = (ConstraintLayout) bindings[0];
            ViewPager2 pager = (ViewPager2) bindings[3];
            MaterialCardView firstCard = (MaterialCardView) bindings[1];
            MaterialButton secondButton = (MaterialButton) bindings[5];
            TextView text = (TextView) bindings[4];
            BottomNavigationView bottomNavigation = (BottomNavigationView) bindings[8];
            HomeBinding binding = new HomeBinding(component, view, button, secondCard, container, pager, firstCard, secondButton, text, bottomNavigation);
            binding.dirtyFlags = -1L;
            // Clears the tags of the three views the binding exposes as card, container and
            // surveyCard. It reads them through the binding's fields, so those fields must already
            // be set by the constructor.
            binding.card.setTag(null);
            binding.container.setTag(null);
            binding.surveyCard.setTag(null);
            // This case attaches the binding with the R.id.dataBinding tag rather than setRootTag.
            view.setTag(R.id.dataBinding, binding);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException("The tag for fragment_home is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTKEYWORDPICKER: {
          if ("layout/fragment_keyword_picker_0".equals(tag)) {
            return new KeywordListFooterBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_keyword_picker is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTLOCATIONPICKER: {
          if ("layout/fragment_location_picker_0".equals(tag)) {
            return new LocationListFooterBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_location_picker is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPLUGINPICKER: {
          if ("layout/fragment_plugin_picker_0".equals(tag)) {
            return new PluginPickerFragmentBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_plugin_picker is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTRULES: {
          if ("layout/fragment_rules_0".equals(tag)) {
            // Twelve slots. The root in slot 0 must be a CoordinatorLayout, the ComposeView is in
            // slot 2, the recycler in slot 10 and the extended FAB in slot 11. Each cast below has
            // to match the layout's view at that position.
            Object[] bindings = ViewDataBinding.mapBindings(view, 12, RulesScreenBinding.sViewsWithIds);
            AppBarLayout appBar = (AppBarLayout) bindings[3];
            MaterialButton button = (MaterialButton) bindings[9];
            CoordinatorLayout coordinatorLayout = (CoordinatorLayout) bindings[0];
            TextView label = (TextView) bindings[6];
            ComposeView composeView = (ComposeView) bindings[2];
            EpoxyRecyclerView recyclerView = (EpoxyRecyclerView) bindings[10];
            ExtendedFloatingActionButton fab = (ExtendedFloatingActionButton) bindings[11];
            ConstraintLayout constraintLayout = (ConstraintLayout) bindings[1];
            TextInputEditText input = (TextInputEditText) bindings[8];
            ImageView image = (ImageView) bindings[4];
            TextInputLayout inputLayout = (TextInputLayout) bindings[7];
            TextView text = (TextView) bindings[5];
            RulesScreenBinding binding = new RulesScreenBinding(component, view, button, coordinatorLayout, label, composeView, recyclerView, fab, constraintLayout, input,
                image, inputLayout, text);
            binding.mDirtyFlags = -1L;
            // Clears the tags of appBar and rootLayout, read from the binding's own fields, before
            // the binding is attached to the root.
            binding.appBar.setTag(null);
            binding.rootLayout.setTag(null);
            view.setTag(R.id.dataBinding, binding);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException("The tag for fragment_rules is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSHORTCUTS: {
          if ("layout/fragment_shortcuts_0".equals(tag)) {
            return new ShortcutBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_shortcuts is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSUGGESTIONS: {
          if ("layout/fragment_suggestions_0".equals(tag)) {
            // Built the same way as component_epoxy, with a one-slot lookup whose root is the
            // recycler, but the result is a RecyclerBinding with no trailing int.
            EpoxyRecyclerView recyclerView = (EpoxyRecyclerView) ViewDataBinding.mapBindings(view, 1, null)[0];
            RecyclerBinding binding = new RecyclerBinding(component, view, recyclerView);
            binding.mDirtyFlags = -1L;
            binding.recyclerView.setTag(null);
            view.setTag(R.id.dataBinding, binding);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException("The tag for fragment_suggestions is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTIMEPICKER: {
          if ("layout/fragment_time_picker_0".equals(tag)) {
            return new TimeRuleBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_time_picker is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTORCHPICKER: {
          if ("layout/fragment_torch_picker_0".equals(tag)) {
            return new FragmentTorchPickerBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_torch_picker is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTVIBRATIONPICKER: {
          if ("layout/fragment_vibration_picker_0".equals(tag)) {
            return new VibrationPickerBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_vibration_picker is invalid. Received: " + tag);
        }
        case  LAYOUT_ROWAPP: {
          if ("layout/row_app_0".equals(tag)) {
            // Which binding class a layout gets is decided only by this switch, so row_app yields
            // CardItemBinding3; renaming either side means updating this case.
            return new CardItemBinding3(component, view);
          }
          throw new IllegalArgumentException("The tag for row_app is invalid. Received: " + tag);
        }
        case  LAYOUT_ROWBUTTON: {
          if ("layout/row_button_0".equals(tag)) {
            return new RowButtonBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for row_button is invalid. Received: " + tag);
        }
        case  LAYOUT_ROWCENTEREDTITLE: {
          if ("layout/row_centered_title_0".equals(tag)) {
            // Two slots: the ConstraintLayout root in slot 0 and the title TextView in slot 1.
            // Both tags are then cleared through the binding's fields.
            Object[] bindings = ViewDataBinding.mapBindings(view, 2, null);
            ConstraintLayout container = (ConstraintLayout) bindings[0];
            TextView title = (TextView) bindings[1];
            RowCenteredTitleBinding binding = new RowCenteredTitleBinding(component, view, container, title);
            binding.mDirtyFlags = -1L;
            binding.container.setTag(null);
            binding.title.setTag(null);
            view.setTag(R.id.dataBinding, binding);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException("The tag for row_centered_title is invalid. Received: " + tag);
        }
        case  LAYOUT_ROWCUSTOMNETWORK: {
          if ("layout/row_custom_network_0".equals(tag)) {
            return new SingleButtonBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for row_custom_network is invalid. Received: " + tag);
        }
        case  LAYOUT_ROWDIVIDER: {
          if ("layout/row_divider_0".equals(tag)) {
            // The root of row_divider is read as a plain View. It goes into the same SwitchBinding
            // class as component_epoxy, with the trailing int set to 1.
            View divider = (View) ViewDataBinding.mapBindings(view, 1, null)[0];
            SwitchBinding binding = new SwitchBinding(component, view, divider, 1);
            binding.dirtyFlags = -1L;
            binding.boundView.setTag(null);
            view.setTag(R.id.dataBinding, binding);
            binding.invalidateAll();
            return binding;
          }
          // The error message here starts from the string constant PTLlIejw.iKp, with the received
          // tag appended.
          throw new IllegalArgumentException(PTLlIejw.iKp + tag);
        }
        case  LAYOUT_ROWHEADER: {
          if ("layout/row_header_0".equals(tag)) {
            // Four slots whose order differs from the argument order: the detail text is in slot
            // 3, the container root in slot 0, the icon in slot 1 and the title in slot 2.
            Object[] bindings = ViewDataBinding.mapBindings(view, 4, null);
            TextView detail = (TextView) bindings[3];
            ConstraintLayout container = (ConstraintLayout) bindings[0];
            ImageView icon = (ImageView) bindings[1];
            TextView title = (TextView) bindings[2];
            StatusBinding binding = new StatusBinding(component, view, detail, container, icon, title);
            binding.mDirtyFlags = -1L;
            // Clears the tags of all four views through the binding's fields title, container,
            // image and subtitle, before attaching the binding.
            binding.title.setTag(null);
            binding.container.setTag(null);
            binding.image.setTag(null);
            binding.subtitle.setTag(null);
            view.setTag(R.id.dataBinding, binding);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException("The tag for row_header is invalid. Received: " + tag);
        }
        case  LAYOUT_ROWHEADERNOSPACING: {
          if ("layout/row_header_no_spacing_0".equals(tag)) {
            return new SingleTextBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for row_header_no_spacing is invalid. Received: " + tag);
        }
        case  LAYOUT_ROWHISTORY: {
          if ("layout/row_history_0".equals(tag)) {
            return new RuleCardDetailBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for row_history is invalid. Received: " + tag);
        }
        case  LAYOUT_ROWKEYWORDBUTTONS: {
          if ("layout/row_keyword_buttons_0".equals(tag)) {
            // Thirteen slots. The labels are in slots 1, 3 and 5 and their icons in 2, 4 and 6.
            // The buttons are in 7, 8 and 10, the spacer in 9, a Barrier in 11 and another Space
            // in 12. Slots 11 and 12 are still cast, so those views must have these types or this
            // throws ClassCastException.
            Object[] bindings = ViewDataBinding.mapBindings(view, 13, FilterItemBinding.sViewsWithIds);
            Barrier barrier = (Barrier) bindings[11];
            MaterialButton firstButton = (MaterialButton) bindings[7];
            MaterialButton secondButton = (MaterialButton) bindings[8];
            MaterialButton thirdButton = (MaterialButton) bindings[10];
            TextView firstLabel = (TextView) bindings[1];
            TextView secondLabel = (TextView) bindings[3];
            TextView thirdLabel = (TextView) bindings[5];
            ImageView firstIcon = (ImageView) bindings[2];
            ImageView secondIcon = (ImageView) bindings[4];
            ImageView thirdIcon = (ImageView) bindings[6];
            Space endSpace = (Space) bindings[12];
            Space spacer = (Space) bindings[9];
            FilterItemBinding binding = new FilterItemBinding(component, view, firstButton, secondButton, thirdButton, firstLabel, secondLabel, thirdLabel, firstIcon, secondIcon,
                thirdIcon, spacer);
            binding.mDirtyFlags = -1L;
            // Eleven tags are cleared in all: three buttons, three labels, three icons, the
            // ConstraintLayout root and the spacer.
            binding.firstButton.setTag(null);
            binding.secondButton.setTag(null);
            binding.thirdButton.setTag(null);
            binding.firstLabel.setTag(null);
            binding.secondLabel.setTag(null);
            binding.thirdLabel.setTag(null);
            binding.firstIcon.setTag(null);
            binding.secondIcon.setTag(null);
            binding.thirdIcon.setTag(null);
            ((ConstraintLayout) bindings[0]).setTag(null);
            binding.spacer.setTag(null);
            binding.setRootTag(view);
            binding.invalidateAll();
            return binding;
          }
          // The message prefix comes from the constant kKpsBaFWxW.sDX, with the received tag
          // appended.
          throw new IllegalArgumentException(kKpsBaFWxW.sDX + tag);
        }
        case  LAYOUT_ROWKEYWORDCHOICE: {
          if ("layout/row_keyword_choice_0".equals(tag)) {
            return new CardItemBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for row_keyword_choice is invalid. Received: " + tag);
        }
        case  LAYOUT_ROWPLUGIN: {
          if ("layout/row_plugin_0".equals(tag)) {
            return new PluginCardBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for row_plugin is invalid. Received: " + tag);
        }
        case  LAYOUT_ROWPLUGINGROUP: {
          if ("layout/row_plugin_group_0".equals(tag)) {
            return new IconButtonBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for row_plugin_group is invalid. Received: " + tag);
        }
        case  LAYOUT_ROWPRIORITYTITLE: {
          if ("layout/row_priority_title_0".equals(tag)) {
            return new AnimatingTextBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for row_priority_title is invalid. Received: " + tag);
        }
        case  LAYOUT_ROWRULE: {
          if ("layout/row_rule_0".equals(tag)) {
            return new RowRuleBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for row_rule is invalid. Received: " + tag);
        }
        case  LAYOUT_ROWSHORTCUTRULEITEM: {
          if ("layout/row_shortcut_rule_item_0".equals(tag)) {
            // One slot: the root of this row must itself be a CheckBox, which the binding exposes
            // as checkBox.
            CheckBox checkBox = (CheckBox) ViewDataBinding.mapBindings(view, 1, null)[0];
            RowShortcutRuleItemBinding binding = new RowShortcutRuleItemBinding(component, view, checkBox);
            binding.mDirtyFlags = -1L;
            binding.checkBox.setTag(null);
            view.setTag(R.id.dataBinding, binding);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException("The tag for row_shortcut_rule_item is invalid. Received: " + tag);
        }
        case  LAYOUT_ROWSMALLTITLE: {
          if ("layout/row_small_title_0".equals(tag)) {
            return new RowSmallTitleBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for row_small_title is invalid. Received: " + tag);
        }
        case  LAYOUT_ROWSMALLTITLEDESCRIPTION: {
          // The expected tag is the value of KbLJqpucmXmQ.QeLRLyHrc. A root tagged with anything
          // else throws with the row_small_title_description message.
          if (KbLJqpucmXmQ.QeLRLyHrc.equals(tag)) {
            return new TwoLineTextBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for row_small_title_description is invalid. Received: " + tag);
        }
        case  LAYOUT_ROWSPACER: {
          if ("layout/row_spacer_0".equals(tag)) {
            return new SpacerBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for row_spacer is invalid. Received: " + tag);
        }
        case  LAYOUT_ROWSPANNABLEHEADER: {
          if ("layout/row_spannable_header_0".equals(tag)) {
            return new AnimatedTextBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for row_spannable_header is invalid. Received: " + tag);
        }
        case  LAYOUT_ROWSUGGESTION: {
          if ("layout/row_suggestion_0".equals(tag)) {
            return new RowSuggestionBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for row_suggestion is invalid. Received: " + tag);
        }
        case  LAYOUT_ROWSUMMARYITEM: {
          if ("layout/row_summary_item_0".equals(tag)) {
            return new CardItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for row_summary_item is invalid. Received: " + tag);
        }
        case  LAYOUT_ROWTIMEPICKER: {
          if ("layout/row_time_picker_0".equals(tag)) {
            return new TimePickerBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for row_time_picker is invalid. Received: " + tag);
        }
        // This is the last internal code, 49. Like the other single-view cases, its binding is
        // built from the root view alone.
        case  LAYOUT_ROWWIFINETWORK: {
          if ("layout/row_wifi_network_0".equals(tag)) {
            return new AppRowBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for row_wifi_network is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the layout ID is not in the table. In the data binding library a null
    // result tells the caller to try other registered mappers, such as those returned by
    // collectDependencies.
    return null;
  }

  /**
   * Builds a new list with fresh mapper instances on each call. Its capacity of 3 matches the
   * three adds, one each for the library's base adapters, Epoxy's data binding support and
   * Insetter's data binding extension.
   */
  @Override
  public final List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.airbnb.epoxy.databinding.DataBinderMapperImpl());
    result.add(new dev.chrisbanes.insetter.dbx.DataBinderMapperImpl());
    return result;
  }
}
