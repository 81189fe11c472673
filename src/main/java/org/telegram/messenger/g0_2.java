package org.telegram.messenger;

/** Obfuscated name of {@link AndroidUtilities}. */
public class g0_2 extends AndroidUtilities {
}
