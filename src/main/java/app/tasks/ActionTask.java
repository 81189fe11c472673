package app.tasks;

/** An action on a connected bot of {@link #account}, of the kind {@link #kind} (14: stop it answering), with its flag. */
public class ActionTask {
    public final int account;
    public final int kind;
    public final boolean flag;

    public ActionTask(int account, int kind, boolean flag) {
        this.account = account;
        this.kind = kind;
        this.flag = flag;
    }
}
