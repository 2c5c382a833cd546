/*
 * Debounced click listener that forwards a PhoneActivity click and its view to the shared
 * onViewClicked handler. Only the activity reference is kept.
 */
package app.base.core.common.screen.phone;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.zenlato.charge.czk.screen.phone.PhoneActivity;
import com.zenlato.charge.czk.screen.phone.PhoneActivity_ViewBinding;

public class PhoneCloseClickListener extends DebouncingOnClickListener {
    public final PhoneActivity activity;

    public PhoneCloseClickListener(PhoneActivity_ViewBinding binding, PhoneActivity activity) {
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        // The shared handler needs the view to decide what this click does.
        this.activity.onViewClicked(view);
    }
}
