/*
 * Forwards a click to ClipBoardActivity.onViewClicked once butterknife's debouncing base has
 * filtered out quick repeat taps; the view goes along.
 */
package app.ui.clipboard;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.zenlato.charge.czk.screen.clipboard.ClipBoardActivity;
import com.zenlato.charge.czk.screen.clipboard.ClipBoardActivity_ViewBinding;

public class ClipBoardMenuClickListener extends DebouncingOnClickListener {
    /**
     * Final and set once, keeping the activity referenced while the listener is attached.
     */
    public final ClipBoardActivity activity;
    public ClipBoardMenuClickListener(ClipBoardActivity_ViewBinding viewBinding, ClipBoardActivity clipBoardActivity) {
        this.activity = clipBoardActivity;
    }

    @Override
    public void doClick(View view) {
        activity.onViewClicked(view);
    }
}
