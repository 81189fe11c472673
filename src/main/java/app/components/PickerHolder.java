package app.components;

import java.util.ArrayList;

import org.telegram.tgnet.TLRPC;
import org.telegram.ui.ActionBar.ThemeDelegate;

/** A row that opens a gift picker for the dialog {@link #dialogId}, with the users picked so far. */
public abstract class PickerHolder {
    public final long dialogId;
    public final ArrayList<TLRPC.User> selected = new ArrayList<>();
    public final ThemeDelegate resourcesProvider;

    public PickerHolder(long dialogId, ThemeDelegate resourcesProvider) {
        this.dialogId = dialogId;
        this.resourcesProvider = resourcesProvider;
    }

    /** Shows the users picked now. */
    public abstract void onSelectionChanged();
}
