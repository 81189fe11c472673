package app.chat;

import android.content.Context;

import org.telegram.ui.ActionBar.ThemeDelegate;

/** The row of an audio block in the page editor; it shows whether its file is still loading. */
public class AudioCell extends TextBlockView {
    public boolean loading;

    public AudioCell(Context context, ThemeDelegate resourcesProvider) {
        super(context, resourcesProvider);
    }

    /** Shows the row faded while its file loads. */
    public void setLoading(boolean loading) {
        this.loading = loading;
        setAlpha(loading ? 0.5f : 1f);
    }
}
