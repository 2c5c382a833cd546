package app.ui.antivirus.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.zenlato.charge.czk.screen.antivirus.fragment.ListAppDangerousFragment;
import com.zenlato.charge.czk.screen.antivirus.fragment.ListAppDangerousFragment_ViewBinding;

public class ListAppDangerousSettingsClickListener extends DebouncingOnClickListener {
    public final ListAppDangerousFragment fragment;

    /**
     * The binding argument is not kept; each view given to doClick() is forwarded unchanged to the
     * fragment's click method.
     */
    public ListAppDangerousSettingsClickListener(ListAppDangerousFragment_ViewBinding listAppDangerousFragment_ViewBinding, ListAppDangerousFragment listAppDangerousFragment) {
        this.fragment = listAppDangerousFragment;
    }

    @Override
    public void doClick(View view) {
        this.fragment.click(view);
    }
}
