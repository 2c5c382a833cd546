/*
 * Shows the about screen and, when one of its two agreement links is tapped, starts WebActivity
 * with the matching page address in the TYPE_URL extra.
 */
package com.zenlato.charge.czk.screen.about;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import app.base.PermissionActivity;

import com.zenlato.charge.czk.R;

public class AboutActivity extends PermissionActivity {
    public Unbinder unbinder;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_about);
        // Binding must follow setContentView, since the binder looks up views in the layout just
        // set; the returned unbinder is kept for onDestroy.
        unbinder = ButterKnife.bind(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        unbinder.unbind();
    }

    public void onClick(View view) {
        Intent intent = new Intent(AboutActivity.this, WebActivity.class);
        // An id other than the two cases still starts WebActivity, but with no TYPE_URL extra.
        switch (view.getId()) {
            case R.id.tvPrivacyAgreement:
                intent.putExtra("TYPE_URL", "http://www.app-site.example/app/privacy.html");
                break;
            case R.id.tvUserAgreement:
                intent.putExtra("TYPE_URL", "http://www.app-site.example/app/use.html");
                break;
        }
        startActivity(intent);
    }
}
