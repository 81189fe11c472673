package m6;

import castbinder.CastServiceClient;

/** Twin of {@link CastServiceClient}. */
public class w_2 extends CastServiceClient {
}
