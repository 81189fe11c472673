package org.telegram.ui.Components;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.TextPaint;
import android.view.View;

import java.util.ArrayList;
import java.util.HashMap;

import org.telegram.messenger.AndroidUtilities;
import org.telegram.messenger.FileLoader;
import org.telegram.messenger.UserConfig;
import org.telegram.messenger.mi_2;
import org.telegram.tgnet.ConnectionsManager;
import org.telegram.tgnet.TLRPC;
import org.telegram.tgnet.Vector;

/**
 * A custom emoji as a drawable. The animation renderer of custom emoji is native code this build
 * cannot have, so the drawable stands in with a placeholder: the emoji the document stands for,
 * drawn as text in its bounds (a soft circle when it stands for none). It still has the
 * document's file downloaded for the views it is shown in.
 */
public class e5_2 extends Drawable {
    /** The document drawn. */
    public final TLRPC.Document e;
    public final int currentAccount;
    /** What the drawable is used for (a cache kind), as the caller gives it. */
    public final int cacheType;
    private final ArrayList<View> parents = new ArrayList<>();
    private final TextPaint textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
    private final Paint placeholderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final String alt;

    public e5_2(int account, int cacheType, TLRPC.Document document) {
        this.currentAccount = account;
        this.cacheType = cacheType;
        this.e = document;
        String emoji = null;
        if (document != null) {
            for (TLRPC.DocumentAttribute attribute : document.attributes) {
                if (attribute instanceof TLRPC.TL_documentAttributeCustomEmoji) {
                    emoji = ((TLRPC.TL_documentAttributeCustomEmoji) attribute).alt;
                }
            }
        }
        alt = emoji;
        textPaint.setTextAlign(Paint.Align.CENTER);
        placeholderPaint.setColor(0x40ffffff);
    }

    /** A drawable of the document for the account; {@code cacheType} tells what it is used for. */
    public static e5_2 make(int account, int cacheType, TLRPC.Document document) {
        return new e5_2(account, cacheType, document);
    }

    public static e5_2 l(int account, int cacheType, TLRPC.Document document) {
        return make(account, cacheType, document);
    }

    /** Starts redrawing {@code parent} with the drawable; the first view has the file downloaded. */
    public void addView(View parent) {
        if (parent == null || parents.contains(parent)) {
            return;
        }
        parents.add(parent);
        if (parents.size() == 1 && e != null) {
            FileLoader.getInstance(currentAccount).loadFile(e, e, 1, 1);
        }
        parent.invalidate();
    }

    public void a(View parent) {
        addView(parent);
    }

    /** Stops redrawing {@code parent}. */
    public void removeView(View parent) {
        parents.remove(parent);
    }

    @Override
    public void draw(Canvas canvas) {
        Rect bounds = getBounds();
        if (bounds.isEmpty()) {
            return;
        }
        if (alt != null && !alt.isEmpty()) {
            textPaint.setTextSize(bounds.height() * 0.8f);
            Paint.FontMetrics metrics = textPaint.getFontMetrics();
            float y = bounds.exactCenterY() - (metrics.ascent + metrics.descent) / 2f;
            canvas.drawText(alt, bounds.exactCenterX(), y, textPaint);
        } else {
            canvas.drawCircle(bounds.exactCenterX(), bounds.exactCenterY(), Math.min(bounds.width(), bounds.height()) / 2f, placeholderPaint);
        }
    }

    @Override
    public void setAlpha(int alpha) {
        textPaint.setAlpha(alpha);
        placeholderPaint.setAlpha(alpha * 0x40 / 255);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        textPaint.setColorFilter(colorFilter);
        placeholderPaint.setColorFilter(colorFilter);
        invalidateSelf();
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }

    // ---------- documents by id ----------

    private static final DocumentFetcher[] fetchers = new DocumentFetcher[UserConfig.MAX_ACCOUNT_COUNT];

    /** The account's fetcher of custom emoji documents by id. */
    public static synchronized DocumentFetcher getDocumentFetcher(int account) {
        if (fetchers[account] == null) {
            fetchers[account] = new DocumentFetcher(account);
        }
        return fetchers[account];
    }

    public static DocumentFetcher g(int account) {
        return getDocumentFetcher(account);
    }

    /** The custom emoji document of the id if the account knows it (fetched, or in a loaded set); else null. */
    public static TLRPC.Document findDocument(int account, long documentId) {
        TLRPC.Document document = getDocumentFetcher(account).getCached(documentId);
        return document != null ? document : mi_2.getInstance(account).findDocument(documentId);
    }

    public static TLRPC.Document e(int account, long documentId) {
        return findDocument(account, documentId);
    }

    /**
     * Fetches custom emoji documents by id (messages.getCustomEmojiDocuments), keeps them, and
     * hands each to the listeners that waited for it, on the UI thread.
     */
    public static class DocumentFetcher {
        public final int currentAccount;
        private final HashMap<Long, TLRPC.Document> documents = new HashMap<>();
        private final HashMap<Long, ArrayList<b5_2>> listeners = new HashMap<>();

        public DocumentFetcher(int account) {
            currentAccount = account;
        }

        public synchronized TLRPC.Document getCached(long documentId) {
            return documents.get(documentId);
        }

        /** Hands the document of the id to {@code listener}: at once when known, else once fetched. */
        public void fetchDocument(long documentId, b5_2 listener) {
            TLRPC.Document known = findDocument(currentAccount, documentId);
            if (known != null) {
                listener.a(known);
                return;
            }
            synchronized (this) {
                ArrayList<b5_2> waiting = listeners.get(documentId);
                if (waiting != null) {
                    waiting.add(listener);
                    return;
                }
                waiting = new ArrayList<>();
                waiting.add(listener);
                listeners.put(documentId, waiting);
            }
            TLRPC.TL_messages_getCustomEmojiDocuments req = new TLRPC.TL_messages_getCustomEmojiDocuments();
            req.document_id.add(documentId);
            ConnectionsManager.getInstance(currentAccount).sendRequest(req, (response, error) -> {
                ArrayList<TLRPC.Document> found = new ArrayList<>();
                if (response instanceof Vector) {
                    for (Object object : ((Vector<?>) response).objects) {
                        if (object instanceof TLRPC.Document) {
                            found.add((TLRPC.Document) object);
                        }
                    }
                }
                ArrayList<b5_2> waiting;
                synchronized (this) {
                    for (TLRPC.Document document : found) {
                        documents.put(document.id, document);
                    }
                    waiting = listeners.remove(documentId);
                }
                TLRPC.Document document = getCached(documentId);
                if (document != null && waiting != null) {
                    AndroidUtilities.runOnUIThread(() -> {
                        for (b5_2 waiter : waiting) {
                            waiter.a(document);
                        }
                    });
                }
            });
        }

        public void a(long documentId, b5_2 listener) {
            fetchDocument(documentId, listener);
        }
    }
}
