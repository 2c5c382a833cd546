/*
 * Runs after the first guide animation's delay and reveals the guide items, but does nothing if
 * the activity is already finishing when it runs.
 */
package app.ui.listener;

public class GuildDelayedShowTask implements Runnable {
    public final GuildFirstAnimatorListener listener;
    public GuildDelayedShowTask(GuildFirstAnimatorListener listener) {
        this.listener = listener;
    }

    @Override public final void run() {
        GuildFirstAnimatorListener uiListener = this.listener;
        if (!uiListener.activity.isFinishing()) {
            uiListener.activity.revealGuideItems();
        }
    }
}
