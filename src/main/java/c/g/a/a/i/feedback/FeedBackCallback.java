/*
 * OkHttp callback for the feedback upload. It reports the outcome on the UI thread, because OkHttp
 * calls these methods on a background thread.
 */
package c.g.a.a.i.feedback;

import android.widget.Toast;

import com.zenlato.charge.czk.screen.feedback.FeedBackActivity;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

import java.io.IOException;

public class FeedBackCallback implements Callback {
    public final FeedBackActivity activity;

    public FeedBackCallback(FeedBackActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call call, Response response) throws IOException {

        // The body is read to the end, which also releases the response, and its content is
        // discarded. Every response that reaches here leads to the success runnable.
        response.body().string();
        activity.runOnUiThread(new FeedBackSuccessRunnable(this));
    }

    @Override
    public void onFailure(Call call, IOException e) {
        activity.runOnUiThread(() -> Toast.makeText(activity, "反馈失败", Toast.LENGTH_SHORT).show());
    }
}
