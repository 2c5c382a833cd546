/*
 * Debounced click listener that routes a click on PhoneActivity to its shared onViewClicked
 * handler. It stores only the activity.
 */
package app.base.core.common.screen.phone;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.zenlato.charge.czk.screen.phone.PhoneActivity;
import com.zenlato.charge.czk.screen.phone.PhoneActivity_ViewBinding;

public class PhoneBlacklistClickListener extends DebouncingOnClickListener {
    public final PhoneActivity activity;

    public PhoneBlacklistClickListener(PhoneActivity_ViewBinding binding, PhoneActivity activity) {
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        // The view lets the shared handler tell this control from the others bound to it.
        this.activity.onViewClicked(view);
    }
}
