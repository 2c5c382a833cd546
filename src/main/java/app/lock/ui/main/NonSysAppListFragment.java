/*
 * Shows only the non-system apps from the list passed in the "data" argument, each with a lock
 * switch through AppLockAdapter. SysAppListFragment uses the same layout with the opposite filter.
 */
package app.lock.ui.main;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.lock.ui.adapter.AppLockAdapter;
import app.lock.ui.base.BaseLockFragment;

import com.zenlato.charge.czk.R;
import com.zenlato.charge.czk.lock.model.CommLockInfo;

import java.util.ArrayList;
import java.util.List;

public class NonSysAppListFragment extends BaseLockFragment {

    public AppLockAdapter adapter;
    public RecyclerView recyclerView;
    public List<CommLockInfo> appList;
    public List<CommLockInfo> filteredList;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_lock_app_list;
    }

    /**
     * BaseLockFragment sets rootView before calling initView, so rootView is the same view as the
     * parameter.
     */
    @Override
    public void initView(View view) {
        //recyclerView初始化
        recyclerView = rootView.findViewById(R.id.recycler_view);
        // The "data" argument is required: without arguments getArguments returns null, and a
        // missing key leaves appList null, so the loop below throws.
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // App数据获取
        appList = getArguments().getParcelableArrayList("data");
        // 适配器初始化及数据填充
        adapter = new AppLockAdapter(getContext());
        recyclerView.setAdapter(adapter);
        filteredList = new ArrayList<>();
        // Keeps items whose isSysApp is false; a list of only system apps leaves the adapter
        // empty.
        for (CommLockInfo t : appList) {
            if (!t.isSysApp()) {
                filteredList.add(t);
            }
        }
        adapter.setData(filteredList);
    }
}
