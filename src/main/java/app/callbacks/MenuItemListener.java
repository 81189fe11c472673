package app.callbacks;

import app.screens.MainListPage;
import app.screens.SearchListPage;

import org.telegram.ui.ActionBar.MenuItemClickListener;

/**
 * The action bars of a community sheet's pages, by kind: 9 the main page (back closes the sheet,
 * item 3 opens the search), 11 the requests page and 10 the page of chats to add (back goes to
 * the main page; on the latter, item 3 opens its search).
 */
public final class MenuItemListener implements MenuItemClickListener {
    public final Object target;
    public final int kind;

    public MenuItemListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onItemClick(int id) {
        switch (kind) {
            case 9: {
                MainListPage page = (MainListPage) target;
                if (id == -1) {
                    page.fragment.dismiss();
                } else if (id == 3) {
                    page.fragment.mainSearchAnimation.set(1f, true);
                    page.fragment.mainSearchField.requestFocus();
                }
                break;
            }
            case 10: {
                SearchListPage page = (SearchListPage) target;
                if (id == -1) {
                    page.fragment.pager.E(0);
                } else if (id == 3) {
                    page.fragment.chatSearchAnimation.set(1f, true);
                    page.fragment.chatSearchField.r.requestFocus();
                }
                break;
            }
            case 11: {
                MainListPage page = (MainListPage) target;
                if (id == -1) {
                    page.fragment.pager.E(0);
                }
                break;
            }
        }
    }
}
