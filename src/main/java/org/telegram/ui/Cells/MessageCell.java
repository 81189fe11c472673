package org.telegram.ui.Cells;

import android.content.Context;

import org.telegram.ui.ActionBar.ThemeDelegate;

import textlayout.MessageTextLayout;

/** A message cell whose text is laid out in blocks, so a pressed link can be found in it. */
public class MessageCell extends ChatCell {
    public MessageTextLayout textLayout = new MessageTextLayout();

    public MessageCell(Context context, ThemeDelegate theme) {
        super(context, theme);
    }
}
