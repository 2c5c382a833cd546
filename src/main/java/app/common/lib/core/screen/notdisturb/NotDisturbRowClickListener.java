/*
 * Passes each debounced click on a NotDissturbActivity view to the activity's click method, along
 * with the clicked view.
 */
package app.common.lib.core.screen.notdisturb;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.zenlato.charge.czk.screen.notDissturb.NotDissturbActivity;
import com.zenlato.charge.czk.screen.notDissturb.NotDissturbActivity_ViewBinding;

public class NotDisturbRowClickListener extends DebouncingOnClickListener {
    public final NotDissturbActivity activity;

    public NotDisturbRowClickListener(NotDissturbActivity_ViewBinding binding, NotDissturbActivity activity) {
        this.activity = activity;
    }

    /**
     * DebouncingOnClickListener invokes this only while enabled, dropping repeat clicks until the
     * main thread re-enables it.
     */
    @Override
    public void doClick(View view) {
        this.activity.click(view);
    }
}
