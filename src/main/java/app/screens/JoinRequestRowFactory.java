package app.screens;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import app.chatlist.RowData;
import app.pelnerio.android.R;

import org.telegram.messenger.LocaleController;
import org.telegram.tgnet.TLRPC;
import org.telegram.ui.ActionBar.ThemeDelegate;
import org.telegram.ui.Cells.UserRowCell;
import org.telegram.ui.Components.ComponentContext;
import org.telegram.ui.Components.ListBuilder;
import org.telegram.ui.Components.ListItem;
import org.telegram.ui.Components.ListItemFactory;
import org.telegram.ui.Components.i31;

/**
 * The row of one pending join request: the user who asked and what they wrote, else when they
 * asked. The row's {@code G} is the user's {@link RowData}, its {@code object} the request.
 */
public class JoinRequestRowFactory extends ListItemFactory {
    static {
        register(new JoinRequestRowFactory());
    }

    /** The row of {@code request} by the user of {@code row}. */
    public static i31 of(RowData row, TLRPC.TL_chatInviteImporter request) {
        i31 item = i31.K(JoinRequestRowFactory.class);
        item.G = row;
        item.object = request;
        item.id = (int) row.peerId;
        return item;
    }

    @Override
    public View createView(Context context, ComponentContext listView, int currentAccount, ThemeDelegate resourcesProvider) {
        return new UserRowCell(context, resourcesProvider);
    }

    @Override
    public void bind(View view, ListItem item, boolean divider, ListBuilder adapter, ComponentContext listView) {
        RowData row = (RowData) ((i31) item).G;
        TLRPC.TL_chatInviteImporter request = (TLRPC.TL_chatInviteImporter) item.object;
        CharSequence status = !TextUtils.isEmpty(request.about) ? request.about
                : LocaleController.formatString("RequestedToJoinAt", null, R.string.RequestedToJoinAt, LocaleController.formatDateTime(request.date, true));
        ((UserRowCell) view).setData(row.user, null, null, status, divider, row.pinned);
    }
}
