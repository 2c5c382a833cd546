package app.base;

import a.k.a.i;

import android.os.Build;
import android.os.Bundle;
import android.view.View;

import app.common.AlarmHelper;

import com.zenlato.charge.czk.R;

public class PaddingFragment extends i {
    public View paddingLayout;

    @Override
    public void C() {
        F = true;
    }

    @Override
    public void D() {
        F = true;
    }

    /**
     * Same status-bar rule as PermissionActivity.setContentView. Top padding is set only on
     * Lollipop and later, with a positive height. The transparent bar is set whenever the padding
     * view exists.
     */
    @Override
    public void a(View view, Bundle savedInstanceState) {
        paddingLayout = view.findViewById(R.id.layout_padding);
        if (paddingLayout != null) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                int sh = AlarmHelper.getStatusBarHeight(g());
                if (sh > 0)
                    paddingLayout.setPadding(0, AlarmHelper.getStatusBarHeight(g()), 0, 0);
            }
            AlarmHelper.setTransparentStatusBar(g());
        }
    }
}
