package app.chat;

import android.view.View;

import app.pelnerio.android.R;

import org.telegram.tgnet.tl.TL_iv;
import org.telegram.tgnet.tl.TL_keyboard;

/**
 * A tap on a button row's add button (kind 0) or on its empty row's label (kind 1): a new button
 * that does nothing yet joins the row, and its menu opens so that it can be given an action.
 */
public final class ResultCallback2 implements View.OnClickListener {
    public final ButtonRowView row;
    public final int kind;

    public ResultCallback2(ButtonRowView row, int kind) {
        this.row = row;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        if (!(row.data instanceof AdapterButtonData) || row.node == null || !(row.node.block instanceof TL_iv.pageBlockButtonRow)) {
            return;
        }
        AudioAdapter adapter = ((AdapterButtonData) row.data).adapter;
        TL_iv.pageBlockButtonRow block = (TL_iv.pageBlockButtonRow) row.node.block;
        if (block.buttons.size() >= 8) {
            return;
        }
        TL_keyboard.PageButton button = new TL_keyboard.PageButton();
        TL_iv.textPlain text = new TL_iv.textPlain();
        text.text = view.getContext().getString(R.string.PageButtonNewLabel);
        button.text = text;
        button.type = new TL_keyboard.TL_inlineButtonTypeDisabled();
        adapter.beginChange();
        block.buttons.add(button);
        adapter.endChange();
        adapter.menuHelper.show(new BlockAction(adapter, row.node, block.buttons.size() - 1), view);
    }
}
