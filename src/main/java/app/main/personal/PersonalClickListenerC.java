package app.main.personal;

import android.view.View;

import b.a.b_2;

import com.zenlato.charge.czk.screen.main.personal.FragmentPersional;
import com.zenlato.charge.czk.screen.main.personal.FragmentPersional_ViewBinding;

/**
 * Another of the personal listeners that all call the fragment's click(view).
 */
public class PersonalClickListenerC extends b_2 {
    public final FragmentPersional fragment;

    public PersonalClickListenerC(FragmentPersional_ViewBinding binding, FragmentPersional fragment) {
        this.fragment = fragment;
    }

    /**
     * Forwards the view so click can decide what was pressed.
     */
    @Override
    public void a(View view) {
        this.fragment.click(view);
    }
}
