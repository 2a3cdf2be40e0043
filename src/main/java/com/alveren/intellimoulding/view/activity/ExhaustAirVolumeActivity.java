/*
 * Hosts the exhaust air volume input screen: it binds an ExhaustAirVolumeViewModel to the layout
 * and keeps the view model's unit choice in line with the units popup. Unit changes arrive through
 * the static LiveData in UnitsAdapter, observed for this activity's lifecycle. The options menu
 * and up navigation follow the same pattern as the other tool screens.
 */
package com.alveren.intellimoulding.view.activity;

import android.annotation.SuppressLint;
import android.arch.lifecycle.Observer;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableBoolean;
import android.os.Bundle;
import android.support.v4.app.NavUtils;
import android.view.Menu;
import android.view.MenuItem;

import com.alveren.intellimoulding.R;
import com.alveren.intellimoulding.util.ValueFormatter;
import com.alveren.intellimoulding.binding.MouldingInputBinding;
import com.alveren.intellimoulding.moulding.ExhaustAirVolumeViewModel;
import com.alveren.intellimoulding.view.activity.base.BaseActivity;
import com.alveren.intellimoulding.view.adapter.UnitsAdapter;

public class ExhaustAirVolumeActivity extends BaseActivity {

    private static final String bundleKey = ExhaustAirVolumeActivity.class.getCanonicalName() + ":Bundle";
    private MouldingInputBinding binding;
    private ExhaustAirVolumeViewModel viewModel;

    @Override
    protected void initBinding() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_exhaust_air_volume);
        // The view model gets this activity as its context, and the binding gets it as well for
        // use in layout expressions.
        viewModel = new ExhaustAirVolumeViewModel(this);
        binding.setViewModel(viewModel);
        binding.setContext(this);
    }

    @Override
    protected void initViews() {
        setupToolbar(binding.toolbar, true);

        // With this activity as owner, delivery stops once it is destroyed; LiveData also hands
        // over its latest value when the observer becomes active, so a value set before this
        // screen opened still reaches the view model.
        UnitsAdapter.unitSelectedLive.observe(this, new Observer<ObservableBoolean>() {
            @Override
            public void onChanged(ObservableBoolean unitSelected) {
                // The flag is copied first so that loadSavedValues, run next, sees the new unit
                // when it reads siUnitSelected.
                viewModel.siUnitSelected.set(unitSelected.get());
                viewModel.loadSavedValues();
            }
        });


    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    @SuppressLint("ResourceType")
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.units_menu, menu);
        return true;
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        super.onPrepareOptionsMenu(menu);
        menu.findItem(R.id.action_changeUnits).setVisible(true);
        return true;
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                return true;
            case R.id.action_changeUnits:
                ValueFormatter.createUnitPopup(this).showAsDropDown(findViewById(R.id.action_changeUnits), 0, -50);
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        NavUtils.navigateUpFromSameTask(this);
    }
}
