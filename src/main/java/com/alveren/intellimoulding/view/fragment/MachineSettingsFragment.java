/*
 * Inflates the machine settings layout as a MouldingEditBinding and gives it a new
 * MouldingViewModel, with the hosting activity as context.
 */
package com.alveren.intellimoulding.view.fragment;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.alveren.intellimoulding.R;
import com.alveren.intellimoulding.binding.MouldingEditBinding;
import com.alveren.intellimoulding.moulding.MouldingViewModel;

/**
 * The machine settings tab of the cutter marks screen.
 */
public class MachineSettingsFragment extends BaseFragment {

    public static MachineSettingsFragment newInstance() {
        return new MachineSettingsFragment();
    }

    @Override
    protected View createView(LayoutInflater inflater, ViewGroup container) {
        // attachToRoot is false because the returned view is added to the container by the
        // fragment manager, not here.
        MouldingEditBinding binding = DataBindingUtil.inflate(inflater, R.layout.fragment_machine_settings, container, false);
        // A new view model is built each time the view is created, from the activity rather than
        // the fragment.
        binding.setViewModel(new MouldingViewModel(getActivity()));
        binding.setContext(getActivity());
        return binding.getRoot();
    }

    @Override
    protected void setupViews(View rootView, Bundle savedInstanceState) {
    }
}
