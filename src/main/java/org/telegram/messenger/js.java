package org.telegram.messenger;

/**
 * {@link NotificationCenter} under its obfuscated name, as code that keeps an account's center in
 * a variable of this type uses it: {@code f} is getInstance, {@code c} addObserver, {@code n}
 * removeObserver. It hands every call to the account's one NotificationCenter.
 */
public final class js {
    public static final int G3 = NotificationCenter.G3;

    private final NotificationCenter center;

    private js(NotificationCenter center) {
        this.center = center;
    }

    public static js f(int account) {
        return new js(NotificationCenter.getInstance(account));
    }

    public void c(NotificationCenter.NotificationCenterDelegate observer, int id) {
        center.addObserver(observer, id);
    }

    public void n(NotificationCenter.NotificationCenterDelegate observer, int id) {
        center.removeObserver(observer, id);
    }

    /** Posts the event {@code id}, with no arguments. */
    public void k(int id) {
        center.postNotificationName(id);
    }
}
