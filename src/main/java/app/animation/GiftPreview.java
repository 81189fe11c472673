package app.animation;

import android.content.Context;
import android.view.View;

/** A preview of a gift that does something when tapped. */
public abstract class GiftPreview {

    /** The preview was tapped at {@code view}, in {@code context}. */
    public abstract void onClick(Context context, View view);

    public static void handleClick(GiftPreview preview, Context context, View view) {
        preview.onClick(context, view);
    }
}
