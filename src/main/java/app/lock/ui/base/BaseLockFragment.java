/*
 * Inflates the subclass layout into rootView and passes it to initView before returning it, so
 * subclasses look up their views during onCreateView. onCreateOptionsMenu has an empty body, so
 * this fragment adds nothing to the menu.
 */
package app.lock.ui.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

public abstract class BaseLockFragment extends Fragment {

    public View rootView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the view to the container
        // itself.
        rootView = inflater.inflate(getLayoutId(), container, false);
        initView(rootView);
        return rootView;
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
    }

    public abstract void initView(View rootView);

    public abstract int getLayoutId();
}
