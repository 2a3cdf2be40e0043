/*
 * Inflates the finish quality layout as a ToolSettingsFragmentBinding and gives it a new
 * FinishQualityViewModel, with the hosting activity as context.
 */
package com.alveren.intellimoulding.view.fragment;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.alveren.intellimoulding.R;
import com.alveren.intellimoulding.binding.ToolSettingsFragmentBinding;
import com.alveren.intellimoulding.moulding.FinishQualityViewModel;

/**
 * The finish quality tab of the cutter marks screen.
 */
public class FinishQualityFragment extends BaseFragment {

    public static FinishQualityFragment newInstance() {
        return new FinishQualityFragment();
    }

    @Override
    protected View createView(LayoutInflater inflater, ViewGroup container) {
        // attachToRoot is false because the returned view is added to the container by the
        // fragment manager, not here.
        ToolSettingsFragmentBinding binding = DataBindingUtil.inflate(inflater, R.layout.fragment_finish_quality, container, false);
        // A new view model is built each time the view is created, from the activity rather than
        // the fragment.
        binding.setViewModel(new FinishQualityViewModel(getActivity()));
        binding.setContext(getActivity());
        return binding.getRoot();
    }

    @Override
    protected void setupViews(View rootView, Bundle savedInstanceState) {
    }
}
