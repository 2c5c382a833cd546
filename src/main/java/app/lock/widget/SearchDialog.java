/*
 * Full-screen dialog that filters the stored lock list by app label as the user types. onCreate
 * builds the list and adapter and registers the dialog as its own text watcher. onStart reloads
 * apps from LockInfoDao and reapplies the current query. filter writes into adapter, so it needs
 * onCreate to have run first. Each edit goes from afterTextChanged to filter and then to
 * adapter.setData.
 */
package app.lock.widget;

import android.app.Dialog;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.lock.ui.adapter.AppLockAdapter;
import app.lock.ui.db.LockInfoDao;

import com.zenlato.charge.czk.R;
import com.zenlato.charge.czk.lock.model.CommLockInfo;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Finds apps by name; each row's switch locks or unlocks the app as in the main list.
 */
public class SearchDialog extends Dialog implements TextWatcher {
    public EditText searchEdit;
    public RecyclerView recyclerView;
    public AppLockAdapter adapter;
    public List<CommLockInfo> apps = new ArrayList<>();

    public SearchDialog(Context context) {
        super(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_lock_search);
        Window window = getWindow();
        // getWindow can return null, so the full-screen size is applied only when a window exists.
        if (window != null) {
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }
        searchEdit = findViewById(R.id.search_edit);
        recyclerView = findViewById(R.id.search_list);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new AppLockAdapter(getContext());
        recyclerView.setAdapter(adapter);
        searchEdit.addTextChangedListener(this);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // The lock choices may have changed in the main list since the last search.
        apps = new LockInfoDao(getContext()).getLockInfos();
        // Reapplying the text left in the box keeps the shown rows in step with the freshly loaded
        // list.
        filter(searchEdit.getText().toString());
    }

    public void filter(String query) {
        // The query is trimmed, and both query and labels are lower-cased in the default locale,
        // so "  Cam " matches the label "Camera".
        String q = query.trim().toLowerCase(Locale.getDefault());
        List<CommLockInfo> result = new ArrayList<>();
        // An empty or blank query shows no rows, rather than every app.
        if (!q.isEmpty()) {
            PackageManager pm = getContext().getPackageManager();
            for (CommLockInfo info : apps) {
                // Labels are looked up through PackageManager on every call for every stored
                // entry, with no caching.
                String label = String.valueOf(pm.getApplicationLabel(info.getAppInfo()));
                if (label.toLowerCase(Locale.getDefault()).contains(q)) {
                    result.add(info);
                }
            }
        }
        adapter.setData(result);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        filter(s.toString());
    }
}
