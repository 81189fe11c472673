package app.components;

import java.util.ArrayList;

import org.telegram.tgnet.TLRPC;

/**
 * Told what a gift picker picked, chosen by {@code kind}: 20 puts the picked users in place of the
 * holder's selection and lets it show them.
 */
public final class PickerCallback {
    public final PickerHolder holder;
    public final int kind;

    public PickerCallback(PickerHolder holder, int kind) {
        this.holder = holder;
        this.kind = kind;
    }

    public void onPicked(ArrayList<TLRPC.User> users) {
        if (kind != 20) {
            return;
        }
        holder.selected.clear();
        holder.selected.addAll(users);
        holder.onSelectionChanged();
    }
}
