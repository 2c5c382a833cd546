package app.base.wechat;

import app.adapter.WeChatCleanAdapter;
import app.model.CacheFileInfo;

import com.zenlato.charge.czk.screen.wechat.WeChartSpaceClearActivity;

/**
 * Item check callback of the per-category list: stores the new state on the tapped entry.
 */
public class CleanItemCheckListener implements WeChatCleanAdapter.OnItemCheckListener {
    public final WeChartSpaceClearActivity activity;

    public CleanItemCheckListener(WeChartSpaceClearActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemChecked(int position, boolean checked) {
        ((CacheFileInfo) WeChartSpaceClearActivity.getItems(activity).get(position)).setSelected(checked);
    }
}
