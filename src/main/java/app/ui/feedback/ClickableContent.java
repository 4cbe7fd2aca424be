/*
 * Builds the body that ClickableSurface wraps in k0.w_2.b: it assembles one modifier chain from
 * the stored arguments and then runs the node-building calls that use ComposeUiNode.Companion
 * members, composing the caller's content last. Every argument is fixed in final fields at
 * construction, so different values need a new instance. Inside invoke the whole modifier chain is
 * finished before any node call starts. The a9.g_2.H setters and the key-hash write all run before
 * content is invoked and before the closing composer.y call.
 */
package app.ui.feedback;

import androidx.compose.foundation.Indication;
import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.draw.ShadowGraphicsLayerElement;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.semantics.Role;

import d1.f0_2;

import k0.p1_2;
import k0.z1_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import x.q_2;

public final class ClickableContent implements Function2 {
    public final Modifier modifier;
    public final Shape shape;
    public final long color;
    public final float elevation;
    /**
     * When true, an element from d_2.b with the same shape is appended after the colored layer and
     * before click handling; when false, an empty Modifier takes its place.
     */
    public final boolean clip;
    public final MutableInteractionSource interactionSource;
    public final boolean enabled;
    public final Function0 onClick;
    public final ComposableLambdaImpl content;

    public ClickableContent(Modifier modifier, Shape shape, long color, float elevation, boolean clip, MutableInteractionSource interactionSource, boolean enabled, Function0 onClick, ComposableLambdaImpl content) {
        this.modifier = modifier;
        this.shape = shape;
        this.color = color;
        this.elevation = elevation;
        this.clip = clip;
        this.interactionSource = interactionSource;
        this.enabled = enabled;
        this.onClick = onClick;
        this.content = content;
    }

    @Override
    public final Object invoke(Object state, Object obj) {
        Composer composer = (Composer) state;
        int changed = (Integer) obj;
        if (composer.p(changed & 1, (changed & 3) != 2)) {
            long shadowColor = f0_2.a;
            float elevation = this.elevation;
            // Only values that Float.compare ranks above 0 add a shadow: 0 and -0.0 give none,
            // while NaN compares above 0 and does add one.
            int compare = Float.compare(elevation, 0);
            Modifier modifier = this.modifier;
            Shape shape = this.shape;
            // The shadow goes directly onto the caller's modifier, using f0_2.a for both color
            // arguments, so it sits ahead of the colored, clipped and clickable parts of the
            // chain.
            Modifier shadowed = compare > 0 ? modifier.then(new ShadowGraphicsLayerElement(elevation, shape, shadowColor, shadowColor)) : modifier;
            Modifier empty = Modifier.Companion;
            Modifier background = androidx.compose.foundation.a_2.a(shadowed.then(empty), this.color, shape)
                    .then(clip ? androidx.compose.ui.graphics.d_2.b(empty, shape, 518143) : empty);
            Indication indication = (Indication) composer.D(q_2.a);
            Role role = new Role(0);
            // Click handling is appended last, after color and the optional clip. It takes the
            // indication read through q_2.a, the stored enabled flag and onClick, and the
            // interactionSource object is passed through as given.
            Modifier clickable = androidx.compose.foundation.c_2.a(background, interactionSource, indication, enabled, role, onClick);
            MeasurePolicy measurePolicy = b0.f_2.d(w0.b_2.a_2.a, true);
            // The long from composer.e is folded to an int by Long.hashCode, which XORs its upper
            // and lower 32 bits.
            int compositeKeyHash = Long.hashCode(composer.e());
            p1_2 localMap = composer.m();
            Modifier materialized = ComposedModifierKt.b(composer, clickable);
            Function0<ComposeUiNode> factory = ComposeUiNode.Companion.b;
            if (composer.A() == null) {
                z1_2.c();
                throw null;
            }
            composer.v();
            if (composer.l()) {
                composer.u(factory);
            } else {
                composer.o();
            }
            a9.g_2.H(measurePolicy, ComposeUiNode.Companion.e, composer);
            a9.g_2.H(localMap, ComposeUiNode.Companion.d, composer);
            Function2 setCompositeKeyHash = ComposeUiNode.Companion.f;
            // The hash is written only when composer.l() is true or the value from composer.f() no
            // longer equals it, so an unchanged hash is not passed to composer.a again.
            if (composer.l() || !Intrinsics.areEqual(composer.f(), compositeKeyHash)) {
                composer.t(compositeKeyHash);
                composer.a(compositeKeyHash, setCompositeKeyHash);
            }
            a9.g_2.H(materialized, ComposeUiNode.Companion.c, composer);
            Integer zero = 0;
            // content is invoked with flags 0 only after every setter for this node has run.
            content.invoke(composer, zero);
            composer.y();
        } else {
            composer.d();
        }
        return Unit.INSTANCE;
    }
}
