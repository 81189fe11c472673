/*
 * Checks the TL wire form of the app's own auth types. A request must write its constructor id and
 * then its fields in order. Each reply is turned into bytes and read back through the request that
 * expects it, the way GrpcBackend handles a server's reply. bytes() serializes any object, and
 * reply() parses those bytes with the request's deserializeResponse. A reply of a type the request
 * does not expect must throw.
 */
package org.dorveno.auth;

import static org.junit.Assert.assertEquals;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.telegram.tgnet.SerializedData;
import org.telegram.tgnet.TLObject;
import org.telegram.tgnet.TLRPC;
import org.telegram.tgnet.Vector;

/** Requests and replies on the wire, read the way GrpcBackend reads a server's reply. */
@RunWith(RobolectricTestRunner.class)
public class WireRoundTripTest {

    /**
     * Returns the bytes exactly as serializeToStream writes them, which for these types start with
     * the constructor id.
     */
    static byte[] bytes(TLObject object) {
        SerializedData data = new SerializedData(object.getObjectSize());
        object.serializeToStream(data);
        return data.toByteArray();
    }

    /** The reply parsed by the request, as GrpcBackend.processResult does. */
    static TLObject reply(TLObject request, TLObject response) {
        SerializedData data = new SerializedData(bytes(response));
        // The first int read is the reply's constructor id, which the request uses to choose the
        // reply type. The final true asks for an exception on a mismatch, and the last test relies
        // on that.
        return request.deserializeResponse(data, data.readInt32(true), true);
    }

    @Test
    public void requestBytesStartWithItsConstructorAndItsFields() {
        TL_dorveno_emailSignIn signIn = new TL_dorveno_emailSignIn();
        signIn.email = "ann@example.org";
        signIn.code = "22222";
        SerializedData data = new SerializedData(bytes(signIn));
        // Fields must come back in declared order: constructor, then email, then code. Reordering
        // the fields in the type would fail here.
        assertEquals(TL_dorveno_emailSignIn.constructor, data.readInt32(true));
        assertEquals("ann@example.org", data.readString(true));
        assertEquals("22222", data.readString(true));
    }

    @Test
    public void repliesReadBackThroughTheirRequests() {
        TLRPC.TL_user user = new TLRPC.TL_user();
        user.id = 9000001;
        user.first_name = "Ann";
        TLRPC.TL_auth_authorization authorization = new TLRPC.TL_auth_authorization();
        authorization.user = user;

        TL_dorveno_authorization wrapped = new TL_dorveno_authorization();
        wrapped.authorization = authorization;
        wrapped.sessionToken = "token-1";
        // An email sign-in reply is the wrapped authorization that carries a session token, not a
        // bare auth.authorization.
        TL_dorveno_authorization signedIn = (TL_dorveno_authorization) reply(new TL_dorveno_emailSignIn(), wrapped);
        assertEquals("token-1", signedIn.sessionToken);
        assertEquals("Ann", signedIn.authorization.user.first_name);
        assertEquals(9000001, signedIn.authorization.user.id);

        TL_dorveno_guestAuth guest = new TL_dorveno_guestAuth();
        guest.authorization = authorization;
        guest.recoveryCodes.addAll(Arrays.asList("AAAA-BBBB", "CCCC-DDDD"));
        guest.sessionToken = "token-2";
        TL_dorveno_guestAuth guestBack = (TL_dorveno_guestAuth) reply(new TL_dorveno_createGuest(), guest);
        assertEquals(guest.recoveryCodes, guestBack.recoveryCodes);
        assertEquals("token-2", guestBack.sessionToken);
        // Comparing the bytes written again catches any field that reads back differently, not
        // only the two checked above.
        assertEquals(Arrays.toString(bytes(guest)), Arrays.toString(bytes(guestBack)));

        Vector<TL_dorveno_phoneOffer> offers = new Vector<>();
        TL_dorveno_phoneOffer offer = new TL_dorveno_phoneOffer();
        offer.provider = "sms";
        offer.kind = 2;
        offers.objects.add(offer);
        // A Vector reply reads its elements through the request, so the cast of each element back
        // to a phone offer must hold.
        Vector<?> offersBack = (Vector<?>) reply(new TL_dorveno_getPhoneOffers(), offers);
        assertEquals("sms", ((TL_dorveno_phoneOffer) offersBack.objects.get(0)).provider);
        assertEquals(2, ((TL_dorveno_phoneOffer) offersBack.objects.get(0)).kind);
    }

    @Test(expected = RuntimeException.class)
    public void replyOfAnotherTypeIsRefused() {
        // A create-guest request expects a guest auth reply, so a recovery-codes object in its
        // place must throw.
        reply(new TL_dorveno_createGuest(), new TL_dorveno_recoveryCodes());
    }
}
