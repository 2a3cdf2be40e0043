/*
 * Inflates the production volume layout as a MouldingBinding. It gives the binding a
 * ProductionVolumeViewModel built from the activity and the source string kept in the fragment
 * arguments.
 */
package com.alveren.intellimoulding.view.fragment;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.alveren.intellimoulding.R;
import com.alveren.intellimoulding.binding.MouldingBinding;
import com.alveren.intellimoulding.moulding.ProductionVolumeViewModel;

/**
 * A tab of the production volume screen; its source, "from_pieces_fragment" or another, chooses
 * between pieces and linear length.
 */
public class ProductionVolumeFragment extends BaseFragment {

    /**
     * The source goes into the arguments bundle, which Android keeps when it re-creates the
     * fragment; a constructor parameter would not survive that.
     */
    public static ProductionVolumeFragment newInstance(String source) {
        ProductionVolumeFragment fragment = new ProductionVolumeFragment();
        Bundle arguments = new Bundle();
        arguments.putString("source", source);
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    protected View createView(LayoutInflater inflater, ViewGroup container) {
        MouldingBinding binding = DataBindingUtil.inflate(inflater, R.layout.fragment_production_volume, container, false);
        // Only newInstance sets the arguments. A fragment built any other way returns null from
        // getArguments and fails here with NullPointerException.
        binding.setViewModel(new ProductionVolumeViewModel(getActivity(), getArguments().getString("source")));
        binding.setContext(getActivity());
        return binding.getRoot();
    }

    @Override
    protected void setupViews(View rootView, Bundle savedInstanceState) {
    }
}
