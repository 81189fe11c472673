package app.handlers;

import org.telegram.ui.ActionBar.BaseFragment;
import org.telegram.ui.ActionBar.MenuItemClickListener;

/** The action bar of a screen, by kind; 8 is the community requests screen, whose back button closes it. */
public final class MenuItemHandler implements MenuItemClickListener {
    public final Object target;
    public final int kind;

    public MenuItemHandler(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onItemClick(int id) {
        if (kind == 8 && id == -1) {
            ((BaseFragment) target).finishFragment();
        }
    }
}
