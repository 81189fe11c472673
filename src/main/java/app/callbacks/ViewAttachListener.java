/*
 * A single View.OnAttachStateChangeListener serves many unrelated targets. The constructor stores
 * a target and a kind, and both callbacks switch on kind to cast the target. On attach the
 * branches start, resume or register its work; on detach they stop, pause or unregister it. Kinds
 * 6, 7, 8 and 13 remove this listener from the view, as does the default detach branch, so in
 * those cases it fires only once. Unlisted kinds are ignored on attach, but on detach they treat
 * the target as a ViewCallbackRegistry.
 */
package app.callbacks;

import android.view.View;
import android.view.ViewTreeObserver;

import app.animation.GroupItem;
import app.animation.ItemGroup;
import app.lifecycle.AttachSession;
import app.listeners.PreDrawCallback;
import app.menu.NestedMenuPopup;
import app.menu.SimpleMenuPopup;
import app.observers.PreDrawTracker;
import app.stories.PlaybackHost;

import java.util.ArrayList;

import org.telegram.ui.Components.AnimatedPairView;
import org.telegram.ui.Components.AttachAnimator;
import org.telegram.ui.Components.AttachTracker;
import org.telegram.ui.Components.DelayedHider;
import org.telegram.ui.Components.ParentChainTracker;
import org.telegram.ui.Components.ViewBinder;
import org.telegram.ui.Components.ViewCallbackRegistry;

public final class ViewAttachListener implements View.OnAttachStateChangeListener {
    public final int kind;
    /**
     * Its runtime type must match kind, because every branch casts it without checking.
     */
    public final Object target;

    public ViewAttachListener(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    private final void ignoreView(View view) {}

    private final void skipView(View view) {}

    private final void discardView(View view) {}

    private final void dropView(View view) {}

    private final void passView(View view) {}

    @Override
    public final void onViewAttachedToWindow(View view) {
        switch (this.kind) {
            case 0:
                ((AttachRunnable) this.target).run();
                return;
            case 1:
                ((AttachStateHolder) this.target).controller.onAttached();
                return;
            case 2:
                TrackedItemView itemView = (TrackedItemView) this.target;
                AttachTracker itemTracker = itemView.tracker;
                // Trackers are optional; without one, attach and detach do nothing for this item.
                if (itemTracker != null) {
                    itemTracker.attach(itemView.owner);
                    return;
                }
                return;
            case 3:
                TrackedListView listView = (TrackedListView) this.target;
                AttachTracker listTracker = listView.tracker;
                if (listTracker != null) {
                    listTracker.attach(listView.owner);
                    return;
                }
                return;
            case 4:
                // On attach, only items marked active resume their players; inactive ones stay as
                // they are.
                ArrayList items = ((ItemGroup) this.target).items;
                int size = items.size();
                int i = 0;
                while (i < size) {
                    Object item = items.get(i);
                    i++;
                    GroupItem groupItem = (GroupItem) item;
                    if (groupItem.active) {
                        groupItem.player.resume();
                    }
                }
                return;
            case 5:
                ((PlaybackHost) this.target).player.resume();
                return;
            case 6:
                // Registers the target as a draw listener on the first attach and then unregisters
                // itself, so a later re-attach adds nothing.
                view.getViewTreeObserver().addOnDrawListener((io.sentry.android.core.internal.util.i_2) this.target);
                view.removeOnAttachStateChangeListener(this);
                return;
            case 7:
            case 8:
                return;
            case 9:
                // Moves the pre-draw listener over to the view's current tree observer.
                PreDrawTracker preDrawTracker = (PreDrawTracker) this.target;
                PreDrawCallback callback = (PreDrawCallback) preDrawTracker.listener;
                ViewTreeObserver viewTreeObserver = ((View) preDrawTracker.view).getViewTreeObserver();
                ViewTreeObserver oldObserver = (ViewTreeObserver) preDrawTracker.observer;
                // When the tracker already holds this observer, there is nothing to do; this keeps
                // repeated attaches from adding the callback twice.
                if (oldObserver == viewTreeObserver) {
                    return;
                }
                if (oldObserver != null) {
                    // A ViewTreeObserver throws if it is changed after it dies, so the callback is
                    // removed only from a live observer; the stale reference is cleared either
                    // way.
                    if (oldObserver.isAlive()) {
                        ((ViewTreeObserver) preDrawTracker.observer).removeOnPreDrawListener(callback);
                    }
                    preDrawTracker.observer = null;
                }
                preDrawTracker.observer = viewTreeObserver;
                // The new observer is recorded even if it is not alive, so the next attach
                // compares against it.
                if (viewTreeObserver.isAlive()) {
                    viewTreeObserver.addOnPreDrawListener(callback);
                }
                return;
            case 10:
                ((ViewBinder) this.target).onAttached(null);
                return;
            case 11:
                ((AttachHandler) this.target).onAttach(view);
                return;
            case 12:
                ParentChainTracker chainTracker = (ParentChainTracker) this.target;
                ArrayList parents = chainTracker.parents;
                parents.clear();
                // Rebuilds the chain from targetView (not the attached view) by inserting each
                // ancestor at index 0, so the outermost comes first. It stops at the first parent
                // that is not a View. Example: C inside B inside A under a non-View root gives [A,
                // B, C].
                for (View parent = chainTracker.targetView; parent != null; parent = (View) parent.getParent()) {
                    parents.add(0, parent);
                    if (!(parent.getParent() instanceof View)) {
                        return;
                    }
                }
                return;
            case 13:
                return;
            case 14:
                ((AttachSession) this.target).start();
                return;
            case 15:
                AnimatedPairView pairView = (AnimatedPairView) this.target;
                AttachAnimator firstAnimator = pairView.firstAnimator;
                // Either animator may be null; each one is updated independently.
                if (firstAnimator != null) {
                    firstAnimator.update();
                }
                AttachAnimator secondAnimator = pairView.secondAnimator;
                if (secondAnimator != null) {
                    secondAnimator.update();
                    return;
                }
                return;
            default:
                return;
        }
    }

    @Override
    public final void onViewDetachedFromWindow(View view) {
        switch (this.kind) {
            case 0:
                return;
            case 1:
                ((AttachStateHolder) this.target).controller.onDetached();
                return;
            case 2:
                TrackedItemView itemView = (TrackedItemView) this.target;
                AttachTracker itemTracker = itemView.tracker;
                if (itemTracker != null) {
                    itemTracker.detach(itemView.owner);
                    return;
                }
                return;
            case 3:
                TrackedListView listView = (TrackedListView) this.target;
                AttachTracker listTracker = listView.tracker;
                if (listTracker != null) {
                    listTracker.detach(listView.owner);
                    return;
                }
                return;
            case 4:
                ArrayList items = ((ItemGroup) this.target).items;
                int size = items.size();
                int i = 0;
                while (i < size) {
                    Object item = items.get(i);
                    i++;
                    ((GroupItem) item).onDetached();
                }
                return;
            case 5:
                ((PlaybackHost) this.target).player.pause();
                return;
            case 6:
                // A detach before the first attach only removes this listener, so the draw
                // listener is never registered.
                view.removeOnAttachStateChangeListener(this);
                return;
            case 7:
                NestedMenuPopup nestedPopup = (NestedMenuPopup) this.target;
                ViewTreeObserver nestedObserver = nestedPopup.treeObserver;
                if (nestedObserver != null) {
                    // A dead stored observer is replaced by the view's current one before the
                    // global layout listener is removed, because a dead observer throws on
                    // changes.
                    if (!nestedObserver.isAlive()) {
                        nestedPopup.treeObserver = view.getViewTreeObserver();
                    }
                    nestedPopup.treeObserver.removeGlobalOnLayoutListener(nestedPopup.layoutListener);
                }
                view.removeOnAttachStateChangeListener(this);
                return;
            case 8:
                SimpleMenuPopup simplePopup = (SimpleMenuPopup) this.target;
                ViewTreeObserver simpleObserver = simplePopup.treeObserver;
                if (simpleObserver != null) {
                    if (!simpleObserver.isAlive()) {
                        simplePopup.treeObserver = view.getViewTreeObserver();
                    }
                    simplePopup.treeObserver.removeGlobalOnLayoutListener(simplePopup.layoutListener);
                }
                view.removeOnAttachStateChangeListener(this);
                return;
            case 9:
                PreDrawTracker preDrawTracker = (PreDrawTracker) this.target;
                ViewTreeObserver trackedObserver = (ViewTreeObserver) preDrawTracker.observer;
                if (trackedObserver != null) {
                    if (trackedObserver.isAlive()) {
                        ((ViewTreeObserver) preDrawTracker.observer).removeOnPreDrawListener((PreDrawCallback) preDrawTracker.listener);
                    }
                    // Clears the stored observer, so the next attach sees a mismatch and registers
                    // the callback on the new tree.
                    preDrawTracker.observer = null;
                }
                return;
            case 10:
                ((ViewBinder) this.target).onDetached(null);
                return;
            case 11:
                ((AttachHandler) this.target).onDetach(view);
                return;
            case 12:
                ArrayList parents = ((ParentChainTracker) this.target).parents;
                // Drops the recorded ancestor chain; the next attach rebuilds it from scratch.
                parents.clear();
                return;
            case 13:
                DelayedHider hider = (DelayedHider) this.target;
                // Unregisters from the hider's anchor view before calling hide, so only the first
                // detach triggers it.
                hider.anchorView.removeOnAttachStateChangeListener(this);
                hider.hide(0L, false);
                return;
            case 14:
                ((AttachSession) this.target).stop();
                return;
            case 15:
                AnimatedPairView pairView = (AnimatedPairView) this.target;
                AttachAnimator firstAnimator = pairView.firstAnimator;
                if (firstAnimator != null) {
                    // Both animators are stopped independently on detach, mirroring the updates
                    // made on attach.
                    firstAnimator.stop();
                }
                AttachAnimator secondAnimator = pairView.secondAnimator;
                if (secondAnimator != null) {
                    secondAnimator.stop();
                    return;
                }
                return;
            default:
                // Takes the view's runnable out of the registry map and cancels it on the view.
                // remove returns null for a view with no entry, and View.removeCallbacks ignores a
                // null action.
                view.removeCallbacks((Runnable) ((ViewCallbackRegistry) this.target).callbacks.remove(view));
                view.removeOnAttachStateChangeListener(this);
                return;
        }
    }
}
