/*
 * Declares the fragment-level component: one abstract inject method for each fragment of the
 * create, history, home, intro, rules, settings and suggestions screens. Its interfaces add the
 * view model factory entry point and the generated-component marker. A concrete subclass supplies
 * every body; each method fills the named fragment's injected members in place and returns
 * nothing. Any further fragment that needs injection through this component needs a method of the
 * same shape here.
 */
package app.component;

import com.solvino.buzzkill.ui.create.CreateFragment;
import com.solvino.buzzkill.ui.create.apps.AppPickerFragment;
import com.solvino.buzzkill.ui.create.bluetooth.BluetoothPickerFragment;
import com.solvino.buzzkill.ui.create.keywords.KeywordPickerFragment;
import com.solvino.buzzkill.ui.create.location.LocationPickerFragment;
import com.solvino.buzzkill.ui.create.plugins.PluginPickerFragment;
import com.solvino.buzzkill.ui.create.time.TimePickerFragment;
import com.solvino.buzzkill.ui.history.HistoryFragment;
import com.solvino.buzzkill.ui.history.changes.ChangesFragment;
import com.solvino.buzzkill.ui.home.HomeFragment;
import com.solvino.buzzkill.ui.intro.IntroFragment;
import com.solvino.buzzkill.ui.rules.RulesFragment;
import com.solvino.buzzkill.ui.settings.SettingsFragment;
import com.solvino.buzzkill.ui.suggestions.SuggestionsFragment;

import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponent;

/**
 * The component of one fragment: it injects each of the app's fragments and gives them Hilt's view model
 * factory.
 */
public abstract class CreateFeatureBase implements FragmentComponent, DefaultViewModelFactories.FragmentEntryPoint,
        GeneratedComponent {
    /**
     * Called with the fragment itself, usually early in its life, so its injected members are
     * filled before it uses them.
     */
    public abstract void injectCreateFragment(CreateFragment createFragment);

    public abstract void injectSettingsFragment(SettingsFragment settingsFragment);

    public abstract void injectRulesFragment(RulesFragment rulesFragment);

    public abstract void injectKeywordPickerFragment(KeywordPickerFragment keywordPickerFragment);

    public abstract void injectAppPickerFragment(AppPickerFragment appPickerFragment);

    public abstract void injectBluetoothPickerFragment(BluetoothPickerFragment bluetoothPickerFragment);

    /**
     * Takes a PluginPickerFragment despite its generic name; callers injecting that fragment must
     * use this method.
     */
    public abstract void injectFragment(PluginPickerFragment pluginPickerFragment);

    public abstract void injectTimePickerFragment(TimePickerFragment timePickerFragment);

    public abstract void injectIntroFragment(IntroFragment introFragment);

    public abstract void injectHomeFragment(HomeFragment homeFragment);

    public abstract void injectHistoryFragment(HistoryFragment historyFragment);

    public abstract void injectSuggestionsFragment(SuggestionsFragment suggestionsFragment);

    public abstract void injectLocationPickerFragment(LocationPickerFragment locationPickerFragment);

    public abstract void injectChangesFragment(ChangesFragment changesFragment);
}
