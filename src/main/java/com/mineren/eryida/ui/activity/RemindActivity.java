/*
 * Shows a tabbed pager with one RemindDetailFragment for each entry of the remind_fragment string
 * array; each fragment gets its index under "fragmentFlag". The toolbar title comes from the
 * "title" extra, or a fixed default when that extra is null or empty. The activity registers
 * itself as a page-change listener, but all three of its callbacks have empty bodies.
 */
package com.mineren.eryida.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.tabs.TabLayout;
import com.mineren.eryida.R;
import com.mineren.eryida.ui.adapter.ViewPagerAdapter;
import com.mineren.eryida.ui.fragment.RemindDetailFragment;
import com.mineren.eryida.utils.TextUtil;

import java.util.ArrayList;
import java.util.List;

public class RemindActivity extends BaseToolBarActivity implements ViewPager.OnPageChangeListener {
    @BindView(R.id.super_toolbar)
    Toolbar    toolbar;
    @BindView(R.id.super_title)
    TextView   mTitle;
    @BindView(R.id.tl_remind)
    TabLayout  mTlRemind;
    @BindView(R.id.vp_remind)
    ViewPager  mPager;

    /**
     * Read from the intent extra; enter(Context) leaves it unset, which leads to the default
     * title.
     */
    String title;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_remind);
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        title = getIntent().getStringExtra("title");
        // TextUtil.isEmpty is what picks the fallback, so both a missing extra and an empty string
        // give the default title.
        if (TextUtil.isEmpty(title)){
            mTitle.setText("我的提醒");
        } else {
            mTitle.setText(title);
        }
        initView();
    }

    private void initView() {
        // The array's length sets how many fragments and tabs there are. With three titles, for
        // example, the fragments get fragmentFlag 0, 1 and 2, in array order.
        String[] fragmentTitle = getResources().getStringArray(R.array.remind_fragment);
        List<Fragment> fragments = new ArrayList<>();
        for (int i = 0; i < fragmentTitle.length; i++) {
            Bundle bundle = new Bundle();
            bundle.putInt("fragmentFlag", i);
            RemindDetailFragment fragment = new RemindDetailFragment();
            fragment.setArguments(bundle);
            fragments.add(fragment);
            mTlRemind.addTab(mTlRemind.newTab());
        }
        // The adapter is given both the titles and the fragments, which line up by index.
        ViewPagerAdapter pagerAdapter = new ViewPagerAdapter(getSupportFragmentManager(), fragmentTitle, fragments);
        mPager.setAdapter(pagerAdapter);
        mPager.addOnPageChangeListener(this);
        mTlRemind.setTabMode(TabLayout.MODE_FIXED);
        mTlRemind.setTabsFromPagerAdapter(pagerAdapter);
        // setupWithViewPager comes after setAdapter; it rebuilds the tabs from the pager's
        // adapter, which replaces the blank tabs added in the loop.
        mTlRemind.setupWithViewPager(mPager);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    public static void enter(Context context) {
        context.startActivity(new Intent(context, RemindActivity.class));
    }

    /**
     * Only "title" is read in onCreate; the value stored under "url" is not read there.
     */
    public static void enter(Context context, String title, String url) {
        Intent intent = new Intent(context, RemindActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("url", url);
        context.startActivity(intent);
    }
    @Override
    public void onPageScrolled(int i, float v, int i1) {

    }

    @Override
    public void onPageSelected(int i) {

    }

    @Override
    public void onPageScrollStateChanged(int i) {
    }
}
