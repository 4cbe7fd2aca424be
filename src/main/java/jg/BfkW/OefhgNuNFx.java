package jg.BfkW;

/**
 * String holder read by the tree under this name.
 */
public final class OefhgNuNFx {
    public static final String NFaOPL = "layout/component_text_input_dialog_0";

    private OefhgNuNFx() {
    }
}
