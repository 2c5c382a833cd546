/*
 * Dialog button handler that opens the system application details settings page for this app,
 * where the user can change its permissions and other settings.
 */
package c.g.a.a.i.gameboost;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import common.util.CommonUtils;

import com.zenlato.charge.czk.screen.gameboost.GameBoostActivity;

public class GameBoostSettingsClickListener implements DialogInterface.OnClickListener {
    public final GameBoostActivity activity;

    public GameBoostSettingsClickListener(GameBoostActivity gameBoostActivity) {
        activity = gameBoostActivity;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int which) {
        Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
        // The data must be a package: URI naming this app, such as package: followed by
        // getPackageName(); otherwise the settings screen cannot tell which app to show.
        intent.setData(Uri.parse(CommonUtils.createStringBuilder("package:").append(activity.getPackageName()).toString()));
        activity.startActivity(intent);
    }
}
