/*
 * Immutable home-screen flags for whether to show a survey or a changelog and which changelog
 * version, compared by value.
 */
package app.home.ui;

public final class SurveyState {
  public final boolean showSurvey;
  public final boolean showChangelog;
  public final int changelogVersion;

  /**
   * The default state shows neither and has version 0.
   */
  public SurveyState() {
    this(0, false, false);
  }

  /**
   * The version comes first here, unlike the parameter order in copy.
   */
  public SurveyState(int changelogVersion, boolean showSurvey, boolean showChangelog) {
    this.showSurvey = showSurvey;
    this.showChangelog = showChangelog;
    this.changelogVersion = changelogVersion;
  }

  // Bits of mask mark arguments taken from state instead.
  public static SurveyState copy(SurveyState state, boolean showSurvey, boolean showChangelog, int changelogVersion, int mask) {
      // A set bit keeps the state's field and ignores the argument: with mask 3 both flags come
      // from state and only changelogVersion comes from the argument.
      showSurvey = (mask & 1) != 0 ? state.showSurvey : showSurvey;
      showChangelog = (mask & 2) != 0 ? state.showChangelog : showChangelog;
      changelogVersion = ((mask & 4) != 0 ? state.changelogVersion : changelogVersion);

      return new SurveyState(changelogVersion, showSurvey, showChangelog);

  }

  @Override
  public final boolean equals(Object other) {
      if (this == other) {
          return true;
      } else if (!(other instanceof SurveyState)) {
          return false;
      } else {
          SurveyState state = (SurveyState)other;
          if (this.showSurvey != state.showSurvey) {
              return false;
          } else if (this.showChangelog != state.showChangelog) {
              return false;
          } else {
              return this.changelogVersion == state.changelogVersion;
          }
      }
  }

  @Override
  public final int hashCode() {
    // Folds the two flags and the version with multiplier 31, covering the same three fields that
    // equals compares.
    int result = (Boolean.hashCode(this.showSurvey) * 31 + Boolean.hashCode(this.showChangelog)) * 31;
    return Integer.hashCode(this.changelogVersion) + result;
  }

  @Override
  public final String toString() {
    // The text is labelled HomeState, which is how instances appear in logs.
    return new StringBuilder("HomeState(showSurvey=").append(this.showSurvey).append(", showChangelog=").append(this.showChangelog)
        .append(", changelogVersion=").append(this.changelogVersion).append(')').toString();
  }
}
