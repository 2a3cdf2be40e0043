/*
 * Shows a two-tab screen whose tabs swap a finish-quality fragment and a machine-settings fragment
 * in one container, with a units menu and a link to an enlarged image. initBinding creates the
 * binding and the inner handler, and initViews must run after it because it reads both. The
 * handler owns the fragment swaps: showTab maps a tab position to one of the two fragment
 * instances built in initViews, and showFragment replaces the container with it. The up button and
 * the back key both navigate up to the parent activity.
 */
package com.alveren.intellimoulding.view.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.app.NavUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import com.alveren.intellimoulding.R;
import com.alveren.intellimoulding.util.ValueFormatter;
import com.alveren.intellimoulding.binding.CutterMarksBinding;
import com.alveren.intellimoulding.view.activity.base.BaseActivity;
import com.alveren.intellimoulding.view.fragment.FinishQualityFragment;
import com.alveren.intellimoulding.view.fragment.MachineSettingsFragment;
import com.alveren.intellimoulding.view.fragment.BaseFragment;

public class CutterMarksActivity extends BaseActivity {

    private CutterMarksBinding binding;
    /**
     * An inner, non-static class instance, so its methods can reach this activity's fragments and
     * fragment manager.
     */
    private CutterMarksHandler handler;
    private TabLayout tabLayout;
    private FinishQualityFragment finishQualityFragment;
    private MachineSettingsFragment machineSettingsFragment;

    @Override
    protected void initBinding() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_cutter_marks);
        handler = new CutterMarksHandler();
        binding.setHandler(handler);
    }

    @Override
    protected void initViews() {
        setupToolbar(binding.toolbar, true);

        tabLayout = binding.tabLayout;
        // The second argument selects the first tab at creation, which matches the fragment shown
        // at the end of initViews.
        tabLayout.addTab(tabLayout.newTab().setText(getString(R.string.moulding_finishQuality)), true);
        tabLayout.addTab(tabLayout.newTab().setText(getString(R.string.moulding_machineSettings)));
        // The first child of the TabLayout is the strip that holds the tab views; the first tab
        // gets an 8 pixel right margin, and requestLayout applies the changed params.
        ViewGroup slidingTabStrip = (ViewGroup) tabLayout.getChildAt(0);
        View tab = slidingTabStrip.getChildAt(0);
        ViewGroup.MarginLayoutParams layoutParams = ((ViewGroup.MarginLayoutParams) tab.getLayoutParams());
        layoutParams.setMargins(0, 0, 8, 0);
        tab.requestLayout();

        // Both fragments are created once here and reused on every tab switch, so showTab must not
        // run before this point or it hands null to showFragment.
        finishQualityFragment = FinishQualityFragment.newInstance();
        machineSettingsFragment = MachineSettingsFragment.newInstance();

        handler.showFragment(finishQualityFragment);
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
                // Anchors the units popup under the menu item's view, shifted 50 pixels up.
                ValueFormatter.createUnitPopup(this).showAsDropDown(findViewById(R.id.action_changeUnits), 0, -50);
                return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        // Goes up to the parent activity declared for this one instead of running the default back
        // handling.
        NavUtils.navigateUpFromSameTask(this);
    }

    public class CutterMarksHandler {

        private void showTab(int position) {
            BaseFragment fragment = null;
            switch (position) {
                case 0:
                    fragment = finishQualityFragment;
                    break;
                case 1:
                    fragment = machineSettingsFragment;
                    break;
                // Positions other than 0 and 1 leave the current fragment in place.
                default:
                    return;
            }
            showFragment(fragment);
        }

        private void showFragment(Fragment fragment) {
            FragmentTransaction fTransaction = getSupportFragmentManager().beginTransaction();
            // The fragment's class name serves as both the tag and the back stack entry name, so
            // each of the two fragments has its own name.
            fTransaction.replace(R.id.fragmentContainer, fragment, fragment.getClass().getName());
            fTransaction.addToBackStack(fragment.getClass().getName());
            // fragment open transition
            fTransaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
            fTransaction.commit();
        }

        public TabLayout.OnTabSelectedListener tabSelectedListener() {
            return new TabLayout.OnTabSelectedListener() {
                @Override
                public void onTabSelected(TabLayout.Tab tab) {
                    showTab(tab.getPosition());
                }

                @Override
                public void onTabUnselected(TabLayout.Tab tab) {

                }

                @Override
                public void onTabReselected(TabLayout.Tab tab) {

                }
            };
        }

        public void openEnlargedImage(View view) {
            Intent intent = new Intent(CutterMarksActivity.this, EnlargedImageActivity.class);
            // Passes a drawable resource id under the key that EnlargedImageActivity reads to pick
            // its image.
            intent.putExtra("enlarged_cutter_mark_img", R.drawable.cutter_mark_enlarged);
            startActivity(intent);
        }
    }
}
