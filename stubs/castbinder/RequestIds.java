package castbinder;

import java.util.Random;

/** Stands for the cast library's source of request ids (not served here): the random numbers they start from. */
public final class RequestIds {
    public static final Random random = new Random();

    private RequestIds() {
    }
}
