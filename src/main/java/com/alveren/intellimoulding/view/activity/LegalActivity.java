/*
 * Binds the legal layout in initBinding, which BaseActivity calls before initViews. As a result
 * the toolbar and version views already exist when initViews fills them.
 */
package com.alveren.intellimoulding.view.activity;

import android.content.pm.PackageManager;
import android.databinding.DataBindingUtil;
import android.util.Log;

import com.alveren.intellimoulding.R;
import com.alveren.intellimoulding.binding.LegalInfoBinding;
import com.alveren.intellimoulding.view.activity.base.BaseActivity;

/**
 * The legal screen; it shows the app's version. Up goes back to the parent screen.
 */
public class LegalActivity extends BaseActivity {

    private LegalInfoBinding binding;

    @Override
    protected void initBinding() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_legal);
    }

    @Override
    protected void initViews() {
        setupToolbar(binding.toolbar, true);
        try {
            // getPackageInfo with flags 0 looks up this app's own package, and versionName is the
            // version name declared for that package.
            binding.version.setText(getPackageManager().getPackageInfo(getPackageName(), 0).versionName);
        } catch (PackageManager.NameNotFoundException e) {
            // If the package is not found, the message is only logged and the version text stays
            // as the layout set it.
            Log.d("Version", e.getMessage());
        }
    }
}
