package org.telegram.ui.ActionBar;

/** How a screen opened as a sheet (BaseFragment.showAsSheet) shows. */
public class SheetOptions {
    /** Whether the user may expand the sheet to the full height. */
    public boolean expandable;
    /** Whether the sheet fills the screen. */
    public boolean fullscreen;
}
