package app.pelnerio.task;

import org.telegram.ui.PremiumPreviewFragment;

/** The action of a premium hint of a screen, picked by kind. Kind 0: opens the premium preview over the chat screen. */
public final class PremiumHintAction implements Runnable {
    public final ChatScreen screen;
    public final int kind;

    public PremiumHintAction(ChatScreen screen, int kind) {
        this.screen = screen;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (kind) {
            case 0:
                screen.presentFragment(new PremiumPreviewFragment(0, null));
                break;
        }
    }
}
