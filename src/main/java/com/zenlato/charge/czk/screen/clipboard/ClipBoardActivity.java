/*
 * Lists the stored clipboard entries, lets the user check some or all of them, and deletes the
 * checked ones from storage. onCreate loads the list from AppPrefs and passes that same list
 * object to the adapter. onResume then refills the object in place and sorts it with
 * ClipItemOrderComparator, so that order is the one shown once the screen appears. onViewClicked
 * dispatches on the clicked view's id for back, the settings menu, select-all and clear-up. Every
 * load or delete chooses between the list layout and the empty-state layout by list size.
 */
package com.zenlato.charge.czk.screen.clipboard;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import app.adapter.ClipboardAdapter;
import app.model.ClipEntry;
import app.base.PermissionActivity;
import c.g.a.a.i.clipboard.ClipItemClickListener;
import c.g.a.a.i.clipboard.ClipItemComparator;
import c.g.a.a.i.clipboard.ClipItemOrderComparator;
import app.util.AppPrefs;
import app.util.Functions;
import common.util.CommonUtils;

import com.zenlato.charge.czk.R;

import java.util.Collections;
import java.util.Iterator;
import java.util.List;

public class ClipBoardActivity extends PermissionActivity {

    public ImageView imBackToolbar;
    public TextView tvToolbar;
    public ImageView idMenuToolbar;
    public LinearLayout toolbarTitleHome;
    public CheckBox ckSelectAllClipBoard;
    public RecyclerView rvClipBoard;
    public LinearLayout layoutRvClipBoard;
    public RelativeLayout layoutNoDataClipboard;
    /**
     * Shared with the adapter by reference, so it must be changed in place rather than reassigned.
     */
    public List<ClipEntry> clipBoardList;
    public Unbinder unbinder;
    public ClipboardAdapter adapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_clipboard);
        // The view fields stay null until this bind call fills them, so it must come before any of
        // the view setup below.
        unbinder = ButterKnife.bind(this);
        idMenuToolbar.setVisibility(View.VISIBLE);
        imBackToolbar.setVisibility(View.VISIBLE);
        toolbarTitleHome.setBackgroundColor(getResources().getColor(R.color.color_F5F7F7));
        CommonUtils.applyColor(this, R.color.black, imBackToolbar);
        CommonUtils.applyColor(this, R.color.black, idMenuToolbar);
        CommonUtils.applyColor(this, R.color.black, tvToolbar);
        tvToolbar.setText("剪切板管理");
        rvClipBoard.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        clipBoardList = AppPrefs.getClipList();
        // onResume runs right after this and re-sorts with a different comparator, so the order
        // set here is replaced before the list is drawn.
        Collections.sort(clipBoardList, new ClipItemComparator(this));
        // The empty-state layout and the list layout are always shown one at a time, never
        // together.
        if (clipBoardList.size() <= 0) {
            layoutNoDataClipboard.setVisibility(View.VISIBLE);
            layoutRvClipBoard.setVisibility(View.GONE);
        } else {
            layoutRvClipBoard.setVisibility(View.VISIBLE);
            layoutNoDataClipboard.setVisibility(View.GONE);
        }
        // The adapter gets the same list instance that onResume and the clear-up case later
        // modify.
        adapter = new ClipboardAdapter(this, clipBoardList, new ClipItemClickListener(this));
        rvClipBoard.setAdapter(adapter);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        unbinder.unbind();
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.im_back_toolbar:
                finish();
                break;
            case R.id.id_menu_toolbar:
                startActivity(new Intent(this, ClipBoardSettings.class));
                break;
            case R.id.ckSelectAllClipBoard:
                // Copies the select-all box's current state onto every entry, so an unchecked box
                // clears all selections.
                for (ClipEntry model : clipBoardList){
                    model.setChecked(ckSelectAllClipBoard.isChecked());
                }

                // The entries changed without any adapter call, so a full refresh is needed to
                // redraw their check marks.
                adapter.notifyDataSetChanged();
                break;
            case R.id.tvClearUpClipBoard:
                // Removing through the iterator avoids the ConcurrentModificationException that a
                // remove inside a for-each loop would throw.
                Iterator<ClipEntry> iter = clipBoardList.iterator();
                while (iter.hasNext()){
                    ClipEntry model = iter.next();
                    if (model.isChecked()){
                        iter.remove();
                    }
                }
                // Stores only the unchecked entries. With none checked, the list is saved
                // unchanged.
                AppPrefs.saveClipList(clipBoardList);
                if (clipBoardList.size() <= 0) {
                    layoutNoDataClipboard.setVisibility(View.VISIBLE);
                    layoutRvClipBoard.setVisibility(View.GONE);
                } else {
                    adapter.notifyDataSetChanged();
                    layoutRvClipBoard.setVisibility(View.VISIBLE);
                    layoutNoDataClipboard.setVisibility(View.GONE);
                }
                ckSelectAllClipBoard.setChecked(false);
                openResultScreen(Functions.Function.CLIP_BOARD);
                // The screen closes right after opening the result screen, so the view updates
                // above only matter until it goes away.
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Clearing and refilling keeps the adapter's list reference valid. Assigning a new list
        // would leave the adapter showing the old entries.
        clipBoardList.clear();
        clipBoardList.addAll(AppPrefs.getClipList());
        Collections.sort(clipBoardList, new ClipItemOrderComparator(this));
        if (clipBoardList.size() <= 0) {
            layoutNoDataClipboard.setVisibility(View.VISIBLE);
            layoutRvClipBoard.setVisibility(View.GONE);
        } else {
            adapter.notifyDataSetChanged();
            layoutRvClipBoard.setVisibility(View.VISIBLE);
            layoutNoDataClipboard.setVisibility(View.GONE);
        }
    }

    // Lets the clipboard helpers outside this class reach the loaded list.
    public static List<ClipEntry> getClipBoardList(ClipBoardActivity activity) {
        return activity.clipBoardList;
    }
}
