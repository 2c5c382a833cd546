/*
 * Relays a debounced click to ClipContentActivity.onViewClicked, not ClipBoardActivity;
 * butterknife's base drops quick repeat taps before doClick passes the view.
 */
package app.ui.clipboard;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.zenlato.charge.czk.screen.clipboard.ClipContentActivity;
import com.zenlato.charge.czk.screen.clipboard.ClipContentActivity_ViewBinding;

public class ClipContentClearUpClickListener extends DebouncingOnClickListener {
    public final ClipContentActivity activity;
    public ClipContentClearUpClickListener(ClipContentActivity_ViewBinding viewBinding, ClipContentActivity clipContentActivity) {
        this.activity = clipContentActivity;
    }

    @Override
    public void doClick(View view) {
        // The tapped view is passed unchanged, so the activity decides from it what the click
        // means.
        activity.onViewClicked(view);
    }
}
