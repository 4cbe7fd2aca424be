package com.solvino.buzzkill.interactors

import repository.HistoryRepository
import com.solvino.buzzkill.utils.settings.Settings
import org.threeten.bp.Duration
import org.threeten.bp.Instant

class ResetHistory(val historyRepository: HistoryRepository) {
  /**
   * Trims stored history to match the chosen retention setting.
   */
  suspend operator fun invoke(history: Settings.HistoryRetention) {
    when (history) {
      // Keep forever, so nothing to do
      Settings.HistoryRetention.Forever -> {}

      // Remove anything older than an hour
      Settings.HistoryRetention.Hour -> historyRepository.deleteBefore(Instant.now().minus(Duration.ofHours(1)))

      // Remove all history
      Settings.HistoryRetention.Nothing -> historyRepository.clearHistory()
    }
  }
}
