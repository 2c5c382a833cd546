package app.main.personal;

import android.view.View;

import b.a.b_2;

import com.zenlato.charge.czk.screen.main.personal.FragmentPersional;
import com.zenlato.charge.czk.screen.main.personal.FragmentPersional_ViewBinding;

/**
 * One of six listeners that all call the fragment's shared click handler.
 */
public class PersonalClickListenerA extends b_2 {
    public final FragmentPersional fragment;

    public PersonalClickListenerA(FragmentPersional_ViewBinding binding, FragmentPersional fragment) {
        this.fragment = fragment;
    }

    /**
     * Per-button handling can only depend on the view passed in.
     */
    @Override
    public void a(View view) {
        this.fragment.click(view);
    }
}
