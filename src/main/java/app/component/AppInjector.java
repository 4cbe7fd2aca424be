/*
 * Declares one method, install, that receives the BuzzApp instance.
 */
package app.component;

import com.solvino.buzzkill.BuzzApp;

public interface AppInjector {
    void install(BuzzApp buzzApp);
}
