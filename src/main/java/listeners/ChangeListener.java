package listeners;

import org.telegram.ui.Components.DialogHolder;

/** Stores the value picked in a dialog in its {@link DialogHolder}. */
public final class ChangeListener {
    public final DialogHolder holder;

    public ChangeListener(DialogHolder holder) {
        this.holder = holder;
    }

    public void run(int value) {
        holder.currentValue = value;
    }
}
