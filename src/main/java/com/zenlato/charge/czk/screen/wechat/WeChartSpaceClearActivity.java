/*
 * Shows one category of cached files (video, image, audio or other files, chosen by an integer
 * intent extra) in a list, lets the user select items, and deletes the selected files. onCreate
 * binds the views and sets the list layout and title for the category. It then loads the items on
 * a background thread and hands them to the UI thread to build the adapter. The shared cacheItems
 * list is read by getItems, the check-all toolbar box and the clear button. Deletion removes files
 * and list entries on the UI thread, then saves the remaining list in the background before
 * refreshing the adapter.
 */
package com.zenlato.charge.czk.screen.wechat;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import app.adapter.WeChatCleanAdapter;
import app.base.PermissionActivity;
import app.base.wechat.CleanItemCheckListener;
import app.util.CacheFileLoader;
import app.model.CacheFileInfo;

import com.zenlato.charge.czk.R;

import java.io.File;
import java.io.IOException;
import java.util.List;

public class WeChartSpaceClearActivity extends PermissionActivity {

  /**
   * Created only after loading returns a non-null list; stays null otherwise.
   */
  public WeChatCleanAdapter adapter;

  /**
   * Null until the loader thread assigns it, and stays null for an unknown category.
   */
  public List<CacheFileInfo> cacheItems;

  /**
   * Category code from the intent: 0 video, 1 image, 2 audio, 3 files; -1 when the extra is
   * absent.
   */
  public int cleanType;

  /**
   * Returned by ButterKnife.bind and released in onDestroy.
   */
  public Unbinder unbinder;

  /**
   * These view fields are filled by the binding during onCreate and nulled when the binding is
   * released.
   */
  public ImageView ivBack;

  public TextView tvToolBar;

  public CheckBox mCkToolBar;

  public RecyclerView mRecyclerView;

  public TextView tvWechartSpace;

  public TextView btnWeChartClear;

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.item_wechart_clear_child);
    // Binding must follow setContentView so the views can be found in the inflated layout, and
    // must come before any use of the view fields below.
    unbinder = ButterKnife.bind(this);

    Intent intent = getIntent();
    // A missing extra gives -1, which falls through both switches: no layout manager is set and
    // nothing is loaded, so the empty-space view is shown.
    cleanType = intent.getIntExtra("files", -1);

    ivBack.setVisibility(View.VISIBLE);

    // Video and image categories use a three-column grid; audio and files use a vertical list.
    switch (cleanType) {
      case 0:
        mRecyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        tvToolBar.setText("视频清理");
        break;
      case 1:
        mRecyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        tvToolBar.setText("图片清理");
        break;
      case 2:
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        tvToolBar.setText("音频清理");
        break;
      case 3:
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        tvToolBar.setText("文件清理");
        break;
      default:
        break;
    }
    tvToolBar.setTextColor(Color.BLUE);
    mCkToolBar.setVisibility(View.VISIBLE);

    // The dialog stays up until the loading callback dismisses it; back can cancel it, but
    // touching outside cannot.
    ProgressDialog progressDialog = new ProgressDialog(this);
    progressDialog.setTitle("注意：");
    progressDialog.setMessage("数据正在加载中...");
    progressDialog.setCancelable(true);
    progressDialog.setCanceledOnTouchOutside(false);
    progressDialog.show();

    // Loading runs off the UI thread; each category key passed to the loader matches the one used
    // when saving after deletion.
    new Thread(() -> {
      CacheFileLoader cacheFileLoader = new CacheFileLoader();
      switch (cleanType) {
        case 0:
          cacheItems = cacheFileLoader.loadItems("video");
          break;
        case 1:
          cacheItems = cacheFileLoader.loadItems("image");
          break;
        case 2:
          cacheItems = cacheFileLoader.loadItems("muisc");
          break;
        case 3:
          cacheItems = cacheFileLoader.loadItems("files");
          break;
        default:
          break;
      }

      runOnUiThread(() -> {
        // Left before loading ended: the views are already unbound
        if (isDestroyed()) return;
        // A null result hides the list and the clear button and shows the empty-space text
        // instead; an empty non-null list still gets an adapter.
        if (cacheItems != null) {
          adapter = new WeChatCleanAdapter(WeChartSpaceClearActivity.this, cacheItems, cleanType,
              new CleanItemCheckListener(WeChartSpaceClearActivity.this));
          mRecyclerView.setAdapter(adapter);
        } else {
          mRecyclerView.setVisibility(View.GONE);
          btnWeChartClear.setVisibility(View.GONE);
          tvWechartSpace.setVisibility(View.VISIBLE);
        }
        progressDialog.dismiss();
      });
    }).start();
  }

  // Gives the item check listener access to the loaded list.
  public static List getItems(WeChartSpaceClearActivity activity) {
    return activity.cacheItems;
  }

  @Override public void onDestroy() {
    super.onDestroy();
    unbinder.unbind();
  }

  /**
   * Handles clicks by view id for the clear button and the toolbar checkbox.
   */
  public void onClick(View view) {
    switch (view.getId()) {
      case R.id.btnWeChartClear:
        ProgressDialog progressDialog = new ProgressDialog(this);
        progressDialog.setTitle("注意：");
        progressDialog.setMessage("正在删除中...");
        progressDialog.setCancelable(true);
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.show();
        // With nothing loaded, or an empty list, the dialog is dismissed at once.
        if (cacheItems != null && cacheItems.size() > 0) {
          for (int i = 0; i < cacheItems.size(); i++) {
            if (cacheItems.get(i).selected) {
              File delFile = new File((cacheItems.get(i)).path);
              delFile.delete();
              // If a plain delete leaves the file in place, deletion is retried on the canonical
              // path. An IOException from resolving the path is ignored.
              if (delFile.exists()) {
                try {
                  File tempFile = delFile.getCanonicalFile();
                  tempFile.delete();
                } catch (IOException e) {
                }
              }
              // Each selected item is dropped from the list whether or not its file was removed;
              // i-- makes the next pass check the element that shifted into index i. Example: [A
              // selected, B selected, C] removes A at i 0, i goes to -1 then 0, so B is checked
              // and removed next, leaving [C].
              cacheItems.remove(i);
              i--;
            }
          }
          // Saving the shortened list and a one-second pause run in the background; the dialog is
          // dismissed and the adapter refreshed only after both.
          new Thread(() -> {
            CacheFileLoader cacheFileLoader = new CacheFileLoader();
            switch (cleanType) {
              case 0:
                cacheFileLoader.saveItems("video", cacheItems);
                break;
              case 1:
                cacheFileLoader.saveItems("image", cacheItems);
                break;
              case 2:
                cacheFileLoader.saveItems("muisc", cacheItems);
                break;
              case 3:
                cacheFileLoader.saveItems("files", cacheItems);
                break;
              default:
                break;
            }
            try {
              Thread.sleep(1000);
            } catch (InterruptedException e) {
              e.printStackTrace();
            }
            runOnUiThread(() -> {
              progressDialog.dismiss();
              adapter.notifyDataSetChanged();
            });
          }).start();
        } else {
          progressDialog.dismiss();
        }
        break;
      case R.id.ckToolBar:
        // Applies the toolbar box's new state to every item, selecting or clearing all of them at
        // once.
        boolean checked = mCkToolBar.isChecked();
        if (cacheItems != null && cacheItems.size() > 0) {
          for (int i = 0; i < cacheItems.size(); i++) {
            cacheItems.get(i).setSelected(checked);
          }
          adapter.notifyDataSetChanged();
        }
        break;
      default:
        break;
    }
  }
}
