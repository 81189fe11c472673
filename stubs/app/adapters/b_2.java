package app.adapters;

/**
 * Stands for the exception of the phone number verification service's client (a library the
 * build can't have) under its renamed name: a failure with its status code ({@code a}).
 */
public class b_2 extends Exception {
    public final int a;

    public b_2(int code, String message) {
        super(message);
        this.a = code;
    }
}
