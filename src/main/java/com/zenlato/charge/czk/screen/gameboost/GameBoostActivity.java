/*
 * Loads the installed games with GameListLoader on the thread pool, shows them in a four-column
 * grid, and shows used memory as total minus available. showGames also saves the games' package
 * names to AppPrefs as the hidden packages. Tapping a game calls boost, which stops the background
 * processes of running non-system packages other than the game and this app, plays the rocket over
 * the boost layout, and launches the game when the animation ends. The boosting flag ignores
 * further taps until then.
 */
package com.zenlato.charge.czk.screen.gameboost;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.format.Formatter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.base.PermissionActivity;
import app.base.core.common.tasks.scan.ProcessScanTask;
import app.clipboard.model.AppItem;
import app.util.AppPrefs;
import app.util.Functions;

import base.charge.core.app.task.loader.GameListLoader;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import c.g.a.a.i.gameboost.GameBoostLoadListener;
import c.g.a.a.i.gameboost.GameBoostSettingsClickListener;
import c.g.a.a.i.gameboost.GameBoostShortcutClickListener;

import com.zenlato.charge.czk.R;
import com.zenlato.charge.czk.widget.circularprogressindicator.CircularProgressIndicator;

import java.util.ArrayList;
import java.util.List;

/**
 * Game booster: the installed games and the memory in use. Tapping a game stops the other apps'
 * background processes, plays the rocket and starts the game.
 */
public class GameBoostActivity extends PermissionActivity {
    /** Read by NotificationListener: hide notifications while gaming. */
    public static final String KEY_HIDE_NOTIFICATION = "hide notification";

    public ImageView imBackToolbar;
    public TextView tvTitleToolbar;
    public TextView tvRamUsed;
    public CircularProgressIndicator prgRamUsed;
    public RecyclerView rcvGameBoost;
    public RelativeLayout llAnimationBoost;
    public ImageView imIconApp;
    public ImageView imRocketBoost;
    public TextView tvNumberApp;
    public SwitchCompat cbHideNotification;

    public final List<AppItem> games = new ArrayList<>();
    public GameAdapter adapter;
    public GameListLoader loader;
    /**
     * True from the start of a boost until the rocket's end action runs; while it is set, taps on
     * games are ignored.
     */
    public boolean boosting;
    /**
     * Kept so onDestroy can unbind; after that the bound view fields are null, which the rocket's
     * end action checks.
     */
    public Unbinder unbinder;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_game_boost);
        unbinder = ButterKnife.bind(this);
        tvTitleToolbar.setText(R.string.game_booster);
        llAnimationBoost.setVisibility(View.GONE);
        // A missing preference counts as off.
        cbHideNotification.setChecked(AppPrefs.prefs.getBoolean(KEY_HIDE_NOTIFICATION, false));
        adapter = new GameAdapter();
        rcvGameBoost.setLayoutManager(new GridLayoutManager(this, 4));
        rcvGameBoost.setAdapter(adapter);
        loader = new GameListLoader(this, new GameBoostLoadListener(this));
        // Runs on the thread pool rather than on the default serial AsyncTask executor.
        loader.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    public void showGames(List<AppItem> list) {
        // Clearing the reference means onDestroy will not cancel a loader whose results are
        // already in.
        loader = null;
        games.clear();
        games.addAll(list);
        adapter.notifyDataSetChanged();
        // The games are the packages NotificationListener hides the others' notifications for.
        List<String> packages = new ArrayList<>();
        for (AppItem game : games) {
            packages.add(game.appInfo.packageName);
        }
        // Saved on every load, using the games found this time.
        AppPrefs.setHiddenPackages(packages);
    }

    public void showMemory(ActivityManager.MemoryInfo memory) {
        // Example: totalMem 4 GB and availMem 1.5 GB give 2.5 GB used. Math.max keeps the maximum
        // at 1 or more, so a zero total never becomes a zero maximum.
        long used = memory.totalMem - memory.availMem;
        prgRamUsed.setProgress(used, Math.max(memory.totalMem, 1));
        tvRamUsed.setText(getString(R.string.game_ram_used, Formatter.formatFileSize(this, used),
                Formatter.formatFileSize(this, memory.totalMem)));
    }

    public void click(View view) {
        switch (view.getId()) {
            case R.id.tv_create_shortcut:
                new AlertDialog.Builder(this)
                        .setTitle(R.string.game_shortcut_title)
                        .setMessage(R.string.game_shortcut_message)
                        .setPositiveButton(R.string.game_shortcut_create, new GameBoostShortcutClickListener(this))
                        .setNeutralButton(R.string.game_shortcut_settings, new GameBoostSettingsClickListener(this))
                        .setNegativeButton(android.R.string.cancel, null)
                        .show();
                break;
            case R.id.view_checkbox:
                // The tap lands on the surrounding view, which flips the switch; the new state is
                // saved at once.
                cbHideNotification.setChecked(!cbHideNotification.isChecked());
                AppPrefs.prefs.edit().putBoolean(KEY_HIDE_NOTIFICATION, cbHideNotification.isChecked()).apply();
                break;
            default:
                break;
        }
    }

    /**
     * Stops the background processes of the other user apps, shows how many, then opens the game.
     */
    public void boost(AppItem game) {
        // Ignored while a boost is running, or when the entry has no ApplicationInfo.
        if (boosting || game.appInfo == null) {
            return;
        }
        boosting = true;
        ActivityManager am = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
        PackageManager pm = getPackageManager();
        int stopped = 0;
        for (String pkg : ProcessScanTask.runningPackages(this)) {
            // The game itself and this app are never stopped.
            if (pkg.equals(game.appInfo.packageName) || pkg.equals(getPackageName())) {
                continue;
            }
            try {
                ApplicationInfo info = pm.getApplicationInfo(pkg, 0);
                // Only packages without FLAG_SYSTEM are stopped. killBackgroundProcesses needs the
                // KILL_BACKGROUND_PROCESSES permission and leaves foreground processes alone, so
                // stopped counts calls made rather than confirmed terminations.
                if ((info.flags & ApplicationInfo.FLAG_SYSTEM) == 0 && am != null) {
                    am.killBackgroundProcesses(pkg);
                    stopped++;
                }
            } catch (PackageManager.NameNotFoundException ignored) {
            }
        }
        imIconApp.setImageDrawable(game.appInfo.loadIcon(pm));
        tvNumberApp.setText(getString(R.string.game_apps_stopped, stopped));
        llAnimationBoost.setVisibility(View.VISIBLE);
        // Reset first, so each boost starts the rocket from its resting place.
        imRocketBoost.setTranslationY(0);
        // The rocket moves up by the layout's current height over one second; the game is launched
        // only in the end action.
        imRocketBoost.animate().translationY(-llAnimationBoost.getHeight()).setDuration(1000).withEndAction(() -> {
            // If onDestroy unbound the views before the animation ended, nothing else runs: no
            // launch, and boosting stays set.
            if (llAnimationBoost == null) {
                return;
            }
            llAnimationBoost.setVisibility(View.GONE);
            boosting = false;
            // The game booster is marked as used only when a boost completes.
            AppPrefs.setFunctionDone(Functions.Function.GAME_BOOSTER);
            Intent launch = getPackageManager().getLaunchIntentForPackage(game.appInfo.packageName);
            // A game without a launch intent is not started, but the boost still counts as done.
            if (launch != null) {
                startActivity(launch);
            }
        }).start();
    }

    @Override
    public void onDestroy() {
        if (loader != null) {
            loader.cancel(true);
        }
        if (unbinder != null) {
            unbinder.unbind();
        }
        super.onDestroy();
    }

    public class GameAdapter extends RecyclerView.Adapter<GameAdapter.Holder> {
        @Override
        public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new Holder(LayoutInflater.from(GameBoostActivity.this).inflate(R.layout.item_game_boost, parent, false));
        }

        @Override
        public void onBindViewHolder(Holder holder, int position) {
            AppItem item = games.get(position);
            holder.tvName.setText(item.getName());
            if (item.appInfo != null) {
                // Entries without ApplicationInfo get no icon set on this bind.
                holder.imIcon.setImageDrawable(item.appInfo.loadIcon(getPackageManager()));
            }
            // Tapping any cell runs boost for that entry.
            holder.itemView.setOnClickListener(v -> boost(item));
        }

        @Override
        public int getItemCount() {
            return games.size();
        }

        public class Holder extends RecyclerView.ViewHolder {
            public ImageView imIcon;
            public TextView tvName;

            public Holder(View itemView) {
                super(itemView);
                imIcon = itemView.findViewById(R.id.im_game_icon);
                tvName = itemView.findViewById(R.id.tv_game_name);
            }
        }
    }
}
