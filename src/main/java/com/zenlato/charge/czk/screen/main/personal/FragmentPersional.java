/*
 * Shows a personal page whose header image bobs up and down while the fragment is visible, and
 * whose two text lines report a speed-up count and the total cleaned size, both read from AppPrefs
 * on each resume. onCreateView inflates and binds the views and then builds the animator; onResume
 * starts it and onPause cancels it. click(View) maps a view id to opening the settings, feedback
 * or about screen, showing a Snackbar, or sending a share intent.
 */
package com.zenlato.charge.czk.screen.main.personal;

import android.animation.ObjectAnimator;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import app.util.AppPrefs;
import app.base.PaddingFragment;

import butterknife.ButterKnife;

import com.google.android.material.snackbar.Snackbar;
import com.zenlato.charge.czk.R;
import com.zenlato.charge.czk.screen.about.AboutActivity;
import com.zenlato.charge.czk.screen.feedback.FeedBackActivity;
import com.zenlato.charge.czk.screen.setting.SettingActivity;

import java.text.DecimalFormat;

public class FragmentPersional extends PaddingFragment {
    /**
     * Created in onCreateView and rebuilt in onResume only if still null, so one instance is
     * reused across pause and resume.
     */
    public ObjectAnimator headerAnimator;

    public ImageView ivPersionalHeader;

    public TextView tvSumclear;

    public TextView tvSumpeedUp;

    public NestedScrollView mNestedScrollView;

    @Override
    public void onPause() {
        super.onPause();

        // Stops the header animation
        if (headerAnimator != null && headerAnimator.isRunning()) {
            headerAnimator.cancel();
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        if (headerAnimator == null) {
            setupHeaderAnimator();
        }
        // start() begins again from the first value, so the header jumps back to 50 px after each
        // resume.
        headerAnimator.start();

        // The count defaults to 0 when the COUNT_PEEDUP key was never written.
        tvSumpeedUp.setText(getString(R.string.has_accelerated_the_application_for_you) +
                AppPrefs.prefs.getLong("COUNT_PEEDUP", 0) +
                "次");

        long sum = AppPrefs.getTotalCleanedSize();
        // Zero or negative totals skip the scaling below, where log10 of zero or less would give
        // no usable unit index.
        if (sum <= 0) {
            tvSumclear.setText(getString(R.string.has_made_room_for_you)
                    + "0MB");
        } else {

            String[] units = new String[]{"B", "KB", "MB", "GB", "TB"};
            // The number of whole 1024 steps in sum picks the unit; for example 5,242,880 gives a
            // log10 ratio of about 2.2, so 2, then 5,242,880 / 1024^2 = 5 and the text ends 5MB.
            int digitGroups = (int) (Math.log10(sum) / Math.log10(1024));
            // The pattern groups thousands and keeps at most one decimal, so 1536 bytes (index 1,
            // 1536 / 1024) show as 1.5KB.
            String res = new DecimalFormat("#,##0.#").format(sum/Math.pow(1024, digitGroups));
            String unit = units[digitGroups];

            tvSumclear.setText(getString(R.string.has_made_room_for_you) + res + unit);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_persional_new, container, false);
        // Binding has to come before setupHeaderAnimator, which reads ivPersionalHeader as the
        // animation target.
        ButterKnife.bind(this, v);
        setupHeaderAnimator();
        return v;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    public void click(View view) {
        switch (view.getId()) {
            case R.id.ll_settings:
                startActivity(new Intent(getActivity(),
                        SettingActivity.class));
                break;
            case R.id.ll_feedback:
                startActivity(new Intent(getActivity(),
                        FeedBackActivity.class));
                break;
            case R.id.ll_game:

                break;
            case R.id.ll_upgrade:
                Snackbar.make(mNestedScrollView, "这是最新版本", Snackbar.LENGTH_SHORT).show();
                break;
            case R.id.ll_like_fb:
                startActivity(new Intent(getActivity(),
                        AboutActivity.class));
                break;
            case R.id.ll_share:
                // The share text ends with this app's own package name, so the store link points
                // at this app.
                String appPackageName = getActivity().getPackageName();
                Intent sendIntent = new Intent();
                sendIntent.setAction(Intent.ACTION_SEND);
                sendIntent.putExtra(Intent.EXTRA_TEXT,
                        "Check out the App at: https://play.google.com/store/apps/details?id=" + appPackageName);
                sendIntent.setType("text/plain");
                startActivity(sendIntent);
        }
    }

    /**
     * Moves the header between 50 and -50 px on Y, one second each way, reversing forever; it
     * keeps running until onPause() cancels it.
     */
    public final void setupHeaderAnimator() {

        headerAnimator = ObjectAnimator.ofFloat(ivPersionalHeader, View.TRANSLATION_Y, 50f, -50f);
        headerAnimator.setDuration(1000);
        headerAnimator.setRepeatCount(ObjectAnimator.INFINITE);
        headerAnimator.setRepeatMode(ObjectAnimator.REVERSE);
    }
}
