/*
 * Only broadcasts with NotificationHelper.ACTION_CLICK are handled and all other actions are
 * ignored. The view id is matched against the button ids of the notification layout, and each
 * known id maps to one Functions value passed to ServiceManager.openMainScreen.
 */
package com.charger.app.core.notification;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.zenlato.charge.czk.R;
import com.zenlato.charge.czk.service.ServiceManager;

import app.util.Functions;

/**
 * Receives the taps on the foreground notification's buttons (NotificationHelper.ACTION_CLICK,
 * with the button's view id) and opens the main screen on the matching function; the home
 * button opens it plain.
 */
public class NotificationClickReceiver extends BroadcastReceiver {
    public final ServiceManager service;

    public NotificationClickReceiver(ServiceManager service) {
        this.service = service;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Calling equals on the constant means a broadcast with a null action returns here instead
        // of throwing.
        if (!NotificationHelper.ACTION_CLICK.equals(intent.getAction())) {
            return;
        }
        // A missing extra reads as 0, which matches no case and falls through to default, so
        // nothing opens.
        switch (intent.getIntExtra(NotificationHelper.EXTRA_VIEW_ID, 0)) {
            case R.id.ll_home:
                // A null function opens the main screen with no function preselected.
                service.openMainScreen(null);
                break;
            case R.id.ll_cleanup:
                service.openMainScreen(Functions.Function.JUNK_FILES);
                break;
            case R.id.ll_boost:
                service.openMainScreen(Functions.Function.PHONE_BOOST);
                break;
            case R.id.ll_cooldown:
                service.openMainScreen(Functions.Function.CPU_COOLER);
                break;
            case R.id.ll_pin:
                service.openMainScreen(Functions.Function.POWER_SAVING);
                break;
            case R.id.llGame:
                service.openMainScreen(Functions.Function.GAME_BOOSTER);
                break;
            default:
                break;
        }
    }
}
