package e5;

import android.webkit.WebView;

import org.chromium.support_lib_boundary.StaticsBoundaryInterface;
import org.chromium.support_lib_boundary.WebViewProviderBoundaryInterface;

/**
 * Stands for androidx.webkit's internal WebViewProviderFactory as far as the app's hubs implement
 * it (the real interface has more members): the features the installed WebView supports, the
 * provider of a WebView, and the WebView statics.
 */
public interface n_2 {
    String[] getSupportedFeatures2();

    WebViewProviderBoundaryInterface createWebView(WebView webView);

    StaticsBoundaryInterface getStatics();
}
