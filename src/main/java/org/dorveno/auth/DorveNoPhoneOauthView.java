package org.dorveno.auth;

import static android.view.ViewGroup.LayoutParams.MATCH_PARENT;
import static android.view.ViewGroup.LayoutParams.WRAP_CONTENT;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebStorage;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import b8.s7_2;

import java.util.LinkedHashSet;

import org.telegram.messenger.AndroidUtilities;
import org.telegram.messenger.FileLog;
import org.telegram.messenger.LocaleController;
import org.telegram.tgnet.TLRPC;
import org.telegram.ui.ActionBar.Theme;
import org.telegram.ui.Components.SlideView;

/**
 * OAuth consent page for the phone-auth flow: renders the server-issued consent URL in a
 * WebView and relays the provider's redirect back to the server. The only value needed back
 * is the provider's redirect URL itself, which the WebView already holds when it begins to
 * load that URL.
 *
 * <p>The flow opens automatically on entry unless the view is restored; if it fails to load
 * or the callback check fails, a Start/retry button plus a "choose another method" link are
 * shown instead.
 */
public class DorveNoPhoneOauthView extends SlideView {

	// Provider origins whose cookies and web storage are cleared when the WebView is torn down.
	private static final String[] PROVIDER_ORIGINS = {
		"https://id.vk.ru", "https://vk.ru", "https://login.vk.ru", "https://oauth.vk.ru",
 		"https://id.vk.com", "https://vk.com", "https://login.vk.com", "https://oauth.vk.com",
	};

	private final DorveNoLoginHost host;

	private Bundle params;

	private String provider = "";
	private String url = "";
	private String redirectPrefix = "";

	private boolean busy;
	/**
	 * Bumped by leave(), so a restart reply that arrives after the user left is discarded.
	 */
	private int leaveGeneration;
	private boolean submitted;
	private boolean needsRestart;

	private final TextView title;
	private final TextView subtitle;
	private final TextView startButton;
	private final TextView otherMethod;
	private final TextView status;
	private final ProgressBar progress;
	private WebView webView;

	public DorveNoPhoneOauthView(Context context, DorveNoLoginHost host) {
		super(context);
		this.host = host;

		setOrientation(LinearLayout.VERTICAL);
		setGravity(Gravity.CENTER_HORIZONTAL);

		title = new TextView(context);
		title.setTypeface(AndroidUtilities.o());
		title.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 20);
		title.setGravity(Gravity.CENTER);
		title.setTextColor(Theme.x0(null, Theme.G6, false));
		addView(title, s7_2.t(WRAP_CONTENT, WRAP_CONTENT, Gravity.CENTER, 0, 40, 0, 8));

		subtitle = new TextView(context);
		subtitle.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
		subtitle.setGravity(Gravity.CENTER);
		subtitle.setTextColor(Theme.x0(null, Theme.y6, false));
		addView(subtitle, s7_2.t(300, WRAP_CONTENT, Gravity.CENTER, 0, 0, 0, 16));

		startButton = new TextView(context);
		startButton.setTypeface(AndroidUtilities.o());
		startButton.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15);
		startButton.setGravity(Gravity.CENTER);
		startButton.setTextColor(Color.WHITE);
		startButton.setOnClickListener(v -> startButtonClicked(v));
		addView(startButton, s7_2.t(280, 48, Gravity.CENTER, 0, 0, 0, 12));

		progress = new ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal);
		progress.setMax(100);
		progress.setVisibility(View.GONE);
		addView(progress, s7_2.o(MATCH_PARENT, 3));

		// Status line below the WebView: progress and error messages of the flow.
		status = new TextView(context);
		status.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 13);
		status.setGravity(Gravity.CENTER);
		status.setTextColor(Theme.x0(null, Theme.y6, false));
		addView(status, s7_2.t(300, WRAP_CONTENT, Gravity.CENTER, 0, 4, 0, 0));

		otherMethod = new TextView(context);
		otherMethod.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
		otherMethod.setGravity(Gravity.CENTER);
		otherMethod.setTextColor(Theme.x0(null, Theme.n6, false));
		otherMethod.setPadding(AndroidUtilities.L(8), AndroidUtilities.L(10), AndroidUtilities.L(8), AndroidUtilities.L(8));
		otherMethod.setText(LocaleController.M0(2131746997, null));
		otherMethod.setOnClickListener(v -> backButtonClicked(v));
		addView(otherMethod, s7_2.t(WRAP_CONTENT, WRAP_CONTENT, Gravity.CENTER, 0, 0, 0, 32));
	}

	@Override
	public String getHeaderName() {
		return LocaleController.a0(null, null, 2131746998, DorveNoPhoneFlow.label(provider));
	}

	@Override
	public void setParams(Bundle params, boolean restore) {
		// A null Bundle leaves the previous provider, URL and flags unchanged.
		if (params == null) {
			return;
		}
		this.params = params;
		provider = params.getString("dorvenoProvider", "");
		String name = DorveNoPhoneFlow.label(provider);
		title.setText(LocaleController.a0(null, null, 2131746998, name));
		subtitle.setText(LocaleController.a0(null, null, 2131746999, name));
		GradientDrawable bg = new GradientDrawable();
		bg.setCornerRadius(AndroidUtilities.L(10));
		bg.setColor(DorveNoPhoneFlow.brandColor(provider));
		startButton.setBackground(bg);

		applyChallenge(params.getString("dorvenoUrl", ""));

		status.setText("");
		// A restored view does not reopen the consent page automatically.
		if (!restore) {
			openConsent();
		}
	}

	@Override
	public boolean needBackButton() {
		return true;
	}

	@Override
	public boolean onBackPressed(boolean backInAnimation) {
		// Back first walks the WebView history and only leaves the flow when there is nothing to
		// go back to. Returning false leaves the navigation to this view.
		if (webView != null && webView.getVisibility() == View.VISIBLE && webView.canGoBack()) {
			webView.goBack();
		} else {
			backButtonClicked(null);
		}
		return false;
	}

	@Override
	public void onDestroyActivity() {
		super.onDestroyActivity();
		teardownWebView();
	}

	@Override
	public void onHide() {
		super.onHide();
		teardownWebView();
	}

	@Override
	public void setVisibility(int visibility) {
		super.setVisibility(visibility);
		// Pause the consent page while the view is hidden and resume it when shown again
		if (visibility != VISIBLE && webView != null) {
			webView.onPause();
		} else if (visibility == VISIBLE && webView != null) {
			webView.onResume();
		}
	}

	/**
	 * Creates the WebView once and reuses it until teardownWebView clears the field. JavaScript
	 * and DOM storage are on because the consent page needs them, while file and content access
	 * and extra windows stay off.
	 */
	private void ensureWebView() {
		if (webView != null) {
			return;
		}
		webView = new WebView(getContext());
		WebSettings s = webView.getSettings();
		s.setJavaScriptEnabled(true);
		s.setDomStorageEnabled(true);
		s.setAllowFileAccess(false);
		s.setAllowContentAccess(false);
		s.setSupportMultipleWindows(false);
		s.setJavaScriptCanOpenWindowsAutomatically(false);
		// Block all mixed content
		s.setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
		// Safe Browsing can only be toggled from API 26.
		if (Build.VERSION.SDK_INT >= 26) {
			s.setSafeBrowsingEnabled(true);
		}
		webView.setWebChromeClient(new WebChromeClient() {
			@Override
			public void onProgressChanged(WebView view, int newProgress) {
				progress.setProgress(newProgress);
				// Progress 100 means the page has finished loading, so the bar hides.
				progress.setVisibility(newProgress < 100 ? View.VISIBLE : View.GONE);
			}
		});
		webView.setWebViewClient(new WebViewClient() {
			@Override
			public void onPageStarted(WebView view, String pageUrl, Bitmap favicon) {
				// The callback URL is also captured at the moment it starts loading
				if (pageUrl != null && isCallback(pageUrl)) {
					// Stops the redirect target from actually loading; only its URL is needed.
					view.stopLoading();
					submitCallback(pageUrl);
				}
			}

			@Override
			public boolean shouldOverrideUrlLoading(WebView view, String link) {
				return route(view, link);
			}

			@Override
			public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
				return route(view, request.getUrl().toString());
			}

			@Override
			public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
				// Handled by the WebResourceRequest overload
			}

			@Override
			public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
				// Connection errors on the main frame: explicit retry, never a silent
				// blank page. Sub-resource errors are ignored.
				if (request.isForMainFrame() && !submitted) {
					showFailure(LocaleController.a0(null, null, 2131746995, DorveNoPhoneFlow.label(provider)));
				}
			}

			@Override
			public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
				// Never proceed past an SSL error
				handler.cancel();
				showFailure(LocaleController.a0(null, null, 2131746946, DorveNoPhoneFlow.label(provider)));
			}

			@Override
			public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
				// Server 5xx on the main frame: same retry UX as a connection failure
				if (request.isForMainFrame() && errorResponse.getStatusCode() >= 500 && !submitted) {
					showFailure(LocaleController.a0(null, null, 2131746995, DorveNoPhoneFlow.label(provider)));
				}
			}
		});
		// Insert above the status line
		int index = indexOfChild(status);
		addView(webView, index, s7_2.q(MATCH_PARENT, 0, 1f, Gravity.CENTER, 0, 4, 0, 4));
	}

	private void applyChallenge(String challengeUrl) {
		url = challengeUrl;
		redirectPrefix = extractRedirectUri(url);
		// A new challenge clears both flags, so openConsent can load the new URL and the Start
		// button opens it instead of restarting again.
		submitted = false;
		needsRestart = false;
		startButton.setText(LocaleController.a0(null, null, 2131747000, DorveNoPhoneFlow.label(provider)));
	}

	private static String extractRedirectUri(String challengeUrl) {
		try {
			// getQueryParameter returns the decoded value, or null when the parameter is absent,
			// which maps to "" here.
			String redirectUri = Uri.parse(challengeUrl).getQueryParameter("redirect_uri");
			return redirectUri != null ? redirectUri : "";
		} catch (Exception ignored) {
			return "";
		}
	}

	private boolean isCallback(String link) {
		if (submitted) {
			return false; // the callback has already been submitted
		}
		// A callback is any link beginning with the redirect_uri value. If the challenge URL has
		// none, the fallback check below is used.
		if (!redirectPrefix.isEmpty()) {
			return link.startsWith(redirectPrefix);
		}
		// Without a redirect_uri, recognise the provider's redirect by its OAuth result
		// parameters on a host other than the consent page's
		return (link.contains("code=") || link.contains("error=")) && !sameHost(link, url);
	}

	// Opens the consent page in the WebView unless there is no URL, the callback was already
	// submitted or a request is running.
	private void openConsent() {
		// Also guards against reopening while restartChallenge is waiting for the server.
		if (url.isEmpty() || submitted || busy) {
			return;
		}
		ensureWebView();
		title.setVisibility(GONE);
		subtitle.setVisibility(GONE);
		startButton.setVisibility(GONE);
		webView.setVisibility(VISIBLE);
		status.setText("");
		webView.loadUrl(url);
	}

	// Requests a fresh challenge from the server after a failure.
	private void restartChallenge() {
		// busy allows only one restart request at a time. It is cleared in onChallengeRestarted
		// whatever the outcome.
		if (busy || params == null) {
			return;
		}
		busy = true;
		status.setText(LocaleController.a0(null, null, 2131746940, DorveNoPhoneFlow.label(provider)));
		final int generation = leaveGeneration;
		DorveNoPhoneFlow.start(host.getLoginAccount(), params.getString("phoneFormated", ""), provider,
				(code, authorization, error) -> {
					if (generation == leaveGeneration) {
						onChallengeRestarted(code, authorization, error);
					}
				});
	}

	void onChallengeRestarted(TLRPC.TL_auth_sentCode code, TLRPC.TL_auth_authorization authorization, TLRPC.TL_error error) {
		busy = false;
		if (authorization != null) {
			host.onDorveNoAuthorized(authorization, false);
			return;
		}
		if (code == null) {
			status.setText(DorveNoPhoneFlow.errorText(provider, error));
			return;
		}
		TLRPC.auth_SentCodeType type = code.type;
		// A new consent URL of this kind reopens the page; any other code type continues elsewhere
		if (type instanceof TL_dorveno_sentCodeVerifyUrl && ((TL_dorveno_sentCodeVerifyUrl) type).kind == 2) {
			// The new hash replaces the old one so the later check is sent with the hash that
			// matches this URL.
			params.putString("phoneHash", code.phone_code_hash);
			params.putString("dorvenoUrl", code.type.url);
			applyChallenge(code.type.url);
			openConsent();
			return;
		}
		// The host receives a copy of the Bundle, so later changes to params here do not reach it.
		host.routePhoneSentCode(new Bundle(params), code);
	}

	void startButtonClicked(View view) {
		// After a failure the old consent URL is not reused; a fresh challenge is requested from
		// the server.
		if (needsRestart) {
			restartChallenge();
			return;
		}
		openConsent();
	}

	/**
	 * Returning true keeps the WebView from loading the link and false lets it load. Only http and
	 * https links reach the WebView; intent links load at most their https fallback.
	 */
	private boolean route(WebView view, String link) {
		if (link == null) {
			return false;
		}
		if (isCallback(link)) {
			submitCallback(link);
			return true;
		}
		if (link.startsWith("intent:")) {
			try {
				Intent intent = Intent.parseUri(link, Intent.URI_INTENT_SCHEME);
				String fallback = intent.getStringExtra("browser_fallback_url");
				if (fallback != null && fallback.startsWith("https://")) {
					view.loadUrl(fallback);
				}
			} catch (Exception e) {
				FileLog.e("dorveno-phone: unparseable intent link in consent page", e);
			}
			return true;
		}
		// Web links load in the WebView; any other scheme is swallowed.
		return !(link.startsWith("https://") || link.startsWith("http://"));
	}

	// Removes the provider's cookies and web storage from the WebView so that the provider
	// session does not outlive the flow.
	public static void clearProviderSession(String fromUrl) {
		// The set drops the consent page's host when it is already listed, and each origin is
		// cleared once in a fixed order.
		LinkedHashSet<String> origins = new LinkedHashSet<>();
		for (String site : PROVIDER_ORIGINS) {
			origins.add(site);
		}
		// Cover whatever origin served the consent page, however deep its subdomain is
		try {
			String host = Uri.parse(fromUrl).getHost();
			if (host != null && !host.isEmpty()) {
				origins.add("https://" + host);
			}
		} catch (Exception ignored) {
		}
		try {
			CookieManager cm = CookieManager.getInstance();
			for (String origin : origins) {
				String set = cm.getCookie(origin);
				if (set == null || set.isEmpty()) {
					continue;
				}
				// Expire every cookie on the origin, on its exact host and on its
				// registrable domain
				String host = Uri.parse(origin).getHost();
				// The last two labels form the registrable domain, so "x.y.z" gives "y.z". A
				// single-label host is used as it is.
				String[] parts = host.split("\\.");
				String domain = parts.length >= 2 ? parts[parts.length - 2] + "." + parts[parts.length - 1] : host;
				for (String pair : set.split(";")) {
					// getCookie returns "name=value" pairs separated by ";", and only the names
					// are needed to expire them.
					String name = pair.split("=", 2)[0].trim();
					if (!name.isEmpty()) {
						String expire = name + "=; Max-Age=0; Expires=Thu, 01 Jan 1970 00:00:00 GMT; Path=/";
						cm.setCookie(origin, expire);
						// A cookie stored with a Domain attribute is only replaced by one with the
						// same Domain, so each name is expired in all three forms.
						cm.setCookie(origin, expire + "; Domain=" + host);
						cm.setCookie(origin, expire + "; Domain=." + domain);
					}
				}
			}
			// Writes the expirations to persistent storage before the web storage of each origin
			// is deleted.
			cm.flush();
			WebStorage storage = WebStorage.getInstance();
			for (String origin : origins) {
				storage.deleteOrigin(origin);
			}
		} catch (Throwable e) {
			FileLog.e("dorveno-phone: provider session clear failed", e);
		}
	}

	private static boolean sameHost(String a, String b) {
		try {
			return Uri.parse(a).getHost() != null && Uri.parse(a).getHost().equals(Uri.parse(b).getHost());
		} catch (Exception ignored) {
			return false;
		}
	}

	void backButtonClicked(View view) {
		leave();
	}

	private void leave() {
		leaveGeneration++;
		busy = false;
		teardownWebView();
		// params is null only if setParams never received a Bundle. In that case nothing is
		// reported to the host.
		if (params != null) {
			host.providerBack(params);
		}
	}

	// Load failures and rejected callbacks bring back the description above the Start
	// button, which then requests a fresh challenge.
	private void showFailure(String message) {
		// The failed page is destroyed, so a retry always starts with a new WebView and a cleared
		// provider session.
		teardownWebView();
		progress.setVisibility(GONE);
		title.setVisibility(VISIBLE);
		subtitle.setVisibility(VISIBLE);
		needsRestart = true;
		startButton.setText(LocaleController.M0(2131746964, null));
		startButton.setVisibility(VISIBLE);
		status.setText(message);
	}

	private void submitCallback(String callbackUrl) {
		if (submitted) {
			return;
		}
		// Set before teardown and before the server call. A redirect seen by both onPageStarted
		// and shouldOverrideUrlLoading is then submitted only once.
		submitted = true;
		teardownWebView();
		progress.setVisibility(GONE);
		status.setText(LocaleController.M0(2131747050, null));
		FileLog.b("dorveno-phone: oauth callback captured (submitting to server)");
		// params is non-null here, because a callback can only come from a page opened after
		// setParams or restartChallenge supplied a URL.
		boolean forSettings = params.getBoolean("dorvenoAddPhone", false);
		DorveNoPhoneFlow.check(host.getLoginAccount(), forSettings, params.getString("phoneFormated", ""), params.getString("phoneHash", ""), callbackUrl,
				(authorization, phoneVerified, error) -> onCallbackChecked(authorization, phoneVerified, error));
	}

	void onCallbackChecked(TLRPC.TL_auth_authorization authorization, boolean phoneVerified, TLRPC.TL_error error) {
		// Failure only when neither outcome is present. If phone verification succeeds, it takes
		// precedence over an authorization.
		if (authorization == null && !phoneVerified) {
			showFailure(DorveNoPhoneFlow.errorText(provider, error));
			return;
		}
		status.setText("");
		if (phoneVerified) {
			host.onPhoneVerified();
			return;
		}
		host.onDorveNoAuthorized(authorization, false);
	}

	private void teardownWebView() {
		if (webView != null) {
			// The field is cleared before the WebView is stopped, so a callback fired during
			// teardown sees no WebView, and the next ensureWebView builds a fresh one.
			WebView toDestroy = webView;
			webView = null;
			try {
				toDestroy.stopLoading();
				// Swapping in a plain client stops late navigation events from reaching route or
				// submitCallback on a WebView that is being destroyed.
				toDestroy.setWebViewClient(new WebViewClient());
				toDestroy.setWebChromeClient(null);
				toDestroy.clearHistory();
				removeView(toDestroy);
				toDestroy.destroy();
			} catch (Throwable e) {
				FileLog.e("dorveno-phone: webview teardown", e);
			}
		}
		// The WebView's provider session does not outlive the phone-auth flow it served
		clearProviderSession(url);
	}
}
