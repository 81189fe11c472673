package listeners;

import android.view.View;
import android.view.ViewTreeObserver;

import app.shared.ObjectHolder;

import preview.PreDrawHandler;

/**
 * Attach-state listener dispatching on kind: 9 keeps the pre-draw handler of an ObjectHolder of
 * type 17 (view in first, handler in second, the observer it went to in third) registered with
 * the view's current tree observer while the view is attached.
 */
public final class AttachStateListener implements View.OnAttachStateChangeListener {
    public final Object owner;
    public final int kind;

    public AttachStateListener(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void onViewAttachedToWindow(View v) {
        if (kind == 9) {
            ObjectHolder holder = (ObjectHolder) owner;
            ViewTreeObserver observer = ((View) holder.first).getViewTreeObserver();
            if (holder.third != observer) {
                unregister(holder);
                holder.third = observer;
                if (observer.isAlive()) {
                    observer.addOnPreDrawListener((PreDrawHandler) holder.second);
                }
            }
        }
    }

    @Override
    public void onViewDetachedFromWindow(View v) {
        if (kind == 9) {
            unregister((ObjectHolder) owner);
        }
    }

    /** Takes the handler off the observer it went to, if that one is still alive. */
    private static void unregister(ObjectHolder holder) {
        ViewTreeObserver current = (ViewTreeObserver) holder.third;
        if (current != null) {
            if (current.isAlive()) {
                current.removeOnPreDrawListener((PreDrawHandler) holder.second);
            }
            holder.third = null;
        }
    }
}
