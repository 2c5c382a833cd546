/*
 * Handles a tap on one image slot of the feedback adapter, adding or removing an image depending
 * on whether the slot holds a URI.
 */
package c.g.a.a.i.feedback;

import android.view.View;

import com.zenlato.charge.czk.screen.feedback.FeedBackAdapter;

public class FeedBackAdapterClickListener implements View.OnClickListener {
    public final FeedBackAdapter adapter;
    public final int position;

    public FeedBackAdapterClickListener(FeedBackAdapter feedBackAdapter, int position) {
        this.adapter = feedBackAdapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        // The position is fixed when the listener is made, so each slot needs its own instance. A
        // null entry marks an empty slot.
        if (adapter.imageUris.get(position) == null) {
            adapter.listener.onAddImageClick(position);
        } else {
            adapter.listener.onRemoveImageClick(position);
        }
    }
}
