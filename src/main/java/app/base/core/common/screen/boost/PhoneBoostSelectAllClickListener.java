/*
 * Debounced click listener that passes the clicked view to the phone boost activity's shared click
 * handler. It keeps only the activity and does not store the binding argument.
 */
package app.base.core.common.screen.boost;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.zenlato.charge.czk.screen.phoneboost.PhoneBoostActivity;
import com.zenlato.charge.czk.screen.phoneboost.PhoneBoostActivity_ViewBinding;

public class PhoneBoostSelectAllClickListener extends DebouncingOnClickListener {
    public final PhoneBoostActivity activity;

    public PhoneBoostSelectAllClickListener(PhoneBoostActivity_ViewBinding binding, PhoneBoostActivity activity) {
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        // The view is passed on so that click can tell this control apart from the others that
        // share the handler.
        this.activity.click(view);
    }
}
