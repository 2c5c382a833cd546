package app.ui.about;

import android.view.View;

import b.a.b_2;

import com.zenlato.charge.czk.screen.about.AboutActivity;
import com.zenlato.charge.czk.screen.about.AboutActivity_ViewBinding;

public class AboutOnClickListener extends b_2 {
    public final AboutActivity target;

    /**
     * Only the activity is kept from the constructor arguments, and every view passed to a() goes
     * to its onClick.
     */
    public AboutOnClickListener(AboutActivity_ViewBinding aboutActivity_ViewBinding, AboutActivity aboutActivity) {
        this.target = aboutActivity;
    }

    @Override
    public void a(View view) {
        this.target.onClick(view);
    }
}
