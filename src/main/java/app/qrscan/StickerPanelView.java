/*
 * Emoji picker panel: a grid (OverlayContainer with a GridLayoutManager) fills the frame, and an
 * ActionHandler tab strip sits on top. rebuildSections gathers sections in a fixed order: the
 * special section (type 0), recent emoji (type 1) and installed packs (type 2). It gives each a
 * startIndex in the flattened row sequence, stores itemCount, and pushes the result to the adapter
 * and the tabs. It runs at construction, on attach, and on notifications other than w0 with an
 * Integer argument other than 5. Width changes reset columnCount, which also limits the recent
 * section to three rows.
 */
package app.qrscan;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import b8.s7_2;

import app.actions.ViewAction;
import app.callbacks.ResultCallback;
import app.callbacks.SpanSizeCallback;
import app.chatjoin.RecyclerScrollListener;
import app.chatjoin.ViewClickDispatcher;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;

import org.telegram.messenger.AndroidUtilities;
import org.telegram.messenger.LocaleController;
import org.telegram.messenger.MessageObject;
import org.telegram.messenger.MessagesController;
import org.telegram.messenger.NotificationCenter;
import org.telegram.messenger.UserConfig;
import org.telegram.messenger.d6_2;
import org.telegram.messenger.es;
import org.telegram.messenger.mi_2;
import org.telegram.tgnet.TLRPC;
import org.telegram.ui.Components.e5_2;
import org.telegram.ui.Components.fi0;

/**
 * Grid of animated emoji: a special section, recently used emoji and the
 * installed emoji packs, with a tab strip on top.
 */
public abstract class StickerPanelView extends FrameLayout implements es {
    /**
     * Default documents of the special section, one per tile.
     */
    public static final long[] fallbackEmojiIds = {5449505950283078474L, 5420315771991497307L, 5373141891321699086L,
            5373026167722876724L, 5435957248314579621L, 5440354006335495210L, 5436040291507247633L,
            5445284980978621387L, 5442983582882601962L, 5409008750893734809L, 5371017798065592581L,
            5472030678633684592L, 5467583879948803288L, 5471952986970267163L, 5415696465945173620L,
            5397915559037785261L, 5283020991981693429L, 5283051451889756068L, 5282816560128336499L,
            5465449362807070392L, 5470012829983580233L};
    /**
     * SRC_IN with white keeps the drawable's alpha and replaces its colors with white; drawTinted
     * applies it.
     */
    public static final PorterDuffColorFilter WHITE_FILTER =
            new PorterDuffColorFilter(Color.WHITE, PorterDuff.Mode.SRC_IN);

    public final ControllerHolder delegate;

    public final int accountId;
    
    /**
     * Read once at construction; later changes are not picked up.
     */
    public final boolean sharedStickers;
    
    public final OverlayContainer grid;
    public final GridLayoutManager layoutManager;
    public final fi0 scroller;
    
    /**
     * Starts at 7 and is reset by onSizeChanged to at least 5; rebuildSections also caps recent
     * emoji at three times this value.
     */
    public int columnCount = 7;
    public int headerColor = 0x99FFFFFF;
    public final ActionHandler tabs;

    public final StickerAdapter adapter;
    public final ArrayList<StickerSection> sections = new ArrayList<>();
    /**
     * Null until getRecentIds fills it; the shown code never reloads it afterwards.
     */
    public ArrayList recentIds;
    // Row count currently in the adapter (headers + items of all sections).
    public int itemCount;
    public boolean dirty;

    public boolean attached;
    /**
     * Set before the request, so the RestrictedEmoji set is requested at most once, even if it
     * never arrives.
     */
    public boolean restrictedRequested;
    public TLRPC.TL_messages_stickerSet restrictedSet;
    /**
     * When true, rebuildSections resolves the default ids even without restrictedSet, instead of
     * showing placeholders.
     */
    public boolean emptyFallback;
    /**
     * Ids that rebuildSections has already requested; never cleared, so each missing id is
     * requested only once per view.
     */
    public final HashSet requestedIds = new HashSet();
    /**
     * Ids actually placed in the special section by the last rebuild; cleared at the start of each
     * rebuild.
     */
    public final HashSet fallbackIds = new HashSet();

    public StickerPanelView(Context context, int accountId, ControllerHolder delegate) {
        super(context);
        // The concrete class must extend SheetContainer, or this cast throws; the adapter, span
        // lookup, scroll helpers and tabs all receive this host.
        SheetContainer host = (SheetContainer) this;
        adapter = new StickerAdapter(host);
        this.accountId = accountId;
        this.delegate = delegate;
        sharedStickers = UserConfig.i(accountId).q();

        grid = new OverlayContainer(context, null);
        // Uses 7 columns until the first onSizeChanged.
        layoutManager = new GridLayoutManager(context, columnCount);
        layoutManager.setSpanSizeLookup(new SpanSizeCallback(host, 3));
        grid.setLayoutManager(layoutManager);
        scroller = new fi0(grid, layoutManager);
        scroller.i = new ScrollHelperCallback(host, 0);
        grid.setAdapter(adapter);
        grid.setSelectorDrawableColor(0);
        grid.setOnItemClickListener(new ViewClickDispatcher(this.delegate, 3));
        // No item animator, so the full refresh after a rebuild replaces rows without animation.
        grid.setItemAnimator(null);
        grid.setOverScrollMode(OVER_SCROLL_NEVER);
        grid.setVerticalScrollBarEnabled(false);
        grid.setClipToPadding(false);
        grid.j(new RecyclerScrollListener(host, 5));
        addView(grid, s7_2.c(-1.0F, -1));

        tabs = new ActionHandler(host, context);
        // Added after the grid so it draws above it: full width, height 36, gravity 48
        // (Gravity.TOP).
        addView(tabs, s7_2.e(-1, 36, 48));

        // Builds once now, so the grid has content before the view is attached.
        rebuildSections();
    }

    /**
     * Document ids parsed from the "qrAppliedEmoji" preference, read once
     * and cached.
     */
    public final ArrayList getRecentIds() {
        if (recentIds == null) {
            recentIds = new ArrayList();
            // Comma-separated ids: "12,,x,34" yields [12, 34], and an empty preference yields an
            // empty list.
            String csv = MessagesController.s1(accountId).h7.getString("qrAppliedEmoji", "");
            String[] parts = csv.split(",");
            for (int i = 0; i < parts.length; i++) {
                try {
                    if (!parts[i].isEmpty()) recentIds.add(Long.parseLong(parts[i]));
                } catch (NumberFormatException ignored) {
                }
            }
        }
        return recentIds;
    }

    public static boolean isAnimatedSticker(Drawable drawable) {
        return drawable instanceof org.telegram.ui.Components.e5_2
                && MessageObject.D4(((org.telegram.ui.Components.e5_2) drawable).e);
    }

    public static void drawTinted(Canvas canvas, Drawable drawable) {
        boolean tintable = isAnimatedSticker(drawable);
        // The filter is removed after drawing, so the drawable is left with no color filter at
        // all, including one it had before the call.
        if (tintable) drawable.setColorFilter(WHITE_FILTER);
        drawable.draw(canvas);
        if (tintable) drawable.setColorFilter(null);
    }

    /**
     * Adapter position of the topmost child whose top is at or below the
     * grid's top padding, or 0 when there is none.
     */
    public final int getFirstVisibleSection() {
        int topLimit = grid.getPaddingTop();
        int bestSection = -1;
        int bestTop = Integer.MAX_VALUE;
        for (int i = 0; i < grid.getChildCount(); i++) {
            View view = grid.getChildAt(i);
            int top = grid.getLayoutManager().getDecoratedTop(view);
            // Rows that start above the top padding are skipped; when tops are equal, the first
            // child wins.
            if (top < topLimit || top >= bestTop) {
                continue;
            }
            int position = grid.getChildAdapterPosition(view);
            if (position == RecyclerView.NO_POSITION) {
                continue;
            }
            bestSection = position;
            bestTop = top;
        }
        // NO_POSITION is -1, so with no qualifying child this returns 0.
        return bestSection != RecyclerView.NO_POSITION ? bestSection : 0;
    }

    @Override
    public final void didReceivedNotification(int id, int account, Object... args) {
        // Only w0 with an Integer first argument other than 5 is ignored; every other notification
        // rebuilds.
        if (id == NotificationCenter.w0 && args.length > 0
                && args[0] instanceof Integer && (Integer) args[0] != 5) {
            return;
        }
        rebuildSections();
    }

    /**
     * Rebuilds the special, recent and pack sections, recomputes the row
     * offsets and refreshes the adapter and the tab strip.
     */
    public final void rebuildSections() {

        int account = accountId;
        mi_2 m = mi_2.b0(account);

        sections.clear();
        ArrayList<StickerSection> packSectionList = new ArrayList<>();
        ArrayList packSets = m.s0(5);
        for (int i = 0, sz = packSets.size(); i < sz; i++) {
            TLRPC.messages_StickerSet set = (TLRPC.TL_messages_stickerSet) packSets.get(i);
            // Sets that lack metadata or documents are skipped.
            if (set == null || set.set == null || set.documents == null) continue;
            ArrayList docsForSet = new ArrayList();
            ArrayList<TLRPC.Document> archiveDocs = set.documents;
            for (int c = 0, cs = archiveDocs.size(); c < cs; c++) {
                TLRPC.Document doc = archiveDocs.get(c);
                // Only documents with this mime type are kept; a set with none adds no section, so
                // pack sections are never empty.
                if (doc != null && "application/x-tgsticker".equals(doc.mime_type)) {
                    docsForSet.add(doc);
                }
            }
            if (!docsForSet.isEmpty()) {
                packSectionList.add(new StickerSection(2,
                        set.set.title, docsForSet));
            }
        }

        // ── Special section ─────────────────────────────────────
        // Requests the "RestrictedEmoji" set once; its documents replace
        // the default ids where available.

        if (restrictedSet == null && !restrictedRequested) {
            // Marked before the call, so a slow or failed request is not repeated on later
            // rebuilds.
            restrictedRequested = true;
            TLRPC.InputStickerSet ids = new TLRPC.TL_inputStickerSetShortName();
            ids.short_name = "RestrictedEmoji";
            TLRPC.TL_messages_stickerSet cached = mi_2.b0(account).l0(
                    ids, null, false, true, new ResultCallback(StickerPanelView.this, 4));
            // A cached set with documents is used at once; otherwise the special section shows
            // placeholders until restrictedSet or emptyFallback is set.
            if (cached != null && cached.documents != null && !cached.documents.isEmpty()) {
                restrictedSet = cached;
            }
        }

        // Each tile uses a fixed document id; documents that are not
        // known yet are requested and the tile is skipped for now.
        ArrayList special = new ArrayList(21);
        fallbackIds.clear();
        if (restrictedSet != null || emptyFallback) {
            HashMap<Long, TLRPC.Document> byId = new HashMap<>();
            if (restrictedSet != null && restrictedSet.documents != null) {
                ArrayList<TLRPC.Document> rdocs = restrictedSet.documents;
                for (int i = 0, sz = rdocs.size(); i < sz; i++) {
                    TLRPC.Document doc = rdocs.get(i);
                    if (doc != null) byId.put(doc.id, doc);
                }
            }

            // 0 means no snowflake pack was found.
            long snowflakeId = 0;
            if (restrictedSet != null && restrictedSet.packs != null) {
                ArrayList<TLRPC.TL_stickerPack> rpacks = restrictedSet.packs;
                for (int i = 0, sz = rpacks.size(); i < sz; i++) {
                    TLRPC.TL_stickerPack pack = rpacks.get(i);
                    if (pack == null || pack.emoticon == null) continue;
                    // Removing U+FE0F lets both the plain and the emoji-style snowflake match
                    // U+2744.
                    String em = pack.emoticon.replace("\ufe0f", "");
                    if (em.equals("\u2744") && pack.documents != null && !pack.documents.isEmpty()) {
                        // The snowflake pack's first document replaces tile 4.
                        snowflakeId = pack.documents.get(0);
                        break;
                    }
                }
            }

            for (int e = 0; e < 21; e++) {
                // Tile 4 takes the snowflake document only when restrictedSet holds it; otherwise
                // every tile uses its default id.
                long docId = (e == 4 && snowflakeId != 0 && byId.containsKey(snowflakeId))
                        ? snowflakeId : fallbackEmojiIds[e];
                TLRPC.Document doc = byId.get(docId);
                if (doc == null) doc = org.telegram.ui.Components.e5_2.e(account, docId);
                if (doc != null) {
                    special.add(doc);
                    fallbackIds.add(doc.id);
                    continue;
                }
                // HashSet.add returns false for an id already requested, so each missing document
                // is requested once. The tile is skipped until a later rebuild finds it.
                if (requestedIds.add(docId)) {
                    org.telegram.ui.Components.e5_2.g(account)
                            .a(docId, new StickerPickerListener(StickerPanelView.this));
                }
            }
        } else {
            // Placeholders until the set is loaded.
            for (int e = 0; e < 21; e++) {
                // Placeholders keep all 21 tiles present before the set arrives.
                special.add(new TLRPC.TL_documentEmpty());
            }
        }
        // With the set loaded but no tile resolved, the special section is left out entirely.
        if (!special.isEmpty()) {
            String title = LocaleController.M0(2131746365, null);
            sections.add(new StickerSection(0, title, special));
        }

        // ── Recent (dedupe-aware) ──────────────────────────────
        ArrayList recent = new ArrayList();
        // Recent ids are resolved from the special section first and
        // otherwise from the emoji document cache.
        HashSet seen = new HashSet();
        // With 7 columns this is 21, three full rows.
        int recentCap = columnCount * 3;
        ArrayList recentIds = getRecentIds();
        for (int r = 0; r < recentIds.size() && recent.size() < recentCap; r++) {
            long wantId = (Long) recentIds.get(r);

            TLRPC.Document match = null;
            // The special section is searched first, so a recent id reuses the same document
            // object shown there.
            for (int s = 0, sz = special.size(); s < sz; s++) {
                TLRPC.Document doc = (TLRPC.Document) special.get(s);
                if (doc.id == wantId) { match = doc; break; }
            }
            // Not in the special section: look it up in the emoji document cache.
            if (match == null) match = org.telegram.ui.Components.e5_2.e(account, wantId);
            if (match == null) continue;
            // seen drops duplicate ids, so an id listed in both sources shows only once.
            if ("application/x-tgsticker".equals(match.mime_type) && seen.add(match.id)) {
                recent.add(match);
            }
        }
        // Recent emoji entries of the form "animated_<documentId>".
        for (int i = 0; i < d6_2.i.size() && recent.size() < recentCap; i++) {
            String key = (String) d6_2.i.get(i);
            if (key == null || !key.startsWith("animated_")) continue;
            try {
                // substring(9) drops the 9-character "animated_" prefix, so "animated_123" gives
                // 123; any other text is skipped by the catch.
                long idL = Long.parseLong(key.substring(9));
                TLRPC.Document doc = org.telegram.ui.Components.e5_2.e(account, idL);
                if (doc == null || !"application/x-tgsticker".equals(doc.mime_type)) continue;
                if (seen.add(doc.id)) recent.add(doc);
            } catch (NumberFormatException ignored) {
            }
        }
        if (!recent.isEmpty()) {
            String title = LocaleController.M0(2131746229, null);
            sections.add(new StickerSection(1, title, recent));
        }

        sections.addAll(packSectionList);

        // Flatten row layout: emit header + items per section.
        int row = 0;
        // Example: a titled special section of 21 items starts at 0 and takes 22 rows, so a recent
        // section starts at 22; an untitled section would have no header row.
        for (int s = 0, sz = sections.size(); s < sz; s++) {
            StickerSection section = sections.get(s);
            section.startIndex = row;
            boolean header = section.title != null;
            row += (header ? 1 : 0) + section.items.size();
        }
        itemCount = row;

        adapter.f();
        tabs.setSections(sections);
        // setSections has just reset selectedIndex to -1, so this jump applies unless the section
        // list is empty.
        tabs.selectTab(findSectionIndex(getFirstVisibleSection()), false);
    }

    /**
     * Index of the last section whose {@code startIndex} is at or before
     * the given row, or 0.
     */
    public final int findSectionIndex(int position) {
        // Sections are in ascending startIndex, so scanning from the end finds the section that
        // contains the row: starts 0, 22 and 30 with row 25 give 1.
        for (int i = sections.size() - 1; i >= 0; i--) {
            StickerSection section = sections.get(i);
            if (section.startIndex <= position) return i;
        }
        return 0;
    }

    public OverlayContainer getGrid() {
        return grid;
    }

    public ActionHandler getTabs() {
        return tabs;
    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        int account = accountId;
        NotificationCenter.f(account).c(StickerPanelView.this, NotificationCenter.w0);
        NotificationCenter.f(account).c(StickerPanelView.this, NotificationCenter.A0);
        // Rebuilds on attach so the sections reflect any change made while the view was off
        // screen.
        rebuildSections();
    }

    @Override
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        int account = accountId;
        // Mirrors the calls in onAttachedToWindow for the same two ids.
        NotificationCenter.f(account).n(StickerPanelView.this, NotificationCenter.w0);
        NotificationCenter.f(account).n(StickerPanelView.this, NotificationCenter.A0);
    }

    @Override
    public final void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        int availableWidth = w - grid.getPaddingLeft() - grid.getPaddingRight();
        // At least 5 columns; otherwise one column per L(46) of usable width, so a width of ten
        // L(46) gives 10.
        int spanCount = Math.max(5, availableWidth / AndroidUtilities.L(46));
        if (spanCount != columnCount) {
            columnCount = spanCount;
            layoutManager.setSpanCount(columnCount);
            // The span count changes at once; the ViewAction is posted to run after the current
            // pass.
            post(new ViewAction(StickerPanelView.this, 19));
        }
    }

    public void setHeaderColor(int color) {
        if (headerColor == color) return;
        headerColor = color;
        // Only header views currently attached to the grid are recolored here.
        for (int i = 0; i < grid.getChildCount(); i++) {
            View view = grid.getChildAt(i);
            if (view instanceof SectionHeaderView) {
                ((SectionHeaderView) view).titleView.setTextColor(color);
            }
        }
    }
}
