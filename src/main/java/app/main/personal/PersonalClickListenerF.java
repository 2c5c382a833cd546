package app.main.personal;

import android.view.View;

import b.a.b_2;

import com.zenlato.charge.czk.screen.main.personal.FragmentPersional;
import com.zenlato.charge.czk.screen.main.personal.FragmentPersional_ViewBinding;

/**
 * Last of the personal listeners that all route to the fragment's click(view).
 */
public class PersonalClickListenerF extends b_2 {
    public final FragmentPersional fragment;

    public PersonalClickListenerF(FragmentPersional_ViewBinding binding, FragmentPersional fragment) {
        this.fragment = fragment;
    }

    /**
     * Forwards the view so click can tell which button fired.
     */
    @Override
    public void a(View view) {
        this.fragment.click(view);
    }
}
