/*
 * Hosts a login flow in a scroll view that holds exactly one step view at a time. Steps call back
 * through the host interface to open the chooser, email, phone provider, code, recovery or QR
 * step, and each of those calls builds a fresh view and hands it to show, which retires the
 * previous step before attaching the new one. Lifecycle events and back presses go only to the
 * step on screen. When a step reports an authorization, the login account's user is stored and
 * registered, then the after-login steps run.
 */
package org.telegram.ui;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ScrollView;

import org.dorveno.auth.DorveNoConsent;
import org.dorveno.auth.DorveNoEmailView;
import org.dorveno.auth.DorveNoLoginHost;
import org.dorveno.auth.DorveNoNameStep;
import org.dorveno.auth.DorveNoPhoneBotView;
import org.dorveno.auth.DorveNoPhoneCodeView;
import org.dorveno.auth.DorveNoPhoneOauthView;
import org.dorveno.auth.DorveNoPhoneProvidersView;
import org.dorveno.auth.DorveNoQrTransferView;
import org.dorveno.auth.DorveNoRecoverView;
import org.dorveno.auth.DorveNoStartView;
import org.dorveno.auth.TL_dorveno_sentCodeVerifyUrl;
import org.dorveno.push.SecondaryPush;
import org.telegram.messenger.MessagesController;
import org.telegram.messenger.UserConfig;
import org.telegram.tgnet.ConnectionsManager;
import org.telegram.tgnet.TLRPC;
import org.telegram.ui.ActionBar.Theme;
import org.telegram.ui.Components.SlideView;

/** The login screen: shows one login step at a time and moves between them as the steps ask. */
public class LoginActivity extends ce0 implements DorveNoLoginHost {
    /**
     * The frame inside the scroll view that holds the current step; show adds into it, so no step
     * can open before createView has set it.
     */
    private FrameLayout container;
    /**
     * The only step attached to the container; null until createView opens the chooser, which is
     * why the lifecycle and back methods check it.
     */
    private SlideView currentView;

    @Override
    public View createView(Context context) {
        ScrollView scrollView = new ScrollView(context);
        scrollView.setFillViewport(true);
        scrollView.setBackgroundColor(Theme.getColor(Theme.key_windowBackgroundWhite));
        container = new FrameLayout(context);
        scrollView.addView(container);
        fragmentView = scrollView;
        // Must come after container is set, since show adds the chooser into it; the chooser is
        // always the first step.
        openChooser();
        return fragmentView;
    }

    @Override
    public void onResume() {
        // Only the step on screen is resumed; steps replaced earlier were hidden in show and are
        // no longer attached.
        if (currentView != null) {
            currentView.onResume();
        }
    }

    @Override
    public void onFragmentDestroy() {
        // The current step gets onHide and then onDestroyActivity; steps replaced before this
        // point only ever got onHide.
        if (currentView != null) {
            currentView.onHide();
            currentView.onDestroyActivity();
        }
    }

    /** The step on screen. */
    public SlideView getCurrentView() {
        return currentView;
    }

    private void show(SlideView view, Bundle params) {
        // Hiding and removing the old step first keeps the container at one child.
        if (currentView != null) {
            currentView.onHide();
            container.removeView(currentView);
        }
        currentView = view;
        // setParams runs before addView and onShow, so the step has its arguments by the time it
        // is shown; steps opened with null keep their own defaults.
        if (params != null) {
            view.setParams(params, false);
        }
        container.addView(view, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT));
        view.onShow();
    }

    /**
     * Back asks the step first: a step that returns false has moved on by itself; true leaves the
     * default here, which is the chooser, and from the chooser out of the screen (false).
     */
    public boolean onBackPressed() {
        if (currentView == null || !currentView.onBackPressed(false)) {
            return true;
        }
        // Checked before openChooser; otherwise back on the chooser would just rebuild the chooser
        // and never leave the screen.
        if (currentView instanceof DorveNoStartView) {
            return false;
        }
        openChooser();
        return true;
    }

    @Override
    public int getLoginAccount() {
        return currentAccount;
    }

    @Override
    public void openChooser() {
        show(new DorveNoStartView(getParentActivity(), this), null);
    }

    @Override
    public void openEmailLogin() {
        show(new DorveNoEmailView(getParentActivity(), this), null);
    }

    @Override
    public void openPhoneLogin() {
        // An empty Bundle rather than null, so the providers step still gets setParams called.
        openPhoneProviders(new Bundle());
    }

    @Override
    public void openPhoneProviders(Bundle args) {
        show(new DorveNoPhoneProvidersView(getParentActivity(), this), args);
    }

    @Override
    public void routePhoneSentCode(Bundle registerArgs, TLRPC.TL_auth_sentCode sentCode) {
        // Copies registerArgs so the puts below do not change the caller's bundle.
        Bundle params = new Bundle(registerArgs);
        SlideView view;
        // Verify-url kind 1 goes to the bot step and kind 2 to the OAuth step; any other kind,
        // such as 3, or any other code type falls through to the code step.
        if (sentCode.type instanceof TL_dorveno_sentCodeVerifyUrl && ((TL_dorveno_sentCodeVerifyUrl) sentCode.type).kind == 1) {
            view = new DorveNoPhoneBotView(getParentActivity(), this);
        } else if (sentCode.type instanceof TL_dorveno_sentCodeVerifyUrl && ((TL_dorveno_sentCodeVerifyUrl) sentCode.type).kind == 2) {
            view = new DorveNoPhoneOauthView(getParentActivity(), this);
        } else {
            view = new DorveNoPhoneCodeView(getParentActivity(), this);
        }
        // The keys the phone views read, as they set them when they reopen themselves.
        params.putString("phoneHash", sentCode.phone_code_hash);
        // The address is stored only when the code type carries one; the steps get no such key
        // otherwise.
        if (sentCode.type != null && sentCode.type.url != null) {
            params.putString("dorvenoUrl", sentCode.type.url);
        }
        show(view, params);
    }

    @Override
    public void providerBack(Bundle args) {
        // The providers step is rebuilt from the bundle it hands back.
        openPhoneProviders(args);
    }

    @Override
    public void openRecoveryLogin() {
        show(new DorveNoRecoverView(getParentActivity(), this), null);
    }

    @Override
    public void openQrLogin() {
        show(new DorveNoQrTransferView(getParentActivity(), this), null);
    }

    @Override
    public void closePhoneFlow() {
        openChooser();
    }

    @Override
    public void onPhoneVerified() {
        // Phone verification closes the whole screen instead of opening another step.
        finishFragment();
    }

    /** Signs the login account in with the user of {@code authorization} and runs the after-login steps. */
    @Override
    public void onDorveNoAuthorized(TLRPC.TL_auth_authorization authorization, boolean isSignUp) {
        // The user is saved to the account's config, cached in the messages controller, and its id
        // given to the connection, all before the activity and after-login steps see the account.
        UserConfig userConfig = UserConfig.getInstance(currentAccount);
        userConfig.setCurrentUser(authorization.user);
        userConfig.saveConfig(true);
        MessagesController.getInstance(currentAccount).putUser(authorization.user, false);
        ConnectionsManager.getInstance(currentAccount).setUserId(authorization.user.id);
        // The second push lane registers its token for the new account.
        SecondaryPush.refresh(currentAccount);
        // The signed-in state is shown only while the screen still has an activity.
        LaunchActivity activity = (LaunchActivity) getParentActivity();
        if (activity != null) {
            activity.showSignedIn();
        }
        // The consent and name steps run after the account is signed in; the name step is told
        // whether this was a sign-up.
        DorveNoConsent.afterLogin(currentAccount);
        DorveNoNameStep.afterLogin(currentAccount, isSignUp);
    }
}
