package app.main.personal;

import android.view.View;

import b.a.b_2;

import com.zenlato.charge.czk.screen.main.personal.FragmentPersional;
import com.zenlato.charge.czk.screen.main.personal.FragmentPersional_ViewBinding;

/**
 * Shares the fragment's click(view) with the other personal listeners.
 */
public class PersonalClickListenerD extends b_2 {
    public final FragmentPersional fragment;

    public PersonalClickListenerD(FragmentPersional_ViewBinding binding, FragmentPersional fragment) {
        this.fragment = fragment;
    }

    /**
     * The view argument is all that separates this call from the others.
     */
    @Override
    public void a(View view) {
        this.fragment.click(view);
    }
}
