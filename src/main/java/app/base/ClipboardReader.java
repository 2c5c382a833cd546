/*
 * Runs on the activity's decor view after resume and reads the first item of the primary clipboard
 * clip as text. Non-empty text becomes a new ClipEntry in the activity's pending set and is merged
 * into the saved list through PermissionActivity.syncClipEntries. The clipboard is then replaced
 * with an empty plain-text clip.
 */
package app.base;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.text.TextUtils;

import app.model.ClipEntry;
import app.util.AppPrefs;

import org.litepal.LitePalApplication;

public class ClipboardReader implements Runnable {
    public final PermissionActivity activity;

    public ClipboardReader(PermissionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // The recording switch of ClipBoardSettings; on when never written.
        if (!AppPrefs.prefs.getBoolean("CLIPBOARD_IS_RECORDING", true)) {
            return;
        }
        // Stays empty unless every check below passes, so a missing service, no clip, zero items
        // or an item without text all end the run with nothing recorded.
        String text = "";
        ClipboardManager clipboard = (ClipboardManager) LitePalApplication.getContext()
                .getSystemService(Context.CLIPBOARD_SERVICE);
        if (clipboard != null) {
            if (clipboard.hasPrimaryClip()) {
                if (clipboard.getPrimaryClip().getItemCount() > 0) {
                    ClipData.Item item = clipboard.getPrimaryClip().getItemAt(0);
                    CharSequence sequence = item.getText();
                    if (!TextUtils.isEmpty(sequence))
                        text = String.valueOf(sequence);
                }
            }
        }
        if (!TextUtils.isEmpty(text)) {
            // The entry carries the current wall-clock time in milliseconds, and the merge on the
            // next line empties the set again.
            PermissionActivity.getClipEntries(activity).add(new ClipEntry(text, System.currentTimeMillis(), false));
            PermissionActivity.syncClipEntries(activity);
            ClipboardManager clipboardManager = (ClipboardManager) LitePalApplication.getContext()
                    .getSystemService(Context.CLIPBOARD_SERVICE);
            if (clipboardManager != null) {
                try {
                    ClipData clipData = clipboardManager.getPrimaryClip();
                    clipboardManager.setPrimaryClip(clipData);
                    // Once an empty clip replaces the text, the next resume reads empty text and
                    // records nothing, so the same clip is not stored twice; any failure here is
                    // only printed.
                    clipboardManager.setPrimaryClip(ClipData.newPlainText("", ""));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
