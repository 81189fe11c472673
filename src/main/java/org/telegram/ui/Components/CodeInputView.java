package org.telegram.ui.Components;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.FrameLayout;
import android.widget.ImageView;

import java.util.LinkedList;

/**
 * A field for a four-character code with an icon that animates as characters are typed or
 * deleted. Steps typed while an animation runs wait in {@link #pendingAnimations}, their
 * directions in {@link #pendingStates} at the same index.
 */
public abstract class CodeInputView extends FrameLayout {
    public final EditTextBoldCursor codeField;
    public final ImageView iconView;
    public Drawable icon;
    public final LinkedList<Runnable> pendingAnimations = new LinkedList<>();
    public final LinkedList<Boolean> pendingStates = new LinkedList<>();

    public CodeInputView(Context context) {
        super(context);
        codeField = new EditTextBoldCursor(context);
        addView(codeField);
        iconView = new ImageView(context);
        addView(iconView);
    }

    /** Sets the icon that animates with the typing. */
    public void setIcon(Drawable icon) {
        this.icon = icon;
        iconView.setImageDrawable(icon);
    }

    /**
     * {@code drawable} has begun a step with nothing before it: when it ends, the next waiting
     * step plays.
     */
    public void applyState(AnimatedStateDrawable drawable) {
        drawable.onFinish = () -> {
            Runnable next = pendingAnimations.poll();
            pendingStates.poll();
            if (next != null) {
                next.run();
                applyState(drawable);
            }
        };
    }

    /** Checks the typed code; {@code manual} when the user asked for it rather than typing the last character. */
    public abstract void checkCode(boolean manual);
}
