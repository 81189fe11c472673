package q6;

import com.google.android.gms.common.ConnectionResult;

/** Stands for Play Services' ConnectionResult (a final class) where the client state code names it. */
public final class a_2 {
    public final ConnectionResult result;

    public a_2(ConnectionResult result) {
        this.result = result;
    }
}
