package signin;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.e_2;

/**
 * Stands for Play Services' sign-in API holder (com.google.android.gms.signin.zad, library
 * internals) under the name the client-building code uses: {@code builder} builds the sign-in
 * client, {@code key} is the sign-in API as an API client's list of APIs holds it.
 */
public final class SignInApis {
    public static final Api.AbstractClientBuilder<?, ?> builder = com.google.android.gms.signin.zad.zac;
    public static final e_2 key = new e_2(com.google.android.gms.signin.zad.zag);

    private SignInApis() {
    }
}
