package com.alveren.intellimoulding.view.activity.base;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;

/**
 * Abstract activity holding the code shared by the app's screens: the binding is made first, then
 * the views are set up.
 */
public abstract class BaseActivity extends AppCompatActivity {

    protected abstract void initBinding();

    protected abstract void initViews();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // super.onCreate runs first so the activity is created before any view work.
        super.onCreate(savedInstanceState);
        initBinding();
        // Runs after initBinding, because subclasses read the binding field here; reversing the
        // calls would leave it null.
        initViews();
    }

    /**
     * Makes the layout's toolbar the action bar. Its own title view shows the title, so the action
     * bar's title is hidden.
     */
    protected void setupToolbar(Toolbar toolbar, boolean showUp) {
        setSupportActionBar(toolbar);
        // Not null here, since setSupportActionBar has just been given a toolbar.
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setDisplayHomeAsUpEnabled(showUp);
    }
}
