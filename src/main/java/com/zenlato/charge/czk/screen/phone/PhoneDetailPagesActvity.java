/*
 * Shows one whitelist or blacklist entry, picked by the PHONE_LIST_TYPE and
 * PHONE_LIST_TYPE_POSITION intent extras, and loads the list from AppPrefs. onViewClicked closes
 * the page, dials the entry, or removes it; a removal saves the shortened list back to the store
 * it came from and then closes.
 */
package com.zenlato.charge.czk.screen.phone;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import app.base.core.common.model.BlockedNumber;
import app.base.PermissionActivity;
import app.util.AppPrefs;

import common.util.CommonUtils;

import com.zenlato.charge.czk.R;

import java.util.List;

public class PhoneDetailPagesActvity extends PermissionActivity {
    public ImageView idMenuToolbar;
    public TextView tvNamePages;
    public TextView tvPhoneNumberPages;
    public TextView tvToolbar;

    /**
     * Set once in onCreate and read again in onViewClicked to pick which store to save to.
     */
    public int listType;
    public int position;
    public List<BlockedNumber> items;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_phone_detail_pages);
        ButterKnife.bind(this);
        idMenuToolbar.setVisibility(View.VISIBLE);
        idMenuToolbar.setImageResource(R.mipmap.ic_cancel_pages);
        CommonUtils.applyColor(this, R.color.black, idMenuToolbar);
        tvToolbar.setVisibility(View.INVISIBLE);
        Intent intent = getIntent();
        listType = intent.getIntExtra("PHONE_LIST_TYPE", -1);
        // Both default to -1 when missing; the caller must pass a position inside the stored list,
        // or the get below throws.
        position = intent.getIntExtra("PHONE_LIST_TYPE_POSITION", -1);
        // list type 1 is the whitelist, anything else the blacklist
        items = listType == 1 ? AppPrefs.getWhitelist() : AppPrefs.getBlacklist();
        BlockedNumber call = items.get(position);
        tvNamePages.setText(call.name);
        tvPhoneNumberPages.setText(call.number);
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.id_menu_toolbar:
                finish();
                break;
            case R.id.layoutDialNumberPages:
                // Spaces are removed first, so "123 456" dials "tel:123456".
                dialNumber(items.get(position).number.replaceAll(" ", ""));
                break;
            case R.id.layoutRemovePages:
                // position is an int, so this is List.remove(int), which removes by index.
                items.remove(position);
                if (listType == 1) {
                    AppPrefs.saveWhitelist(items);
                } else {
                    AppPrefs.saveBlacklist(items);
                }
                finish();
                break;
        }
    }

    public void dialNumber(String number) {
        Intent intent = new Intent(Intent.ACTION_CALL);
        intent.setData(Uri.parse("tel:" + number));
        startActivity(intent);
    }
}
