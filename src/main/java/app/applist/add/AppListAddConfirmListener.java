package app.applist.add;

import android.view.View;

import b.a.b_2;

import com.zenlato.charge.czk.screen.listAppAdd.AppListAddActivity;
import com.zenlato.charge.czk.screen.listAppAdd.AppListAddActivity_ViewBinding;

/**
 * Click handler for the add-apps screen's confirm action.
 */
public class AppListAddConfirmListener extends b_2 {
    public final AppListAddActivity activity;

    public AppListAddConfirmListener(AppListAddActivity_ViewBinding binding, AppListAddActivity activity) {
        this.activity = activity;
    }

    /**
     * Passes the clicked view through so confirm can read it.
     */
    @Override
    public void a(View view) {
        this.activity.confirm(view);
    }
}
