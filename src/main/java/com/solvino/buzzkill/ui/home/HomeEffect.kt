package com.solvino.buzzkill.ui.home

/** One-off effects of the home screen. */
sealed class HomeEffect {
  /** Rules whose actions need the network are on, and the device is offline. */
  object NoConnection : HomeEffect()
}
