package p4;

import mediasession.SessionResult;

/** Twin of {@link SessionResult} (media3's SessionResult) under its renamed name. */
public class m1_2 extends SessionResult {
    public m1_2(int resultCode) {
        super(resultCode);
    }
}
