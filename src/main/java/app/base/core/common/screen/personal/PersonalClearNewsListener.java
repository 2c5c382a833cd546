/*
 * Debounced click listener that forwards a click, with its view, to PersonalActivity.clearNews.
 * The binding argument is accepted but not kept.
 */
package app.base.core.common.screen.personal;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.zenlato.charge.czk.screen.personalSpace.PersonalActivity;
import com.zenlato.charge.czk.screen.personalSpace.PersonalActivity_ViewBinding;

public class PersonalClearNewsListener extends DebouncingOnClickListener {
    public final PersonalActivity activity;

    public PersonalClearNewsListener(PersonalActivity_ViewBinding Binding, PersonalActivity activity) {
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        // ButterKnife's debouncing base class calls this only when the click is let through.
        this.activity.clearNews(view);
    }
}
