/*
 * Binds AdActivity's views by id when constructed and clears them on unbind. It keeps the target
 * so that a second unbind can be detected.
 */
package com.zenlato.charge.czk.screen;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;
import com.zenlato.charge.czk.R;

public class AdActivity_ViewBinding implements Unbinder {
    public AdActivity target;

    public AdActivity_ViewBinding(AdActivity adActivity, View view) {
        this.target = adActivity;
        // The required-view lookups throw, naming the field, if the layout lacks the id.
        adActivity.imgDone = Utils.findRequiredViewAsType(view, R.id.imgDone, "field 'imgDone'", LottieAnimationView.class);
        adActivity.llDone = Utils.findRequiredView(view, R.id.ll_done, "field 'llDone'");
    }

    @Override
    public void unbind() {
        AdActivity adActivity = this.target;
        if (adActivity == null) {
            // The target is nulled by the first unbind, so a repeated call ends here.
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        adActivity.imgDone = null;
        adActivity.llDone = null;
    }
}
