/*
 * Binds the SpaceSettingActivity layout. Two toolbar views and three switches go into activity
 * fields, and four clickable views (the three switches and the reset-password row) each get their
 * own listener class, built with this binding and the activity. Every lookup throws
 * IllegalStateException naming the field if the id is missing or the class is wrong, so binding
 * fails at once on a mismatched layout. unbind is allowed only once; it nulls the five activity
 * fields and detaches the four listeners.
 */
package com.zenlato.charge.czk.screen.cleanNotification;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import butterknife.internal.Utils;

import butterknife.Unbinder;

import app.ui.listener.SpaceSettingMarkNotifiClickListener;
import app.ui.listener.SpaceSettingPswProtectionClickListener;
import app.ui.listener.SpaceSettingResetPswClickListener;
import app.ui.listener.SpaceSettingUnLockVisibleClickListener;

import com.zenlato.charge.czk.R;

public class SpaceSettingActivity_ViewBinding implements Unbinder {
    public SpaceSettingActivity target;

    public SpaceSettingActivity_ViewBinding(SpaceSettingActivity target, View source) {
        this.target = target;

        target.imBackToolbar = Utils.findRequiredViewAsType(source, R.id.im_back_toolbar, "field 'imBackToolbar'", ImageView.class);
        target.tvToolbar = Utils.findRequiredViewAsType(source, R.id.tv_toolbar, "field 'tvToolbar'", TextView.class);
        // These views are looked up so a missing one fails fast, but are not kept on the activity
        CheckBox ckToolBar = Utils.findRequiredViewAsType(source, R.id.ckToolBar, "field 'ckToolBar'", CheckBox.class);
        ImageView idMenuToolbar = Utils.findRequiredViewAsType(source, R.id.id_menu_toolbar, "field 'idMenuToolbar'", ImageView.class);
        LinearLayout toolbarTitleHome = Utils.findRequiredViewAsType(source, R.id.toolbar_title_home, "field 'toolbarTitleHome'", LinearLayout.class);
        LinearLayout llToolbarApp = Utils.findRequiredViewAsType(source, R.id.ll_toolbar_app, "field 'llToolbarApp'", LinearLayout.class);
        // The view is found once and then cast, so the same object becomes both the activity's
        // field and the stored listener view.
        View view = Utils.findRequiredView(source, R.id.swMarkNotifi, "field 'swMarkNotifi' and method 'onClick'");
        target.swMarkNotifi = Utils.castView(view, R.id.swMarkNotifi, "field 'swMarkNotifi'", SwitchCompat.class);
        // Stored on the binding because unbind clears swMarkNotifi on the activity before it
        // removes this listener.
        markNotifiView = view;
        markNotifiView.setOnClickListener(new SpaceSettingMarkNotifiClickListener(this,target));


        view = Utils.findRequiredView(source, R.id.pswProtection, "field 'pswProtection' and method 'onClick'");
        target.pswProtection = Utils.castView(view, R.id.pswProtection, "field 'pswProtection'", SwitchCompat.class);
        pswProtectionView = view;
        pswProtectionView.setOnClickListener(new SpaceSettingPswProtectionClickListener(this,target));


        // The reset row is cast to LinearLayout as a type check but stored only as restPswView,
        // for listener removal. The activity refers to it by id in onClick.
        view = Utils.findRequiredView(source, R.id.layoutRestPswSpace, "field 'layoutRestPswSpace' and method 'onClick'");
        LinearLayout layoutRestPswSpace = Utils.castView(view, R.id.layoutRestPswSpace, "field 'layoutRestPswSpace'", LinearLayout.class);
        restPswView = view;
        restPswView.setOnClickListener(new SpaceSettingResetPswClickListener(this,target));


        // Bound last, but the activity restores and saves it the same way as the other switches.
        view = Utils.findRequiredView(source, R.id.swUnLockIsVisible, "field 'swUnLockIsVisible' and method 'onClick'");
        target.swUnLockIsVisible = Utils.castView(view, R.id.swUnLockIsVisible, "field 'swUnLockIsVisible'", SwitchCompat.class);
        unLockVisibleView = view;
        unLockVisibleView.setOnClickListener(new SpaceSettingUnLockVisibleClickListener(this,target));

    }

    /**
     * All four are set in the constructor and stay non-null until unbind, because a failed lookup
     * throws instead.
     */
    public View markNotifiView,pswProtectionView,restPswView,unLockVisibleView;


    @Override
    public void unbind() {
        SpaceSettingActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing target first makes a repeated unbind throw at the null check instead of
        // touching released views.
        this.target = null;

        target.imBackToolbar = null;
        target.tvToolbar = null;
        target.swMarkNotifi = null;
        target.pswProtection = null;
        target.swUnLockIsVisible = null;

        // Listener removal comes after the field clearing and relies on these binding-held
        // references, not on the activity fields just nulled.
        markNotifiView.setOnClickListener(null);
        markNotifiView = null;
        pswProtectionView.setOnClickListener(null);
        pswProtectionView = null;
        restPswView.setOnClickListener(null);
        restPswView = null;
        unLockVisibleView.setOnClickListener(null);
        unLockVisibleView = null;

    }
}
