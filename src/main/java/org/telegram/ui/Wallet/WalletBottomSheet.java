/*
 * Bottom sheet whose background, header and under-sheet fill all use the dialogBackground theme
 * color. createAdapter supplies a ListBuilder as the content view, and content offset changes are
 * stored so the bottom bar can be shifted and the gap below the sheet painted. updateColors
 * reapplies the color to the paint and sheet and invalidates the parent group when one was given.
 */
package org.telegram.ui.Wallet;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;
import android.view.ViewGroup;

import java.util.HashSet;

import org.telegram.messenger.AndroidUtilities;
import org.telegram.ui.ActionBar.ColorKeysProvider;
import org.telegram.ui.ActionBar.Theme;
import org.telegram.ui.ActionBar.ThemeDelegate;
import org.telegram.ui.Components.BottomSheet;
import org.telegram.ui.Components.ComponentContext;
import org.telegram.ui.Components.ComponentView;
import org.telegram.ui.Components.ListBuilder;

public class WalletBottomSheet extends BottomSheet implements ColorKeysProvider {

    public final ViewGroup parentGroup;
    public final Paint dividerPaint = new Paint();
    public ListBuilder contentView;
    public float offsetY;

    public WalletBottomSheet(Context context, ViewGroup parentGroup, ThemeDelegate delegate) {
        super(context, null, true, false, delegate);
        dimAlpha = 0.1f;
        this.parentGroup = parentGroup;
        // Only horizontal padding is applied, using the background padding, with none at top or
        // bottom.
        containerView.setPadding(backgroundPaddingLeft, 0, backgroundPaddingLeft, 0);
        updateColors();
        // contentView is assigned only in createAdapter, so that must already have run during the
        // super constructor. Otherwise contentView is still null here.
        contentView.setAnimated(false);
    }

    @Override
    public final void setNavBarColor(int color) {
        super.setNavBarColor(color);
        AndroidUtilities.setNavigationBarColor(this, 0, false, null);
    }

    @Override
    public final ComponentView createAdapter(ComponentContext context) {
        return contentView = new ListBuilder(context, getContext(), currentAccount, 0, true,
            new WalletCallback(this, 5), resourcesProvider);
    }

    @Override
    public final CharSequence getTitle() {
        return null;
    }

    @Override
    public void onContentOffsetChanged(float offset) {
        // The offset is stored before the bottomBar check so drawUnderSheet uses the latest value
        // even without a bottom bar.
        offsetY = offset;
        if (bottomBar == null) {
            return;
        }

        float contentBottom = sheetView.getY() + offset + paddingTop;
        float expectedBottom = AndroidUtilities.statusBarHeight + AndroidUtilities.dp(56.0f) + bottomBar.getHeight();
        // The bar follows the larger of the two bottoms, e.g. contentBottom 300, expectedBottom
        // 400 and a bar bottom of 500 give a translation of -100.
        bottomBar.setTranslationY(Math.max(contentBottom, expectedBottom) - bottomBar.getBottom());
    }

    @Override
    public final void drawUnderSheet(Canvas canvas) {
        // Fills the area below the sheet down to the bottom of the root view with the sheet color
        View root = screenView;
        float rootBottom = root.getHeight();

        // The fill starts no higher than the navigation bar's top edge, or lower when the sheet
        // content ends further down.
        float contentBottom = Math.max(rootBottom - AndroidUtilities.navigationBarHeight,
            sheetView.getY() + offsetY + paddingTop);
        // Nothing is drawn when there is no gap between the content bottom and the root's bottom
        // edge.
        if (contentBottom >= rootBottom) {
            return;
        }

        // A sheet narrower than the root limits the fill to the sheet's width minus its background
        // padding on each side.
        boolean hasAnyOffset = sheetView.getWidth() < root.getWidth();

        float left = 0;
        float right = root.getWidth();
        if (hasAnyOffset) {
            left = sheetView.getX() + backgroundPaddingLeft;
            right = sheetView.getX() + sheetView.getWidth() - backgroundPaddingLeft;
        }
        canvas.drawRect(left, contentBottom, right, rootBottom, dividerPaint);
    }

    public int getThemeColor() {
        return Theme.getColor(Theme.key_dialogBackground, resourcesProvider);
    }

    @Override
    public void show() {
        if (getWindow() != null) {
            AndroidUtilities.prepareWindow(getWindow());
        }
        super.show();
        int c = getThemeColor();
        setNavBarColor(c);
        // The navigation bar is switched to light style when the color's perceived brightness
        // exceeds 0.721.
        AndroidUtilities.setLightNavigationBar(this, AndroidUtilities.computePerceivedBrightness(c) > 0.721f);
        if (getWindow() != null) {
            getWindow().getDecorView().requestApplyInsets();
        }
    }

    @Override
    public final void addColorKeys(HashSet out) {
        // This is the only color key getThemeColor reads.
        out.add(Theme.key_dialogBackground);
    }

    @Override
    public final void updateColors() {
        int c = getThemeColor();
        dividerPaint.setColor(c);
        setSheetBackgroundColor(c);
        setHeaderBackgroundColor(c);
        // The parent group is optional, so it is redrawn only when one was given.
        if (parentGroup != null) {
            parentGroup.invalidate();
        }
    }
}
