/*
 * Custom RelativeLayout that inflates its own layout and shows HTML-formatted text in a single
 * bound TextView.
 */
package com.zenlato.charge.czk.widget;

import android.content.Context;
import android.os.Build;
import android.text.Html;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zenlato.charge.czk.R;

public class PinChargerView extends RelativeLayout {
    public TextView tvContent;

    public PinChargerView(Context context) {
        super(context);
        // Inflating with this as root attaches the layout's views to this view, and ButterKnife
        // then fills tvContent from the returned view.
        ButterKnife.bind(this, LayoutInflater.from(getContext()).inflate(R.layout.layout_animation_pin_recharger, this));
    }
    public PinChargerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        ButterKnife.bind(this, LayoutInflater.from(getContext()).inflate(R.layout.layout_animation_pin_recharger, this));
    }

    public void setContent(String content){
        // Null or empty content leaves the previous text in place; from API 24 the flags-taking
        // fromHtml is used, and older releases fall back to the one-argument form.
        if (!TextUtils.isEmpty(content)){
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N){
                tvContent.setText(Html.fromHtml(content, Html.FROM_HTML_MODE_COMPACT));
            }else {
                tvContent.setText(Html.fromHtml(content));
            }

        }
    }
}
