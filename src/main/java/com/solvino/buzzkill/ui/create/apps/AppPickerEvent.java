/*
 * Defines three app-picker events, each a stateless subclass exposed as one shared INSTANCE, so
 * they compare by identity.
 */
package com.solvino.buzzkill.ui.create.apps;

public abstract class AppPickerEvent {

    public static final class Refresh extends AppPickerEvent {

        public static final Refresh INSTANCE = new Refresh();
    }

    public static final class Close extends AppPickerEvent {
        public static final Close INSTANCE = new Close();
    }

    public static final class Search extends AppPickerEvent {

        public static final Search INSTANCE = new Search();
    }
}
