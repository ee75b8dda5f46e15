/*
 * Factory for list adapters. Each implementation makes a UiArrayAdapter, an ArrayAdapter whose
 * subclasses must also replace their contents through updateDataSet.
 */
package com.zenvelio.iptv.shared.utils;

import android.content.Context;
import android.widget.ArrayAdapter;

import java.util.List;

public interface AdapterFactory<T extends Object> {
    UiArrayAdapter<T> makeAdapter(Context context);

    abstract class UiArrayAdapter<T> extends ArrayAdapter<T> {
        public UiArrayAdapter(Context context, int resource, List<T> items) {
            super(context, resource, items);
        }

        public abstract void updateDataSet(List<T> items);
    }
}
