/*
 * Forwards clicks from a view bound on the clipboard settings screen to
 * ClipBoardSettings.onViewClicked, with Butterknife's debouncing dropping taps that arrive in
 * quick succession.
 */
package c.g.a.a.i.clipboard;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.zenlato.charge.czk.screen.clipboard.ClipBoardSettings;
import com.zenlato.charge.czk.screen.clipboard.ClipBoardSettings_ViewBinding;

public class ClipBoardSettingsClickListener extends DebouncingOnClickListener {
    /**
     * Screen that receives every click; it is set once in the constructor.
     */
    public final ClipBoardSettings settings;

    public ClipBoardSettingsClickListener(ClipBoardSettings_ViewBinding viewBinding, ClipBoardSettings clipBoardSettings) {
        this.settings = clipBoardSettings;
    }

    @Override
    public void doClick(View view) {
        settings.onViewClicked();
    }
}
