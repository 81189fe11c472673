package app.pelnerio.task;

import android.content.Context;

import org.telegram.ui.ActionBar.BaseFragment;

/** The screen of downloads. */
public abstract class LoaderScreen extends BaseFragment {

    /** Shows the options of the downloads (in {@code context}). */
    public abstract void showOptions(Context context);

    public static void showOptions(LoaderScreen screen, Context context) {
        screen.showOptions(context);
    }
}
