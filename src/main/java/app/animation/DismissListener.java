package app.animation;

import android.content.DialogInterface;

import app.callbacks.OfferSheetCallback;

import org.telegram.ui.Components.va0;

/** The closing of a picker sheet, by {@code kind}: 9 hands the offer duration picked in {@code picker} to {@code callback}. */
public final class DismissListener implements DialogInterface.OnDismissListener {
    public final int kind;
    public final OfferSheetCallback callback;
    public final va0 picker;

    public DismissListener(int kind, OfferSheetCallback callback, va0 picker) {
        this.kind = kind;
        this.callback = callback;
        this.picker = picker;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        if (kind == 9) {
            callback.a(GiftOfferSheet.durations[picker.getValue()]);
        }
    }
}
