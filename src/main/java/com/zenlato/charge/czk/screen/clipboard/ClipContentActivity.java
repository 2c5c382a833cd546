/*
 * Shows one stored clipboard entry's time and text, chosen by the index in the "Clipposition"
 * intent extra. The screen can also delete that entry. onCreate reloads and re-sorts the stored
 * list so the index refers to the same entry as in the list screen. onViewClicked removes the
 * entry at that index, saves the list, opens the result screen and closes.
 */
package com.zenlato.charge.czk.screen.clipboard;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import app.common.AlarmHelper;
import app.model.ClipEntry;
import app.base.PermissionActivity;
import app.util.AppPrefs;
import app.util.Functions;
import c.g.a.a.i.clipboard.ClipItemOrderComparator;
import common.util.CommonUtils;

import com.zenlato.charge.czk.R;

import java.util.Collections;
import java.util.List;

public class ClipContentActivity extends PermissionActivity {
    public ImageView imBackToolbar;
    public TextView tvToolbar;
    public TextView tvTime;
    public TextView tvMessage;
    /**
     * -1 when the intent carries no index.
     */
    public int clipPosition;
    /**
     * Loaded only when the index is 0 or more.
     */
    public List<ClipEntry> clipList;
    public Unbinder unbinder;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_clipcontent);
        unbinder = ButterKnife.bind(this);
        imBackToolbar.setVisibility(View.VISIBLE);
        CommonUtils.applyColor(this, R.color.black, imBackToolbar);
        CommonUtils.applyColor(this, R.color.black, tvToolbar);
        tvToolbar.setText("内容");
        clipPosition = getIntent().getIntExtra("Clipposition", -1);
        // With no index, the time and text views keep whatever the layout gives them.
        if (clipPosition >= 0){
            clipList = AppPrefs.getClipList();
            // The index is a position in the list screen, which shows the entries newest first.
            Collections.sort(clipList, new ClipItemOrderComparator(null));
            // The index must be below the list size, otherwise get throws.
            tvTime.setText(AlarmHelper.formatTime(clipList.get(clipPosition).time));
            tvMessage.setText(clipList.get(clipPosition).getContent());
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        unbinder.unbind();
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Removes by the stored index, so the list must still be in the order it was sorted
            // into in onCreate.
            case R.id.tvClearUpClipBoard:
                clipList.remove(clipPosition);
                AppPrefs.saveClipList(clipList);
                openResultScreen(Functions.Function.CLIP_BOARD);
                break;
            case R.id.im_back_toolbar:
                break;
            default:
                // Any other id returns early and skips finish. The two handled cases both reach
                // it.
                return;
        }
        finish();
    }
}
