package com.solvino.buzzkill.ui.settings

/**
 * Stand-in for the store's billing, which no registry serves here: it answers that nothing was
 * bought, so every purchase check stays in force.
 */
class BillingManager {
  /** Whether the user bought the full version. */
  fun isPaid(): Boolean = false
}
