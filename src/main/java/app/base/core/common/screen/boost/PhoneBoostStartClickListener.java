package app.base.core.common.screen.boost;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.zenlato.charge.czk.screen.phoneboost.PhoneBoostActivity;
import com.zenlato.charge.czk.screen.phoneboost.PhoneBoostActivity_ViewBinding;

/**
 * Boost button; the shared click handler tells controls apart by the view it receives.
 */
public class PhoneBoostStartClickListener extends DebouncingOnClickListener {
    public final PhoneBoostActivity activity;

    public PhoneBoostStartClickListener(PhoneBoostActivity_ViewBinding binding, PhoneBoostActivity activity) {
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        this.activity.click(view);
    }
}
