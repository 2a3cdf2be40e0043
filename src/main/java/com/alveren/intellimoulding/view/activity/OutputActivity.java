/*
 * Binds the output layout, puts the first three result items into the binding's three result
 * slots, and lists every input item in a recycler view. A ClickHandlers instance given to the
 * binding holds two observable flags, chosen by comparing the toolbar title with string resources.
 * The same instance starts the KMI details screen or the enlarged exhaust image screen.
 */
package com.alveren.intellimoulding.view.activity;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableBoolean;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.MenuItem;
import android.view.View;

import com.alveren.intellimoulding.R;
import com.alveren.intellimoulding.binding.OutputBinding;
import com.alveren.intellimoulding.moulding.model.InputItem;
import com.alveren.intellimoulding.moulding.model.OutputItem;
import com.alveren.intellimoulding.view.activity.base.BaseActivity;
import com.alveren.intellimoulding.view.adapter.InputDataAdapter;

import java.util.ArrayList;

/**
 * Shows the results and the inputs that a calculator put in the extras "output_data",
 * "input_data", "output_title" and "toolbar_title".
 */
public class OutputActivity extends BaseActivity {

    private OutputBinding binding;

    @Override
    protected void initBinding() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_output);
    }

    @Override
    protected void initViews() {
        setupToolbar(binding.toolbar, true);
        // Assumes the extras exist and that output_data holds at least three items. A missing
        // bundle or list throws NullPointerException, and a shorter list throws
        // IndexOutOfBoundsException.
        Bundle extras = getIntent().getExtras();
        ArrayList<OutputItem> outputData = extras.getParcelableArrayList("output_data");
        ArrayList<InputItem> inputData = extras.getParcelableArrayList("input_data");
        String toolbarTitle = extras.getString("toolbar_title");

        binding.toolbarTitle.setText(toolbarTitle);
        binding.setTitle(extras.getString("output_title"));
        binding.setParamOneInfo(outputData.get(0));
        binding.setParamTwoInfo(outputData.get(1));
        binding.setParamThreeInfo(outputData.get(2));

        // The KMI details belong to the cutter marks outputs, the exhaust image to the exhaust air
        // volume output.
        ClickHandlers handlers = new ClickHandlers();
        // The title decides the flags. A title equal to the moulding_cutterMarks string sets
        // knifeMarkFlag true and exhaustFlag false. A title that matches neither string leaves
        // both flags false.
        handlers.knifeMarkFlag.set(getString(R.string.moulding_cutterMarks).equals(toolbarTitle));
        handlers.exhaustFlag.set(getString(R.string.moulding_exhaustAirVolume).equals(toolbarTitle));
        binding.setHandler(handlers);

        binding.inputDataRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.inputDataRecyclerView.setAdapter(new InputDataAdapter(inputData));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Up finishes this screen, which returns to whichever screen started it rather than to a
        // declared parent.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * A non-static inner class, so its methods can start activities with OutputActivity.this as
     * the context.
     */
    public class ClickHandlers {
        public ObservableBoolean knifeMarkFlag = new ObservableBoolean(false);
        public ObservableBoolean exhaustFlag = new ObservableBoolean(false);

        public void openDetails(View view) {
            startActivity(new Intent(OutputActivity.this, KMIDetailsActivity.class));
        }

        public void showExhaust(View view) {
            Intent intent = new Intent(OutputActivity.this, EnlargedImageActivity.class);
            // The enlarged image screen takes its drawable from this key, and
            // ProductionVolumeActivity uses the same key for its own image.
            intent.putExtra("enlarged_cutter_mark_img", R.drawable.exhaust_air_volume_enlarged);
            startActivity(intent);
        }
    }
}
