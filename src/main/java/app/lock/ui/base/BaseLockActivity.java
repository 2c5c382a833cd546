/*
 * Base screen for lock activities. onCreate sets the subclass layout, then calls initData,
 * initToolbar, initViews and initListeners in that order, so saved state is read before views are
 * wired and toolbar fields are ready in initViews. initToolbar styles the window only when the
 * layout has a toolbar. It makes the status bar transparent, pulls the content up under it and
 * lays a dark strip of status-bar height over the decor view. A btn_back view, if present, calls
 * onBackPressed whether or not there is a toolbar.
 */
package app.lock.ui.base;

import androidx.core.view.ViewCompat;

import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import app.base.PermissionActivity;
import app.lock.ui.util.StatusBarUtil;

import com.zenlato.charge.czk.R;

public abstract class BaseLockActivity extends PermissionActivity {
    public Toolbar toolbar;
    public ImageView backButton2;
    public TextView titleView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before initToolbar's findViewById calls, or they return null.
        setContentView(getContentLayoutId());
        initData(savedInstanceState);
        initToolbar();
        initViews();
        initListeners();
    }

    public void initToolbar() {
        toolbar = findViewById(R.id.toolbar);
        backButton2 = findViewById(R.id.btn_back);
        if (toolbar != null) {
            setSupportActionBar(toolbar);
            getSupportActionBar().setTitle("");
            float alpha = StatusBarUtil.defaultAlpha;
            Window window = getWindow();
            // 沉浸式状态栏，内容延伸到状态栏下方
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                window.setStatusBarColor(Color.TRANSPARENT);
                // OR-ing keeps the flags already set; LAYOUT_FULLSCREEN lets content draw behind
                // the status bar and LAYOUT_STABLE keeps the insets from changing.
                int visibility = window.getDecorView().getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
                window.getDecorView().setSystemUiVisibility(visibility);
            } else {
                // setStatusBarColor does not exist below Lollipop, so the translucent status flag
                // is used instead.
                window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            }
            ViewGroup decorView = (ViewGroup) window.getDecorView();
            // The first child of the content frame is the inflated layout root; the cast below
            // expects its params to be FrameLayout.LayoutParams.
            View childAt = ((ViewGroup) window.getDecorView().findViewById(android.R.id.content)).getChildAt(0);
            int statusBarHeight = StatusBarUtil.getStatusBarHeight(window.getContext());
            if (childAt != null) {
                FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) childAt.getLayoutParams();
                ViewCompat.setFitsSystemWindows(childAt, true);
                // A negative top margin equal to the status bar height moves the root up under the
                // bar; a 72px bar gives topMargin -72.
                layoutParams.topMargin = -statusBarHeight;
                childAt.setLayoutParams(layoutParams);
            }
            View translucentView = decorView.findViewById(R.id.translucent_view);
            // The overlay is looked up by id and reused, so calling initToolbar again does not
            // stack another strip.
            if (translucentView == null) {
                translucentView = new View(decorView.getContext());
                translucentView.setId(R.id.translucent_view);
                decorView.addView(translucentView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        StatusBarUtil.getStatusBarHeight(decorView.getContext())));
            }
            // Alpha maps to 0–255 opacity over black; for example, 0.2 gives argb(51, 0, 0, 0).
            translucentView.setBackgroundColor(Color.argb((int) (alpha * 255.0F), 0, 0, 0));
            StatusBarUtil.adjustToolbarPadding(this, toolbar);
            // The navigation icon finishes the activity directly, while btn_back goes through
            // onBackPressed.
            toolbar.setNavigationOnClickListener(v -> finish());
            initToolbarTitle();
            getSupportActionBar().setDisplayShowCustomEnabled(true);
            getSupportActionBar().setElevation(0.0F);
        }
        if (backButton2 != null) {
            backButton2.setOnClickListener(v -> onBackPressed());
        }
    }

    public void initToolbarTitle() {
        // The title view is inflated once and reused on later calls.
        if (titleView == null) {
            titleView = (TextView) getLayoutInflater().inflate(R.layout.layout_lock_toolbar_title,
                    null);
        }
        getSupportActionBar().setCustomView(titleView, new androidx.appcompat.app.ActionBar.LayoutParams(Gravity.CENTER));
        if (getTitle() != null) {
            // titleView is pointed at the toolbar_title view inside the custom view before the
            // activity title is set on it.
            titleView = getSupportActionBar().getCustomView().findViewById(R.id.toolbar_title);
            titleView.setText(getTitle());
        }
    }

    public abstract void initViews();

    public abstract void initData(Bundle savedInstanceState);

    public abstract void initListeners();

    /**
     * Layout resource that onCreate passes to setContentView before any other hook runs.
     */
    public abstract int getContentLayoutId();
}
