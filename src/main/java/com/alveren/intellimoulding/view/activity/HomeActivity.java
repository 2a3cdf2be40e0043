/*
 * Shows the start screen: a grid of three tools, a logo overlay, links to the legal and terms
 * screens, and a units menu. initViews builds the grid titles from string resources and hands them
 * with the icon ids to ToolAdapter; a click on grid position 0, 1 or 2 starts the cutter marks,
 * production volume or exhaust air volume screen. The back key needs two presses within two
 * seconds to leave.
 */
package com.alveren.intellimoulding.view.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableBoolean;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.view.menu.ActionMenuItemView;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Toast;

import com.alveren.intellimoulding.R;
import com.alveren.intellimoulding.binding.HomeBinding;
import com.alveren.intellimoulding.util.ValueFormatter;
import com.alveren.intellimoulding.view.activity.base.BaseActivity;
import com.alveren.intellimoulding.view.adapter.ToolAdapter;

public class HomeActivity extends BaseActivity {

    private HomeBinding binding;
    private ToolAdapter toolAdapter;
    private String[] toolTitles;
    /**
     * Icons, the titles built in initViews and the positions in openTool are matched by index, so
     * reordering one of them means reordering all three.
     */
    private int[] toolIcons = {R.drawable.tool_1_selector, R.drawable.tool_2_selector,
            R.drawable.tool_3_selector};

    @Override
    public void initBinding() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_home);
        binding.setPresenter(new PresenterHandler());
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
        int id = item.getItemId();
        ActionMenuItemView view = findViewById(R.id.action_changeUnits);
        // Only the units item is handled here; every item, this one included, still falls through
        // to the default handling.
        if (id == R.id.action_changeUnits) {
            ValueFormatter.createUnitPopup(this).showAsDropDown(view, 0, -50);
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void initViews() {
        setupToolbar(binding.toolbar, false);
        toolTitles = new String[]{getResources().getString(R.string.moulding_cutterMarksTool), getResources().getString(R.string.moulding_productionVolumeTool), getResources().getString(R.string.moulding_exhaustAirVolumeTool)};
        toolAdapter = new ToolAdapter(this, toolTitles, toolIcons);
        binding.moduleGrid.setAdapter(toolAdapter);
    }

    /**
     * Set by the first back press and cleared two seconds later; a second press while it is set
     * lets the activity close.
     */
    private boolean exitPending = false;

    @Override
    public void onBackPressed() {
        if (exitPending) {
            super.onBackPressed();
            return;
        }
        exitPending = true;
        Toast.makeText(this, getResources().getString(R.string.moulding_exitAlert), Toast.LENGTH_SHORT).show();
        (new Handler()).postDelayed(new Runnable() {
            @Override
            public void run() {
                exitPending = false;
            }
        }, 2000);
    }

    public class PresenterHandler {

        /**
         * Starts visible until onLogoClick is called.
         */
        public ObservableBoolean overlayVisible = new ObservableBoolean(true);

        /**
         * Forwards the grid position to openTool; the id argument is ignored, which matches
         * ToolAdapter returning 0 for every id.
         */
        public AdapterView.OnItemClickListener getModuleClickListener() {
            return new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    openTool(position);
                }
            };
        }

        private void openTool(int toolPosition) {
            switch (toolPosition) {
                case 0:
                    startActivity(new Intent(HomeActivity.this, CutterMarksActivity.class));
                    break;
                case 1:
                    startActivity(new Intent(HomeActivity.this, ProductionVolumeActivity.class));
                    break;
                case 2:
                    startActivity(new Intent(HomeActivity.this, ExhaustAirVolumeActivity.class));
                    break;
                // Positions beyond the three tools start nothing.
                default:
                    break;
            }
        }

        public void onLogoClick(View view) {
            // Hiding is one-way: nothing in this class sets the overlay back to visible.
            overlayVisible.set(false);
        }

        public View.OnClickListener getLegalClickListener() {
            return new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Both links start their screens from the application context rather than from
                    // the activity.
                    startActivity(new Intent(getApplicationContext(), LegalActivity.class));
                }
            };
        }

        public View.OnClickListener getTermsClickListener() {
            return new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    startActivity(new Intent(getApplicationContext(), TermsOfUse.class));
                }
            };
        }
    }
}
