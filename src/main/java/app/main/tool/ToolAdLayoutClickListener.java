/*
 * Click handler that forwards the tapped ad layout view to the tool fragment's handler.
 */
package app.main.tool;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.zenlato.charge.czk.screen.main.tool.FragmentTool;
import com.zenlato.charge.czk.screen.main.tool.FragmentTool_ViewBinding;

public class ToolAdLayoutClickListener extends DebouncingOnClickListener {
    public final FragmentTool fragment;

    public ToolAdLayoutClickListener(FragmentTool_ViewBinding binding, FragmentTool fragment) {
        this.fragment = fragment;
    }

    /**
     * Reached only for clicks the debouncing base lets through, so one tap triggers one call.
     */
    @Override
    public void doClick(View view) {
        this.fragment.adLayoutOnClick(view);
    }
}
