/*
 * Binds the boost screen's toolbar back icon, title, a PinChargerView and the toolbar menu icon
 * onto the activity, and wires a click listener to the menu icon. The menu view is stored both on
 * the activity and on the binding so unbind can detach its listener after clearing the activity's
 * fields; a second unbind throws.
 */
package com.zenlato.charge.czk.screen.smartCharger;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import app.base.smartcharger.SmartChargerBoostMenuClickListener;

import com.zenlato.charge.czk.R;
import com.zenlato.charge.czk.widget.PinChargerView;

public class SmartChargerBoostActivity_ViewBinding implements Unbinder {
    public SmartChargerBoostActivity activity;
    public View menuToolbar;

    public SmartChargerBoostActivity_ViewBinding(SmartChargerBoostActivity smartChargerBoostActivity, View view) {
        this.activity = smartChargerBoostActivity;
        smartChargerBoostActivity.imBackToolbar = Utils.findRequiredViewAsType(view, R.id.im_back_toolbar, "field 'imBackToolbar'", ImageView.class);
        smartChargerBoostActivity.tvTitleToolbar = Utils.findRequiredViewAsType(view, R.id.tv_toolbar, "field 'tvTitleToolbar'", TextView.class);
        smartChargerBoostActivity.mPinChargerView = Utils.findRequiredViewAsType(view, R.id.pinChargerView, "field 'mPinChargerView'", PinChargerView.class);
        // One lookup serves both the field and the listener, and the description names both uses
        // so an error for a missing id reports each.
        View menuView = Utils.findRequiredView(view, R.id.id_menu_toolbar, "field 'imMenuToolbar' and method 'click'");
        // castView checks the already-found view against ImageView and throws if the layout
        // declares a different type under that id.
        smartChargerBoostActivity.imMenuToolbar = Utils.castView(menuView, R.id.id_menu_toolbar, "field 'imMenuToolbar'", ImageView.class);
        this.menuToolbar = menuView;
        menuView.setOnClickListener(new SmartChargerBoostMenuClickListener(this, smartChargerBoostActivity));
    }

    @Override // butterknife.Unbinder
    public void unbind() {
        SmartChargerBoostActivity smartChargerBoostActivity = this.activity;
        // activity is null only after an earlier unbind, so a repeated call throws here.
        if (smartChargerBoostActivity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.activity = null;
        smartChargerBoostActivity.imBackToolbar = null;
        smartChargerBoostActivity.tvTitleToolbar = null;
        smartChargerBoostActivity.mPinChargerView = null;
        smartChargerBoostActivity.imMenuToolbar = null;
        // The listener is removed through the binding's own reference, since the activity's
        // imMenuToolbar was nulled just above.
        this.menuToolbar.setOnClickListener(null);
        this.menuToolbar = null;
    }
}
