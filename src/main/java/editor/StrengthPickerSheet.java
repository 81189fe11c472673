package editor;

import android.content.Context;

import java.util.function.Consumer;

import app.fonts.WalletManager;

import org.telegram.ui.ActionBar.BottomSheet;
import org.telegram.ui.ActionBar.ThemeDelegate;

/** The sheet that picks a strength from the values a setting offers; the pick goes to {@code onSelected}. */
public class StrengthPickerSheet extends BottomSheet {
    public final WalletManager setting;
    public final Consumer<Integer> onSelected;

    public StrengthPickerSheet(Context context, WalletManager setting, Consumer<Integer> onSelected, ThemeDelegate resourcesProvider) {
        super(0, context, resourcesProvider, false);
        this.setting = setting;
        this.onSelected = onSelected;
    }
}
