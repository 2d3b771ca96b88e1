/*
 * Base screen for the activities below: it registers each instance in ActivityContainer for its
 * lifetime, forwards resume and pause to JPush, and sends the toolbar navigation click to
 * onBackPressed. Subclasses must pass their toolbar to setSupportActionBar before calling any
 * title helper, because the custom title view (R.id.super_title) is looked up inside that stored
 * toolbar. getResources forces fontScale back to 1.0 each time it is called.
 */
package com.mineren.eryida.ui.activity;

import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import cn.jpush.android.api.JPushInterface;

import com.mineren.eryida.R;
import com.mineren.eryida.utils.ActivityContainer;

public class BaseToolBarActivity extends AppCompatActivity {


    /**
     * Written only in onBackPressed, where it takes the runtime class of the screen being left.
     */
    public Class activityClass;
    @SuppressWarnings("unused")
    private static final String TAG = "BaseToolBarActivity";
    private Toolbar mToolbar;
    /**
     * Read in onStart, so setNavigationBack(false) only has an effect if called before the
     * activity starts; it never removes a listener that is already attached.
     */
    private boolean isNavigationBack = true;
    protected TextView mToolbarTitle;

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityContainer.addActivity(this);
    }

    protected void onStart() {
        super.onStart();
        // Looked up by id on every start, so a layout whose toolbar has another id gets no
        // listener here and must attach its own.
        Toolbar toolbar = findViewById(R.id.super_toolbar);
        if (toolbar != null && isNavigationBack) {
            toolbar.setNavigationOnClickListener(new View.OnClickListener() {

                public void onClick(View v) {
                    onBackPressed();
                }
            });
        }
    }

    protected void setNavigationBack(boolean isNavigationBack) {
        this.isNavigationBack = isNavigationBack;
    }

    protected Toolbar getToobar() {
        return this.mToolbar;
    }

    public void setSupportActionBar(Toolbar toolbar) {
        super.setSupportActionBar(toolbar);
        // Hides the native title so that only the custom super_title view shows text; this expects
        // a non-null toolbar, since without one there is no support action bar to configure.
        getSupportActionBar().setDisplayShowTitleEnabled(false);

        this.mToolbar = toolbar;
    }

    protected void onDestroy() {
        super.onDestroy();
        ActivityContainer.removeActivity(this);
    }

    protected void setDisplayShowTitleEnabled(boolean showTitle) {
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            // The native title stays hidden whatever showTitle is; the argument only toggles the
            // custom title view.
            getSupportActionBar().setDisplayShowTitleEnabled(false);
        }
        ensureTitle();
        if (mToolbarTitle != null)
            mToolbarTitle.setVisibility(showTitle ? View.VISIBLE : View.GONE);
    }


    /**
     * Caches the title view on first use; it reads mToolbar, so setSupportActionBar must have run
     * first.
     */
    void ensureTitle() {
        if (mToolbarTitle == null) {
            mToolbarTitle = mToolbar.findViewById(R.id.super_title);
        }
    }

    @Override
    public void setTitle(CharSequence title) {
        ensureTitle();
        if (mToolbarTitle != null) {
            mToolbarTitle.setText(title);
        }
    }

    public void setTitleEnable(boolean enabled) {
        ensureTitle();
        if (mToolbarTitle != null) {
            mToolbarTitle.setEnabled(enabled);
        }
    }

    public void setTitleCompoundDrawablesWithIntrinsicBounds(@DrawableRes int left, @DrawableRes int top, @DrawableRes int right, @DrawableRes int bottom) {
        ensureTitle();
        if (mToolbarTitle != null) {
            mToolbarTitle.setCompoundDrawablesWithIntrinsicBounds(left, top, right, bottom);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        JPushInterface.onResume(this);
    }

    public void onBackPressed() {
        super.onBackPressed();
        // Set after super.onBackPressed, which may already have finished the activity.
        activityClass = this.getClass();
    }


    @Override
    protected void onPause() {
        super.onPause();
        JPushInterface.onPause(this);
    }

    @Override
    public Resources getResources() {//禁止app字体大小跟随系统字体大小调节
        Resources resources = super.getResources();
        if (resources != null && resources.getConfiguration() != null && resources.getConfiguration().fontScale != 1.0f) {
            Configuration configuration = resources.getConfiguration();
            // Changes the shared Configuration in place: for example a system scale of 1.3 becomes
            // 1.0, so later calls see 1.0 and skip this block.
            configuration.fontScale = 1.0f;
            resources.updateConfiguration(configuration, resources.getDisplayMetrics());
        }
        return resources;
    }
}
