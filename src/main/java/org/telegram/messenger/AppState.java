package org.telegram.messenger;

/** The name that some files give {@link ApplicationLoader}. */
public class AppState extends ApplicationLoader {
}
