package signin;

import com.google.android.gms.signin.SignInOptions;

/**
 * Stands for Play Services' SignInOptions (a final class) where the client-building code names it:
 * the sign-in settings a client is built with. {@code DEFAULT} holds the library's default ones.
 */
public final class SignInConfig {
    public static final SignInConfig DEFAULT = new SignInConfig(SignInOptions.zaa);

    /** The library's own settings that this stands for. */
    public final SignInOptions options;

    public SignInConfig(SignInOptions options) {
        this.options = options;
    }
}
