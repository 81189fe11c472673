package org.telegram.messenger;

/** Twin of {@link AndroidUtilities}. */
public class AppUtils extends AndroidUtilities {
}
