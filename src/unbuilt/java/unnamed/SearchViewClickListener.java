/*
 * Click listener that passes its SearchView and the clicked view to one of three static SearchView
 * methods, picked by the action code fixed at construction.
 */
package unnamed;

import android.view.View;

import com.google.android.material.search.SearchView;

public final class SearchViewClickListener implements View.OnClickListener {

    public final int action;
    public final SearchView searchView;

    public SearchViewClickListener(SearchView searchView, int action) {
        this.action = action;
        this.searchView = searchView;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                SearchView.j(this.searchView, view);
                return;
            case 1:
                SearchView.f(this.searchView, view);
                return;
            // Any action other than 0 or 1 falls through to SearchView.a.
            default:
                SearchView.a(this.searchView, view);
                return;
        }
    }
}
