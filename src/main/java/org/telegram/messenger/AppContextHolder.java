package org.telegram.messenger;

/** Twin of {@link ApplicationLoader}: its applicationContext. */
public class AppContextHolder extends ApplicationLoader {
}
