/*
 * Has no members, and its private constructor blocks instances.
 */
package rule;

/**
 * A plugin kind that {@code app.jobs.PluginRouter} pairs with others; no plugin of this tree is
 * known to be of it, so its pairs wait for one.
 */
public final class Rule {
    private Rule() {
    }
}
