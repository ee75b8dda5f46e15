/*
 * A ViewPresenterFragment whose createPresenter returns a new SearchPresenter bound to this
 * fragment on each call.
 */
package unnamed;

public final class PresenterHost extends ViewPresenterFragment {
    public final Presenter createPresenter() {
        return new SearchPresenter(this);
    }
}
