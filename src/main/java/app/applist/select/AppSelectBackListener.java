/*
 * Click handler that hands the tapped view to the app-select screen's back action.
 */
package app.applist.select;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.zenlato.charge.czk.screen.listAppSelect.AppSelectActivity;
import com.zenlato.charge.czk.screen.listAppSelect.AppSelectActivity_ViewBinding;

public class AppSelectBackListener extends DebouncingOnClickListener {
    public final AppSelectActivity activity;

    public AppSelectBackListener(AppSelectActivity_ViewBinding binding, AppSelectActivity activity) {
        this.activity = activity;
    }

    /**
     * Called by the debouncing base only for accepted clicks, so a quick double tap triggers
     * clickBack once.
     */
    @Override
    public void doClick(View view) {
        this.activity.clickBack(view);
    }
}
