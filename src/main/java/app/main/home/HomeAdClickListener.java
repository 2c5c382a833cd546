package app.main.home;

import android.view.View;

import b.a.b_2;

import com.zenlato.charge.czk.screen.main.home.FragmentHome;
import com.zenlato.charge.czk.screen.main.home.FragmentHome_ViewBinding;

/**
 * Click handler for the home fragment's ad view.
 */
public class HomeAdClickListener extends b_2 {
    public final FragmentHome fragment;

    public HomeAdClickListener(FragmentHome_ViewBinding binding, FragmentHome fragment) {
        this.fragment = fragment;
    }

    /**
     * Passes the clicked view through to adOnClick.
     */
    @Override
    public void a(View view) {
        this.fragment.adOnClick(view);
    }
}
