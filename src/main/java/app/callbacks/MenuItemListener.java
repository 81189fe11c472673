package app.callbacks;

import app.screens.MainListPage;

import org.telegram.ui.ActionBar.MenuItemClickListener;

/**
 * The action bars of a community sheet's pages, by kind: 9 the main page (back closes the sheet,
 * item 3 opens the search), 11 the requests page (back goes back as the system back does).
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
        MainListPage page = (MainListPage) target;
        switch (kind) {
            case 9:
                if (id == -1) {
                    page.fragment.dismiss();
                } else if (id == 3) {
                    page.fragment.mainSearchAnimation.set(1f, true);
                    page.fragment.mainSearchField.requestFocus();
                }
                break;
            case 11:
                if (id == -1) {
                    page.fragment.onBackPressed();
                }
                break;
        }
    }
}
