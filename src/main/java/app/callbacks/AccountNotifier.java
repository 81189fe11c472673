/*
 * Ties a GiftListAdapter and a SpringAnimator, both built for one account and dialog, to the
 * listener calls received through es. attach registers this object with the js instance for
 * accountId under event G3, attaches the data source and starts the refresher, and detach undoes
 * each of those steps. The attached flag stops a repeated attach or detach from registering or
 * removing twice.
 */
package app.callbacks;

import app.animation.GiftListAdapter;

import org.telegram.messenger.es;
import org.telegram.messenger.js;

public final class AccountNotifier implements es {

    public final int accountId;
    public final GiftListAdapter dataSource;
    public final SpringAnimator refresher;
    public ChangeCallback callback;
    public boolean attached = false;

    public AccountNotifier(int accountId, long dialogId) {
        this.accountId = accountId;
        this.dataSource = new GiftListAdapter(accountId, 0L, false);
        this.dataSource.dialogId = dialogId;
        this.refresher = new SpringAnimator(accountId, dialogId, new RefreshCallback(this, 2));
        this.refresher.active = true;
    }

    public final void attach() {
        if (attached) {
            return;
        }
        js nc = js.f(accountId);
        nc.c(this, js.G3);
        dataSource.attach();
        refresher.start(false);
        attached = true;
    }

    public final void detach() {
        if (!attached) {
            return;
        }
        js nc = js.f(accountId);
        nc.n(this, js.G3);
        dataSource.detach();
        refresher.stop();
        attached = false;
    }

    @Override
    public final void didReceivedNotification(int ev, int cur, Object... args) {
        // Only G3 events whose second argument is this notifier's own dataSource reach the
        // callback, and a null callback ignores them.
        if (ev != js.G3) {
            return;
        }
        Object source = args[1];
        if (source != dataSource) {
            return;
        }
        if (callback != null) callback.run();
    }
}
