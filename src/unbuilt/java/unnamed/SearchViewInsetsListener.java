/*
 * Routes window-inset callbacks for a SearchView to its static helpers. The Material ViewUtils
 * variant, which also receives a RelativePadding, goes to SearchView.g, and the AndroidX variant
 * goes to SearchView.h. Each returns the helper's insets result unchanged.
 */
package unnamed;

import android.view.View;

import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

import com.google.android.material.internal.ViewUtils;
import com.google.android.material.search.SearchView;

public final class SearchViewInsetsListener implements ViewUtils.OnApplyWindowInsetsListener, OnApplyWindowInsetsListener {

    /**
     * The search view that each callback passes as the helper's first argument.
     */
    public final SearchView searchView;

    public SearchViewInsetsListener(SearchView searchView) {
        this.searchView = searchView;
    }

    @Override // com.google.android.material.internal.ViewUtils.OnApplyWindowInsetsListener
    public final WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat windowInsetsCompat, ViewUtils.RelativePadding relativePadding) {
        return SearchView.g(this.searchView, view, windowInsetsCompat, relativePadding);
    }

    @Override // androidx.core.view.OnApplyWindowInsetsListener
    public final WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat windowInsetsCompat) {
        return SearchView.h(this.searchView, view, windowInsetsCompat);
    }
}
