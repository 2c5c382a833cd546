/*
 * Click handler that forwards the tapped view to the home fragment's ad click action.
 */
package app.main.home;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.zenlato.charge.czk.screen.main.home.FragmentHome;
import com.zenlato.charge.czk.screen.main.home.FragmentHome_ViewBinding;

public class HomeAdClickListener extends DebouncingOnClickListener {
    public final FragmentHome fragment;

    public HomeAdClickListener(FragmentHome_ViewBinding binding, FragmentHome fragment) {
        this.fragment = fragment;
    }

    /**
     * The debouncing base filters out rapid repeat taps before this runs.
     */
    @Override
    public void doClick(View view) {
        this.fragment.adOnClick(view);
    }
}
