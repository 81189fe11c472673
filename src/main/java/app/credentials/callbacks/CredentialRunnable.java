/*
 * A Runnable that delivers one fixed outcome to a credential callback, chosen by kind at
 * construction. Kinds 0 through 6 each pass the callback to a different static helper on
 * CredentialProviderPlayServicesImpl. Kinds 7 and 8–9 report errors directly, and any other value
 * reports a failure to launch the selector UI. Each run delivers exactly one outcome, and running
 * the object again delivers the same one again.
 */
package app.credentials.callbacks;

import androidx.credentials.playservices.CredentialProviderPlayServicesImpl;

import credential.CredentialCallback;

import credentialerrors.CredentialRequestException;
import credentialerrors.CredentialUnknownException;

public final class CredentialRunnable implements Runnable {
    /**
     * Fixed at construction; kinds below 0 or above 9 take the default branch.
     */
    public final int kind;
    public final CredentialCallback handler;

    public CredentialRunnable(CredentialCallback callback, int kind) {
         this.kind = kind;
         this.handler = callback;
    }

    @Override // java.lang.Runnable
    public void run() {
       CredentialUnknownException unknownError;
       CredentialRequestException requestError;

      switch(this.kind) {
          case 0:
              CredentialProviderPlayServicesImpl.$r8$lambda$33t67ADGbdHQ3I8DmDG2pssxk8c(this.handler);
              return;
          case 1:
              CredentialProviderPlayServicesImpl.$r8$lambda$AHEPAGD45_gIS5fVQxoF8ULId_Y(this.handler);
              return;
          case 2:
              CredentialProviderPlayServicesImpl.$r8$lambda$CzTvhVIglA1BRk85Mc5RmIPn_9A(this.handler);
              return;
          case 3:
              CredentialProviderPlayServicesImpl.$r8$lambda$5b_NZniORttBMkbFQZx_nT7Z9tM(this.handler);
              return;
          case 4:
              CredentialProviderPlayServicesImpl.$r8$lambda$VaWGKHMq8i7_ItapkC_lFK107fk(this.handler);
              return;
          case 5:
              CredentialProviderPlayServicesImpl.$r8$lambda$DfT1zIu2fR0eiSNwtnuBSJy7kq8(this.handler);
              return;
          case 6:
              CredentialProviderPlayServicesImpl.$r8$lambda$4jXvrTRoERmCISXRfwXYkLdVeEA(this.handler);
              return;
          case 7:
              // Reported when no provider data is available to hand back.
              unknownError = new CredentialUnknownException("No provider data returned.");
              this.handler.onError(unknownError);
              return;
          case 8:
              // Kinds 8 and 9 report identical request errors that carry a null message.
              requestError = new CredentialRequestException(null);
              this.handler.onError(requestError);
              return;
          case 9:
              requestError = new CredentialRequestException(null);
              this.handler.onError(requestError);
              return;
          // Catches every unlisted kind, including negative values.
          default:
              unknownError = new CredentialUnknownException("Failed to launch the selector UI. Hint: ensure the `context` parameter is an Activity-based context.");
              this.handler.onError(unknownError);
              return;

      }
    }
}
