package t9.pSS;

/**
 * String holder read by the tree under this name.
 */
public final class kKpsBaFWxW {
    public static final String QmSbhD = "SELECT name FROM sqlite_master WHERE type = 'trigger'";
    public static final String VYpGDslBNkudC = "The attribute listener was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.";
    public static final String krOzHeaHOczW = "pluginResolver";
    public static final String sDX = "The tag for row_keyword_buttons is invalid. Received: ";

    private kKpsBaFWxW() {
    }
}
