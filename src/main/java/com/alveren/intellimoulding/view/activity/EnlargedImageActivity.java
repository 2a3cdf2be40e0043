/*
 * Displays one drawable full screen from a resource id passed in the starting intent, with a close
 * handler that finishes the activity.
 */
package com.alveren.intellimoulding.view.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;

import com.alveren.intellimoulding.R;
import com.alveren.intellimoulding.binding.EnlargedImageBinding;
import com.alveren.intellimoulding.view.activity.base.BaseActivity;

public class EnlargedImageActivity extends BaseActivity {

    private EnlargedImageBinding binding;

    @Override
    protected void initBinding() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_enlarged_image);
        binding.setHandler(new CloseHandler());
    }

    @Override
    protected void initViews() {
        // Reads the id put under this key by CutterMarksActivity; if the extra is missing, -1 is
        // passed on as the resource id.
        binding.enlargedImage.setImageResource(getIntent().getIntExtra("enlarged_cutter_mark_img", -1));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    public class CloseHandler {
        public void onCloseClick(View view) {
            finish();
        }
    }
}
