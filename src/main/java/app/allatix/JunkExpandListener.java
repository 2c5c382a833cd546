package app.allatix;

import app.adapter.JunkAdapter;

import com.zenlato.charge.czk.screen.allatix.AllaTixActivity;

/**
 * Routes the junk list's group clicks and checkbox changes to the activity's list view and
 * static helpers.
 */
public class JunkExpandListener implements JunkAdapter.JunkActionListener {

    public final AllaTixActivity activity;

    public JunkExpandListener(AllaTixActivity activity) {
        this.activity = activity;
    }

    /**
     * Each click flips the group's expanded state.
     */
    @Override
    public void onGroupClick(int pos) {
        // Toggle the group between expanded and collapsed
        if (this.activity.mListView.isGroupExpanded(pos)) {
            this.activity.mListView.collapseGroup(pos);
        } else {
            this.activity.mListView.expandGroup(pos);
        }
    }

    /**
     * Both indices are passed through unchanged: the group position, then the child within it.
     */
    @Override
    public void onChildCheckChanged(int parentPosition, int position, boolean checked) {
        AllaTixActivity.setChildChecked(this.activity, parentPosition, position, checked);
    }

    @Override
    public void onGroupCheckChanged(int parentPosition, boolean checked) {
        AllaTixActivity.setGroupChecked(this.activity, parentPosition, checked);
    }
}
