/*
 * Gives fragments whose view holds a layout_padding view the same status-bar treatment as
 * PermissionActivity.setContentView. On Lollipop and later that view's top is padded by the
 * status-bar height when the height is positive, and the status bar is made transparent on any
 * version. Views without that id are left alone.
 */
package app.base;

import androidx.fragment.app.Fragment;

import android.os.Build;
import android.os.Bundle;
import android.view.View;

import app.common.AlarmHelper;

import com.zenlato.charge.czk.R;

public class PaddingFragment extends Fragment {
    public View paddingLayout;

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        paddingLayout = view.findViewById(R.id.layout_padding);
        if (paddingLayout != null) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                int sh = AlarmHelper.getStatusBarHeight(getActivity());
                if (sh > 0)
                    paddingLayout.setPadding(0, AlarmHelper.getStatusBarHeight(getActivity()), 0, 0);
            }
            AlarmHelper.setTransparentStatusBar(getActivity());
        }
    }
}
