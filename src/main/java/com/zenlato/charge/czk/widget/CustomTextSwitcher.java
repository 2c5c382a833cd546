/*
 * Cycles a TextSwitcher through a string array, animating each change as a fade plus a vertical
 * slide. The caller sets items with setItems, may apply the in and out animations, then calls
 * start. start records the interval and posts message 0 to a TextSwitcherHandler built around this
 * view. The static accessors expose running, currentIndex, items and the interval to that handler,
 * and stop only clears the running flag.
 */
package com.zenlato.charge.czk.widget;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.LinearInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.TextSwitcher;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import app.common.ui.widget.handler.TextSwitcherHandler;

import com.zenlato.charge.czk.R;

public class CustomTextSwitcher extends TextSwitcher implements ViewSwitcher.ViewFactory {
    public Context context;
    public String[] items;
    /**
     * Milliseconds; each start call replaces it, and it stays 1000 until then.
     */
    public long switchInterval = 1000;
    public int currentIndex = 0;
    public boolean running = false;
    public Handler handler = new TextSwitcherHandler(CustomTextSwitcher.this);

    public CustomTextSwitcher(Context c, AttributeSet attr) {
        super(c, attr);
        this.context = c;
        // Registering the factory makes the switcher call makeView to build its child TextViews,
        // so context must be set before this line.
        setFactory(this);
    }

    public CustomTextSwitcher applyInAnimation() {
        AnimationSet set = new AnimationSet(true);
        Animation animation = new AlphaAnimation(0.0f, 1.0f);
        set.addAnimation(animation);
        // Absolute offsets are pixels: incoming text starts 100 px below its place and ends at 0,
        // so together with the fade it rises into view over 1000 ms.
        animation = new TranslateAnimation(TranslateAnimation.ABSOLUTE, 0.0f,
                TranslateAnimation.ABSOLUTE, 0.0f, TranslateAnimation.ABSOLUTE,
                100.0f, TranslateAnimation.ABSOLUTE, 0.0f);
        set.addAnimation(animation);
        set.setInterpolator(new LinearInterpolator());
        set.setDuration(1000);
        setInAnimation(set);
        return this;
    }

    public CustomTextSwitcher applyOutAnimation() {
        AnimationSet set = new AnimationSet(true);
        Animation animation = new AlphaAnimation(1.0f, 0.0f);
        set.addAnimation(animation);
        // Mirrors the in animation: the outgoing text moves from 0 to 100 px above its place while
        // fading out.
        animation = new TranslateAnimation(TranslateAnimation.ABSOLUTE, 0.0f,
                TranslateAnimation.ABSOLUTE, 0.0f, TranslateAnimation.ABSOLUTE,
                0.0f, TranslateAnimation.ABSOLUTE, -100.0f);
        set.addAnimation(animation);
        set.setInterpolator(new LinearInterpolator());
        set.setDuration(1000);
        setOutAnimation(set);
        return this;
    }

    @Override
    public View makeView() {
        TextView t = new TextView(context);
        t.setTextSize(15);
        t.setTextColor(getResources().getColor(R.color.white));
        return t;
    }

    public CustomTextSwitcher setItems(String[] items) {
        this.items = items;
        return this;
    }
    public void start(long interval) {
        running = true;
        this.switchInterval = interval;
        // Null or empty items throw before any message is posted to the handler.
        if (this.items == null || this.items.length == 0) throw new RuntimeException("data is empty");
        handler.sendEmptyMessage(0);
    }
    public void stop() {
        running = false;
    }

    // Accessors used by the switching handler
    public static boolean isRunning(CustomTextSwitcher customTextSwitcher) {
        return customTextSwitcher.running;
    }
    public static int getCurrentIndex(CustomTextSwitcher customTextSwitcher) {
        return customTextSwitcher.currentIndex;
    }
    public static int nextIndex(CustomTextSwitcher customTextSwitcher) {
        // Post-increment returns the index in use and then advances the field, so with
        // currentIndex 2 it returns 2 and leaves 3.
        return customTextSwitcher.currentIndex++;
    }
    public static String[] getItems(CustomTextSwitcher customTextSwitcher) {
        return customTextSwitcher.items;
    }
    public static long getInterval(CustomTextSwitcher customTextSwitcher) {
        return customTextSwitcher.switchInterval;
    }
}
