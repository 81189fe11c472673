package app.editor;

import android.widget.EditText;

import java.io.File;
import java.util.ArrayList;

/**
 * The editor of the media picked for sending, one entry at a time, each with its caption. The
 * screen that shows it says how entries are saved and how its bars and preview look; DispatchTask
 * kind 9 switches the entry shown.
 */
public abstract class MediaEditor {
    /** A picked photo or video with its caption. */
    public static class MediaEntry {
        /** The edited file, deleted once the entry is left. */
        public File tempFile;
        public CharSequence caption;
        /** Whether the caption (text or formatting) differs from the one it was picked with. */
        public boolean captionChanged;
        /** Whether the entry is selected for sending. */
        public boolean checked;
    }

    /** What plays the preview of a video entry. */
    public interface Player {
        void setPlaying(boolean playing);
    }

    /** The preview of the current entry. */
    public static class Preview {
        public Player player;
    }

    /** What holds the preview. */
    public static class PreviewContainer {
        public Preview preview;
    }

    public final int currentAccount;
    public final ArrayList<MediaEntry> entries = new ArrayList<>();
    public MediaEntry currentEntry;
    /** Whether an edit of the current entry is open. */
    public boolean editing;
    /** 1 when the entry shown is selected, else 0. */
    public int checkedState;
    public EditText captionEdit;
    public PreviewContainer previewContainer;

    protected MediaEditor(int currentAccount) {
        this.currentAccount = currentAccount;
    }

    /** Applies the open edit to the current entry. */
    public abstract void applyChanges();

    /** Saves the entry's edits; {@code toFile} writes them to its file as well. */
    public abstract void saveEntry(MediaEntry entry, boolean toFile);

    public abstract void refreshPreview();

    public abstract void refreshControls();

    /** Shows the top bar's state for the entry (mode), animated or not. */
    public abstract void updateTopBar(int mode, int animated);

    public abstract void updateBottomBar(int mode, int animated);
}
