package com.solvino.buzzkill.interactors

import app.shared.core.data.history.HistoryRepository
import com.solvino.buzzkill.utils.settings.Settings

class ResetHistory(val historyRepository: HistoryRepository) {
  /**
   * Trims stored history to match the chosen retention setting.
   */
  suspend operator fun invoke(history: Settings.History) {
    when (history) {
      // Keep forever, so nothing to do
      Settings.History.Forever -> {}

      // Remove anything older than an hour
      Settings.History.Hour -> historyRepository.clearOld()

      // Remove all history
      Settings.History.Nothing -> historyRepository.clearAll()
    }
  }
}
