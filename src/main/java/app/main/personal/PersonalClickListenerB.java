package app.main.personal;

import android.view.View;

import b.a.b_2;

import com.zenlato.charge.czk.screen.main.personal.FragmentPersional;
import com.zenlato.charge.czk.screen.main.personal.FragmentPersional_ViewBinding;

/**
 * Same target as the other personal listeners: the fragment's click(view).
 */
public class PersonalClickListenerB extends b_2 {
    public final FragmentPersional fragment;

    public PersonalClickListenerB(FragmentPersional_ViewBinding binding, FragmentPersional fragment) {
        this.fragment = fragment;
    }

    /**
     * The passed view is the only way click can tell buttons apart.
     */
    @Override
    public void a(View view) {
        this.fragment.click(view);
    }
}
