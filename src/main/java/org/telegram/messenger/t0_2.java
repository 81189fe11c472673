package org.telegram.messenger;

/** The name that some files give {@link ApplicationLoader}. */
public class t0_2 extends ApplicationLoader {
}
