package app.pelnerio.task;

import java.io.File;

/**
 * A preview of a document of {@link #currentAccount}. Its file is looked up off the UI thread
 * ({@code TaskRunnable} kind 1) and handed back on the UI thread (kind 2).
 */
public abstract class DocumentPreview {
    public final int currentAccount;
    /** The document's file in the cache; null when it has not been downloaded. */
    public File documentFile;

    protected DocumentPreview(int currentAccount) {
        this.currentAccount = currentAccount;
    }

    /** Shows the document from {@link #documentFile}, now that it was looked up. */
    public abstract void onDocumentFileLoaded();
}
