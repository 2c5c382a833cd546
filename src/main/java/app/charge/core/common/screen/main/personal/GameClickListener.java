/*
 * Sends a debounced click on a FragmentPersional view straight to the fragment's click method,
 * passing the tapped view unchanged.
 */
package app.charge.core.common.screen.main.personal;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.zenlato.charge.czk.screen.main.personal.FragmentPersional;
import com.zenlato.charge.czk.screen.main.personal.FragmentPersional_ViewBinding;

public class GameClickListener extends DebouncingOnClickListener {
    public final FragmentPersional fragment;

    public GameClickListener(FragmentPersional_ViewBinding binding, FragmentPersional fragment) {
        this.fragment = fragment;
    }

    /**
     * Repeat taps that arrive before the debounce resets on the main thread never get here, so
     * click runs once per burst.
     */
    @Override
    public void doClick(View view) {
        this.fragment.click(view);
    }
}
