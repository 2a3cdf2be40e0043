/*
 * Runs the production volume screen, which has two tabs: pieces and linear feet. Each tab is
 * backed by its own ProductionVolumeFragment, created once in initViews and swapped into
 * fragmentContainer when the tab is selected. The VolumeHandlers given to the binding supply the
 * tab listener and open the enlarged image. The options menu opens a unit popup, and both Up and
 * back navigate up to the parent screen.
 */
package com.alveren.intellimoulding.view.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.support.design.widget.TabLayout;
import android.support.v4.app.NavUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import com.alveren.intellimoulding.R;
import com.alveren.intellimoulding.binding.ProductionVolumeBinding;
import com.alveren.intellimoulding.util.ValueFormatter;
import com.alveren.intellimoulding.view.activity.base.BaseActivity;
import com.alveren.intellimoulding.view.fragment.ProductionVolumeFragment;

public class ProductionVolumeActivity extends BaseActivity {

    private ProductionVolumeBinding binding;
    private ProductionVolumeFragment piecesFragment;
    /**
     * Both fragments live as long as the activity, so switching tabs reuses the same two instances
     * instead of creating new ones.
     */
    private ProductionVolumeFragment linearLengthFragment;

    @Override
    protected void initBinding() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_production_volume);
        binding.setHandler(new VolumeHandlers());
    }

    @Override
    protected void initViews() {
        setupToolbar(binding.toolbar, true);
        binding.tabLayout.addTab(binding.tabLayout.newTab().setText(R.string.moulding_outputPieces), true);
        binding.tabLayout.addTab(binding.tabLayout.newTab().setText(R.string.moulding_outputLinearFeet));
        // Each source string goes into that fragment's arguments and is handed on to its view
        // model.
        piecesFragment = ProductionVolumeFragment.newInstance("from_pieces_fragment");
        linearLengthFragment = ProductionVolumeFragment.newInstance("from_linear_feet_fragment");
        // The first tab is added already selected, without going through the tab listener.
        showFragment(piecesFragment);
    }

    @Override
    @SuppressLint("ResourceType")
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.units_menu, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                return true;
            case R.id.action_changeUnits:
                // The popup drops down below the menu item's view, shifted 50 pixels upward.
                ValueFormatter.createUnitPopup(this).showAsDropDown(findViewById(R.id.action_changeUnits), 0, -50);
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        // Up from the menu also arrives here, so both paths go to the declared parent rather than
        // to the previous screen.
        NavUtils.navigateUpFromSameTask(this);
    }

    private void showFragment(ProductionVolumeFragment fragment) {
        // replace removes whatever fragment the container holds. Both fragments share one tag,
        // their class name, so the tag cannot tell them apart.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.fragmentContainer, fragment, fragment.getClass().getName())
                .commit();
    }

    public class VolumeHandlers {

        public TabLayout.OnTabSelectedListener getTabSelectedListener() {
            return new TabLayout.OnTabSelectedListener() {
                @Override
                public void onTabSelected(TabLayout.Tab tab) {
                    // Position 0 is the pieces tab; every other position shows the linear length
                    // fragment.
                    showFragment(tab.getPosition() == 0 ? piecesFragment : linearLengthFragment);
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
            Intent intent = new Intent(ProductionVolumeActivity.this, EnlargedImageActivity.class);
            intent.putExtra("enlarged_cutter_mark_img", R.drawable.production_volume_enlarged);
            startActivity(intent);
        }
    }
}
