package app.ui.antivirus;

import android.view.View;

import b.a.b_2;

import com.zenlato.charge.czk.screen.antivirus.AntivirusActivity;
import com.zenlato.charge.czk.screen.antivirus.AntivirusActivity_ViewBinding;

public class AntivirusClickListener2 extends b_2 {
    public final AntivirusActivity activity;

    /**
     * The binding argument is not kept; each view given to a() goes to the activity's click
     * method.
     */
    public AntivirusClickListener2(AntivirusActivity_ViewBinding antivirusActivity_ViewBinding, AntivirusActivity antivirusActivity) {
        this.activity = antivirusActivity;
    }

    @Override
    public void a(View view) {
        this.activity.click(view);
    }
}
