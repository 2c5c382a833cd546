/*
 * Binds the smart charger screen's views from an inflated root view onto the activity's fields,
 * and attaches click listeners to the close icon, the turn-on button and the toolbar menu. The
 * constructor does every lookup at once, so a layout missing any required id fails when the
 * binding is built, not later on first use. The three clickable views are kept on the binding so
 * that unbind can detach their listeners. unbind then clears every field the constructor set, and
 * the activity reference shows whether the bindings are still live, so unbind may run once, after
 * the constructor.
 */
package com.zenlato.charge.czk.screen.smartCharger;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import app.base.smartcharger.SmartChargerCloseClickListener;
import app.base.smartcharger.SmartChargerMenuClickListener;
import app.base.smartcharger.SmartChargerTurnOnClickListener;

import com.zenlato.charge.czk.R;

public class SmartChargerActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind, which uses its null state to detect a second call.
     */
    public SmartChargerActivity activity;
    /**
     * These clickable views are held only by the binding, not assigned to the activity, so unbind
     * can remove the listeners set in the constructor.
     */
    public View closeIcon;
    public View menuToolbar;
    public View turnOnView;

    public SmartChargerActivity_ViewBinding(SmartChargerActivity smartChargerActivity, View view) {
        this.activity = smartChargerActivity;
        // Each lookup searches the given root view; if an id is absent, ButterKnife throws an
        // IllegalStateException whose message includes the quoted description, and the constructor
        // stops there with the earlier fields already assigned.
        smartChargerActivity.llSplashCharger = Utils.findRequiredView(view, R.id.ll_splash_charger, "field 'llSplashCharger'");
        smartChargerActivity.llContent = Utils.findRequiredView(view, R.id.ll_content, "field 'llContent'");
        // The AsType variants also cast the found view and throw if the view under that id is not
        // of the requested class, for example if sw_onoff were a plain Switch rather than a
        // SwitchCompat.
        smartChargerActivity.imBack = Utils.findRequiredViewAsType(view, R.id.im_back_toolbar, "field 'imBack'", ImageView.class);
        smartChargerActivity.swOnOff = Utils.findRequiredViewAsType(view, R.id.sw_onoff, "field 'swOnOff'", SwitchCompat.class);
        smartChargerActivity.swWifi = Utils.findRequiredViewAsType(view, R.id.sw_wifi, "field 'swWifi'", SwitchCompat.class);
        smartChargerActivity.swBrightness = Utils.findRequiredViewAsType(view, R.id.sw_brightness, "field 'swBrightness'", SwitchCompat.class);
        smartChargerActivity.swBluetooth = Utils.findRequiredViewAsType(view, R.id.sw_bluetooth, "field 'swBluetooth'", SwitchCompat.class);
        smartChargerActivity.swSynchronized = Utils.findRequiredViewAsType(view, R.id.sw_synchronized, "field 'swSynchronized'", SwitchCompat.class);
        smartChargerActivity.swChargingFinish = Utils.findRequiredViewAsType(view, R.id.sw_charging_finish, "field 'swChargingFinish'", SwitchCompat.class);
        smartChargerActivity.tvStatusWifi = Utils.findRequiredViewAsType(view, R.id.tv_status_wifi, "field 'tvStatusWifi'", TextView.class);
        smartChargerActivity.tvStatusBrightness = Utils.findRequiredViewAsType(view, R.id.tv_status_brightness, "field 'tvStatusBrightness'", TextView.class);
        smartChargerActivity.tvStatusBluetooth = Utils.findRequiredViewAsType(view, R.id.tv_status_bluetooth, "field 'tvStatusBluetooth'", TextView.class);
        smartChargerActivity.tvStatusSync = Utils.findRequiredViewAsType(view, R.id.tv_status_sync, "field 'tvStatusSync'", TextView.class);
        smartChargerActivity.llSettingsCharger = Utils.findRequiredView(view, R.id.ll_setting_charger, "field 'llSettingsCharger'");
        // The ad container is required to exist but is not kept on the activity
        LinearLayout adLayout = Utils.findRequiredViewAsType(view, R.id.layout_smart_banner_ad, "field 'mLayoutAd'", LinearLayout.class);
        // The description names a method rather than a field because this view is only wired to a
        // listener and is not stored on the activity.
        View closeView = Utils.findRequiredView(view, R.id.ic_close, "method 'click'");
        this.closeIcon = closeView;
        // Each listener is built with this binding and the activity; the view is saved on the
        // binding first so unbind can later reach it.
        closeView.setOnClickListener(new SmartChargerCloseClickListener(this, smartChargerActivity));
        View turnOnButton = Utils.findRequiredView(view, R.id.tv_turn_on, "method 'click'");
        this.turnOnView = turnOnButton;
        turnOnButton.setOnClickListener(new SmartChargerTurnOnClickListener(this, smartChargerActivity));
        View menuView = Utils.findRequiredView(view, R.id.id_menu_toolbar, "method 'click'");
        this.menuToolbar = menuView;
        menuView.setOnClickListener(new SmartChargerMenuClickListener(this, smartChargerActivity));
    }

    @Override // butterknife.Unbinder
    public void unbind() {
        // Taking a local copy lets the check and the clearing work from one reference after the
        // field itself is nulled.
        SmartChargerActivity smartChargerActivity = this.activity;
        if (smartChargerActivity == null) {
            // A repeated unbind ends here, because the first call set activity to null.
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.activity = null;
        smartChargerActivity.llSplashCharger = null;
        smartChargerActivity.llContent = null;
        smartChargerActivity.imBack = null;
        smartChargerActivity.swOnOff = null;
        smartChargerActivity.swWifi = null;
        smartChargerActivity.swBrightness = null;
        smartChargerActivity.swBluetooth = null;
        smartChargerActivity.swSynchronized = null;
        smartChargerActivity.swChargingFinish = null;
        smartChargerActivity.tvStatusWifi = null;
        smartChargerActivity.tvStatusBrightness = null;
        smartChargerActivity.tvStatusBluetooth = null;
        smartChargerActivity.tvStatusSync = null;
        smartChargerActivity.llSettingsCharger = null;
        // Listeners are detached before the references are dropped, because once a field is null
        // there is no handle left to detach with.
        this.closeIcon.setOnClickListener(null);
        this.closeIcon = null;
        this.turnOnView.setOnClickListener(null);
        this.turnOnView = null;
        this.menuToolbar.setOnClickListener(null);
        this.menuToolbar = null;
    }
}
