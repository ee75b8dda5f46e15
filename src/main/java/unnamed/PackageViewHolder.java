package unnamed;

import android.widget.TextView;

/**
 * The views of one row of the info screen's package list, kept in the row's tag.
 */
public final class PackageViewHolder {
    public TextView nameText;
    public TextView priceText;
    public TextView expireText;
}
