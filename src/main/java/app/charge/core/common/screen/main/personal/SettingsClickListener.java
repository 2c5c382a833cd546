/*
 * Forwards a debounced click on a bound view to the fragment's shared click method, giving it the
 * clicked view.
 */
package app.charge.core.common.screen.main.personal;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.zenlato.charge.czk.screen.main.personal.FragmentPersional;
import com.zenlato.charge.czk.screen.main.personal.FragmentPersional_ViewBinding;

public class SettingsClickListener extends DebouncingOnClickListener {
    public final FragmentPersional fragment;

    public SettingsClickListener(FragmentPersional_ViewBinding binding, FragmentPersional fragment) {
        this.fragment = fragment;
    }

    /**
     * The inherited onClick filters rapid repeats first, so each accepted click calls the fragment
     * exactly once.
     */
    @Override
    public void doClick(View view) {
        this.fragment.click(view);
    }
}
