package app.base.core.common.screen.boost;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.zenlato.charge.czk.screen.phoneboost.PhoneBoostActivity;
import com.zenlato.charge.czk.screen.phoneboost.PhoneBoostActivity_ViewBinding;

/**
 * Second boost control; the shared click handler tells controls apart by the view it receives.
 */
public class PhoneBoostSecondClickListener extends DebouncingOnClickListener {
    public final PhoneBoostActivity activity;

    public PhoneBoostSecondClickListener(PhoneBoostActivity_ViewBinding Binding, PhoneBoostActivity activity) {
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        this.activity.click(view);
    }
}
