/*
 * Connects a settings screen's layout to a SettingActivity by looking up views by id inside a root
 * view and assigning them to the activity's fields, then attaching a click listener to each toggle
 * and row. The constructor does all the lookups and wiring at once, and unbind later undoes them.
 * The binding and the activity are linked both ways, because each listener is built with both of
 * them. The object is meant to be unbound once: the activity reference is the state that tells
 * whether that has happened, and a second unbind call throws.
 */
package com.zenlato.charge.czk.screen.setting;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import app.setting.ui.AppProtectedClickListener;
import app.setting.ui.BatterySaveClickListener;
import app.setting.ui.CallAssistantClickListener;
import app.setting.ui.ChargingProtectionClickListener;
import app.setting.ui.CpuCoolerClickListener;
import app.setting.ui.CreateShortcutClickListener;
import app.setting.ui.DndClickListener;
import app.setting.ui.IgnoreListClickListener;
import app.setting.ui.InstallScanClickListener;
import app.setting.ui.JunkReminderClickListener;
import app.setting.ui.LockScreenProtectionClickListener;
import app.setting.ui.NotificationToggleClickListener;
import app.setting.ui.PhoneBoostClickListener;
import app.setting.ui.ProtectRealTimeClickListener;
import app.setting.ui.UninstallScanClickListener;

import com.zenlato.charge.czk.R;

/**
 * Implements the ButterKnife Unbinder contract, so whoever holds the binding can release every
 * view reference and listener it set up with a single unbind call.
 */
public class SettingActivity_ViewBinding implements Unbinder {
    public SettingActivity activity;
    /**
     * Each clickable view is kept here as a plain View so that unbind can remove its listener
     * later; the activity's own fields are nulled separately.
     */
    public View uninstallScanRow;
    public View installScanRow;
    public View phoneBoostRow;
    public View cpuCoolerRow;
    public View batterySaveRow;
    public View protectRealTimeRow;
    public View notificationToggleRow;
    public View chargingProtectionRow;
    public View lockScreenProtectionRow;
    public View createShortcutView;
    public View appProtectedView;
    public View ignoreListView;
    public View junkReminderView;
    public View dndView;
    public View callAssistantView;

    /**
     * Every lookup is "required", so a missing id in source makes construction fail with the
     * quoted description in the error, not leave a null field. Views are looked up only under
     * source, which must be the inflated layout of this screen.
     */
    public SettingActivity_ViewBinding(final SettingActivity activity, View source) {
        this.activity = activity;
        activity.imBack = Utils.findRequiredViewAsType(source, R.id.im_back_toolbar, "field 'imBack'", ImageView.class);
        activity.tvToolbar = Utils.findRequiredViewAsType(source, R.id.tv_toolbar, "field 'tvToolbar'", TextView.class);
        // The same view object serves as both the typed switch field on the activity and the click
        // target, so one lookup feeds the cast, the stored field and the listener. The description
        // mentions both so a failure message points at either use.
        View view = Utils.findRequiredView(source, R.id.sw_uninstall_scan, "field 'swUninstall' and method 'click'");
        // castView checks the found view against SwitchCompat, so a layout that uses a different
        // widget for this id fails here instead of at first use.
        activity.swUninstall = Utils.castView(view, R.id.sw_uninstall_scan, "field 'swUninstall'", SwitchCompat.class);
        uninstallScanRow = view;
        // Each listener receives this binding as well as the activity, so it shares the binding's
        // lifetime and becomes unreachable from the view once unbind clears it.
        view.setOnClickListener(new UninstallScanClickListener(this, activity));
        view = Utils.findRequiredView(source, R.id.sw_install_scan, "field 'swInstall' and method 'click'");
        activity.swInstall = Utils.castView(view, R.id.sw_install_scan, "field 'swInstall'", SwitchCompat.class);
        installScanRow = view;
        view.setOnClickListener(new InstallScanClickListener(this, activity));
        view = Utils.findRequiredView(source, R.id.sw_phone_boost, "field 'swPhoneBoost' and method 'click'");
        activity.swPhoneBoost = Utils.castView(view, R.id.sw_phone_boost, "field 'swPhoneBoost'", SwitchCompat.class);
        phoneBoostRow = view;
        view.setOnClickListener(new PhoneBoostClickListener(this, activity));
        view = Utils.findRequiredView(source, R.id.sw_cpu_cooler, "field 'swCpuCooler' and method 'click'");
        activity.swCpuCooler = Utils.castView(view, R.id.sw_cpu_cooler, "field 'swCpuCooler'", SwitchCompat.class);
        cpuCoolerRow = view;
        view.setOnClickListener(new CpuCoolerClickListener(this, activity));
        view = Utils.findRequiredView(source, R.id.sw_battery_save, "field 'swBatterySave' and method 'click'");
        activity.swBatterySave = Utils.castView(view, R.id.sw_battery_save, "field 'swBatterySave'", SwitchCompat.class);
        batterySaveRow = view;
        view.setOnClickListener(new BatterySaveClickListener(this, activity));
        view = Utils.findRequiredView(source, R.id.sw_protection_real_time, "field 'swProtectRealTime' and method 'click'");
        activity.swProtectRealTime = Utils.castView(view, R.id.sw_protection_real_time, "field 'swProtectRealTime'", SwitchCompat.class);
        protectRealTimeRow = view;
        view.setOnClickListener(new ProtectRealTimeClickListener(this, activity));
        view = Utils.findRequiredView(source, R.id.sw_notificaiton_toggle, "field 'swNotificationToggle' and method 'click'");
        activity.swNotificationToggle = Utils.castView(view, R.id.sw_notificaiton_toggle, "field 'swNotificationToggle'", SwitchCompat.class);
        notificationToggleRow = view;
        view.setOnClickListener(new NotificationToggleClickListener(this, activity));
        view = Utils.findRequiredView(source, R.id.sw_charging_protectioin, "field 'swChargingProtectioin' and method 'click'");
        activity.swChargingProtectioin = Utils.castView(view, R.id.sw_charging_protectioin, "field 'swChargingProtectioin'", SwitchCompat.class);
        chargingProtectionRow = view;
        view.setOnClickListener(new ChargingProtectionClickListener(this, activity));
        // These two text views only display values: they get an activity field but no listener, so
        // unbind only nulls them.
        activity.tvTimeRemind = Utils.findRequiredViewAsType(source, R.id.tv_time_junk_remind, "field 'tvTimeRemind'", TextView.class);
        activity.tvTimeDnd = Utils.findRequiredViewAsType(source, R.id.tv_time_dnd, "field 'tvTimeDnd'", TextView.class);
        view = Utils.findRequiredView(source, R.id.swLockScreenProtection, "field 'swLockScreenProtection' and method 'click'");
        activity.swLockScreenProtection = Utils.castView(view, R.id.swLockScreenProtection, "field 'swLockScreenProtection'", SwitchCompat.class);
        lockScreenProtectionRow = view;
        view.setOnClickListener(new LockScreenProtectionClickListener(this, activity));
        // From here on, the rows are bound only for clicks: no activity field is set, and the view
        // is kept solely in this binding for later listener removal.
        view = Utils.findRequiredView(source, R.id.ll_create_shortcut, "method 'click'");
        createShortcutView = view;
        view.setOnClickListener(new CreateShortcutClickListener(this, activity));
        view = Utils.findRequiredView(source, R.id.ll_app_protected, "method 'click'");
        appProtectedView = view;
        view.setOnClickListener(new AppProtectedClickListener(this, activity));
        view = Utils.findRequiredView(source, R.id.ll_ignore_list, "method 'click'");
        ignoreListView = view;
        view.setOnClickListener(new IgnoreListClickListener(this, activity));
        view = Utils.findRequiredView(source, R.id.ll_junk_reminder, "method 'click'");
        junkReminderView = view;
        view.setOnClickListener(new JunkReminderClickListener(this, activity));
        view = Utils.findRequiredView(source, R.id.ll_dissturb, "method 'click'");
        dndView = view;
        view.setOnClickListener(new DndClickListener(this, activity));
        view = Utils.findRequiredView(source, R.id.llCallAssistant, "method 'click'");
        callAssistantView = view;
        view.setOnClickListener(new CallAssistantClickListener(this, activity));
    }

    @Override
    public void unbind() {
        // The activity is read into a local first because the field is cleared before the fields
        // are released. A second call therefore sees null and throws instead of dereferencing
        // released views.
        SettingActivity target = activity;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        activity = null;

        // These are the activity fields assigned in the constructor, including the switches, which
        // share view objects with the row fields below; clearing them lets the views be collected
        // once the activity stops holding them.
        target.imBack = null;
        target.tvToolbar = null;
        target.swUninstall = null;
        target.swInstall = null;
        target.swPhoneBoost = null;
        target.swCpuCooler = null;
        target.swBatterySave = null;
        target.swProtectRealTime = null;
        target.swNotificationToggle = null;
        target.swChargingProtectioin = null;
        target.tvTimeRemind = null;
        target.tvTimeDnd = null;
        target.swLockScreenProtection = null;

        // Each stored view's listener is removed before its reference is dropped. Otherwise the
        // view would keep a listener that points back at this binding and the activity. The order
        // per view matters, since after nulling the field there is no handle left to reach the
        // listener.
        uninstallScanRow.setOnClickListener(null);
        uninstallScanRow = null;
        installScanRow.setOnClickListener(null);
        installScanRow = null;
        phoneBoostRow.setOnClickListener(null);
        phoneBoostRow = null;
        cpuCoolerRow.setOnClickListener(null);
        cpuCoolerRow = null;
        batterySaveRow.setOnClickListener(null);
        batterySaveRow = null;
        protectRealTimeRow.setOnClickListener(null);
        protectRealTimeRow = null;
        notificationToggleRow.setOnClickListener(null);
        notificationToggleRow = null;
        chargingProtectionRow.setOnClickListener(null);
        chargingProtectionRow = null;
        lockScreenProtectionRow.setOnClickListener(null);
        lockScreenProtectionRow = null;
        createShortcutView.setOnClickListener(null);
        createShortcutView = null;
        appProtectedView.setOnClickListener(null);
        appProtectedView = null;
        ignoreListView.setOnClickListener(null);
        ignoreListView = null;
        junkReminderView.setOnClickListener(null);
        junkReminderView = null;
        dndView.setOnClickListener(null);
        dndView = null;
        // This is the last of the rows bound in the constructor; every view stored there is
        // released in the same order it was bound.
        callAssistantView.setOnClickListener(null);
        callAssistantView = null;
    }
}
