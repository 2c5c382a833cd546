/*
 * Displays in a WebView the page whose address the starting screen passes in the TYPE_URL intent
 * extra, such as the agreement pages opened from AboutActivity.
 */
package com.zenlato.charge.czk.screen.about;

import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebSettings;
import android.webkit.WebView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import app.base.PermissionActivity;
import app.ui.about.AboutWebViewClient;

import com.zenlato.charge.czk.R;

public class WebActivity extends PermissionActivity {
    public WebView mWebView;

    public Unbinder unbinder;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web);
        unbinder = ButterKnife.bind(this);

        Intent intent = getIntent();
        // This is null when the starting intent carries no TYPE_URL extra, as happens when
        // AboutActivity's onClick gets an unmatched view.
        String url = intent.getStringExtra("TYPE_URL");
        mWebView.loadUrl(url);
        mWebView.setWebViewClient(new AboutWebViewClient(this));
        mWebView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);//自适应
        mWebView.getSettings().setLoadWithOverviewMode(true);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The view is destroyed before unbind, because unbind sets mWebView back to null.
        if (mWebView != null) {
            mWebView.destroy();
        }
        unbinder.unbind();
    }
}
