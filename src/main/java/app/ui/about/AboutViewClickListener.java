package app.ui.about;

import android.view.View;

import b.a.b_2;

import com.zenlato.charge.czk.screen.about.AboutActivity;
import com.zenlato.charge.czk.screen.about.AboutActivity_ViewBinding;

public class AboutViewClickListener extends b_2 {
    public final AboutActivity target;

    /**
     * The binding argument is not stored; each view passed to a() is forwarded to the activity's
     * onClick.
     */
    public AboutViewClickListener(AboutActivity_ViewBinding aboutActivity_ViewBinding, AboutActivity aboutActivity) {
        this.target = aboutActivity;
    }

    @Override
    public void a(View view) {
        this.target.onClick(view);
    }
}
