package tasks;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import app.pelnerio.android.R;

import org.telegram.messenger.AndroidUtilities;
import org.telegram.messenger.LocaleController;
import org.telegram.ui.Components.BulletinFactory;

/** A small block of statistics whose figures can be tapped. */
public abstract class MiniStatsView extends FrameLayout {
    public MiniStatsView(Context context) {
        super(context);
    }

    /** A figure {@code text} of {@code view} was tapped in {@code popup}: it is copied, and a bulletin says so. */
    public static void onTextClick(MiniStatsView view, View popup, String text) {
        if (AndroidUtilities.addToClipboard(text)) {
            BulletinFactory.global().createSimpleBulletin(LocaleController.getString(R.string.TextCopied, null), null).show();
        }
    }
}
