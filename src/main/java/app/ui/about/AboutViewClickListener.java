package app.ui.about;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.zenlato.charge.czk.screen.about.AboutActivity;
import com.zenlato.charge.czk.screen.about.AboutActivity_ViewBinding;

public class AboutViewClickListener extends DebouncingOnClickListener {
    public final AboutActivity target;

    /**
     * The binding argument is not stored; each view passed to doClick() is forwarded to the activity's
     * onClick.
     */
    public AboutViewClickListener(AboutActivity_ViewBinding aboutActivity_ViewBinding, AboutActivity aboutActivity) {
        this.target = aboutActivity;
    }

    @Override
    public void doClick(View view) {
        this.target.onClick(view);
    }
}
