/*
 * Runs a passkey sign-in in three asynchronous hops, and each outcome is reported through done as
 * an authorization or an error string, never both. login sends initPasskeyLogin.
 * loginOptionsReceived takes the publicKey object out of the returned options JSON and passes a
 * request built from it to credentialManager.c on the main executor. That callback's onResult goes
 * to finish, which turns the WebAuthn assertion JSON into a finishPasskeyLogin request, and
 * onFinishResponse forwards the server's reply.
 */
package org.dorveno.auth;

import android.content.Context;
import android.os.Bundle;
import android.os.CancellationSignal;
import android.util.Base64;

import d3.b_2;

import java.util.ArrayList;
import java.util.concurrent.Executor;

import org.json.JSONObject;
import org.telegram.messenger.BuildVars;
import org.telegram.messenger.FileLog;
import org.telegram.messenger.s10;
import org.telegram.tgnet.ConnectionsManager;
import org.telegram.tgnet.TLRPC;
import org.telegram.tgnet.tl.TL_account;
import org.telegram.ui.hl0;

import w0.s_2;

/**
 * Client side of DorveNo passkey login through the Credential Manager:
 * initPasskeyLogin supplies the request options, the platform picker produces
 * the assertion and finishPasskeyLogin turns it into an authorization.
 * Replies via done.a(authorization, error): user cancel is a benign outcome
 * and arrives as ("CANCELLED").
 */
public final class DorveNoPasskeys {
    private DorveNoPasskeys() {
    }

    /**
     * Receives the assertion from the picker callback. A missing JSON field or bad Base64 lands in
     * the catch, which reports the exception message and returns, so a half-filled request is
     * never sent.
     */
    private static void finish(int currentAccount, v0.o_2 assertion,
                               s10 done) {
        TL_account.finishPasskeyLogin req = new TL_account.finishPasskeyLogin();
        req.credential = new TL_account.inputPasskeyCredentialPublicKey();
        try {
            // The assertion's data bundle holds the authentication response as a JSON string under
            // the AndroidX Credentials key. The WebAuthn fields inside it are base64url, which is
            // why the decoding below uses URL_SAFE.
            Bundle response = assertion.a.getData();
            String responseJson = response.getString(
                    "androidx.credentials.BUNDLE_KEY_AUTHENTICATION_RESPONSE_JSON");
            JSONObject r = new JSONObject(responseJson);
            req.credential.id = r.getString("id");
            req.credential.raw_id = r.getString("rawId");
            JSONObject resp = r.getJSONObject("response");
            TL_account.inputPasskeyResponseLogin loginResp =
                    new TL_account.inputPasskeyResponseLogin();
            loginResp.client_data = new TLRPC.TL_dataJSON();
            // clientDataJSON decodes to JSON text and travels as a string in a dataJSON wrapper,
            // while authenticatorData and signature stay raw bytes.
            loginResp.client_data.data =
                    new String(Base64.decode(resp.getString("clientDataJSON"), Base64.URL_SAFE));
            loginResp.authenticator_data =
                    Base64.decode(resp.getString("authenticatorData"), Base64.URL_SAFE);
            loginResp.signature =
                    Base64.decode(resp.getString("signature"), Base64.URL_SAFE);
            // userHandle is optional in a WebAuthn assertion, so when it is absent the request
            // carries an empty string rather than null.
            loginResp.user_handle = resp.has("userHandle")
                    ? new String(Base64.decode(resp.getString("userHandle"), Base64.URL_SAFE))
                    : "";
            req.credential.response = loginResp;
        } catch (Exception e) {
            FileLog.e("dorveno-passkey: bad authentication response", e);
            done.a(null, e.getMessage());
            return;
        }
        ConnectionsManager.getInstance(currentAccount).sendRequestTyped(req,
                new b_2(1),
                (res, err) -> onFinishResponse(done, res, err),
                8);
    }

    static void onFinishResponse(s10 done,
                                         TLRPC.auth_Authorization res,
                                         TLRPC.TL_error err) {
        // Any error wins and gives (null, err.text); otherwise the authorization passes through
        // with a null error.
        done.a(err != null ? null : res, err != null ? err.text : null);
    }

    public static void loginOptionsReceived(s10 done,
                                             androidx.biometric.t_2 credentialManager,
                                             Context context, int currentAccount,
                                             TL_account.passkeyLoginOptions res,
                                             TLRPC.TL_error err) {
        // A null reply that has no error still counts as a failure and is reported as
        // PASSKEY_INIT_FAILED, so done always gets a non-null code on this path.
        if (err != null || res == null) {
            done.a(null, err != null ? err.text : "PASSKEY_INIT_FAILED");
            return;
        }
        final String json;
        try {
            // Only the publicKey member of the server's options JSON is kept, re-serialized as the
            // request JSON. A missing member or malformed data throws into the catch.
            json = new JSONObject(res.options.data)
                    .getJSONObject("publicKey").toString();
        } catch (Exception e) {
            FileLog.e("dorveno-passkey: bad login options", e);
            done.a(null, e.getMessage());
            return;
        }
        v0.q_2 option = new v0.q_2(json);
        ArrayList options = new ArrayList<>();
        options.add(option);
        v0.n_2 request = new v0.n_2(jd.f_2.l(options), false);
        try {
            CancellationSignal cancel = new CancellationSignal();
            Executor executor = context.getMainExecutor();
            // Callbacks run on the main executor. onResult continues to finish. onError maps the
            // error class to a fixed code: s_2 gives EMPTY, l_2 or o_2 give CANCELLED, r_2 gives
            // UNSUPPORTED and is logged, and any other error passes its own message.
            v0.h<v0.o_2, w0.n_2> callback = new v0.h<v0.o_2, w0.n_2>() {
                @Override
                public void onResult(v0.o_2 result) {
                    DorveNoPasskeys.finish(currentAccount, result, done);
                }

                @Override
                public void onError(w0.n_2 error) {
                    if (error instanceof s_2) {
                        done.a(null, "EMPTY");
                    } else if (error instanceof w0.l_2
                            || error instanceof w0.o_2) {
                        done.a(null, "CANCELLED");
                    } else if (error instanceof w0.r_2) {
                        FileLog.e("dorveno-passkey: getCredential unsupported", error);
                        done.a(null, "UNSUPPORTED");
                    } else {
                        FileLog.e("dorveno-passkey: getCredential failed", error);
                        done.a(null, error.getMessage());
                    }
                }
            };
            // If this call throws synchronously, the catch reports the exception message in place
            // of the callback.
            credentialManager.c(context, request, cancel, executor, callback);
        } catch (Exception e) {
            FileLog.e("dorveno-passkey: getCredentialAsync threw", e);
            done.a(null, e.getMessage());
        }
    }

    /**
     * Entry: initPasskeyLogin → options JSON → Credential Manager get →
     * finishPasskeyLogin. done(authorizationOrNull, error).
     */
    public static void login(Context context, int currentAccount,
                             s10<TLRPC.auth_Authorization, String> done) {
        // credentialManager is obtained before the network call and captured for the later step,
        // while api_id and api_hash come from BuildVars.
        androidx.biometric.t_2 credentialManager = hl0.c(context);
        TL_account.initPasskeyLogin req = new TL_account.initPasskeyLogin();
        req.api_id = BuildVars.d;
        req.api_hash = BuildVars.e;
        ConnectionsManager.getInstance(currentAccount).sendRequestTyped(req,
                new b_2(1),
                (res, err) -> loginOptionsReceived(done, credentialManager, context, currentAccount, res, err),
                8);
    }
}
