/*
 * Shows a list of AppItem entries as rows built from item_virus, with the name, package and icon
 * filled in and two buttons wired on each row. The ignore button passes the row's current adapter
 * position to the OnIgnoreClickListener given at construction, and that listener decides how the
 * list changes. The uninstall button hands the app's package to the system delete screen. The
 * caller's list is stored, not copied, so the caller must notify the adapter after changing it.
 */
package com.zenlato.charge.czk.adapter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.clipboard.model.AppItem;

import com.zenlato.charge.czk.R;

import java.util.List;

/**
 * Rows of apps found by the virus scan: icon, name, package, an ignore and an uninstall button.
 */
public class VirusAdapter extends RecyclerView.Adapter<VirusAdapter.Holder> {

    public interface OnIgnoreClickListener {
        /**
         * Receives the adapter position of the tapped row, not a package name, so the implementer
         * looks the entry up in the same list this adapter shows.
         */
        void addToWhitelist(int position);
    }

    public final Context context;
    /**
     * The same list object the caller passed in, which getItemCount and onBindViewHolder read each
     * time they run.
     */
    public final List<AppItem> items;
    public final OnIgnoreClickListener ignoreListener;

    public VirusAdapter(Context context, List<AppItem> items, OnIgnoreClickListener ignoreListener) {
        this.context = context;
        this.items = items;
        this.ignoreListener = ignoreListener;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(context).inflate(R.layout.item_virus, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        AppItem item = items.get(position);
        holder.tvName.setText(item.getName());
        // Without appInfo only the name is set here, and the package text and icon views are left
        // as they are.
        if (item.appInfo != null) {
            holder.tvPackage.setText(item.appInfo.packageName);
            holder.imIcon.setImageDrawable(item.appInfo.loadIcon(context.getPackageManager()));
        }
        holder.tvIgnore.setOnClickListener(v -> {
            // The position is read when the tap happens rather than taken from the bind argument,
            // because rows can move after binding. NO_POSITION, such as while the row is being
            // removed, is ignored.
            int pos = holder.getAdapterPosition();
            if (pos != RecyclerView.NO_POSITION) {
                ignoreListener.addToWhitelist(pos);
            }
        });
        holder.tvUninstall.setOnClickListener(v -> {
            if (item.appInfo != null) {
                // ACTION_DELETE with a package: URI opens the system uninstall prompt, and the app
                // stays installed unless the user confirms there.
                context.startActivity(new Intent(Intent.ACTION_DELETE, Uri.parse("package:" + item.appInfo.packageName)));
            }
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Finds its five views once per inflated row, so later binds reuse them without searching the
     * layout again.
     */
    public static class Holder extends RecyclerView.ViewHolder {
        public ImageView imIcon;
        public TextView tvName;
        public TextView tvPackage;
        public TextView tvIgnore;
        public TextView tvUninstall;

        public Holder(View itemView) {
            super(itemView);
            imIcon = itemView.findViewById(R.id.im_virus_icon);
            tvName = itemView.findViewById(R.id.tv_virus_app_name);
            tvPackage = itemView.findViewById(R.id.tv_virus_package);
            tvIgnore = itemView.findViewById(R.id.tv_virus_ignore);
            tvUninstall = itemView.findViewById(R.id.tv_virus_uninstall);
        }
    }
}
