package q4;

/** Stands for a continuation of the crash reporter (Firebase Crashlytics, not served here): {@code c} the controller it works for. */
public final class q_2 {
    public final Object c;

    public q_2(Object controller) {
        c = controller;
    }
}
