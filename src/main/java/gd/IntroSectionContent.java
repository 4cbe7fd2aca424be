/*
 * Implements a restartable two-argument composable callback. It captures a section's title
 * resource, texts, expanded state, toggle callback and modifier, and redraws the section by
 * calling IntroComposables.IntroSection again with the current composer.
 */
package gd;

import com.solvino.buzzkill.ui.intro.IntroComposables;

import jf.p_2;

import k0.i_2;

import kotlin.Unit;

public final class IntroSectionContent implements p_2 {
    public final boolean expanded;
    public final int flags;
    public final jf.a_2 onToggle;
    public final androidx.compose.ui.b_2 modifier;
    public final String subtitle;
    public final String title;
    public final int titleRes;

    public IntroSectionContent(int titleRes, String title, String subtitle, boolean expanded, jf.a_2 onToggle, androidx.compose.ui.b_2 modifier, int flags) {
        this.titleRes = titleRes;
        this.title = title;
        this.subtitle = subtitle;
        this.expanded = expanded;
        this.onToggle = onToggle;
        this.modifier = modifier;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        i_2 composer = (i_2)composerObject;
        ((Integer)changedObject).getClass();
        // Forces the low bit onto the stored flags before L runs. For example, stored flags 6
        // become 7, and stored flags 7 stay 7.
        int updatedFlags = a9.g_2.L(this.flags | 1);
        IntroComposables.IntroSection(this.titleRes, this.title, this.subtitle, this.expanded, this.onToggle, this.modifier, composer, updatedFlags);
        return Unit.INSTANCE;
    }
}
