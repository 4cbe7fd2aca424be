/*
 * Bundles a set of zero-argument actions behind one NoArgFunction: the kind number picks a branch
 * in invoke, which casts target to that branch's type and runs it. Branches commit or confirm
 * picker selections, decide whether to act on an unsaved picker change or an active selection
 * mode, open the battery-optimization settings page, compute a ripple alpha, re-request layout for
 * an input node, and read state or serializer data. Kinds 1 and 4 return a boolean that tells
 * whether they acted. SwitchAction creates kind 7 as the alpha source of each RippleNode it
 * builds.
 */
package app.lambdas;

import android.content.Intent;
import android.net.Uri;

import androidx.compose.foundation.AbstractClickableNode;
import androidx.core.view.NIW.QhTylwCgFMe;

import com.solvino.buzzkill.ui.create.CreateFragment;
import com.solvino.buzzkill.ui.create.CreateViewModel;
import com.solvino.buzzkill.ui.create.apps.AppPickerFragment;
import com.solvino.buzzkill.ui.create.bluetooth.BluetoothPickerFragment;
import com.solvino.buzzkill.ui.create.time.TimePickerEvent;
import com.solvino.buzzkill.ui.create.time.TimePickerFragment;
import com.solvino.buzzkill.ui.create.time.TimePickerState;
import com.solvino.buzzkill.ui.create.time.TimePickerViewModel;
import com.solvino.buzzkill.ui.create.torch.TorchPickerEvent;
import com.solvino.buzzkill.ui.create.torch.TorchPickerFragment;
import com.solvino.buzzkill.ui.create.torch.TorchPickerViewModel;
import com.solvino.buzzkill.ui.intro.IntroFragment;
import com.solvino.buzzkill.ui.rules.RulesFragment;
import com.solvino.buzzkill.ui.rules.RulesViewModel;

import animation.TransitionTracker;

import foundation.ScrollPositionState;

import functions.NoArgFunction;

import graphics.ColorValue;

import holders.StateHolder;

import kotlin.Unit;

import kotlinx.serialization.KSerializer;

import layout.LayoutInfo;

import nodes.LocalReader;
import nodes.NodeAccess;
import nodes.SemanticsAccess;

import ripple.ContentLocals;
import ripple.RippleConfig;
import ripple.RippleLocals;
import ripple.RippleModifierNode;
import ripple.RippleTheme;
import ripple.ThemeLocals;

import runtime.Checks;

import serialization.CompiledDescriptor;
import serialization.CompiledSerializer;
import serialization.SerializerArrays;

import textinput.InputModifierNode;

public final class FragmentActions
    implements NoArgFunction {

    /**
     * Branch selector for invoke. Values 0 to 14 have their own cases and any other value runs the
     * default branch, which closes the CreateFragment's view model.
     */
    public final int kind;
    public final Object target;

    public FragmentActions(int kind, Object target) {
        super();
        this.kind = kind;
        this.target = target;
    }

    @Override  // NoArgFunction
    public final Object invoke() {
        Object obj;
        switch (this.kind) {
            case 0: {
                // The name holds the view model, not a state. Its createViewModel must be set, or
                // throwUninitialized is called before anything changes.
                TimePickerViewModel timePickerState = ((TimePickerFragment) this.target).getViewModel();
                CreateViewModel parentViewModel = timePickerState.createViewModel;
                if (parentViewModel == null) {
                    Checks.throwUninitialized(QhTylwCgFMe.FWOS);
                    throw null;
                }
                // The selection is written to the parent before Close is sent, so the parent holds
                // the chosen times by the time the picker closes.
                parentViewModel.updateChunk(((TimePickerState) timePickerState.state.getValue()).chunk, timePickerState.selection);
                timePickerState.sendEvent(TimePickerEvent.Close.INSTANCE);
                obj = Unit.INSTANCE;
                break;
            }
            case 1: {
                TorchPickerViewModel torchPickerViewModel = ((TorchPickerFragment) this.target).getViewModel();
                boolean handled;
                // Returns true only when the selection differs from initialSelection, after
                // sending ShowDiscard. If nothing changed, no event is sent and the result is
                // false.
                if (!Checks.areEqual(torchPickerViewModel.selection, torchPickerViewModel.initialSelection)) {
                    torchPickerViewModel.sendEvent(TorchPickerEvent.ShowDiscard.INSTANCE);
                    handled = true;
                } else {
                    handled = false;
                }
                obj = handled;
                break;
            }
            case 2:
                ((AppPickerFragment) this.target).getViewModel().confirm();
                obj = Unit.INSTANCE;
                break;
            case 3:
                obj = ((BluetoothPickerFragment) this.target).viewModelFactory();
                break;
            case 4: {
                RulesViewModel rulesViewModel = ((RulesFragment) this.target).getViewModel();
                boolean handled;
                // Leaves selection mode and reports true only when it was active; otherwise it
                // reports false and changes nothing.
                if (rulesViewModel.selectionMode) {
                    rulesViewModel.exitSelectionMode();
                    handled = true;
                } else {
                    handled = false;
                }
                obj = handled;
                break;
            }
            case 5: {
                InputModifierNode bluetoothPickerViewModelState = (InputModifierNode) this.target;
                // pending is cleared before remeasure and relayout are requested, so the next
                // measure and layout pass runs without it. Semantics are invalidated as well, and
                // the branch always yields Boolean.TRUE.
                bluetoothPickerViewModelState.pending = null;
                NodeAccess.requireLayout(bluetoothPickerViewModelState).requestRemeasure();
                NodeAccess.requireLayout(bluetoothPickerViewModelState).requestRelayout();
                SemanticsAccess.invalidate(bluetoothPickerViewModelState);
                obj = Boolean.TRUE;
                break;
            }
            case 6:
                ((IntroFragment) this.target).startActivity(new Intent("android.settings.REQUEST_IGNORE_BATTERY_OPTIMIZATIONS", Uri.parse("package:com.example.buzzkill")));
                obj = Unit.INSTANCE;
                break;
            case 7: {
                RippleModifierNode rippleHost = (RippleModifierNode) this.target;
                RippleConfig config = (RippleConfig) LocalReader.read(rippleHost, RippleLocals.localConfig);
                long color = ((ColorValue) LocalReader.read(rippleHost, ContentLocals.localColor)).value;
                // Reads the content color and theme from composition locals. When the theme is
                // active, a color with luminance above 0.5 gets lightAlpha and any other color
                // gets darkAlpha. For example, luminance 0.8 gives lightAlpha and 0.3 gives
                // darkAlpha. An inactive theme always gets plainAlpha.
                obj = ((RippleTheme) LocalReader.read(rippleHost, ThemeLocals.localTheme)).isActive()
                        ? SharedFunctions.luminance(color) > 0.5 ? RippleLocals.lightAlpha : RippleLocals.darkAlpha
                        : RippleLocals.plainAlpha;
                break;
            }
            case 8:
                obj = ((StateHolder) this.target).current();
                break;
            case 9: {
                // Yields the serializer's child serializers. When the serializer is absent or
                // returns null, it falls back to SerializerArrays.EMPTY, so callers never receive
                // null.
                CompiledSerializer kSerializer = ((CompiledDescriptor) this.target).serializer;
                KSerializer[] serializerArray;
                if (kSerializer != null) {
                    serializerArray = kSerializer.childSerializers();
                    if (serializerArray != null) {
                        obj = serializerArray;
                        break;
                    }
                }

                obj = SerializerArrays.EMPTY;
                break;
            }
            case 10:
                // Kind 10 returns the target itself, cast to LayoutInfo.
                obj = (LayoutInfo) this.target;
                break;
            case 11: {
                TransitionTracker tabLayoutOnPageChangeCallback1 = (TransitionTracker) this.target;
                // True while a transition is pending or running. That means the target value
                // differs from the owner's current value, or a start time has been recorded
                // (startTime is not Long.MIN_VALUE), or seeking is true. It is false only when all
                // three checks fail.
                obj = !Checks.areEqual(tabLayoutOnPageChangeCallback1.target.getValue(), tabLayoutOnPageChangeCallback1.owner.current.getValue())
                        || tabLayoutOnPageChangeCallback1.timing.startTime() != Long.MIN_VALUE
                        || (Boolean) tabLayoutOnPageChangeCallback1.seeking.getValue();
                break;
            }
            case 12:
                obj = SharedFunctions.fromArray((Object[]) this.target);
                break;
            case 13:
                ((AbstractClickableNode) this.target).y_3.invoke();
                // The stored callback is invoked, and this branch always reports Boolean.TRUE.
                obj = Boolean.TRUE;
                break;
            case 14: {
                ScrollPositionState boxSemanticsNode = (ScrollPositionState) this.target;

                // Reads the current scroll position and narrows it to float.
                obj = (float) boxSemanticsNode.position.current.read();
                break;
            }
            default:
                ((CreateFragment) this.target).getViewModel().close();
                obj = Unit.INSTANCE;
        }

        return obj;
    }
}
