/*
 * Array adapter for countries in which the closed view and the drop-down rows come from the same
 * method, so a spinner shows each country's name the same way in both. updateDataSet replaces the
 * content.
 */
package com.zenvelio.iptv.front.newuser.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zenvelio.iptv.R;
import com.zenvelio.iptv.data.remote.responses.Country;
import com.zenvelio.iptv.shared.utils.AdapterFactory;

import java.util.ArrayList;
import java.util.List;

import unnamed.CountryViewHolder;

public class CountryDataAdapter extends AdapterFactory.UiArrayAdapter<Country> {

    public final LayoutInflater inflater;

    public CountryDataAdapter(Context context) {
        super(context, R.layout.simple_list_item_1, new ArrayList<>());
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    /**
     * Shared row builder: it reuses convertView with the holder kept in its tag, or inflates
     * simple_list_item_1 and looks up android.R.id.text1, so that layout must contain a view with
     * that id.
     */
    public final View getItemView(int position, View convertView, ViewGroup parent) {
        // The item is fetched once before the holder is resolved and is used for the bind below.
        final Country item = getItem(position);
        CountryViewHolder columnView;

        if (convertView != null) {
            columnView = (CountryViewHolder) convertView.getTag();
        } else {
            convertView = inflater.inflate(R.layout.simple_list_item_1, parent, false);

            columnView = new CountryViewHolder();

            columnView.textView = (TextView) convertView.findViewById(android.R.id.text1);

            convertView.setTag(columnView);
        }

        columnView.textView.setText(item.getName());

        return convertView;
    }

    @Override
    public View getDropDownView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {
        return getItemView(position, convertView, parent);
    }

    @NonNull
    @Override
    public View getView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {
        return getItemView(position, convertView, parent);
    }

    @Override
    public void updateDataSet(List<Country> items) {
        clear();
        if (items == null) {
            // Null empties and invalidates the adapter; any other list, even an empty one,
            // replaces the items and reports a change.
            notifyDataSetInvalidated();
        } else {
            addAll(items);
            notifyDataSetChanged();
        }
    }
}
