package org.telegram.ui.Components;

import android.view.View;
import android.widget.Toast;

import java.text.DateFormat;
import java.util.Date;

import org.telegram.tgnet.TLRPC;

/** A date in a message, shown as its text says; a tap shows the full date and time. */
public class DateSpan extends UrlSpan {
    public final TLRPC.TL_messageEntityFormattedDate entity;

    public DateSpan(String text, SpanStyle style, TLRPC.TL_messageEntityFormattedDate entity) {
        super(text, style);
        this.entity = entity;
    }

    @Override
    public void onClick(View widget) {
        DateFormat format = DateFormat.getDateTimeInstance(DateFormat.FULL, DateFormat.SHORT);
        Toast.makeText(widget.getContext(), format.format(new Date(entity.date * 1000L)), Toast.LENGTH_SHORT).show();
    }
}
