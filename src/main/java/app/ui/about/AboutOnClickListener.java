package app.ui.about;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.zenlato.charge.czk.screen.about.AboutActivity;
import com.zenlato.charge.czk.screen.about.AboutActivity_ViewBinding;

public class AboutOnClickListener extends DebouncingOnClickListener {
    public final AboutActivity target;

    /**
     * Only the activity is kept from the constructor arguments, and every view passed to doClick() goes
     * to its onClick.
     */
    public AboutOnClickListener(AboutActivity_ViewBinding aboutActivity_ViewBinding, AboutActivity aboutActivity) {
        this.target = aboutActivity;
    }

    @Override
    public void doClick(View view) {
        this.target.onClick(view);
    }
}
