package org.telegram.messenger;

/** This build's version and the app's identity on the server. */
public class BuildVars {
    public static final int BUILD_VERSION = 1;
    public static final String BUILD_VERSION_STRING = "1.0";
    /** The app's id and hash on the server; this build has none of its own. */
    public static final int APP_ID = 0;
    public static final String APP_HASH = "";
    /** Whether this is a debug build, which reports more about what it meets; this one is not. */
    public static final boolean debugMode = false;

    /** Obfuscated names of {@link #APP_ID} and {@link #APP_HASH}. */
    public static final int d = APP_ID;
    public static final String e = APP_HASH;

    /** Whether this build writes to shared storage as before scoped storage, asking for the storage permission; it does not. */
    public static final boolean NO_SCOPED_STORAGE = false;
}
