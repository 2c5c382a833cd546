/*
 * Forwards debounced clicks on the game boost screen's hide-notification control to
 * GameBoostActivity.click, passing the clicked view along.
 */
package c.g.a.a.i.gameboost;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.zenlato.charge.czk.screen.gameboost.GameBoostActivity;
import com.zenlato.charge.czk.screen.gameboost.GameBoostActivity_ViewBinding;

public class GameBoostHideNotificationClickListener extends DebouncingOnClickListener {
    public final GameBoostActivity activity;

    public GameBoostHideNotificationClickListener(GameBoostActivity_ViewBinding viewBinding, GameBoostActivity gameBoostActivity) {
        this.activity = gameBoostActivity;
    }

    @Override
    public void doClick(View view) {
        // Shares the click method with GameBoostViewClickListener, so the activity has to tell the
        // two apart by the view.
        activity.click(view);
    }
}
