package menu;

import androidx.core.internal.view.SupportMenu;

/** Stands for appcompat's support menu (MenuBuilder's interface) under the name the code uses. */
public interface MenuModel extends SupportMenu {
}
