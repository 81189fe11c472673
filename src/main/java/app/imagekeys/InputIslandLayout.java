package app.imagekeys;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import app.insets.InsetsController;
import layout.LayoutHelper;

/**
 * The island of a message field floating over a screen: a bubble that holds the field and sits
 * just above the keyboard (or the navigation bar), with the area under it, where an in-app
 * keyboard opens, on a background of its own. {@link #getFadeView} is a view its host puts
 * behind it, fading the screen under the island.
 */
public class InputIslandLayout extends FrameLayout {
    private final FrameLayout bubbleContainer;
    private final FrameLayout keyboardContainer;
    private final View fadeView;
    private InsetsController insetsProvider;

    public InputIslandLayout(Context context) {
        super(context);
        fadeView = new View(context);
        keyboardContainer = new FrameLayout(context);
        addView(keyboardContainer, LayoutHelper.createFrame(LayoutHelper.MATCH_PARENT, 0, Gravity.BOTTOM));
        bubbleContainer = new FrameLayout(context);
        addView(bubbleContainer, LayoutHelper.createFrame(LayoutHelper.MATCH_PARENT, LayoutHelper.WRAP_CONTENT, Gravity.BOTTOM));
    }

    /** Where the island's bottom offset (keyboard, navigation bar) comes from. */
    public void setWindowInsetsProvider(InsetsController provider) {
        insetsProvider = provider;
        requestLayout();
    }

    public void setInputIslandBubbleDrawable(Drawable drawable) {
        bubbleContainer.setBackground(drawable);
    }

    public void setUnderKeyboardBackgroundDrawable(Drawable drawable) {
        keyboardContainer.setBackground(drawable);
    }

    /** The bubble, where the field goes. */
    public FrameLayout getInputIslandBubbleContainer() {
        return bubbleContainer;
    }

    /** The area under the bubble, where an in-app keyboard opens. */
    public FrameLayout getInAppKeyboardBubbleContainer() {
        return keyboardContainer;
    }

    public View getFadeView() {
        return fadeView;
    }

    /** The height of the bubble, in pixels. */
    public float getInputBubbleHeight() {
        return bubbleContainer.getHeight();
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        int offset = insetsProvider != null ? Math.round(insetsProvider.getBottomOffset()) : 0;
        int height = bottom - top;
        bubbleContainer.setTranslationY(-offset);
        keyboardContainer.layout(0, height - offset, right - left, height);
    }
}
