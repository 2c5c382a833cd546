/*
 * Routes debounced clicks from a FragmentPersional view into the fragment's click method, passing
 * the tapped view through untouched.
 */
package app.charge.core.common.screen.main.personal;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.zenlato.charge.czk.screen.main.personal.FragmentPersional;
import com.zenlato.charge.czk.screen.main.personal.FragmentPersional_ViewBinding;

public class ShareClickListener extends DebouncingOnClickListener {
    public final FragmentPersional fragment;

    public ShareClickListener(FragmentPersional_ViewBinding binding, FragmentPersional fragment) {
        this.fragment = fragment;
    }

    /**
     * Clicks that come while the debounce is disabled are dropped before this method, until the
     * main thread re-enables it.
     */
    @Override
    public void doClick(View view) {
        this.fragment.click(view);
    }
}
