package org.telegram.ui.Components;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import org.telegram.messenger.ApplicationLoader;
import org.telegram.tgnet.TLRPC;
import org.telegram.ui.ActionBar.BottomSheet;
import org.telegram.ui.ActionBar.ThemeDelegate;

/** The sheet to attach music of account {@link #currentAccount}: the saved tracks, listed by {@link #adapter}. */
public class MusicAttachSheet extends BottomSheet {

    /** The account's saved tracks, newest first, kept by document id. */
    public static final class SavedMusic {
        public final int currentAccount;
        public final ArrayList<TLRPC.Document> items = new ArrayList<>();

        public SavedMusic(int currentAccount) {
            this.currentAccount = currentAccount;
        }

        /** The list item for {@code document}. */
        public TLRPC.Document createItem(TLRPC.Document document) {
            return document;
        }

        /** Stores the ids of the saved tracks in their order. */
        public void save() {
            StringBuilder ids = new StringBuilder();
            for (TLRPC.Document document : items) {
                if (ids.length() > 0) {
                    ids.append(',');
                }
                ids.append(document.id);
            }
            SharedPreferences preferences = ApplicationLoader.applicationContext.getSharedPreferences("saved_music" + currentAccount, Context.MODE_PRIVATE);
            preferences.edit().putString("ids", ids.toString()).apply();
        }
    }

    /** The rows of the sheet; {@link #refresh} shows {@link #items} again. */
    public abstract static class Adapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        public void refresh() {
            notifyDataSetChanged();
        }
    }

    public final int currentAccount;
    public final SavedMusic savedMusic;
    public final ArrayList<TLRPC.Document> items = new ArrayList<>();
    public Adapter adapter;

    public MusicAttachSheet(Context context, int currentAccount, ThemeDelegate resourcesProvider) {
        super(0, context, resourcesProvider, false);
        this.currentAccount = currentAccount;
        savedMusic = new SavedMusic(currentAccount);
    }
}
