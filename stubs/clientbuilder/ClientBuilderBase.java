package clientbuilder;

import android.content.Context;
import android.content.Intent;
import android.os.DeadObjectException;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;

import com.google.android.gms.common.Feature;
import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.common.api.c_2;
import com.google.android.gms.common.api.internal.g1_2;
import com.google.android.gms.common.internal.BaseGmsClient;
import com.google.android.gms.common.internal.ClientSettings;
import com.google.android.gms.common.internal.IAccountAccessor;

import java.io.FileDescriptor;
import java.io.PrintWriter;
import java.util.Map;
import java.util.Set;

import checks.ServiceClient;
import providers.ExclusiveClient;
import widget.ClientSettingsInfo;

/**
 * Stands for Play Services' Api.AbstractClientBuilder where the client-building code names it: it
 * hands on to an API's own builder. {@code kind} is that builder's priority. {@code buildClient}
 * returns the built client as the merged code sees clients: a {@link ServiceClient} (an
 * {@link ExclusiveClient} when it provides the sign-in) that hands every call to it.
 */
public final class ClientBuilderBase {
    private final Api.AbstractClientBuilder<?, Object> builder;
    public final int kind;

    @SuppressWarnings("unchecked")
    public ClientBuilderBase(Api.AbstractClientBuilder<?, ?> builder) {
        this.builder = (Api.AbstractClientBuilder<?, Object>) builder;
        kind = builder.getPriority();
    }

    public c_2 buildClient(Context context, Looper looper, ClientSettingsInfo settings, Object options,
            g1_2 callbacks, g1_2 failureListener) {
        Api.Client client = builder.buildClient(context, looper, settings(settings), options,
                (GoogleApiClient.ConnectionCallbacks) callbacks.callbacks,
                (GoogleApiClient.OnConnectionFailedListener) failureListener.callbacks);
        // Unlike the library's builder, this hands back a new wrapper each call, not the built
        // client itself; providesSignIn decides once, at build time, whether it is a SignInClient.
        return client.providesSignIn() ? new SignInClient(client) : new BuiltClient(client);
    }

    /** The library's ClientSettings for the settings the client-building code put together. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static ClientSettings settings(ClientSettingsInfo info) {
        // Unlike a caller of the library's builder, this fixes every setting except the scopes,
        // required APIs, package and class names and sign-in options to null, 0 or false, whatever
        // the client-building code set up.
        return new ClientSettings(null, (Set) info.scopes, (Map) info.requiredApis, 0, null, info.packageName,
                info.className, info.signInConfig.options, false);
    }

    /** A client that an API's builder built, as a {@link ServiceClient}: every call goes to it. */
    public static class BuiltClient implements c_2, ServiceClient {
        public final Api.Client client;

        public BuiltClient(Api.Client client) {
            this.client = client;
        }

        @Override
        public IInterface getService() throws DeadObjectException {
            // Api.Client has no getService; this works only when the built client is a
            // BaseGmsClient, and any other client gives a ClassCastException.
            return ((BaseGmsClient<?>) client).getService();
        }

        @Override
        public int getMinApkVersion() {
            return client.getMinApkVersion();
        }

        @Override
        public Intent getSignInIntent() {
            return client.getSignInIntent();
        }

        @Override
        public IBinder getServiceBrokerBinder() {
            return client.getServiceBrokerBinder();
        }

        @Override
        public String getEndpointPackageName() {
            return client.getEndpointPackageName();
        }

        @Override
        public String getLastDisconnectMessage() {
            return client.getLastDisconnectMessage();
        }

        @Override
        public Set<Scope> getScopesForConnectionlessNonSignIn() {
            return client.getScopesForConnectionlessNonSignIn();
        }

        @Override
        public void connect(BaseGmsClient.ConnectionProgressReportCallbacks callbacks) {
            client.connect(callbacks);
        }

        @Override
        public void disconnect() {
            client.disconnect();
        }

        @Override
        public void disconnect(String reason) {
            client.disconnect(reason);
        }

        @Override
        public void dump(String prefix, FileDescriptor fd, PrintWriter writer, String[] args) {
            client.dump(prefix, fd, writer, args);
        }

        @Override
        public void getRemoteService(IAccountAccessor accountAccessor, Set<Scope> scopes) {
            client.getRemoteService(accountAccessor, scopes);
        }

        @Override
        public void onUserSignOut(BaseGmsClient.SignOutCallbacks callbacks) {
            client.onUserSignOut(callbacks);
        }

        @Override
        public boolean isConnected() {
            return client.isConnected();
        }

        @Override
        public boolean isConnecting() {
            return client.isConnecting();
        }

        @Override
        public boolean providesSignIn() {
            return client.providesSignIn();
        }

        @Override
        public boolean requiresAccount() {
            return client.requiresAccount();
        }

        @Override
        public boolean requiresGooglePlayServices() {
            return client.requiresGooglePlayServices();
        }

        @Override
        public boolean requiresSignIn() {
            return client.requiresSignIn();
        }

        @Override
        public Feature[] getAvailableFeatures() {
            return client.getAvailableFeatures();
        }

        @Override
        public Feature[] getRequiredFeatures() {
            return client.getRequiredFeatures();
        }
    }

    /** A built client that provides the sign-in. */
    public static final class SignInClient extends BuiltClient implements ExclusiveClient {
        public SignInClient(Api.Client client) {
            super(client);
        }
    }
}
