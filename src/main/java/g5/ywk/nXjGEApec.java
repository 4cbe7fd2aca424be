package g5.ywk;

import com.solvino.buzzkill.utils.sentences.text.SentenceStrings;

/**
 * String holder read by the tree under this name.
 */
public final class nXjGEApec {
    public static final String IWx = SentenceStrings.enabled;
    public static final String dubsjAm = "The attribute icon was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.";

    private nXjGEApec() {
    }
}
