/*
 * Shows a fixed details layout whose only action is a close handler that finishes the activity;
 * initViews is empty, so nothing is filled in from code.
 */
package com.alveren.intellimoulding.view.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;

import com.alveren.intellimoulding.R;
import com.alveren.intellimoulding.binding.KmiDetailsBinding;
import com.alveren.intellimoulding.view.activity.base.BaseActivity;

public class KMIDetailsActivity extends BaseActivity {

    private KmiDetailsBinding binding;

    @Override
    protected void initBinding() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_kmi_details);
        binding.setHandler(new CloseHandler());
    }

    @Override
    protected void initViews() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    public class CloseHandler {
        /**
         * Finishing returns to whichever activity started this one.
         */
        public void onCloseClick(View view) {
            finish();
        }
    }
}
