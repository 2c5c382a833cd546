package c.g.a.a.i.feedback;

import com.zenlato.charge.czk.screen.feedback.FeedBackActivity;

import f.J;

import java.io.IOException;

/**
 * Handles the result of the feedback upload.
 */
public class FeedBackCallback implements f.f_2 {
    public final FeedBackActivity activity;

    public FeedBackCallback(FeedBackActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(f.e_2 call, J response) throws IOException {

        response.g.i();
        // The toast and finish() touch the UI, so they are posted to the activity's UI thread.
        activity.runOnUiThread(new FeedBackSuccessRunnable(this));
    }

    @Override
    public void a(f.e_2 call, IOException e) {

    }
}
