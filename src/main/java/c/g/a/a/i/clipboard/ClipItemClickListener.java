/*
 * Turns a tap on a clipboard list row into navigation by opening ClipContentActivity and passing
 * the row's position as an intent extra.
 */
package c.g.a.a.i.clipboard;

import android.content.Intent;

import app.adapter.ClipboardAdapter;

import com.zenlato.charge.czk.screen.clipboard.ClipBoardActivity;
import com.zenlato.charge.czk.screen.clipboard.ClipContentActivity;

public class ClipItemClickListener implements ClipboardAdapter.ClipboardListener {
    public final ClipBoardActivity activity;

    public ClipItemClickListener(ClipBoardActivity clipboardActivity) {
        activity = clipboardActivity;
    }

    @Override
    public void onItemClick(int position) {
        Intent intent = new Intent(activity, ClipContentActivity.class);
        // Whatever reads this position back on the content screen must use exactly this key
        // spelling, capital C included.
        intent.putExtra("Clipposition", position);
        activity.startActivity(intent);
    }
}
