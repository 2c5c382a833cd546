/*
 * Delivers a debounced click on a FragmentPersional view to the fragment's click method, with the
 * clicked view as argument.
 */
package app.charge.core.common.screen.main.personal;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.zenlato.charge.czk.screen.main.personal.FragmentPersional;
import com.zenlato.charge.czk.screen.main.personal.FragmentPersional_ViewBinding;

public class UpgradeClickListener extends DebouncingOnClickListener {
    public final FragmentPersional fragment;

    public UpgradeClickListener(FragmentPersional_ViewBinding binding, FragmentPersional fragment) {
        this.fragment = fragment;
    }

    /**
     * One call per accepted click: the debounce in the superclass has already discarded taps made
     * in quick succession.
     */
    @Override
    public void doClick(View view) {
        this.fragment.click(view);
    }
}
