package app.lock.ui.base;

import a.k.a.i;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * rootView is assigned before initView runs, so subclasses can read it there or use the passed
 * view.
 */
public abstract class BaseLockFragment extends i {

    public View rootView;

    @Override
    public View a(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(getLayoutId(), container, false);
        initView(rootView);
        return rootView;
    }

    @Override
    public void a(Menu menu, MenuInflater inflater) {
    }

    public abstract void initView(View rootView);

    public abstract int getLayoutId();
}
