/*
 * Runs one of two actions for a HostView: mode 0 builds and shows an rt0 overlay, and any other
 * mode shows a localized toast.
 */
package app.animation;

import app.widgets.Toasts;
import org.telegram.messenger.AndroidUtilities;
import org.telegram.messenger.LocaleController;
import org.telegram.ui.ActionBar.e2_2;
import org.telegram.ui.ActionBar.u2_2;
import org.telegram.ui.Components.rt0;

public final class ShowDialogTask implements Runnable {
    public final HostView hostView;
    public final int mode;

    public ShowDialogTask(HostView bot, int mode) {
        this.mode = mode;
        hostView = bot;
    }

    @Override
    public void run() {
        switch (mode) {
            case 0:
                u2_2 overlay = new rt0(hostView.getContext());

                // Attaches the overlay to the host fragment only on non-tablets when u1 returns
                // false and the fragment is non-null; in every case the overlay is still shown.
                if (!AndroidUtilities.isTablet() && !AndroidUtilities.u1(hostView.fragment)) {
                    e2_2 fragment = hostView.fragment;
                    if (fragment != null) {
                        overlay.a0(fragment);
                    }
                }

                overlay.show();
                break;

            default:
                Toasts.show(hostView.getContext(), LocaleController.M0(
                        2131744769, null));
                break;
        }

    }
}
