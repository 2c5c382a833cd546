/*
 * Dialog button handler that adds a home-screen shortcut to GameBoostActivity. Below Android 8.0
 * it sends the legacy install-shortcut broadcast, carrying the target intent, label and icon as
 * extras. From 8.0 on it asks ShortcutManager to pin a shortcut, and does nothing if the launcher
 * cannot pin.
 */
package c.g.a.a.i.gameboost;

import android.app.PendingIntent;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ShortcutInfo;
import android.content.pm.ShortcutManager;
import android.graphics.drawable.Icon;
import android.os.Build;
import android.widget.Toast;

import com.zenlato.charge.czk.R;
import com.zenlato.charge.czk.screen.gameboost.GameBoostActivity;

public class GameBoostShortcutClickListener implements DialogInterface.OnClickListener {


    public final GameBoostActivity activity;

    public GameBoostShortcutClickListener(GameBoostActivity gameBoostActivity) {
        this.activity = gameBoostActivity;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int which) {
        // The activity serves as the Context for building intents, reading strings and reaching
        // system services.
        Context context = this.activity;

        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            Intent intent = new Intent(context, GameBoostActivity.class);
            Intent shortcutRequest = new Intent();
            shortcutRequest.putExtra("android.intent.extra.shortcut.INTENT", intent);
            shortcutRequest.putExtra("android.intent.extra.shortcut.NAME", context.getString(R.string.game_booster));
            shortcutRequest.putExtra("android.intent.extra.shortcut.ICON_RESOURCE", Intent.ShortcutIconResource.fromContext(context, R.drawable.ic_game_booster));
            shortcutRequest.setAction("com.android.launcher.action.INSTALL_SHORTCUT");
            context.sendBroadcast(shortcutRequest);
            // The toast shows whether or not the launcher actually created the shortcut.
            Toast.makeText(context, context.getString(R.string.notification_created_shortcut, context.getString(R.string.app_name)), Toast.LENGTH_LONG).show();
        } else {
            ShortcutManager shortcutManager = context.getSystemService(ShortcutManager.class);
            if (shortcutManager.isRequestPinShortcutSupported()) {
                Intent intent = new Intent(context, GameBoostActivity.class);
                // ShortcutInfo.Builder.setIntent rejects an intent with no action, so MAIN is set
                // here.
                intent.setAction("android.intent.action.MAIN");

                // Using the activity's class name as the shortcut ID means repeated requests refer
                // to one shortcut rather than creating new IDs.
                ShortcutInfo shortcutInfo = new ShortcutInfo.Builder(context, GameBoostActivity.class.getName()).setIcon(Icon.createWithResource(context, R.drawable.ic_game_booster)).setIntent(intent).setShortLabel(context.getString(R.string.game_booster)).build();
                // The system sends the wrapped result intent from createShortcutResultIntent back
                // as a broadcast once the user accepts the pin request.
                shortcutManager.requestPinShortcut(shortcutInfo, PendingIntent.getBroadcast(context, 0, shortcutManager.createShortcutResultIntent(shortcutInfo), 0).getIntentSender());
            }
        }
    }
}
