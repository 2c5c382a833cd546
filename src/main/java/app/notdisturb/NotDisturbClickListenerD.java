package app.notdisturb;

import android.view.View;

import b.a.b_2;

import com.zenlato.charge.czk.screen.notDissturb.NotDissturbActivity;
import com.zenlato.charge.czk.screen.notDissturb.NotDissturbActivity_ViewBinding;

/**
 * Same target as the other do-not-disturb listeners: the activity's click(view).
 */
public class NotDisturbClickListenerD extends b_2 {
    public final NotDissturbActivity activity;

    public NotDisturbClickListenerD(NotDissturbActivity_ViewBinding binding, NotDissturbActivity activity) {
        this.activity = activity;
    }

    /**
     * The view is the only thing that separates this call from the others.
     */
    @Override
    public void a(View view) {
        this.activity.click(view);
    }
}
