/*
 * Groups more zero-argument actions behind NoArgFunction, switching on kind in invoke to cast
 * target and run one branch. Branches create view-model factories, navigate up, open the
 * full-screen-intent settings page, measure the widest paragraph, attach or detach a ripple node,
 * refresh a clickable node's indication, poll a channel, and save a saveable value. The second
 * constructor fixes kind 6 for a LayerScope target. The private helpers hold branches 8 and 10.
 */
package app.lambdas;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;

import androidx.compose.foundation.AbstractClickableNode;
import androidx.room.RoomDatabase;

import com.solvino.buzzkill.integrations.ToggleRuleConfigurationActivity;
import com.solvino.buzzkill.ui.create.keywords.KeywordPickerFragment;
import com.solvino.buzzkill.ui.create.plugins.PluginPickerFragment;
import com.solvino.buzzkill.ui.create.time.TimePickerFragment;
import com.solvino.buzzkill.ui.create.torch.TorchPickerFragment;
import com.solvino.buzzkill.ui.create.vibration.VibrationPickerFragment;

import animation.AnimationFlag;

import channels.ChannelResult;
import channels.ChannelSource;

import collections.CollectionFunctions;

import errors.Failures;

import foundation.IndicationLocals;
import foundation.IndicationNodeSource;
import foundation.IndicationValue;

import functions.NoArgFunction;

import graphics.LayerOwner;

import interaction.InteractionChannel;

import java.util.ArrayList;

import kotlin.Unit;

import navigation.NavigationHelper;

import nodes.LocalReader;
import nodes.NodeHandle;

import paragraphs.ParagraphEntry;
import paragraphs.ParagraphGroup;

import ripple.RippleColorProducer;
import ripple.RippleConfig;
import ripple.RippleLocals;
import ripple.RippleModifierNode;

import ripplenode.RippleNode;

import runtime.Checks;

import saveable.SaveableEntry;
import saveable.ValueSaver;

import scopes.LayerScope;

import support.FullScreenIntentManager;

import toggles.ToggleRuleDelegate;

public final class SwitchAction
    implements NoArgFunction {

    /**
     * Branch selector for invoke: 0 to 12 have cases, and every other value navigates up from a
     * KeywordPickerFragment.
     */
    public final int kind;
    public final Object target;

    public SwitchAction(int kind, Object target) {
        super();
        this.kind = kind;
        this.target = target;
    }

    /**
     * Always produces kind 6, so invoke returns the scope's current value through LayerOwner.
     */
    public SwitchAction(LayerScope scope, long value) {
        super();
        this.kind = 6;
        this.target = scope;
    }

    @Override  // NoArgFunction
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return ((TimePickerFragment) this.target).viewModelFactory();
            case 1:
                return ((TorchPickerFragment) this.target).viewModelFactory();
            case 2:
                NavigationHelper.navigateUp((VibrationPickerFragment) this.target);
                return Unit.INSTANCE;
            case 3: {
                FullScreenIntentManager manager = ((PluginPickerFragment) this.target).fullScreenIntentManager;
                // The manager must be initialized even on devices where nothing is opened,
                // otherwise the branch throws.
                if (manager == null) {
                    Checks.throwUninitialized("fullScreenIntentManager");
                    throw null;
                }
                // Only API level 34 and above open the settings page. Older versions return Unit
                // without doing anything.
                if (Build.VERSION.SDK_INT >= 34) {
                    Context context = manager.context;
                    Intent intent = new Intent("android.settings.MANAGE_APP_USE_FULL_SCREEN_INTENT")
                            .addFlags(268435456);
                    // The intent targets a fixed package so the page opens for that app.
                    intent.setData(Uri.fromParts("package", "com.example.buzzkill", null));
                    context.startActivity(intent);
                }
                return Unit.INSTANCE;
            }
            case 4: {
                // Picks the widest paragraph of the group
                ArrayList infos = ((ParagraphGroup) this.target).infos;
                Object widest = null;
                // An empty list leaves widest null, and the branch returns 0. Otherwise the scan
                // starts from the first entry.
                if (!infos.isEmpty()) {
                    widest = infos.get(0);
                    float maxWidth = ((ParagraphEntry) widest).paragraph.intrinsics.maxWidth();
                    int last = CollectionFunctions.lastIndex(infos);
                    if (1 <= last) {
                        int i = 1;
                        while (true) {
                            Object candidate = infos.get(i);
                            float width = ((ParagraphEntry) candidate).paragraph.intrinsics.maxWidth();
                            // A strictly greater width is needed to replace the current pick, so
                            // ties keep the earliest entry. For example, widths 10, 30, 30 select
                            // index 1 and return 30.
                            if (Float.compare(maxWidth, width) < 0) {
                                widest = candidate;
                                maxWidth = width;
                            }
                            if (i == last) {
                                break;
                            }
                            i++;
                        }
                    }
                }
                ParagraphEntry entry = (ParagraphEntry) widest;
                return entry != null ? entry.paragraph.intrinsics.maxWidth() : 0.0F;
            }
            case 5: {
                RippleModifierNode node = (RippleModifierNode) this.target;
                // When no ripple config is provided, any existing rippleNode is passed to i1 and
                // the field is cleared. When a config is present, a RippleNode is built only if
                // none exists yet, so repeated calls do not stack nodes.
                if ((RippleConfig) LocalReader.read(node, RippleLocals.localConfig) == null) {
                    RippleNode rippleNode = node.rippleNode;
                    if (rippleNode != null) {
                        node.i1(rippleNode);
                    }
                    node.rippleNode = null;
                } else if (node.rippleNode == null) {
                    RippleColorProducer color = new RippleColorProducer(node);
                    // Kind 7 of FragmentActions gives the ripple its alpha from the current theme
                    // and content color.
                    FragmentActions alpha = new FragmentActions(7, node);
                    InteractionChannel source = node.interactionSource;
                    boolean bounded = node.bounded;
                    float radius = node.radius;
                    // The new node copies the interaction source, bounded flag and radius current
                    // at creation time. Later changes to those fields do not reach it through this
                    // branch.
                    RippleNode created = new RippleNode(source, bounded, radius, color, alpha);
                    node.h1(created);
                    node.rippleNode = created;
                }
                return Unit.INSTANCE;
            }
            case 6:
                return ((LayerOwner) (LayerScope) this.target).currentValue();
            case 7:
                return new ToggleRuleDelegate((ToggleRuleConfigurationActivity) this.target);
            case 8:
                return SwitchAction.saveEntry((SaveableEntry) this.target);
            case 9:
                ((AnimationFlag) this.target).active = false;
                return Unit.INSTANCE;
            case 10:
                return SwitchAction.checkDatabaseState((androidx.room.d_2) this.target);
            case 11: {
                AbstractClickableNode node = (AbstractClickableNode) this.target;
                IndicationValue indication = (IndicationValue) LocalReader.read(node, IndicationLocals.localIndication);
                // A null indication also fails this check, because instanceof is false for null.
                // Only an IndicationNodeSource gets past it.
                if (!(indication instanceof IndicationNodeSource)) {
                    Failures.illegalState("clickable only supports IndicationNodeFactory instances provided to LocalIndication, but Indication was provided instead. Either migrate the Indication implementation to implement IndicationNodeFactory, or use the other clickable overload that takes an Indication parameter, and explicitly pass LocalIndication.current there. You can also use ComposeFoundationFlags.isNonComposedClickableEnabled to temporarily opt-out; note that this flag will be removed in a future release and is only intended to be a temporary migration aid. The Indication instance provided here was: "
                            + indication);
                }
                IndicationNodeSource previous = node.A;
                IndicationNodeSource current = node.A = (IndicationNodeSource) indication;
                // Replacement work runs only when an earlier source existed and the new one
                // differs. The first assignment, where previous is null, just stores the source.
                // When the work runs, any handle in B is passed to i1 and cleared before m1 is
                // called.
                if (previous != null && !Checks.areEqual(current, previous)) {
                    NodeHandle handle = node.B;
                    if (handle != null || !node.H) {
                        if (handle != null) {
                            node.i1(handle);
                        }
                        node.B = null;
                        node.m1();
                    }
                }
                return Unit.INSTANCE;
            }
            case 12: {
                Object result = ((ChannelSource) this.target).tryReceive();
                // A ChannelResult.Failed maps to null; any other result is cast to the expected
                // event type.
                return (androidx.compose.foundation.gestures.h_2.a_2) (!(result instanceof ChannelResult.Failed) ? result : null);
            }
            default:
                NavigationHelper.navigateUp((KeywordPickerFragment) this.target);
                return Unit.INSTANCE;
        }
    }

    /**
     * Saves the entry's value with its saver. A null value is rejected with
     * IllegalArgumentException before the saver is called.
     */
    private static Object saveEntry(SaveableEntry entry) {
        ValueSaver saver = entry.saver;
        Object value = entry.value;
        if (value == null) {
            throw new IllegalArgumentException("Value should be initialized");
        }

        return saver.save(entry, value);
    }

    private static boolean checkDatabaseState(androidx.room.d_2 owner) {
        RoomDatabase database = owner.a;
        // Returns false only when g() is true and i() is false; every other combination returns
        // true.
        return database.g() && !database.i() ? false : true;
    }
}
