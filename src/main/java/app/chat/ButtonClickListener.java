/*
 * Dialog listener that, whenever h is called, invokes onAlertButton on the AlertHost; both switch
 * branches make that same call, whatever type or button index arrives.
 */
package app.chat;

import org.telegram.ui.ActionBar.q1_2;
import org.telegram.ui.ActionBar.t1_2;

public final class ButtonClickListener implements q1_2 {

    public final int type;
    public final AlertHost target;

    public ButtonClickListener(AlertHost host, int type) {
        this.type = type;
        this.target = host;
    }

    @Override
    public void h(t1_2 dialog, int which) {
        switch (type) {
        case 0: {
            target.onAlertButton();
            break;
        }
        default: {
            target.onAlertButton();
            break;
        }
        }
    }
}
