package org.telegram.messenger;

import android.content.Context;

import org.telegram.ui.ActionBar.BottomSheet;
import org.telegram.ui.ActionBar.ResourcesProvider;

/**
 * {@link MathUtils}, the makers of the views that sheets are built of, under the name the wallet's
 * sheets use; it makes the sheet itself too.
 */
public final class SheetFactory extends MathUtils {

    /** A sheet built as {@code new BottomSheet(type, context, resourcesProvider, needFocus)}. */
    public static BottomSheet createSheet(int type, Context context, ResourcesProvider resourcesProvider,
            boolean needFocus) {
        return new BottomSheet(type, context, resourcesProvider, needFocus);
    }
}
