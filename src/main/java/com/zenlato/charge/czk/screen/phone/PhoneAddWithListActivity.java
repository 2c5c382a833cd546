/*
 * Shows the contacts from AlarmHelper in a vertical list, using a PhoneListAdapter built on the
 * same contacts list object. onViewClicked reads each contact's selected flag, adds the selected
 * ones not yet whitelisted to the AppPrefs whitelist, saves it and closes.
 */
package com.zenlato.charge.czk.screen.phone;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import app.adapter.PhoneListAdapter;
import app.common.AlarmHelper;
import app.base.core.common.model.BlockedNumber;
import app.base.PermissionActivity;
import app.util.AppPrefs;

import common.util.CommonUtils;

import com.zenlato.charge.czk.R;

import java.util.List;

public class PhoneAddWithListActivity extends PermissionActivity {
    public ImageView imBackToolbar;
    public TextView tvToolbar;
    public RecyclerView rvAddWithList;
    public List<BlockedNumber> contacts;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_phone_add_with);
        // Fills imBackToolbar, tvToolbar and rvAddWithList, which the next lines use.
        ButterKnife.bind(this);
        imBackToolbar.setVisibility(View.VISIBLE);
        CommonUtils.applyColor(this, R.color.black, imBackToolbar);
        tvToolbar.setText(R.string.add_whitelist);
        CommonUtils.applyColor(this, R.color.black, tvToolbar);
        rvAddWithList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        contacts = AlarmHelper.getContacts(this);
        PhoneListAdapter adapter = new PhoneListAdapter(this, contacts);
        rvAddWithList.setAdapter(adapter);
    }

    public void onViewClicked() {
        List<BlockedNumber> whitelist = AppPrefs.getWhitelist();
        for (int i = 0; i < contacts.size(); i++) {
            // A number already in the whitelist is not added again
            boolean listed = false;
            // Matches on the exact number string, so "123 456" and "123456" count as different;
            // with whitelist [A] and A and B selected, only B is added.
            for (BlockedNumber saved : whitelist) listed |= saved.number.equals(contacts.get(i).number);
            if (contacts.get(i).selected && !listed) {
                whitelist.add(contacts.get(i));
            }
        }
        // Saved even when nothing was added.
        AppPrefs.saveWhitelist(whitelist);
        finish();
    }
}
