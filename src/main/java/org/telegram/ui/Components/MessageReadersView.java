package org.telegram.ui.Components;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;

import org.telegram.messenger.LocaleController;
import org.telegram.messenger.UserObject;
import org.telegram.tgnet.TLRPC;

/** Who read a message: a row per reader with the time they read it (0 when unknown). */
public class MessageReadersView extends LinearLayout {
    /** The account the message is of. */
    public final int f;
    public final ArrayList<TLRPC.User> users = new ArrayList<>();
    /** The read dates of {@link #users}, index by index. */
    public final ArrayList<Integer> dates = new ArrayList<>();

    public MessageReadersView(Context context, int currentAccount) {
        super(context);
        setOrientation(VERTICAL);
        this.f = currentAccount;
    }

    /** Shows {@code readers}, read at {@code readDates} (unix times, 0 for unknown). */
    public void setReaders(ArrayList<TLRPC.User> readers, ArrayList<Integer> readDates) {
        users.clear();
        users.addAll(readers);
        dates.clear();
        dates.addAll(readDates);
        removeAllViews();
        for (int i = 0; i < users.size(); i++) {
            TextView row = new TextView(getContext());
            int date = i < dates.size() ? dates.get(i) : 0;
            String name = UserObject.getUserName(users.get(i));
            row.setText(date != 0 ? name + "  " + LocaleController.formatDateTime(date, true) : name);
            addView(row);
        }
    }
}
