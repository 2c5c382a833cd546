package app.ui.antivirus;

import android.view.View;

import b.a.b_2;

import com.zenlato.charge.czk.screen.antivirus.AntivirusActivity;
import com.zenlato.charge.czk.screen.antivirus.AntivirusActivity_ViewBinding;

public class AntivirusClickListener1 extends b_2 {
    public final AntivirusActivity activity;

    /**
     * Forwards each view passed to a() to the activity's click handler; the binding argument is
     * not kept.
     */
    public AntivirusClickListener1(AntivirusActivity_ViewBinding antivirusActivity_ViewBinding, AntivirusActivity antivirusActivity) {
        this.activity = antivirusActivity;
    }

    @Override
    public void a(View view) {
        this.activity.click(view);
    }
}
