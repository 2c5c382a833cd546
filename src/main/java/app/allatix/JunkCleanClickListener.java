/*
 * Click handler that starts the activity's junk clean when a bound view is tapped.
 */
package app.allatix;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.zenlato.charge.czk.screen.allatix.AllaTixActivity;
import com.zenlato.charge.czk.screen.allatix.AllaTixActivity_ViewBinding;

public class JunkCleanClickListener extends DebouncingOnClickListener {
    public final AllaTixActivity activity;

    public JunkCleanClickListener(AllaTixActivity_ViewBinding binding, AllaTixActivity activity) {
        this.activity = activity;
    }

    /**
     * Only clicks that pass the base class's rapid-repeat filter reach this method, so a double
     * tap runs clickClean once.
     */
    @Override
    public void doClick(View view) {
        this.activity.clickClean();
    }
}
