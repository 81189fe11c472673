package org.telegram.ui.Cells;

import android.content.Context;

import org.telegram.ui.ActionBar.ThemeDelegate;

import textlayout.MessageTextLayout;

/** A service message's cell, its text laid out in blocks, so a pressed link can be found in it. */
public class ChatActionCell extends ChatCell {
    public MessageTextLayout textLayout = new MessageTextLayout();

    public ChatActionCell(Context context, ThemeDelegate theme) {
        super(context, theme);
    }
}
