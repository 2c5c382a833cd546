/*
 * Runs on the UI thread after a feedback upload gets a response. It shows a short toast and then
 * closes the feedback screen.
 */
package c.g.a.a.i.feedback;

import android.widget.Toast;

public class FeedBackSuccessRunnable implements Runnable {
    public final FeedBackCallback owner;
    public FeedBackSuccessRunnable(FeedBackCallback callback) {
        this.owner = callback;
    }

    @Override
    public void run() {
        Toast.makeText(owner.activity, "反馈成功", Toast.LENGTH_SHORT).show();
        owner.activity.finish();
    }

}
