/*
 * Sends debounced clicks on the feedback submit control to FeedBackActivity.submitOnClick, so taps
 * that come in quick succession collapse into one.
 */
package c.g.a.a.i.feedback;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.zenlato.charge.czk.screen.feedback.FeedBackActivity;
import com.zenlato.charge.czk.screen.feedback.FeedBackActivity_ViewBinding;

public class FeedBackSubmitClickListener extends DebouncingOnClickListener {
    /**
     * Target of every click, fixed at construction.
     */
    public final FeedBackActivity activity;

    public FeedBackSubmitClickListener(FeedBackActivity_ViewBinding viewBinding, FeedBackActivity activity) {
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.submitOnClick(view);
    }
}
