/*
 * Draws the content of a toolbox button inside its row scope. The outer row holds a status
 * indicator and a weighted text column. When enabled, the indicator is a check-circle icon.
 * Otherwise it is a box holding an empty circle and the count. The column shows the label and,
 * only when not enabled, animates in the description through DispatchLambda kind 0. Each layout
 * node follows the same sequence: open it, set the measure policy, set the local map, set the key
 * hash, set the modifier, then end it.
 */
package gd;

import ag.AlignmentLambda;

import androidx.compose.foundation.layout.LayoutWeightElement;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.node.ComposeUiNode;

import app.ui.dispatch.i0_2;
import app.ui.dispatch.k0_2;
import app.ui.dispatch.l0_2;
import app.ui.dispatch.m_2;

import d2.h0_2;

import app.theme.BuzzkillTypography;
import app.theme.ToolboxTypography;

import i0.k_2;

import jf.p_2;
import jf.q_2;

import k0.i_2;
import k0.p1_2;
import k0.z1_2;

import kotlin.Unit;

import t1.l_2;

public final class ToolboxButtonContent implements q_2 {
    public final String description;
    public final boolean enabled;
    public final String label;
    /**
     * Shown only in the disabled state, as text next to the empty circle.
     */
    public final int count;


    public ToolboxButtonContent(String label, String description, int count, boolean enabled) {
        this.enabled = enabled;
        this.count = count;
        this.label = label;
        this.description = description;
    }

    @Override
    public final Object a(Object scopeObject, Object composerObject, Object changedObject) {
        l0_2 rowScope = (l0_2)scopeObject;
        i_2 composer = (i_2)composerObject;
        int changed = (Integer)changedObject;
        kf.g_2.e(rowScope, "$this$ToolboxButton");
        // composer.p decides from the changed bits whether the body must run. When it returns
        // false, the else branch skips the whole group.
        if (composer.p(changed & 1, (changed & 0x11) != 16)) {
            b0.b_2.b_3 arrangement = b0.b_2.a;
            // Row holding the status indicator and the text column
            k0_2 rowPolicy = i0_2.a(new b0.b_2.f_2(12, new AlignmentLambda(1)), composer, 54);
            // Taken from the composer's current key. It is written to the node only on insert or
            // when it differs from the stored value.
            int keyHash = Long.hashCode(composer.e());
            p1_2 localMap = composer.m();
            androidx.compose.ui.b_2.a_2 emptyModifier = androidx.compose.ui.b_2.a_2.a;
            androidx.compose.ui.b_2 rowModifier = ComposedModifierKt.b(composer, emptyModifier);
            ComposeUiNode.a.getClass();
            jf.a_2<ComposeUiNode> constructor = ComposeUiNode.Companion.b;
            if (composer.A() == null) {
                z1_2.c();
                throw null;
            }
            composer.v();
            // While inserting, a new node is built from the constructor. Otherwise the node
            // already in the slot table is reused.
            if (composer.l()) {
                composer.u(constructor);
            } else {
                composer.o();
            }
            p_2<ComposeUiNode, l_2, Unit> setMeasurePolicy = ComposeUiNode.Companion.e;
            a9.g_2.H(rowPolicy, setMeasurePolicy, composer);
            p_2<ComposeUiNode, k0.x_2, Unit> setLocalMap = ComposeUiNode.Companion.d;
            a9.g_2.H(localMap, setLocalMap, composer);
            p_2 setKeyHash = ComposeUiNode.Companion.f;
            // Skips the key-hash write when it is unchanged, so recomposition touches only real
            // differences.
            if (composer.l() || !kf.g_2.a(composer.f(), keyHash)) {
                composer.t(keyHash);
                composer.a(keyHash, setKeyHash);
            }
            p_2<ComposeUiNode, androidx.compose.ui.b_2, Unit> setModifier = ComposeUiNode.Companion.c;
            a9.g_2.H(rowModifier, setModifier, composer);
            boolean enabled = this.enabled;
            // Check mark when enabled, otherwise an empty circle showing the count
            if (enabled) {
                // The two branches use distinct group keys so their slots stay apart when enabled
                // flips.
                composer.C(1370638516);
                k_2.a(z1.b_2.a(com.solvino.buzzkill.R.drawable.check_circle, composer), null, 0L, composer, 48, 12);
                composer.s();
            } else {
                composer.C(1370830406);
                // Emits a nested node with the same four setters as the row. It holds the circle
                // image and the count text.
                l_2 boxPolicy = b0.f_2.d(w0.b_2.a_2.e, false);
                int boxKeyHash = Long.hashCode(composer.e());
                p1_2 boxLocalMap = composer.m();
                androidx.compose.ui.b_2 boxModifier = ComposedModifierKt.b(composer, emptyModifier);
                if (composer.A() == null) {
                    z1_2.c();
                    throw null;
                }
                composer.v();
                if (composer.l()) {
                    composer.u(constructor);
                } else {
                    composer.o();
                }
                a9.g_2.H(boxPolicy, setMeasurePolicy, composer);
                a9.g_2.H(boxLocalMap, setLocalMap, composer);
                if (composer.l() || !kf.g_2.a(composer.f(), boxKeyHash)) {
                    composer.t(boxKeyHash);
                    composer.a(boxKeyHash, setKeyHash);
                }
                a9.g_2.H(boxModifier, setModifier, composer);
                k_2.a(z1.b_2.a(com.solvino.buzzkill.R.drawable.empty_circle, composer), null, 0L, composer, 48, 12);
                h0_2 countStyle = ((ToolboxTypography)composer.D(BuzzkillTypography.localTypography)).heavy.f;
                i0.x_2.b(String.valueOf(this.count), null, 0L, 0L, 0L, 0L, 0, false, 0, 0, countStyle, composer, 0, 65534);
                // Ends the box node. The following call then closes the replaceable group opened
                // for the disabled branch.
                composer.y();
                composer.s();
            }
            // With a weight of 1.0 this guard never reports. The weight element makes the column
            // take the row's remaining width.
            if (!(1.0f > 0.0)) {
                c0.a_2.a("invalid weight; must be greater than zero");
            }
            LayoutWeightElement element = new LayoutWeightElement(1.0f);
            m_2 columnPolicy = b0.k_2.a(new b0.b_2.f_2(2, new AlignmentLambda(1)), composer, 6);
            int columnKeyHash = Long.hashCode(composer.e());
            p1_2 columnLocalMap = composer.m();
            // Unlike the row and the box, the column gets the weight modifier rather than the
            // empty one.
            androidx.compose.ui.b_2 columnModifier = ComposedModifierKt.b(composer, element);
            if (composer.A() == null) {
                z1_2.c();
                throw null;
            }
            composer.v();
            if (composer.l()) {
                composer.u(constructor);
            } else {
                composer.o();
            }
            a9.g_2.H(columnPolicy, setMeasurePolicy, composer);
            a9.g_2.H(columnLocalMap, setLocalMap, composer);
            if (composer.l() || !kf.g_2.a(composer.f(), columnKeyHash)) {
                composer.t(columnKeyHash);
                composer.a(columnKeyHash, setKeyHash);
            }
            a9.g_2.H(columnModifier, setModifier, composer);
            // Draws the label with the default text style, unlike the count and the description,
            // which use themed styles.
            i0.x_2.b(this.label, null, 0L, 0L, 0L, 0L, 0, false, 0, 0, null, composer, 0, 131070);
            // Visibility is the inverse of enabled, so the description appears only while the
            // button is not enabled.
            androidx.compose.animation.b_2.b(!enabled, null, null, null, null, s0.b_2.b(19988554, new DispatchLambda(0, this.description), composer), composer,
                    1572870);
            // Two ends close the column and then the row, matching the two nodes still open at
            // this point.
            composer.y();
            composer.y();
        } else {
            composer.d();
        }
        return Unit.INSTANCE;
    }
}
