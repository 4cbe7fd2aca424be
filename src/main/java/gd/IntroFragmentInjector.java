/*
 * Gives the injection entry point that HiltBaseFragment casts its generated component to.
 */
package gd;

import com.solvino.buzzkill.ui.intro.IntroFragment;

public interface IntroFragmentInjector {
    void inject(IntroFragment introFragment);
}
