package app.notdisturb;

import android.view.View;

import b.a.b_2;

import com.zenlato.charge.czk.screen.notDissturb.NotDissturbActivity;
import com.zenlato.charge.czk.screen.notDissturb.NotDissturbActivity_ViewBinding;

/**
 * One of several listeners that all call the activity's shared click handler.
 */
public class NotDisturbClickListenerC extends b_2 {
    public final NotDissturbActivity activity;

    public NotDisturbClickListenerC(NotDissturbActivity_ViewBinding binding, NotDissturbActivity activity) {
        this.activity = activity;
    }

    /**
     * Per-control handling can only depend on the view passed in.
     */
    @Override
    public void a(View view) {
        this.activity.click(view);
    }
}
