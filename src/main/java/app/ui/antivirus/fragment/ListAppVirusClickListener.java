package app.ui.antivirus.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.zenlato.charge.czk.screen.antivirus.fragment.ListAppVirusFragment;
import com.zenlato.charge.czk.screen.antivirus.fragment.ListAppVirusFragment_ViewBinding;

public class ListAppVirusClickListener extends DebouncingOnClickListener {
    public final ListAppVirusFragment fragment;

    /**
     * Keeps just the fragment; each view passed to doClick() is handed unchanged to its click method.
     */
    public ListAppVirusClickListener(ListAppVirusFragment_ViewBinding listAppVirusFragment_ViewBinding, ListAppVirusFragment listAppVirusFragment) {
        this.fragment = listAppVirusFragment;
    }

    @Override
    public void doClick(View view) {
        this.fragment.click(view);
    }
}
