/*
 * Stand-in for the duplicate-file remover module (package com.testapp.duplicatefileremover), which
 * the app opens for its deep clean but which is not available. This small replacement finds
 * duplicate files under external storage (same size, then same SHA-256 digest), lists them, deletes
 * the chosen ones and then opens MainActivity with "result deep clean data" = true.
 */
package com.testapp.duplicatefileremover;

import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.util.SparseBooleanArray;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.zenlato.charge.czk.R;
import com.zenlato.charge.czk.screen.main.MainActivity;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DuplicateMainActivity extends AppCompatActivity {
    public TextView tvStatus;
    public ListView listView;
    public TextView tvDelete;
    /** Files that have at least one identical copy; the first of each group is left unchecked. */
    public final List<File> duplicates = new ArrayList<>();
    public volatile boolean destroyed;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_duplicate_main);
        tvStatus = findViewById(R.id.tv_duplicate_status);
        listView = findViewById(R.id.lv_duplicate_files);
        tvDelete = findViewById(R.id.tv_duplicate_delete);
        listView.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);
        tvDelete.setEnabled(false);
        tvDelete.setOnClickListener(v -> deleteChecked());
        findViewById(R.id.im_back_toolbar).setOnClickListener(v -> finish());
        tvStatus.setText(R.string.duplicate_scanning);

        File root = Environment.getExternalStorageDirectory();
        new Thread(() -> {
            List<List<File>> groups = findDuplicates(root);
            runOnUiThread(() -> {
                if (!destroyed) showGroups(groups);
            });
        }).start();
    }

    @Override
    protected void onDestroy() {
        destroyed = true;
        super.onDestroy();
    }

    public void showGroups(List<List<File>> groups) {
        duplicates.clear();
        List<String> rows = new ArrayList<>();
        List<Boolean> checked = new ArrayList<>();
        for (List<File> group : groups) {
            for (int i = 0; i < group.size(); i++) {
                duplicates.add(group.get(i));
                rows.add(group.get(i).getPath());
                checked.add(i > 0);
            }
        }
        listView.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_multiple_choice, rows));
        for (int i = 0; i < checked.size(); i++) {
            listView.setItemChecked(i, checked.get(i));
        }
        tvStatus.setText(groups.isEmpty() ? getString(R.string.duplicate_none)
                : getString(R.string.duplicate_found, groups.size(), duplicates.size()));
        tvDelete.setEnabled(!duplicates.isEmpty());
    }

    public void deleteChecked() {
        SparseBooleanArray checked = listView.getCheckedItemPositions();
        for (int i = 0; i < duplicates.size(); i++) {
            if (checked.get(i)) {
                duplicates.get(i).delete();
            }
        }
        Intent intent = new Intent(this, MainActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("result deep clean data", true);
        startActivity(intent);
        finish();
    }

    /** Groups of two or more files with equal size and equal content digest. */
    public static List<List<File>> findDuplicates(File root) {
        Map<Long, List<File>> bySize = new HashMap<>();
        collect(root, bySize);
        List<List<File>> result = new ArrayList<>();
        for (List<File> sameSize : bySize.values()) {
            if (sameSize.size() < 2) continue;
            Map<String, List<File>> byDigest = new HashMap<>();
            for (File file : sameSize) {
                String digest = digest(file);
                if (digest == null) continue;
                List<File> list = byDigest.get(digest);
                if (list == null) {
                    list = new ArrayList<>();
                    byDigest.put(digest, list);
                }
                list.add(file);
            }
            for (List<File> same : byDigest.values()) {
                if (same.size() > 1) result.add(same);
            }
        }
        return result;
    }

    public static void collect(File dir, Map<Long, List<File>> bySize) {
        File[] files = dir == null ? null : dir.listFiles();
        if (files == null) return;
        for (File file : files) {
            if (file.isDirectory()) {
                collect(file, bySize);
            } else if (file.length() > 0) {
                List<File> list = bySize.get(file.length());
                if (list == null) {
                    list = new ArrayList<>();
                    bySize.put(file.length(), list);
                }
                list.add(file);
            }
        }
    }

    public static String digest(File file) {
        try (InputStream in = new FileInputStream(file)) {
            MessageDigest md = MessageDigest.getInstance("SHA-256");
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) > 0) {
                md.update(buffer, 0, n);
            }
            StringBuilder sb = new StringBuilder();
            for (byte b : md.digest()) {
                sb.append(String.format("%02x", b));
            }
            return sb.toString();
        } catch (Exception e) {
            return null;
        }
    }
}
