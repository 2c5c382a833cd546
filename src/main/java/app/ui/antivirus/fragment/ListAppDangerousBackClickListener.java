/*
 * Debounced click listener for ListAppDangerousFragment: the superclass drops clicks that come too
 * soon after another and passes the rest to doClick, which hands them to the fragment.
 */
package app.ui.antivirus.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.zenlato.charge.czk.screen.antivirus.fragment.ListAppDangerousFragment;
import com.zenlato.charge.czk.screen.antivirus.fragment.ListAppDangerousFragment_ViewBinding;

public class ListAppDangerousBackClickListener extends DebouncingOnClickListener {
    public final ListAppDangerousFragment fragment;

    /**
     * Only the fragment is stored; every view passed to doClick() goes unchanged to
     * ListAppDangerousFragment's click method.
     */
    public ListAppDangerousBackClickListener(ListAppDangerousFragment_ViewBinding listAppDangerousFragment_ViewBinding, ListAppDangerousFragment listAppDangerousFragment) {
        this.fragment = listAppDangerousFragment;
    }

    @Override
    public void doClick(View view) {
        // The listener adds nothing of its own, so any action depends on what the fragment's click
        // method does with this view.
        this.fragment.click(view);
    }
}
