/*
 * Builds rule-creation navigation actions, replacing arguments with null where mask bits say so,
 * so callers can leave any of the three out.
 */
package app.home.ui;

import app.component.RuleCreateNavigation;

import com.solvino.buzzkill.data.model.RuleId;
import com.solvino.buzzkill.ui.suggestions.Suggestion;

public final class RuleSuggestionFactory {
  public static final Companion Companion = new Companion();

  public static final class Companion {

    // Bits of mask mark arguments that fall back to null.
    public static RuleCreateNavigation.ActionCreate create(Companion companion, RuleId ruleId, String logEventId, Suggestion suggestion, int mask) {
      // Bit 1 drops ruleId, bit 2 drops logEventId and bit 4 drops suggestion; for example, mask 6
      // keeps only ruleId.
      if ((mask & 1) != 0) {
        ruleId = null;
      }

      if ((mask & 2) != 0) {
        logEventId = null;
      }

      if ((mask & 4) != 0) {
        suggestion = null;
      }

      return new RuleCreateNavigation.ActionCreate(ruleId, logEventId, suggestion);
    }
  }
}
