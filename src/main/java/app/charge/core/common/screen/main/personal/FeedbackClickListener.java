/*
 * Passes each debounced click on a FragmentPersional view to the fragment's click method, with the
 * clicked view as its only argument.
 */
package app.charge.core.common.screen.main.personal;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.zenlato.charge.czk.screen.main.personal.FragmentPersional;
import com.zenlato.charge.czk.screen.main.personal.FragmentPersional_ViewBinding;

public class FeedbackClickListener extends DebouncingOnClickListener {
    public final FragmentPersional fragment;

    public FeedbackClickListener(FragmentPersional_ViewBinding binding, FragmentPersional fragment) {
        this.fragment = fragment;
    }

    /**
     * DebouncingOnClickListener calls this only while enabled, and drops further clicks until it
     * re-enables itself on the main thread.
     */
    @Override
    public void doClick(View view) {
        this.fragment.click(view);
    }
}
