package app.pelnerio.task;

import org.telegram.ui.Components.a60;

/** A row of a download, with the options menu open for it ({@link #optionsMenu}, null when closed). */
public class LoaderHolder {
    public a60 optionsMenu;
}
