/*
 * Binds the views of a NotificationCleanSettingActivity layout onto the activity and attaches a
 * separate click listener to four controls: the two select-all switches, the toolbar menu icon and
 * the clean-notification switch. Each clickable view is stored twice: once cast to its widget type
 * on the activity, and once as a plain View on the binding so unbind can detach its listener. The
 * constructor fails at once with an IllegalStateException naming the field if any id is missing or
 * has the wrong class. unbind may be called only once; it clears the activity reference, the
 * twelve activity fields and the four listeners.
 */
package com.zenlato.charge.czk.screen.cleanNotification;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import butterknife.Unbinder;

import app.ui.listener.NotificationCleanSettingNetworkAllClickListener;
import app.ui.listener.NotificationCleanSettingThirdAppAllClickListener;
import app.ui.listener.NotificationCleanSettingMenuClickListener;
import app.ui.listener.NotificationCleanSettingCleanNotificationClickListener;

import com.zenlato.charge.czk.R;
import com.jpardogo.android.googleprogressbar.library.GoogleProgressBar;

public class NotificationCleanSettingActivity_ViewBinding implements Unbinder {
    public NotificationCleanSettingActivity target;

    public NotificationCleanSettingActivity_ViewBinding(NotificationCleanSettingActivity target, View source) {
        this.target = target;

        target.imBackToolbar = Utils.findRequiredViewAsType(source, R.id.im_back_toolbar, "field 'imBackToolbar'", ImageView.class);
        target.tvToolbar = Utils.findRequiredViewAsType(source, R.id.tv_toolbar, "field 'tvToolbar'", TextView.class);
        // Field names and layout ids differ here (rcvNetwork comes from rcv_social_network), so a
        // layout change must keep the id, not the field name, in step.
        target.rcvNetwork = Utils.findRequiredViewAsType(source, R.id.rcv_social_network, "field 'rcvNetwork'", RecyclerView.class);
        target.rcvThirdParty = Utils.findRequiredViewAsType(source, R.id.rcv_third_party, "field 'rcvThirdParty'", RecyclerView.class);
        target.llNetworkApp = Utils.findRequiredView(source, R.id.ll_network_app, "field 'llNetworkApp'");
        target.llThirdApp = Utils.findRequiredView(source, R.id.ll_third_app, "field 'llThirdApp'");
        target.mGoogleProgressBar = Utils.findRequiredViewAsType(source, R.id.google_progress, "field 'mGoogleProgressBar'", GoogleProgressBar.class);
        // One lookup serves both the field and the listener. castView checks the class of the view
        // already found rather than searching again, so the field and the stored View are the same
        // object.
        View view = Utils.findRequiredView(source, R.id.sw_network_all, "field 'swNetworkAll' and method 'click'");
        target.swNetworkAll = Utils.castView(view, R.id.sw_network_all, "field 'swNetworkAll'", SwitchCompat.class);
        // Kept on the binding because unbind nulls the activity's swNetworkAll before it detaches
        // this listener.
        networkAllView = view;
        networkAllView.setOnClickListener(new NotificationCleanSettingNetworkAllClickListener(this,target));


        // Reusing the local is harmless because the previous View is already held in
        // networkAllView.
        view = Utils.findRequiredView(source, R.id.sw_third_app_all, "field 'swThirdAppAll' and method 'click'");
        target.swThirdAppAll = Utils.castView(view, R.id.sw_third_app_all, "field 'swThirdAppAll'", SwitchCompat.class);
        thirdAppAllView = view;
        thirdAppAllView.setOnClickListener(new NotificationCleanSettingThirdAppAllClickListener(this,target));
        View view2;
        // Same pattern as the switches, but cast to ImageView; view2 and view3 are only fresh
        // locals for the found view.
        view2 = Utils.findRequiredView(source, R.id.id_menu_toolbar, "field 'imActionToolbar' and method 'click'");
        target.imActionToolbar = Utils.castView(view2, R.id.id_menu_toolbar, "field 'imActionToolbar'", ImageView.class);
        actionToolbarView = view2;
        actionToolbarView.setOnClickListener(new NotificationCleanSettingMenuClickListener(this,target));
        View view3;

        view3 = Utils.findRequiredView(source, R.id.sw_clean_notification, "field 'swCleanNotification' and method 'click'");
        target.swCleanNotification = Utils.castView(view3, R.id.sw_clean_notification, "field 'swCleanNotification'", SwitchCompat.class);
        cleanNotificationView = view3;
        cleanNotificationView.setOnClickListener(new NotificationCleanSettingCleanNotificationClickListener(this,target));

        // Like the other plain findRequiredView fields, llListApp has only its presence checked,
        // not its class.
        target.llListApp = Utils.findRequiredView(source, R.id.ll_list_app, "field 'llListApp'");
    }

    /**
     * Each is non-null from construction to unbind, since every lookup throws rather than
     * returning null.
     */
    public View networkAllView,thirdAppAllView,actionToolbarView,cleanNotificationView;

    @Override
    public void unbind() {
        NotificationCleanSettingActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.imBackToolbar = null;
        target.tvToolbar = null;
        target.rcvNetwork = null;
        target.rcvThirdParty = null;
        target.llNetworkApp = null;
        target.llThirdApp = null;
        target.mGoogleProgressBar = null;
        target.swNetworkAll = null;
        target.swThirdAppAll = null;
        target.imActionToolbar = null;
        target.swCleanNotification = null;
        target.llListApp = null;

        // Listeners are detached after the activity fields are cleared. This works only because
        // these references live on the binding.
        networkAllView.setOnClickListener(null);
        networkAllView = null;
        thirdAppAllView.setOnClickListener(null);
        thirdAppAllView = null;
        actionToolbarView.setOnClickListener(null);
        actionToolbarView = null;
        cleanNotificationView.setOnClickListener(null);
        cleanNotificationView = null;
    }
}
