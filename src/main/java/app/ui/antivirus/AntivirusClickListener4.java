package app.ui.antivirus;

import android.view.View;

import b.a.b_2;

import com.zenlato.charge.czk.screen.antivirus.AntivirusActivity;
import com.zenlato.charge.czk.screen.antivirus.AntivirusActivity_ViewBinding;

public class AntivirusClickListener4 extends b_2 {
    public final AntivirusActivity activity;

    /**
     * Each view passed to a() reaches the activity's click method; the binding argument is
     * discarded here.
     */
    public AntivirusClickListener4(AntivirusActivity_ViewBinding antivirusActivity_ViewBinding, AntivirusActivity antivirusActivity) {
        this.activity = antivirusActivity;
    }

    @Override
    public void a(View view) {
        this.activity.click(view);
    }
}
