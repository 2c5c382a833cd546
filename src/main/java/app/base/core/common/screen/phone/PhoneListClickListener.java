/*
 * Debounced click listener that calls PhoneListActivity.onViewClicked, which takes no argument.
 * The binding parameter is not kept.
 */
package app.base.core.common.screen.phone;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.zenlato.charge.czk.screen.phone.PhoneListActivity;
import com.zenlato.charge.czk.screen.phone.PhoneListActivity_ViewBinding;

public class PhoneListClickListener extends DebouncingOnClickListener {
    public final PhoneListActivity activity;

    public PhoneListClickListener(PhoneListActivity_ViewBinding Binding, PhoneListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        // The clicked view is ignored, so any control bound to this listener triggers the same
        // action.
        this.activity.onViewClicked();
    }
}
