package futures;

import java.util.concurrent.CompletableFuture;

/** Stands for the desugared CompletableFuture under the name the merged code gives it. */
public class CompletableResult extends CompletableFuture<Object> {
}
