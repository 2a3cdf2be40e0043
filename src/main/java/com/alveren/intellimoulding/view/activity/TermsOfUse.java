/*
 * Binds the terms of use layout and makes its toolbar the action bar with the Up arrow shown.
 */
package com.alveren.intellimoulding.view.activity;

import android.databinding.DataBindingUtil;

import com.alveren.intellimoulding.R;
import com.alveren.intellimoulding.binding.TermsOfUseBinding;
import com.alveren.intellimoulding.view.activity.base.BaseActivity;

/**
 * The terms of use screen. Up goes back to the parent screen.
 */
public class TermsOfUse extends BaseActivity {

    private TermsOfUseBinding binding;

    @Override
    protected void initBinding() {
        // DataBindingUtil.setContentView both inflates and installs the layout, so no separate
        // setContentView call is needed.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_terms_of_use);
    }

    @Override
    protected void initViews() {
        setupToolbar(binding.toolbar, true);
    }
}
