package app.components;

import android.content.Context;
import android.util.TypedValue;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import java.util.ArrayList;

import app.pelnerio.android.R;

import org.telegram.messenger.AndroidUtilities;
import org.telegram.messenger.LocaleController;
import org.telegram.messenger.UserObject;
import org.telegram.tgnet.TLRPC;
import org.telegram.ui.ActionBar.BottomSheet;
import org.telegram.ui.ActionBar.Theme;
import org.telegram.ui.ActionBar.ThemeDelegate;

/**
 * Picks who of the users a gift for the dialog {@link #dialogId} goes to: a checked row for each
 * user picked so far, and a button that hands the checked ones to the callback and closes.
 */
public class GiftPickerDialog extends BottomSheet {
    public final long dialogId;

    public GiftPickerDialog(Context context, long dialogId, boolean multiple, ArrayList<TLRPC.User> selected,
                            PickerCallback callback, ThemeDelegate resourcesProvider) {
        super(1, context, resourcesProvider, false);
        this.dialogId = dialogId;
        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        int pad = AndroidUtilities.dp(16);
        content.setPadding(pad, pad, pad, pad);
        ArrayList<CheckBox> rows = new ArrayList<>();
        for (TLRPC.User user : selected) {
            CheckBox row = new CheckBox(context);
            row.setText(UserObject.getUserName(user));
            row.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
            row.setTextColor(Theme.getColor(Theme.key_dialogTextBlack, resourcesProvider));
            row.setChecked(true);
            row.setOnCheckedChangeListener((button, checked) -> {
                if (!multiple && checked) {
                    for (CheckBox other : rows) {
                        if (other != button) {
                            other.setChecked(false);
                        }
                    }
                }
            });
            rows.add(row);
            content.addView(row);
        }
        CounterButton done = new CounterButton(context, resourcesProvider, true);
        done.setText(LocaleController.getString(R.string.Done, null), false, false);
        done.setOnClickListener(v -> {
            ArrayList<TLRPC.User> picked = new ArrayList<>();
            for (int i = 0; i < rows.size(); i++) {
                if (rows.get(i).isChecked()) {
                    picked.add(selected.get(i));
                }
            }
            callback.onPicked(picked);
            dismiss();
        });
        content.addView(done, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, AndroidUtilities.dp(48)));
        customView = content;
    }
}
