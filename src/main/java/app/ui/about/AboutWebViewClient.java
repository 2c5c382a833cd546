/*
 * A WebViewClient that takes an activity in its constructor without keeping it, and reloads each
 * requested URL inside the same WebView.
 */
package app.ui.about;

import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.zenlato.charge.czk.screen.about.WebActivity;

public class AboutWebViewClient extends WebViewClient {

    public AboutWebViewClient(WebActivity webActivity) {
    }

    // Keeps every followed link inside this WebView.
    @Override
    public boolean shouldOverrideUrlLoading(WebView webView, String url) {
        webView.loadUrl(url);
        // Returning true tells the WebView that this code has already handled the load.
        return true;
    }
}
