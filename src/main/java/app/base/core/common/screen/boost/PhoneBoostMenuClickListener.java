package app.base.core.common.screen.boost;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.zenlato.charge.czk.screen.phoneboost.PhoneBoostActivity;
import com.zenlato.charge.czk.screen.phoneboost.PhoneBoostActivity_ViewBinding;

/**
 * Toolbar menu forwarder; every bound control reaches click, which branches on the passed view.
 */
public class PhoneBoostMenuClickListener extends DebouncingOnClickListener {
    public final PhoneBoostActivity activity;

    public PhoneBoostMenuClickListener(PhoneBoostActivity_ViewBinding binding, PhoneBoostActivity activity) {
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        this.activity.click(view);
    }
}
