/*
 * Click handler that passes the tapped view to the app-list-add screen's confirm action.
 */
package app.applist.add;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.zenlato.charge.czk.screen.listAppAdd.AppListAddActivity;
import com.zenlato.charge.czk.screen.listAppAdd.AppListAddActivity_ViewBinding;

public class AppListAddConfirmListener extends DebouncingOnClickListener {
    public final AppListAddActivity activity;

    public AppListAddConfirmListener(AppListAddActivity_ViewBinding binding, AppListAddActivity activity) {
        this.activity = activity;
    }

    /**
     * Runs only for clicks the debouncing base accepts, so fast repeated taps do not confirm
     * twice.
     */
    @Override
    public void doClick(View view) {
        this.activity.confirm(view);
    }
}
