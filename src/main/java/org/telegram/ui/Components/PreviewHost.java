package org.telegram.ui.Components;

/** What shows a message's link preview; a button press hands it on to the dialog screen. */
public interface PreviewHost {
}
