/*
 * Debounced click listener that sends a PhoneActivity click to onViewClicked, along with the view.
 * The binding parameter is unused.
 */
package app.base.core.common.screen.phone;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.zenlato.charge.czk.screen.phone.PhoneActivity;
import com.zenlato.charge.czk.screen.phone.PhoneActivity_ViewBinding;

public class PhoneCallClickListener extends DebouncingOnClickListener {
    public final PhoneActivity activity;

    public PhoneCallClickListener(PhoneActivity_ViewBinding binding, PhoneActivity activity) {
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        // onViewClicked branches on the given view, so the view must be passed unchanged.
        this.activity.onViewClicked(view);
    }
}
