/*
 * Debounced click listener that calls PhoneAddWithListActivity.onViewClicked. That handler takes
 * no argument, so the clicked view goes no further than this class.
 */
package app.base.core.common.screen.phone;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.zenlato.charge.czk.screen.phone.PhoneAddWithListActivity;
import com.zenlato.charge.czk.screen.phone.PhoneAddWithListActivity_ViewBinding;

public class PhoneAddClickListener extends DebouncingOnClickListener {
    public final PhoneAddWithListActivity activity;

    public PhoneAddClickListener(PhoneAddWithListActivity_ViewBinding Binding, PhoneAddWithListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        // The view is dropped here, so every control bound to this listener triggers the same
        // action.
        this.activity.onViewClicked();
    }
}
