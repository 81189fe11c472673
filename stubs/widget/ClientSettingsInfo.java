package widget;

import java.util.Map;
import java.util.Set;

import signin.SignInConfig;

/**
 * Stands for Play Services' ClientSettings (a final class) where the code builds it field by
 * field for a client of its own API builder: the scopes asked for, the per-API settings
 * ({@code requiredApis}: an API listed there is one the client needs), the package and class
 * that ask, and the sign-in settings.
 */
public final class ClientSettingsInfo {
    public final Set<Object> scopes;
    public final Map<Object, Object> requiredApis;
    public final String packageName;
    public final String className;
    public final SignInConfig signInConfig;

    public ClientSettingsInfo(Set<Object> scopes, Map<Object, Object> requiredApis, String packageName, String className,
            SignInConfig signInConfig) {
        this.scopes = scopes;
        this.requiredApis = requiredApis;
        this.packageName = packageName;
        this.className = className;
        this.signInConfig = signInConfig;
    }
}
