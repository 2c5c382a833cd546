package com.zenlato.charge.czk.screen;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import app.base.PermissionActivity;

import java.util.ArrayList;

import com.zenlato.charge.czk.CleanMasterApp;
import com.zenlato.charge.czk.R;

/**
 * Asks whether to leave the app (MainActivity's back key). Exit closes the app's screens that
 * CleanMasterApp keeps; cancel returns.
 */
public class ExitActivity extends PermissionActivity {

    public static void start(Activity activity) {
        activity.startActivity(new Intent(activity, ExitActivity.class));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_exit);
        // Exit finishes every live screen that CleanMasterApp keeps (this one included).
        findViewById(R.id.tv_exit).setOnClickListener(v -> {
            for (Activity activity : new ArrayList<>(CleanMasterApp.instance.activities)) activity.finish();
        });
        findViewById(R.id.tv_cancel).setOnClickListener(v -> finish());
    }
}
