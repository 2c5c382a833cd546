package app.ui.antivirus;

import android.view.View;

import b.a.b_2;

import com.zenlato.charge.czk.screen.antivirus.AntivirusActivity;
import com.zenlato.charge.czk.screen.antivirus.AntivirusActivity_ViewBinding;

public class AntivirusClickListener5 extends b_2 {
    public final AntivirusActivity activity;

    /**
     * Keeps the activity alone and sends every view given to a() on to its click method.
     */
    public AntivirusClickListener5(AntivirusActivity_ViewBinding antivirusActivity_ViewBinding, AntivirusActivity antivirusActivity) {
        this.activity = antivirusActivity;
    }

    @Override
    public void a(View view) {
        this.activity.click(view);
    }
}
