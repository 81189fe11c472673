package org.telegram.ui;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.PopupMenu;

import org.telegram.tgnet.tl.TL_iv;

import app.pelnerio.android.R;
import helpers.ToastHelper;

/**
 * Kinds of rich message blocks; and, as an instance, the article viewer: its pages
 * ({@link #pages}, the first is the one shown) under its header, its menu and its font settings.
 */
public final class BlockUtils {
    /** The steps of the text size of articles and web pages; {@link #fontSizeStep} is the one chosen. */
    public static final int FONT_SIZE_STEPS = 7;
    public static int fontSizeStep = 2;

    /** The header of the article viewer: its height can be set, and it can be expanded to full size. */
    public static class Header extends FrameLayout {
        public boolean expanded;

        public Header(Context context) {
            super(context);
        }

        public void setHeight(int height) {
            ViewGroup.LayoutParams params = getLayoutParams();
            if (params != null) {
                params.height = height;
                setLayoutParams(params);
            } else {
                setMinimumHeight(height);
            }
        }

        public void setExpanded(boolean expanded) {
            this.expanded = expanded;
            requestLayout();
        }

        /** The colour the header is filled with; 0 when it has no plain colour. */
        public int getBackgroundColor() {
            Drawable background = getBackground();
            return background instanceof ColorDrawable ? ((ColorDrawable) background).getColor() : 0;
        }
    }

    public Activity activity;
    public int currentAccount;
    public final ArticlePage[] pages = new ArticlePage[2];
    public Header actionBar;
    public int actionBarHeight;
    public MenuButton menuButton;
    /** The rows of the font dialog while it is built or shown; 0 the default font, 1 serif. */
    public final FontCell[] fontCells = new FontCell[2];
    public int selectedFont;
    public Dialog fontDialog;

    private BlockUtils() {
    }

    /** An article viewer in {@code activity} for {@code account}, with its pages and header. */
    public BlockUtils(Activity activity, int account) {
        this.activity = activity;
        this.currentAccount = account;
        for (int i = 0; i < pages.length; i++) {
            pages[i] = new ArticlePage(activity);
        }
        actionBar = new Header(activity);
        menuButton = new MenuButton(activity);
    }

    /** Whether the block is a heading of any level. */
    public static boolean isHeading(TL_iv.PageBlock block) {
        return block instanceof TL_iv.pageBlockHeading1 || block instanceof TL_iv.pageBlockHeading2
                || block instanceof TL_iv.pageBlockHeading3 || block instanceof TL_iv.pageBlockHeading4
                || block instanceof TL_iv.pageBlockHeading5 || block instanceof TL_iv.pageBlockHeading6;
    }

    /** Shows {@code dialog} over the viewer. */
    public Dialog showDialog(Dialog dialog) {
        dialog.show();
        return dialog;
    }

    /** Opens {@code url} as a web page in the page shown ({@code webPage} and {@code source} aside). */
    public void openUrl(String url, Object webPage, int source) {
        if (url != null) {
            pages[0].openWeb(url);
        }
    }

    /** The pages are drawn again (after a change of font or text size). */
    public void invalidatePages() {
        for (ArticlePage page : pages) {
            if (page != null) {
                page.invalidate();
            }
        }
    }

    /**
     * The menu of a link {@code link}: copy it, or open it outside the app; shown at
     * {@code anchor} (at {@code container} without one).
     */
    public static void showLinkMenu(String link, int account, FrameLayout container, MenuButton anchor, Object resourcesProvider) {
        View at = anchor != null ? anchor : container;
        PopupMenu menu = new PopupMenu(at.getContext(), at);
        menu.getMenu().add(0, 1, 0, R.string.CopyLink);
        menu.getMenu().add(0, 2, 1, R.string.OpenInBrowser);
        menu.setOnMenuItemClickListener(item -> {
            Context context = at.getContext();
            if (item.getItemId() == 1) {
                ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
                clipboard.setPrimaryClip(ClipData.newPlainText("link", link));
            } else {
                ToastHelper.openUrl(context, link);
            }
            return true;
        });
        if (anchor != null) {
            anchor.menu = menu;
        }
        menu.show();
    }
}
