/*
 * Sends a debounced click on a NotDissturbActivity view to the activity's click method, with the
 * view that was tapped.
 */
package app.common.lib.core.screen.notdisturb;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.zenlato.charge.czk.screen.notDissturb.NotDissturbActivity;
import com.zenlato.charge.czk.screen.notDissturb.NotDissturbActivity_ViewBinding;

public class NotDisturbStopClickListener extends DebouncingOnClickListener {
    public final NotDissturbActivity activity;

    public NotDisturbStopClickListener(NotDissturbActivity_ViewBinding binding, NotDissturbActivity activity) {
        this.activity = activity;
    }

    /**
     * Reached only when the inherited debounce is enabled, so taps made before it resets on the
     * main thread are discarded.
     */
    @Override
    public void doClick(View view) {
        this.activity.click(view);
    }
}
