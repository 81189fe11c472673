package org.telegram.ui.Components;

import java.util.HashSet;

import org.telegram.messenger.MessageObject;
import org.telegram.ui.ActionBar.BaseFragment;

/**
 * The shared media of a profile: the screen it is on ({@code a}), its action mode ({@code H}),
 * and the messages selected while the action mode shows.
 */
public class ep0 {
    /** The action mode of the shared media; {@code F1}: it shows, so taps select. */
    public static class ActionMode {
        public boolean F1;
    }

    public final BaseFragment a;
    public final ActionMode H = new ActionMode();
    private final HashSet<Integer> selected = new HashSet<>();

    public ep0(BaseFragment fragment) {
        this.a = fragment;
    }

    /** Whether {@code message} is selected. */
    public boolean c(MessageObject message) {
        return selected.contains(message.getRealId());
    }

    /** Unselects {@code message}. */
    public void g(MessageObject message) {
        selected.remove(message.getRealId());
    }

    /** Selects {@code message}. */
    public void e(MessageObject message) {
        selected.add(message.getRealId());
    }
}
