/*
 * Packs many small zero-argument actions into one NoArgFunction class: each instance holds a kind
 * number and a target object, and invoke switches on the kind to cast the target and run the
 * matching branch. Branches close pickers, commit a torch picker selection to its parent view
 * model, build view-model factories and services, open notification-listener settings, read state
 * and serializer data, flush pending state-change notifications and set up overscroll. Kinds 0, 2,
 * 3, 4, 7, 13, 14 and 17 yield Unit.INSTANCE, kind 1 yields null, and the rest return a computed
 * value. The static helpers hold the longer branches.
 */
package app.lambdas;

import android.app.Application;
import android.content.Intent;
import android.widget.Toast;

import androidx.compose.foundation.AndroidEdgeEffectOverscrollEffect;
import androidx.compose.foundation.gestures.ScrollableNode;

import com.solvino.buzzkill.ui.create.CreateViewModel;
import com.solvino.buzzkill.ui.create.apps.AppPickerFragment;
import com.solvino.buzzkill.ui.create.plugins.PluginPickerFragment;
import com.solvino.buzzkill.ui.create.time.TimePickerFragment;
import com.solvino.buzzkill.ui.create.torch.TorchPickerEvent;
import com.solvino.buzzkill.ui.create.torch.TorchPickerFragment;
import com.solvino.buzzkill.ui.create.torch.TorchPickerViewModel;
import com.solvino.buzzkill.ui.intro.IntroFragment;
import com.solvino.buzzkill.utils.settings.Settings;

import activity.BaseComponentActivity;

import animation.AnimationFlag;

import descriptors.SimpleDescriptor;

import foundation.OverscrollEffectFactory;
import foundation.OverscrollHostNode;
import foundation.OverscrollLocals;
import foundation.ScrollPositionState;

import functions.NoArgFunction;
import functions.OneArgFunction;

import handlers.DeferredHandler;

import holders.StateHolder;

import java.util.ArrayList;

import kotlin.Unit;

import kotlinx.serialization.KSerializer;

import navigation.NavigationHelper;

import nodes.LocalReader;

import runtime.Checks;

import scatter.MultiValue;

import serialization.CompiledDescriptor;
import serialization.CompiledSerializer;
import serialization.DescriptorFunctions;

import snapshots.StateObserver;

import startup.BinderObserver;
import startup.LifecycleBinder;

import support.AppServices;

import torchstate.TorchPickerState;

import vectors.ObjectVector;

public final class DeferredActions
    implements NoArgFunction {

    /**
     * Selects the branch in invoke. Values 0 to 18 have their own cases; every other value,
     * negative ones included, falls to the default branch.
     */
    public final int kind;
    /**
     * Object the chosen branch casts to its expected type. If a kind is paired with a target of
     * the wrong type, the cast fails with ClassCastException when invoke runs, not at
     * construction.
     */
    public final Object target;

    public DeferredActions(int kind, Object target) {
        super();
        this.kind = kind;
        this.target = target;
    }

    @Override  // NoArgFunction
    public final Object invoke() {
        Object obj;
        switch (this.kind) {
            case 0:
                NavigationHelper.navigateUp((TimePickerFragment) this.target);
                obj = Unit.INSTANCE;
                break;
            case 1:
                ((BaseComponentActivity) this.target).reportFullyDrawn();
                obj = null;
                break;
            case 2: {
                TorchPickerViewModel torchPickerViewModel = ((TorchPickerFragment) this.target).getViewModel();
                CreateViewModel parentViewModel = torchPickerViewModel.parentViewModel;
                // The parent view model must be set before this action runs. Otherwise
                // throwUninitialized is called, and throw null ends the branch with a
                // NullPointerException should that call ever return.
                if (parentViewModel == null) {
                    Checks.throwUninitialized("parentViewModel");
                    throw null;
                }
                // The chunk from the current picker state and the picker's selection go to the
                // parent before Close is sent. This order means the parent already holds the new
                // selection when the picker reacts to Close.
                parentViewModel.updateChunk(((TorchPickerState) torchPickerViewModel.state.getValue()).chunk, torchPickerViewModel.selection);
                torchPickerViewModel.sendEvent(TorchPickerEvent.Close.INSTANCE);
                obj = Unit.INSTANCE;
                break;
            }
            case 3:
                // observeLifecycle returns Unit, but that result is discarded here and
                // Unit.INSTANCE is set directly.
                DeferredActions.observeLifecycle((LifecycleBinder) this.target);

                obj = Unit.INSTANCE;
                break;
            case 4:
                NavigationHelper.navigateUp((AppPickerFragment) this.target);
                obj = Unit.INSTANCE;
                break;
            case 5:
                obj = ((PluginPickerFragment) this.target).viewModelFactory();
                break;
            case 6:
                obj = ((DeferredHandler) this.target).execute();
                break;
            case 7: {
                IntroFragment introFragment = (IntroFragment) this.target;
                // The toast is shown with length 1, which is Toast.LENGTH_LONG. It is queued
                // before the settings screen starts, so it appears over that screen.
                Toast.makeText(introFragment.requireContext(), com.solvino.buzzkill.R.string.enable_buzzkill_and_then_press_back, 1)
                        .show();
                // serviceUtils must be initialized before the settings intent is started,
                // otherwise this branch throws and no activity opens.
                if (introFragment.serviceUtils == null) {
                    Checks.throwUninitialized("serviceUtils");
                    throw null;
                }
                introFragment.startActivity(new Intent("android.settings.ACTION_NOTIFICATION_LISTENER_SETTINGS"));
                obj = Unit.INSTANCE;
                break;
            }
            case 8: {
                SimpleDescriptor descriptor = (SimpleDescriptor) this.target;
                obj = DescriptorFunctions.hashWith(descriptor, descriptor.typeParameters);
                break;
            }
            case 9:
                obj = ((StateHolder) this.target).current();
                break;
            case 10: {
                // list stays null when there is no serializer or it reports no type-parameter
                // serializers. That null goes straight to toDescriptorArray.
                ArrayList list = null;
                CompiledSerializer kSerializer = ((CompiledDescriptor) this.target).serializer;
                if (kSerializer != null) {
                    KSerializer[] serializers = kSerializer.typeParametersSerializers();
                    if (serializers != null) {
                        // Presized to the serializer count. Each serializer contributes its
                        // descriptor in the same order, so index i of the list matches type
                        // parameter i.
                        list = new ArrayList<>(serializers.length);
                        for (int i = 0; i < serializers.length; i++) {
                            list.add(serializers[i].getDescriptor());
                        }
                    }
                }
                obj = DescriptorFunctions.toDescriptorArray(list);
                break;
            }
            case 11:
                obj = new AppServices((Application) this.target);
                break;
            case 12:
                // Kind 12 returns the target unchanged.
                obj = this.target;
                break;
            case 13:
                obj = DeferredActions.notifyObservers((StateObserver) this.target);
                break;
            case 14:
                ((AnimationFlag) this.target).active = false;
                obj = Unit.INSTANCE;
                break;
            case 15:
                // Yields the tip's string resource id only while canShowShakeTip is true.
                // Otherwise it yields null, so callers must accept a null result.
                obj = ((Settings) this.target).canShowShakeTip()
                        ? Integer.valueOf(com.solvino.buzzkill.R.string.tip_shake_to_silence) : null;
                break;
            case 16:
                obj = DeferredActions.maximumPosition((ScrollPositionState) this.target);
                break;
            case 17:
                obj = DeferredActions.attachOverscroll((OverscrollHostNode) this.target);
                break;
            case 18:
                obj = ((ScrollableNode) this.target).q;
                break;
            default: {
                // Every kind outside 0 to 18 lands here.
                androidx.room.coroutines.c_2 roomTask = (androidx.room.coroutines.c_2) this.target;
                obj = roomTask.d.a(roomTask.e);
            }
        }

        return obj;
    }

    /**
     * Creates a BinderObserver around the binder and registers it with the binder's own lifecycle.
     */
    static Object observeLifecycle(LifecycleBinder binder) {
        binder.lifecycle().register(new BinderObserver(binder));

        return Unit.INSTANCE;
    }

    /**
     * Delivers each scope's pending values to that scope's onChanged callback, then clears them.
     * The work runs under observer.lock and only when sendingNotifications is false. This guard
     * keeps a callback that re-enters this method from starting a second delivery pass inside the
     * first. The outer loop repeats while drainChanges returns true. Values drained during a pass
     * are therefore picked up on the next iteration, not left waiting.
     */
    static Unit notifyObservers(StateObserver observer) {
        do {
            synchronized (observer.lock) {
                if (!observer.sendingNotifications) {
                    observer.sendingNotifications = true;
                    try {
                        ObjectVector scopes = observer.scopes;
                        Object[] content = scopes.content;
                        int size = scopes.size;
                        // size is read once before the loop, so scopes added to the vector while
                        // callbacks run are not visited in this pass.
                        for (int index = 0; index < size; index++) {
                            StateObserver.ObservedScope scope = (StateObserver.ObservedScope) content[index];
                            MultiValue changed = scope.pendingValues;
                            OneArgFunction<Object, Unit> onChanged = scope.onChanged;
                            Object[] elements = changed.elements;
                            long[] metadata = changed.metadata;
                            // The metadata array has one more word than there are groups to scan.
                            // For example, a length of 3 gives lastGroup 1, so groups 0 and 1 are
                            // scanned. A length below 2 gives a negative lastGroup and skips the
                            // scan entirely.
                            int lastGroup = metadata.length - 2;
                            if (lastGroup >= 0) {
                                int group = 0;
                                while (true) {
                                    long word = metadata[group];
                                    // Skip groups whose slots are all empty or deleted
                                    if ((~word << 7 & word & 0x8080808080808080L) != -9187201950435737472L) {
                                        // For group < lastGroup the difference is negative, ~diff
                                        // is non-negative, and >>> 31 gives 0, so count is 8. For
                                        // group == lastGroup, ~0 is -1 and >>> 31 gives 1, so
                                        // count is 7.
                                        int count = 8 - (~(group - lastGroup) >>> 31);
                                        for (int slot = 0; slot < count; slot++) {
                                            // The low byte of word describes the current slot. A
                                            // value below 128 means its top bit is clear, and only
                                            // such slots are passed to onChanged. Group g and slot
                                            // s map to element (g << 3) + s. For example, group 1,
                                            // slot 2 reads elements[10].
                                            if ((word & 0xffL) < 128L) {
                                                onChanged.invoke(elements[(group << 3) + slot]);
                                            }

                                            // Shifts the next slot's byte into the low position.
                                            // An arithmetic shift is fine because only the low
                                            // byte is tested.
                                            word >>= 8;
                                        }

                                        // Only the last group yields a count below 8, so this
                                        // exits right after scanning it.
                                        if (count != 8) {
                                            break;
                                        }
                                    }

                                    if (group == lastGroup) {
                                        break;
                                    }
                                    group++;
                                }
                            }

                            // Pending values are cleared only after every callback for this scope
                            // has run. A callback that throws leaves this scope's values
                            // uncleared.
                            changed.clear();
                        }
                    } catch (Throwable throwable) {
                        // The flag is reset before rethrowing. Without this, a failing callback
                        // would leave sendingNotifications true, and every later call would skip
                        // delivery.
                        observer.sendingNotifications = false;
                        throw throwable;
                    }

                    observer.sendingNotifications = false;
                }
            }
        }
        while (observer.drainChanges());

        return Unit.INSTANCE;
    }

    /**
     * Converts the maximum scroll position read from the state to a float.
     */
    static float maximumPosition(ScrollPositionState state) {
        return (float) state.position.maximum.read();
    }

    /**
     * Reads the overscroll factory from the composition local and stores it on the node even when
     * it is null. The effect is created from that factory, or set to null when there is no
     * factory. Both fields are therefore refreshed together each time this runs.
     */
    static Unit attachOverscroll(OverscrollHostNode node) {
        OverscrollEffectFactory factory = (OverscrollEffectFactory) LocalReader.read(node, OverscrollLocals.localFactory);
        node.overscrollFactory = factory;
        AndroidEdgeEffectOverscrollEffect effect = null;
        if (factory != null) {
            effect = factory.createEffect();
        }
        node.overscrollEffect = effect;
        return Unit.INSTANCE;
    }
}
