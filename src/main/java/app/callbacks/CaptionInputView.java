package app.callbacks;

import android.app.Activity;

import org.telegram.ui.Components.ChatActivityEnterView;

/** The message field of a {@link StarGiftUniqueSheet}, over the sheet's background in {@code container}. */
public class CaptionInputView extends ChatActivityEnterView {
    public final StarGiftUniqueSheet sheet;

    public CaptionInputView(StarGiftUniqueSheet sheet, Activity activity, DrawableHostView container) {
        super(activity != null ? activity : container.getContext());
        this.sheet = sheet;
        containerView = container;
    }
}
