package l;

/**
 * Stands for appcompat's MenuPresenter.Callback: {@code openMenu} is onOpenSubMenu (true when
 * handled), {@code onMenuChanged} is onCloseMenu.
 */
public interface w_2 {
    boolean openMenu(k_2 menu);

    void onMenuChanged(k_2 menu, boolean allMenusAreClosing);
}
