package org.telegram.messenger;

/** The app's id and hash on the server, as requests carry them. */
public class ApiCredentials {
    public static final int apiId = BuildVars.APP_ID;
    public static final String apiHash = BuildVars.APP_HASH;
}
