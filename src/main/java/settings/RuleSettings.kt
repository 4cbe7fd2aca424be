/*
 * Holds no state; its companion exposes one static method that Java can call.
 */
package settings

import android.app.Application
import dagger.hilt.android.internal.modules.ApplicationContextModule
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory

/**
 * Handed to RuleDbRepository, which keeps nothing of it. The view model factory reaches the
 * Application through [application].
 */
class RuleSettings {
  companion object {
    /**
     * Gets the Application that the given ApplicationContextModule holds, through Hilt's provider
     * factory for that module.
     */
    @JvmStatic
    fun application(module: ApplicationContextModule): Application =
      ApplicationContextModule_ProvideApplicationFactory.provideApplication(module)
  }
}
