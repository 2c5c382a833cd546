package com.zenlato.charge.czk.screen;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import app.base.PermissionActivity;

import com.zenlato.charge.czk.R;

/**
 * Asks whether to leave the app (MainActivity's back key). Exit closes every screen of the task;
 * cancel returns.
 */
public class ExitActivity extends PermissionActivity {

    public static void start(Activity activity) {
        activity.startActivity(new Intent(activity, ExitActivity.class));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_exit);
        findViewById(R.id.tv_exit).setOnClickListener(v -> finishAffinity());
        findViewById(R.id.tv_cancel).setOnClickListener(v -> finish());
    }
}
