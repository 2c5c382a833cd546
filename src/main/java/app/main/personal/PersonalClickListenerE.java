package app.main.personal;

import android.view.View;

import b.a.b_2;

import com.zenlato.charge.czk.screen.main.personal.FragmentPersional;
import com.zenlato.charge.czk.screen.main.personal.FragmentPersional_ViewBinding;

/**
 * Shares the fragment's click(view) with the other personal listeners.
 */
public class PersonalClickListenerE extends b_2 {
    public final FragmentPersional fragment;

    public PersonalClickListenerE(FragmentPersional_ViewBinding binding, FragmentPersional fragment) {
        this.fragment = fragment;
    }

    /**
     * The view passed in is the only thing that differs between these calls.
     */
    @Override
    public void a(View view) {
        this.fragment.click(view);
    }
}
