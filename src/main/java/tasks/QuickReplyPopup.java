package tasks;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import app.tasks.SectionedEmojiAdapter;

import java.util.ArrayList;

import org.telegram.ui.Components.zh_2;

/** The list of quick replies in a dialog's attach sheet {@code b}. */
public class QuickReplyPopup {
    public final zh_2 b;

    /** The search results the list shows while a search is typed. */
    public abstract static class SearchAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        public final ArrayList<Object> results = new ArrayList<>();
    }

    /** The list: the replies in sections ({@link #sectionsAdapter}) or the search results ({@link #searchAdapter}). */
    public RecyclerView listView;
    public SectionedEmojiAdapter sectionsAdapter;
    public SearchAdapter searchAdapter;

    public QuickReplyPopup(zh_2 attachSheet) {
        b = attachSheet;
    }

    public Context getContext() {
        return b.getContext();
    }
}
