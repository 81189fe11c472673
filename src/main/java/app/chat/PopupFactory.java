package app.chat;

import android.view.View;

import org.telegram.ui.Components.a60;

/** Makes the menu that a page editor opens at {@code anchor}, one of its fields. */
public interface PopupFactory {
    a60 create(View anchor);
}
