package app.allatix;

import android.view.View;

import b.a.b_2;

import com.zenlato.charge.czk.screen.allatix.AllaTixActivity;
import com.zenlato.charge.czk.screen.allatix.AllaTixActivity_ViewBinding;

/**
 * Click handler for the junk screen's clean action.
 */
public class JunkCleanClickListener extends b_2 {
    public final AllaTixActivity activity;

    public JunkCleanClickListener(AllaTixActivity_ViewBinding binding, AllaTixActivity activity) {
        this.activity = activity;
    }

    /**
     * Forwards every click to clickClean, ignoring the view.
     */
    @Override
    public void a(View view) {
        this.activity.clickClean();
    }
}
