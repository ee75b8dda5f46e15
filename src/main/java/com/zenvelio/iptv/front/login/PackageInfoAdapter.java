/*
 * Array adapter that lists account packages with their name, price and expiry date, each row
 * inflated from list_item_info_package. Rows reuse recycled views through a holder stored in the
 * view's tag, and updateDataSet replaces the whole content.
 */
package com.zenvelio.iptv.front.login;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.zenvelio.iptv.R;
import com.zenvelio.iptv.data.remote.responses.AccountInfoResponse;
import com.zenvelio.iptv.shared.utils.AdapterFactory;
import com.zenvelio.iptv.shared.utils.Time;

import java.util.ArrayList;
import java.util.List;

import unnamed.PackageViewHolder;

public final class PackageInfoAdapter extends AdapterFactory.UiArrayAdapter<AccountInfoResponse.Package> {

    /**
     * Static list. Each PackageInfoAdapter instance is backed by its own list instead, so
     * clear() or addAll() on one instance does not change what the others show.
     */
    public static final ArrayList<AccountInfoResponse.Package> items = new ArrayList<>();

    public final LayoutInflater inflater;

    public PackageInfoAdapter(Context context) {
        super(context, android.R.layout.simple_list_item_1, new ArrayList<AccountInfoResponse.Package>());
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @NonNull
    @Override
    public View getView(int position, View convertView, @NonNull ViewGroup parent) {
        PackageViewHolder columnView;

        // A recycled view carries the holder set below in its tag, so the three lookups by id run
        // only for newly inflated rows.
        if (convertView != null) {
            columnView = (PackageViewHolder) convertView.getTag();
        } else {
            convertView = inflater.inflate(R.layout.list_item_info_package, parent, false);

            columnView = new PackageViewHolder();

            columnView.nameText = (TextView) convertView.findViewById(R.id.packageInfoNameText);
            columnView.priceText = (TextView) convertView.findViewById(R.id.packageInfoPriceText);
            columnView.expireText = (TextView) convertView.findViewById(R.id.packageInfoExpireText);

            convertView.setTag(columnView);
        }

        columnView.nameText.setText(getItem(position).getName());
        columnView.priceText.setText(getItem(position).getPrice());
        // The package's expiry value goes through the shared expire-date formatter held by
        // Time.INSTANCE.
        columnView.expireText.setText(Time.INSTANCE.getExpireDateFormat().format(getItem(position).getExpire()));

        return convertView;
    }

    @Override
    public void updateDataSet(List<AccountInfoResponse.Package> items) {
        // Clearing first makes this a replacement, not an append. A null list leaves the adapter
        // empty and invalidates it, telling attached views the data is no longer valid; any list,
        // even an empty one, is added and reported as changed.
        clear();
        if (items == null) {
            notifyDataSetInvalidated();
        } else {
            addAll(items);
            notifyDataSetChanged();
        }
    }
}
