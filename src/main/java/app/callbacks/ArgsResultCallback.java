package app.callbacks;

import org.telegram.messenger.SendCallback;

/** A {@link SendCallback} under the name the ad code uses: whether it worked, and what came with it. */
public interface ArgsResultCallback<A, B> extends SendCallback<A, B> {
}
