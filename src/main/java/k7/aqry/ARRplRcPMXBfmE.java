package k7.aqry;

/**
 * String holder read by the tree under this name.
 */
public final class ARRplRcPMXBfmE {
    public static final String hePXqRS = "The attribute button2Listener was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.";

    private ARRplRcPMXBfmE() {
    }
}
