package ka;

/** Stands for the crash reporter's app settings as fetched from its server (Firebase Crashlytics, not served here). */
public final class a_2 {
}
