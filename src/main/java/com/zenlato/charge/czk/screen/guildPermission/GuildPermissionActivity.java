package com.zenlato.charge.czk.screen.guildPermission;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.widget.TextView;

import com.zenlato.charge.czk.R;

/**
 * Translucent guide opened over a system settings screen: tells which switch to turn on for this app.
 * A tap anywhere closes it and leaves the settings screen in front.
 */
public class GuildPermissionActivity extends Activity {

    public static void start(Activity activity, String settingsAction) {
        activity.startActivity(new Intent(activity, GuildPermissionActivity.class).putExtra("settings action", settingsAction));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_guild_permission);
        String action = getIntent().getStringExtra("settings action");
        int hint = R.string.guild_permission_default;
        if (Settings.ACTION_USAGE_ACCESS_SETTINGS.equals(action)) hint = R.string.guild_permission_usage;
        else if (Settings.ACTION_NOTIFICATION_LISTENER_SETTINGS.equals(action)) hint = R.string.guild_permission_notification;
        else if (Settings.ACTION_ACCESSIBILITY_SETTINGS.equals(action)) hint = R.string.guild_permission_accessibility;
        TextView guide = findViewById(R.id.tv_guild_permission);
        guide.setText(getString(hint, getString(R.string.app_name)));
        guide.setOnClickListener(v -> finish());
    }
}
