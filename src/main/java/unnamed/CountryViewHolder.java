package unnamed;

import android.widget.TextView;

/**
 * Row holder of CountryDataAdapter: the country name's text view, kept in the row's tag.
 */
public final class CountryViewHolder {
    public TextView textView;
}
