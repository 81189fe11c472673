/*
 * Defers a flag change on a ButtonActionHandler: type 0 passes the captured flag to
 * ButtonActions.applyFlag, any other type passes it to ButtonActions.commitFlag.
 */
package app.chat;

public final class DelegateRunnable implements Runnable {

    public final int type;
    public final boolean flag;
    public final ButtonActionHandler target;

    public DelegateRunnable(ButtonActionHandler owner, boolean flag, int type) {
        this.type = type;
        this.target = owner;
        this.flag = flag;
    }

    @Override
    public final void run() {
        switch (type) {
        case 0: {
            ButtonActions.applyFlag(this.target, this.flag);
            break;
        }
        default: {
            ButtonActions.commitFlag(this.target, this.flag);
            break;
        }
        }
    }
}
