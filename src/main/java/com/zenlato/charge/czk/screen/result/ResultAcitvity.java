package com.zenlato.charge.czk.screen.result;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import app.base.PermissionActivity;
import app.util.Functions;

import com.airbnb.lottie.LottieAnimationView;
import com.zenlato.charge.czk.R;
import com.zenlato.charge.czk.adapter.FunctionAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * The page shown when a function has finished: a congratulations animation, which function was
 * done (Functions.getResultFunction, set by AdActivity) and the other functions to try next.
 */
public class ResultAcitvity extends PermissionActivity implements FunctionAdapter.FunctionClickListener {
    public RecyclerView rcvFunctionSuggest;
    public TextView tvToolbar;
    public ImageView imBack;
    public LottieAnimationView imCongratulation;
    public NestedScrollView scvInfor;
    public View llBackground;
    public View llToolbar;
    public TextView tvTitle;
    public Unbinder unbinder;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_result);
        unbinder = ButterKnife.bind(this);

        Functions.Function done = Functions.getResultFunction();
        if (done != null) {
            tvToolbar.setText(done.title);
            tvTitle.setText(getString(R.string.result_function_done, getString(done.title)));
        } else {
            tvToolbar.setText(R.string.app_name);
            tvTitle.setText(R.string.result_done);
        }
        imCongratulation.playAnimation();

        // Suggests the main functions other than the one just done.
        List<Functions.Function> suggestions = new ArrayList<>();
        for (Functions.Function function : Functions.mainTools) {
            if (function != done) {
                suggestions.add(function);
            }
        }
        FunctionAdapter adapter = new FunctionAdapter(suggestions.toArray(new Functions.Function[0]),
                Functions.Orientation.VERTICAL);
        adapter.clickListener = this;
        rcvFunctionSuggest.setAdapter(adapter);
    }

    @Override
    public void onFunctionClick(Functions.Function function) {
        // Stays open: a gate's dialog and its pending action belong to this screen.
        openScreenFunction(function);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        unbinder.unbind();
    }
}
