package app.ui.antivirus.fragment;

import android.view.View;

import b.a.b_2;

import com.zenlato.charge.czk.screen.antivirus.fragment.ListAppVirusFragment;
import com.zenlato.charge.czk.screen.antivirus.fragment.ListAppVirusFragment_ViewBinding;

public class ListAppVirusClickListener extends b_2 {
    public final ListAppVirusFragment fragment;

    /**
     * Keeps just the fragment; each view passed to a() is handed unchanged to its click method.
     */
    public ListAppVirusClickListener(ListAppVirusFragment_ViewBinding listAppVirusFragment_ViewBinding, ListAppVirusFragment listAppVirusFragment) {
        this.fragment = listAppVirusFragment;
    }

    @Override
    public void a(View view) {
        this.fragment.click(view);
    }
}
