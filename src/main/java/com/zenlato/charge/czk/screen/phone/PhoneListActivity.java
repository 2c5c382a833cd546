/*
 * Lists the whitelist or blacklist, chosen by the PHONE_LIST_TYPE extra, with a
 * PhoneSelectAdapter; tapping a row opens PhoneDetailPagesActvity with the same type and that
 * row's position. onResume reloads the list from AppPrefs and builds a new adapter, so entries
 * removed on the detail page or added on the add screen show on return. The menu icon is shown
 * only for the whitelist, and onViewClicked opens PhoneAddWithListActivity.
 */
package com.zenlato.charge.czk.screen.phone;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import app.adapter.PhoneSelectAdapter;
import app.base.core.common.model.BlockedNumber;
import app.base.PermissionActivity;
import app.util.AppPrefs;

import common.util.CommonUtils;

import com.zenlato.charge.czk.R;

import java.util.List;

public class PhoneListActivity extends PermissionActivity {
    public TextView tvToolbar;
    public ImageView imBackToolbar;
    public ImageView idMenuToolbar;
    public RecyclerView rvPhoneList;
    public PhoneSelectAdapter adapter;

    public int listType;
    public List<BlockedNumber> items;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_phone_list);
        ButterKnife.bind(this);
        CommonUtils.applyColor(this, R.color.black, imBackToolbar);
        imBackToolbar.setVisibility(View.VISIBLE);
        tvToolbar.setTextColor(getResources().getColor(R.color.black));
        Intent intent = getIntent();
        // A missing extra gives -1, which falls through to the blacklist.
        listType = intent.getIntExtra("PHONE_LIST_TYPE", -1);
        // list type 1 is the whitelist, anything else the blacklist
        tvToolbar.setText(listType == 1 ? "白名单" : "黑名单");
        rvPhoneList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        if (listType == 1) {
            items = AppPrefs.getWhitelist();
            idMenuToolbar.setVisibility(View.VISIBLE);
            CommonUtils.applyColor(this, R.color.black, idMenuToolbar);
        } else {
            items = AppPrefs.getBlacklist();
        }
        // On first start onResume runs right after onCreate, so the list is loaded and the adapter
        // built a second time there.
        setupList();
    }

    public final void setupList() {
        adapter = new PhoneSelectAdapter(this, items);
        // The position is an index into items; the detail page reloads the list from AppPrefs, so
        // the index is right only while both see the same stored order.
        adapter.listener = position -> {
            Intent intent = new Intent(this, PhoneDetailPagesActvity.class);
            intent.putExtra("PHONE_LIST_TYPE", listType);
            intent.putExtra("PHONE_LIST_TYPE_POSITION", position);
            startActivity(intent);
        };
        rvPhoneList.setAdapter(adapter);
    }

    @Override
    public void onResume() {
        super.onResume();
        items = listType == 1 ? AppPrefs.getWhitelist() : AppPrefs.getBlacklist();
        setupList();
    }


    public void onViewClicked() {
        startActivity(new Intent(this, PhoneAddWithListActivity.class));
    }
}
