package org.telegram.ui.ActionBar;

import android.content.DialogInterface;

/** A dialog that hands itself to its button listeners. */
public interface ActionSheet extends DialogInterface {
}
