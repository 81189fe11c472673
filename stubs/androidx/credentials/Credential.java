package androidx.credentials;

import android.os.Bundle;

/**
 * Stands in for androidx.credentials.Credential, which only an AAR has: a credential's data bundle,
 * read by the app under its minified field name a.
 */
public class Credential {
    public final Bundle a;

    public Credential(Bundle data) {
        this.a = data;
    }
}
