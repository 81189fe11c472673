package accounts;

import org.telegram.ui.ActionBar.d6_2;

/** The screen of an account; its rows take their colours from the screen's theme. */
public class AccountScreen {
    /** The screen's own colours; null for the app's theme. */
    public final d6_2 resourcesProvider;

    public AccountScreen(d6_2 resourcesProvider) {
        this.resourcesProvider = resourcesProvider;
    }
}
