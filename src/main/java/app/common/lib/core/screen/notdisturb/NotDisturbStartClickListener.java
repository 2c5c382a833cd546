/*
 * Forwards debounced clicks on a NotDissturbActivity view to the activity's shared click method,
 * handing over the tapped view.
 */
package app.common.lib.core.screen.notdisturb;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.zenlato.charge.czk.screen.notDissturb.NotDissturbActivity;
import com.zenlato.charge.czk.screen.notDissturb.NotDissturbActivity_ViewBinding;

public class NotDisturbStartClickListener extends DebouncingOnClickListener {
    public final NotDissturbActivity activity;

    public NotDisturbStartClickListener(NotDissturbActivity_ViewBinding binding, NotDissturbActivity activity) {
        this.activity = activity;
    }

    /**
     * Runs once per accepted click; rapid repeats are filtered out by the superclass before this
     * method is called.
     */
    @Override
    public void doClick(View view) {
        this.activity.click(view);
    }
}
