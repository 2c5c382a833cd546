package com.zenlato.charge.czk.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.BaseExpandableListAdapter;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;

/**
 * An ExpandableListView whose groups can open and close with a short fade of their rows.
 * Adapters extend {@link AnimatedExpandableListAdapter} and supply the real child rows.
 */
public class AnimatedExpandableListView extends ExpandableListView {
    public static final int ANIMATION_DURATION = 300;

    private AnimatedExpandableListAdapter animatedAdapter;

    public AnimatedExpandableListView(Context context) {
        super(context);
    }

    public AnimatedExpandableListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AnimatedExpandableListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public void setAdapter(ExpandableListAdapter adapter) {
        super.setAdapter(adapter);
        animatedAdapter = adapter instanceof AnimatedExpandableListAdapter ? (AnimatedExpandableListAdapter) adapter : null;
    }

    /**
     * Expands the group; its rows fade in as they are laid out.
     */
    public boolean expandGroupAnimated(int groupPos) {
        if (animatedAdapter != null) {
            animatedAdapter.animatingGroup = groupPos;
            postDelayed(() -> animatedAdapter.animatingGroup = -1, ANIMATION_DURATION);
        }
        return expandGroup(groupPos);
    }

    /**
     * Fades the visible rows of the group out, then collapses it.
     */
    public boolean collapseGroupAnimated(final int groupPos) {
        if (!isGroupExpanded(groupPos)) {
            return false;
        }
        boolean animated = false;
        int first = getFirstVisiblePosition();
        for (int i = 0; i < getChildCount(); i++) {
            long packed = getExpandableListPosition(first + i);
            if (getPackedPositionType(packed) == PACKED_POSITION_TYPE_CHILD
                    && getPackedPositionGroup(packed) == groupPos) {
                getChildAt(i).startAnimation(fade(1f, 0f, 0));
                animated = true;
            }
        }
        if (!animated) {
            return collapseGroup(groupPos);
        }
        postDelayed(() -> collapseGroup(groupPos), ANIMATION_DURATION);
        return true;
    }

    static Animation fade(float from, float to, long offset) {
        AlphaAnimation animation = new AlphaAnimation(from, to);
        animation.setDuration(ANIMATION_DURATION);
        animation.setStartOffset(offset);
        animation.setFillAfter(to == 0f);
        return animation;
    }

    /**
     * Base adapter: subclasses give the real child count and views; rows of a group that is being
     * expanded with animation fade in one after another.
     */
    public static abstract class AnimatedExpandableListAdapter extends BaseExpandableListAdapter {
        int animatingGroup = -1;

        public abstract View getRealChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent);

        public abstract int getRealChildrenCount(int groupPosition);

        @Override
        public int getChildrenCount(int groupPosition) {
            return getRealChildrenCount(groupPosition);
        }

        @Override
        public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
            View view = getRealChildView(groupPosition, childPosition, isLastChild, convertView, parent);
            if (view != null) {
                if (groupPosition == animatingGroup) {
                    view.startAnimation(fade(0f, 1f, Math.min(childPosition, 10) * 20L));
                } else {
                    // A recycled row may still hold the fade-out of a collapse.
                    view.clearAnimation();
                }
            }
            return view;
        }
    }
}
