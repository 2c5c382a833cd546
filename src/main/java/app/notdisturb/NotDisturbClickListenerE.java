package app.notdisturb;

import android.view.View;

import b.a.b_2;

import com.zenlato.charge.czk.screen.notDissturb.NotDissturbActivity;
import com.zenlato.charge.czk.screen.notDissturb.NotDissturbActivity_ViewBinding;

/**
 * Shares the activity's click(view) with the other do-not-disturb listeners.
 */
public class NotDisturbClickListenerE extends b_2 {
    public final NotDissturbActivity activity;

    public NotDisturbClickListenerE(NotDissturbActivity_ViewBinding binding, NotDissturbActivity activity) {
        this.activity = activity;
    }

    /**
     * Forwards the view so click can decide which control was pressed.
     */
    @Override
    public void a(View view) {
        this.activity.click(view);
    }
}
