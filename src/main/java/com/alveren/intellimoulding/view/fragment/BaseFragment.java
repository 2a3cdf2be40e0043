package com.alveren.intellimoulding.view.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import com.alveren.intellimoulding.view.activity.base.BaseActivity;

/**
 * Abstract {@link Fragment} holding the code shared by the app's fragments.
 **/

public abstract class BaseFragment extends Fragment {

    /**
     * the fragment view is cached so the layout is inflated only once
     * and reused whenever the view is requested again
     */
    private View cachedView;

    /**
     * subclass should implement this method to make a view
     */
    protected abstract View createView(LayoutInflater inflater, ViewGroup container);

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // On later calls the cached view is returned without inflating again, so createView runs
        // once per fragment instance and the container argument only matters the first time.
        if (cachedView == null) {
            cachedView = createView(inflater, container);
        }
        return cachedView;
    }

    /**
     * Passes the created view on to {@link #setupViews(View, Bundle)}.
     * @param view The view returned by {@link Fragment#onCreateView(LayoutInflater, ViewGroup, Bundle)}.
     * @param savedInstanceState If non-null, this fragment is being re-constructed
     *                            from a previous saved state as given here.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs on every view creation, including when the cached view is reused, so subclasses
        // must tolerate being set up more than once.
        setupViews(view, savedInstanceState);
    }

    public BaseActivity getBaseActivity() {
        // The cast throws ClassCastException if the host activity is not a BaseActivity, and the
        // method returns null while the fragment is detached.
        return (BaseActivity) getActivity();
    }
    protected abstract void setupViews(View rootView, Bundle savedInstanceState);

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Without this flag the host activity does not offer this fragment its options menu
        // callbacks.
        setHasOptionsMenu(true);
        super.onCreate(savedInstanceState);
    }

    /**
     * This assumes onCreateView already ran, since cachedView is null until then.
     */
    @Override
    public void onDestroyView() {
        // detach the cached view so it can be attached again later
        if (cachedView.getParent() != null) {
            ((ViewGroup)cachedView.getParent()).removeView(cachedView);
        }
        super.onDestroyView();
    }
}
