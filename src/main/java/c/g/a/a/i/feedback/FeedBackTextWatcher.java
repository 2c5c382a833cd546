/*
 * Keeps the feedback word counter in step with the text box on every edit.
 */
package c.g.a.a.i.feedback;

import android.graphics.Color;
import android.text.Editable;
import android.text.TextWatcher;

import common.util.CommonUtils;

import com.zenlato.charge.czk.R;
import com.zenlato.charge.czk.screen.feedback.FeedBackActivity;

public class FeedBackTextWatcher implements TextWatcher {
    public final FeedBackActivity activity;
    public FeedBackTextWatcher(FeedBackActivity feedBackActivity) {
        this.activity = feedBackActivity;
    }

    @Override
    public void afterTextChanged(Editable editable) {

    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Reads the activity's edit text rather than s. onTextChanged fires after the change is
        // applied, so this is the new length.
        int length = activity.mEtFeedback.getText().toString().length();
        // At 300 characters the counter stays grey; at 301 it turns red.
        if (length > 300) {
            activity.mTvWordCount.setTextColor(Color.RED);

        } else {
            CommonUtils.setTextColor(this.activity, R.color.color_9E9E9E, this.activity.mTvWordCount);
        }
        // Appending an empty string turns the int into text. Passing the int itself would make
        // setText treat it as a resource ID.
        activity.mTvWordCount.setText(length +  "");
    }

}
