/*
 * Base activity that guards feature screens with runtime permissions and special settings access.
 * Every request method except requestHomeCheck replaces pendingActions with a single next step,
 * then either runs it at once when access is already held or shows the system prompt or a
 * DialogAskPermission and leaves the step waiting. onRequestPermissionsResult runs the waiting
 * step for codes 111 and 118. onActivityResult runs it for settings codes 112 to 115 once its
 * re-check passes. openScreenFunction chains these requests per feature, and onResume on Android
 * 10 and later posts a ClipboardReader that feeds clipEntries through mergeClipEntries.
 */
package app.base;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import android.Manifest;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import app.common.AlarmHelper;
import dialog.PermissionDialogFragment;
import app.model.ClipEntry;
import app.util.AppPrefs;
import app.util.Functions;
import app.util.NetworkStateChecker;
import common.util.CommonUtils;

import com.zenlato.charge.czk.CleanMasterApp;
import com.zenlato.charge.czk.R;
import com.zenlato.charge.czk.dialog.DialogAskPermission;
import com.zenlato.charge.czk.lock.activities.main.SplashLockActivity;
import com.zenlato.charge.czk.screen.AdActivity;
import com.zenlato.charge.czk.screen.antivirus.AntivirusActivity;
import com.zenlato.charge.czk.screen.appManager.AppManagerActivity;
import com.zenlato.charge.czk.screen.cleanNotification.NotificationCleanActivity;
import com.zenlato.charge.czk.screen.cleanNotification.NotificationCleanGuildActivity;
import com.zenlato.charge.czk.screen.clipboard.ClipBoardActivity;
import com.zenlato.charge.czk.screen.gameboost.GameBoostActivity;
import com.zenlato.charge.czk.screen.guildPermission.GuildPermissionActivity;
import com.zenlato.charge.czk.screen.allatix.AllaTixActivity;
import com.zenlato.charge.czk.screen.listAppAdd.AppListAddActivity;
import com.zenlato.charge.czk.screen.listAppSelect.AppSelectActivity;
import com.zenlato.charge.czk.screen.lock.LogInPrivateLockActivity;
import com.zenlato.charge.czk.screen.phoneboost.PhoneBoostActivity;
import com.zenlato.charge.czk.screen.smartCharger.SmartChargerActivity;
import com.zenlato.charge.czk.screen.wechat.WeChartClearActivity;
import com.zenlato.charge.czk.service.NotificationListener;
import com.testapp.duplicatefileremover.DuplicateMainActivity;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Callable;

/**
 * class này chuyên hỗ trợ người xư lý việc xin phép
 */
public class PermissionActivity extends AppCompatActivity {
    /**
     * Holds only the latest step, since each request method clears it before adding; a request
     * made from inside a running step replaces the outer one.
     */
    public List<Callable<Void>> pendingActions = new ArrayList<>();
    public ImageView backButton;
    public View paddingLayout;
    /**
     * Clipboard texts collected by ClipboardReader and not yet saved; mergeClipEntries writes them
     * out and empties the set.
     */
    public Set<ClipEntry> clipEntries = new HashSet<>();

    /**
     * Adds the fragment on top of R.id.layout_fragment instead of replacing it, and puts the
     * transaction on the back stack so Back removes it with the reverse animations. A null
     * fragment does nothing. commitAllowingStateLoss lets this run after state is saved, but the
     * change can then be lost on restore.
     */
    public void showFragment(Fragment fragment, String tag) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.setCustomAnimations(R.anim.pull_in_right, R.anim.push_out_left, R.anim.pull_in_left, R.anim.push_out_right);
        if (fragment != null) {                                               //add ở đây
            if (!transaction.isAddToBackStackAllowed()) {
                throw new IllegalStateException("This FragmentTransaction is not allowed to be added to the back stack.");
            }
            // đưa vào back stack
            transaction.addToBackStack(null);
            transaction.add(R.id.layout_fragment, fragment, tag);
            transaction.commitAllowingStateLoss();
        }
    }

    /**
     * Hiển thị hộp thoại xin phép lần đầu; khi đồng ý sẽ thực hiện hành động tiếp theo
     * @param nextAction hành động sau bước xin phép
     * @throws Exception
     */
    public void requestHomeCheck(Callable<Void> nextAction) throws Exception {
        pendingActions.clear();
        pendingActions.add(nextAction);
        SharedPreferences prefs = AppPrefs.prefs;
        // The dialog appears only while home_check_dialog is unset or true. Once the user agrees,
        // the flag is stored as false; after that, this method shows nothing and does not call
        // nextAction.
        if (prefs.getBoolean("home_check_dialog", true)) {
            DialogAskPermission.ActionListener actionListener = view -> {
                switch (view.getId()) {
                    case R.id.btnAgreeToAuthorize:
                        try {
                            // The flag below is stored even when the step throws, because the
                            // exception is only printed.
                            nextAction.call();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        CommonUtils.putBoolean(prefs, "home_check_dialog", false);
                        break;
                    case R.id.tvDisagree:
                        // Disagreeing closes this activity rather than just the dialog.
                        finish();
                        break;
                }
            };
            DialogFragment dialogFragment = new PermissionDialogFragment();
            // The listener reaches PermissionDialogFragment through a static field rather than
            // arguments, so the most recent call's listener is the one stored.
            PermissionDialogFragment.callback = actionListener;
            dialogFragment.show(getSupportFragmentManager(), PermissionDialogFragment.class.getName());
        }
    }


    /**
     * Mở màn hình tính năng, đi kèm việc xin phép.
     * Logic chỗ này hơn mess một tí, cố gắng đọc để làm quen
     * @param function {@link Functions.Function}
     */
    public void openScreenFunction(Functions.Function function) {
        // Cases follow the declaration order of the Functions.Function constants, so reordering
        // that enum changes which screen each constant opens. Exceptions thrown by the request
        // methods are caught and dropped here.
        switch (function.ordinal()) {
            case 0:
                // xin quyền sử dụng, sau đó quyền bộ nhớ rồi mới dọn file rác
                try {
                    // Usage access comes first. Only once it is held does the storage and
                    // phone-state request run, and that request in turn starts AllaTixActivity.
                    requestUsageAccess(() -> {
                        requestPhoneStatePermissions(() -> {
                            AllaTixActivity.start(this);
                            return null;
                        });
                        return null;
                    });
                } catch (Exception e) {
                }
                break;
            case 1:
            case 2:
            case 4:
                // yêu cầu xin phép
                try {
                    requestUsageAccess(() -> {
                        // Yêu cầu phép sử dụng xong, gọi hàm xuống đây để thực hiện chức năng
                        if (AppPrefs.isFunctionEnabled(function)) {
                            PhoneBoostActivity.start(this, function);
                        } else {
                            openResultScreen(function);
                        }
                        return null;
                    });  // xin cấp quyền
                } catch (Exception e) {
                }
                break;
            case 3:
                try {
                    requestPhoneStatePermissions(() -> {
                        startActivity(new Intent(this, AntivirusActivity.class));
                        return null;
                    });// xin cấp quyền
                } catch (Exception e) {
                }

                break;
            case 5:
            case 10:
                // Both constants open the game boost screen with no permission step.
                startActivity(new Intent(this, GameBoostActivity.class));
                break;
            case 6:
                try {
                    requestUsageAccess(() -> {
                        startActivity(new Intent(this, SplashLockActivity.class));
                        return null;
                    });
                } catch (Exception e) {
                }
                break;
            case 7:
                // Settings.System.canWrite exists only from Marshmallow, so older versions skip
                // the check. When write-settings is already held, usage access is never asked for;
                // otherwise usage access comes first and write-settings second.
                boolean settingPermission = Build.VERSION.SDK_INT < Build.VERSION_CODES.M ||
                        (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && Settings.System.canWrite(this));
                if (settingPermission) {
                    startActivity(new Intent(this, SmartChargerActivity.class));
                } else {
                    try {
                        requestUsageAccess(() -> {
                            PermissionActivity.this.requestWriteSettings(() -> {
                                startActivity(new Intent(PermissionActivity.this, SmartChargerActivity.class));
                                return null;
                            });
                            return null;
                        });// xin cấp quyền
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                break;
            case 8:
                startActivity(new Intent(this, DuplicateMainActivity.class));
                break;
            case 9:
                startActivity(new Intent(this, AppManagerActivity.class));
                break;
            case 11:
            case 12:
                // While AppPrefs.shouldShowGuide is true, the guide screen opens instead of the
                // notification-access request.
                if (AppPrefs.shouldShowGuide(function)) {
                    Log.e("TAG", "openScreenFunction: " );
                    startActivity(new Intent(this, NotificationCleanGuildActivity.class));
                } else {
                    try {
                        requestNotificationAccess(() -> {

                            // With the lock enabled, the login screen opens first. Otherwise
                            // NotificationCleanActivity opens whether or not the listener service
                            // instance exists; the two branches differ only in their log line.
                            if (AppPrefs.isLockEnabled()) {

                                startActivity(new Intent(this, LogInPrivateLockActivity.class));
                            } else {
                                if (NotificationListener.instance != null) {
                                    startActivity(new Intent(this, NotificationCleanActivity.class));
                                    Log.e("TAG", "openScreenFunction:111 " );

                                    return null;
                                } else {
                                    Log.e("TAG", "openScreenFunction: 222" );
                                    startActivity(new Intent(this, NotificationCleanActivity.class));
                                    return null;
                                }
                            }
                            return null;
                        });
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                break;
            case 13:
                Intent intent = new Intent(this, WeChartClearActivity.class);
                // CLEAR_TYPE 1 here and 2 in the next case pick the mode of the same
                // WeChartClearActivity.
                intent.putExtra("CLEAR_TYPE", 1);
                startActivity(intent);
                break;
            case 14:
                Intent intent1 = new Intent(this, WeChartClearActivity.class);
                intent1.putExtra("CLEAR_TYPE", 2);
                startActivity(intent1);
                break;
            case 15:
                startActivity(new Intent(this, AppListAddActivity.class));

                break;
            case 16:
                startActivity(new Intent(this, ClipBoardActivity.class));
                break;
            case 17:
                // Without a connection only a toast is shown. With one, fine location is
                // requested, and WifiLocationTask runs once it is granted.
                if (NetworkStateChecker.getInstance().isConnected()) {
                    try {
                        requestLocationPermission(new WifiLocationTask(this));
                    } catch (Exception e) {
                        e.printStackTrace();

                    }
                } else
                    Toast.makeText(PermissionActivity.this, "Wifi未连接", Toast.LENGTH_SHORT).show();
                break;
            default:
                break;

        }
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registers this activity with the application's list; onDestroy removes it, so the two
        // calls must stay paired.
        CleanMasterApp.instance.addActivity(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        CleanMasterApp.instance.removeActivity(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Posting defers the read until after onResume returns. On Android 10 and later only the
        // app with input focus can read the clipboard, and older versions skip the read here.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            getWindow().getDecorView().post(new ClipboardReader(this));
        }
    }

    @Override
    public void setContentView(int layoutResID) {
        // Because setContentView is overridden, each subclass gets the toolbar back button and
        // status-bar padding just by setting its layout; a layout missing either id simply skips
        // that part.
        super.setContentView(layoutResID);
        backButton = findViewById(R.id.im_back_toolbar);
        paddingLayout = findViewById(R.id.layout_padding);
        if (paddingLayout != null) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                int sh = AlarmHelper.getStatusBarHeight(this);
                // Padding needs Lollipop and a positive height, but the transparent status bar
                // below is set on any version whenever layout_padding exists.
                if (sh > 0) paddingLayout.setPadding(0, AlarmHelper.getStatusBarHeight(this), 0, 0);
            }
            AlarmHelper.setTransparentStatusBar(this);
        }
        if (backButton != null) {
            // Delegating to onBackPressed keeps any Back handling a subclass overrides.
            backButton.setOnClickListener(view -> onBackPressed());
        }
    }

    /**
     * Static accessors that let ClipboardReader add to the set and then trigger the merge.
     */
    public static Set<ClipEntry> getClipEntries(PermissionActivity activity) {
        return activity.clipEntries;
    }

    public static void syncClipEntries(PermissionActivity activity) {
        activity.mergeClipEntries();
    }

    /**
     * This and openVirusWhiteList both open AppSelectActivity and differ only in the select mode.
     */
    public void openIgnoreAppList() {
        AppSelectActivity.start(this, AppSelectActivity.SelectMode.IGNORE);
    }

    public void openVirusWhiteList() {
        AppSelectActivity.start(this, AppSelectActivity.SelectMode.WHILE_LIST_VIRUS);
    }


    /**
     * Mở màn giao diện xin quyền
     */
    public void openAccessibilitySettings() {
        // Unlike the request methods, this stores no pending step and uses plain startActivity, so
        // nothing runs automatically on return.
        DialogFragment dialog = DialogAskPermission.newInstance(Settings.ACTION_ACCESSIBILITY_SETTINGS, view -> {
            final Intent mAccessibilitySettings = new Intent(Settings.ACTION_ACCESSIBILITY_SETTINGS);
            startActivity(mAccessibilitySettings);
            GuildPermissionActivity.start(this, Settings.ACTION_ACCESSIBILITY_SETTINGS);
        });
        dialog.show(getSupportFragmentManager(), DialogAskPermission.class.getName());
    }

    /**
     * The saved list becomes the union of both; the set is then emptied, so a clip deleted since
     * (on another screen) is not written back.
     * Which entries count as duplicates depends on ClipEntry equality, since this is a HashSet.
     */
    public final void mergeClipEntries() {
        List<ClipEntry> savedClipEntries = AppPrefs.getSavedClipEntries();
        // The saved entries are poured into the HashSet, so the saved order is not kept; the list
        // written below follows the set's iteration order.
        clipEntries.addAll(savedClipEntries);
        AppPrefs.saveClipEntries(new ArrayList<>(clipEntries));
        clipEntries.clear();
    }

    public void requestStoragePermissions(Callable<Void> nextAction) throws Exception {
        pendingActions.clear();
        pendingActions.add(nextAction);
        // The prompt appears on Marshmallow and later when any of the five checked permissions is
        // missing. The request array also adds ANSWER_PHONE_CALLS, and under code 111 the step
        // runs once the first result, READ_EXTERNAL_STORAGE, is granted, whatever happens to the
        // rest.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M
                && (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED
                || ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED
                || ContextCompat.checkSelfPermission(this, Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED
                || ContextCompat.checkSelfPermission(this, Manifest.permission.READ_CALL_LOG)
                != PackageManager.PERMISSION_GRANTED
                || ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_CALL_LOG)
                != PackageManager.PERMISSION_GRANTED)
        ) {
            // Code 111 is shared by the runtime-permission requests here, so the result handler
            // cannot tell them apart and simply runs whatever step is pending.
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE
                    , Manifest.permission.READ_CALL_LOG, Manifest.permission.WRITE_CALL_LOG, Manifest.permission.ANSWER_PHONE_CALLS}
                    , 111);
        } else {
            nextAction.call();
        }
    }

    public void openResultScreen(Functions.Function function) {
        Intent i = new Intent(this, AdActivity.class);
        // A null function opens AdActivity with no extra; otherwise function.value travels under
        // the key "data open result screen".
        if (function != null) {
            i.putExtra("data open result screen", function.value);
        }
        startActivity(i);
    }


    /**
     * This method and the call and contacts variants below ask the system directly for one
     * permission, without an explaining dialog first.
     */
    public void requestLocationPermission(Callable<Void> nextAction) throws Exception {
        pendingActions.clear();
        pendingActions.add(nextAction);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M
                && ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, 111);
        } else {
            nextAction.call();
        }
    }


    public void requestCallPermission(Callable<Void> nextAction) throws Exception {
        pendingActions.clear();
        pendingActions.add(nextAction);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M
                && ContextCompat.checkSelfPermission(this, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CALL_PHONE}, 111);
        } else {
            nextAction.call();
        }
    }

    public void requestContactsPermission(Callable<Void> nextAction) throws Exception {
        pendingActions.clear();
        pendingActions.add(nextAction);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M
                && ContextCompat.checkSelfPermission(this, Manifest.permission.READ_CONTACTS) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_CONTACTS}, 111);
        } else {
            nextAction.call();
        }
    }


    /**
     * Kiểm tra quyền đọc notify
     * @param nextAction
     * @throws Exception
     */
    public void requestNotificationAccess(Callable<Void> nextAction) throws Exception {
        pendingActions.clear();
        pendingActions.add(nextAction);

        // Notification-listener access is a settings toggle, not a runtime permission. The dialog
        // button therefore opens the settings screen for result 114 and also starts
        // GuildPermissionActivity with the same action. Closing the dialog without tapping leaves
        // the step waiting.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1
                && !AlarmHelper.isNotificationListenerEnabled(PermissionActivity.this)) {
            DialogFragment dialog = DialogAskPermission.newInstance(Settings.ACTION_NOTIFICATION_LISTENER_SETTINGS, view -> {
                startActivityForResult(new Intent(Settings.ACTION_NOTIFICATION_LISTENER_SETTINGS), 114);
                GuildPermissionActivity.start(PermissionActivity.this, Settings.ACTION_NOTIFICATION_LISTENER_SETTINGS);

            });
            dialog.show(getSupportFragmentManager(), DialogAskPermission.class.getName());
        } else {
            nextAction.call();
        }
    }

    public void requestPhoneStatePermissions(Callable<Void> nextAction) throws Exception {
        pendingActions.clear();
        pendingActions.add(nextAction);
        // Only three permissions are checked here. Unlike requestStoragePermissions, the system
        // prompt appears only after the user taps the dialog button.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M
                && (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED
                || ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED
                || ContextCompat.checkSelfPermission(this, Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED)) {
            DialogFragment dialog = DialogAskPermission.newInstance(Manifest.permission.READ_EXTERNAL_STORAGE, view ->
                    ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE}, 111));
            dialog.show(getSupportFragmentManager(), DialogAskPermission.class.getName());
        } else {
            nextAction.call();
        }
    }


    public void requestUsageAccess(Callable<Void> nextAction) throws Exception {
        pendingActions.clear();
        pendingActions.add(nextAction);
        // Usage access is checked from Lollipop onwards; returning from the settings screen under
        // 112 re-checks it before the step runs.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP
                && !AlarmHelper.isUsageAccessEnabled(this)) {
            DialogFragment dialog = DialogAskPermission.newInstance(Settings.ACTION_USAGE_ACCESS_SETTINGS, view -> {
                startActivityForResult(new Intent(Settings.ACTION_USAGE_ACCESS_SETTINGS), 112);
                GuildPermissionActivity.start(PermissionActivity.this, Settings.ACTION_USAGE_ACCESS_SETTINGS);
            });
            dialog.show(getSupportFragmentManager(), DialogAskPermission.class.getName());
        } else {
            nextAction.call();
        }
    }

    public void requestWriteSettings(Callable<Void> nextAction) throws Exception {
        pendingActions.clear();
        pendingActions.add(nextAction);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && !Settings.System.canWrite(PermissionActivity.this)) {
            DialogFragment dialog = DialogAskPermission.newInstance(Settings.ACTION_MANAGE_WRITE_SETTINGS, view -> {
                Intent intent = new Intent(Settings.ACTION_MANAGE_WRITE_SETTINGS);
                // The package: URI opens this app's own write-settings page; the result comes back
                // as 115.
                intent.setData(Uri.parse(CommonUtils.createStringBuilder("package:").append(getPackageName()).toString()));
                startActivityForResult(intent, 115);
                GuildPermissionActivity.start(PermissionActivity.this, Settings.ACTION_MANAGE_WRITE_SETTINGS);


            });
            dialog.show(getSupportFragmentManager(), DialogAskPermission.class.getName());
        } else {
            nextAction.call();
        }
    }



    public void requestOverlayPermission(Callable<Void> nextAction) throws Exception {
        pendingActions.clear();
        pendingActions.add(nextAction);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && !Settings.canDrawOverlays(PermissionActivity.this)) {
            DialogFragment dialog = DialogAskPermission.newInstance(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, view -> {
                // Also uses a package: URI for this app; the result comes back as 113.
                startActivityForResult(new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse(CommonUtils.createStringBuilder("package:").append(getPackageName()).toString())), 113);
                GuildPermissionActivity.start(PermissionActivity.this, Settings.ACTION_MANAGE_OVERLAY_PERMISSION);
            });
            dialog.show(getSupportFragmentManager(), DialogAskPermission.class.getName());
        } else {
            nextAction.call();
        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Settings screens report no grant, so each code re-checks the real state, and the step
        // runs only if access is now held; other codes are ignored. Unlike
        // onRequestPermissionsResult, the list is not cleared afterwards, so the step stays until
        // the next request replaces it.
        switch (requestCode) {
            case 112:
                if (!AlarmHelper.isUsageAccessEnabled(this))
                    return;
                break;
            case 113:
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M || !Settings.canDrawOverlays(PermissionActivity.this))
                    return;
                break;
            case 114:
                if (!AlarmHelper.isNotificationListenerEnabled(PermissionActivity.this))
                    return;
                break;
            case 115:
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M || !Settings.System.canWrite(PermissionActivity.this))
                    return;
                break;
            default:
                return;
        }
        runPendingActions();
    }




    @Override
    public void onPause() {
        super.onPause();

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case 111:
            case 118:
                // Only the first result is checked, so for the multi-permission requests the step
                // runs when the first listed permission is granted. A denial leaves the list
                // untouched.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    for (Callable<Void> pendingAction : pendingActions) {
                        try {
                            // Each step's exception is printed and the next step still runs; the
                            // list is cleared only after this success path.
                            pendingAction.call();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    pendingActions.clear();
                }
                break;
        }
    }


    /**
     * Runs the pending steps without clearing them, so calling this again repeats them.
     */
    public void runPendingActions() {
        for (Callable<Void> pendingAction : pendingActions) {
            try {
                pendingAction.call();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }


    /**
     * Reaches AppCompatActivity.finish directly and bypasses any finish override in a subclass.
     */
    public final void callSuperFinish(){
        super.finish();
    }

}
