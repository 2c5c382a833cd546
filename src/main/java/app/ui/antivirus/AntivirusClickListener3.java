package app.ui.antivirus;

import android.view.View;

import b.a.b_2;

import com.zenlato.charge.czk.screen.antivirus.AntivirusActivity;
import com.zenlato.charge.czk.screen.antivirus.AntivirusActivity_ViewBinding;

public class AntivirusClickListener3 extends b_2 {
    public final AntivirusActivity activity;

    /**
     * Holds only the activity and hands every view given to a() to its click method.
     */
    public AntivirusClickListener3(AntivirusActivity_ViewBinding antivirusActivity_ViewBinding, AntivirusActivity antivirusActivity) {
        this.activity = antivirusActivity;
    }

    @Override
    public void a(View view) {
        this.activity.click(view);
    }
}
