package webapp;

import android.content.Context;
import android.view.View;

import org.telegram.ui.ActionBar.BaseFragment;
import org.telegram.ui.web.WebViewContainer;

/** A bot's web app shown as a screen of its own, in {@link #getWebViewContainer}. */
public class WebAppFragment extends BaseFragment {
    public final int account;
    private WebViewContainer webViewContainer;

    public WebAppFragment(int account) {
        this.account = account;
    }

    @Override
    public View createView(Context context) {
        webViewContainer = new WebViewContainer(context, account);
        fragmentView = webViewContainer;
        return webViewContainer;
    }

    /** The container of the page; null before the screen's view is made. */
    public WebViewContainer getWebViewContainer() {
        return webViewContainer;
    }
}
