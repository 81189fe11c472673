package app.bots;

import org.telegram.ui.Components.ku;

/** A row that holds the alert a connected bot raised. */
public interface AlertHolder {
    /** The alert, or null when there is none. */
    ku getAlert();
}
