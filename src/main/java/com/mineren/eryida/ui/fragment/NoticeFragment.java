/*
 * Hosts the notice tabs. For each title in the remind_fragment string array it builds a
 * NoticeDetailFragment with the title's index as fragmentFlag. It then puts those fragments in the
 * ViewPager through ViewPagerAdapter and links the TabLayout, so tab and page selection follow
 * each other.
 */
package com.mineren.eryida.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.tabs.TabLayout;
import com.mineren.eryida.R;
import com.mineren.eryida.ui.adapter.ViewPagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 通知：学院通知 (fragmentFlag 0) 与 学习中心通知 (fragmentFlag 1)，由 TabLayout 切换
 */
public class NoticeFragment extends Fragment {

    @BindView(R.id.tl_notice)
    TabLayout mTlNotice;
    @BindView(R.id.vp_notice)
    ViewPager mPager;

    public static NoticeFragment newInstance() {
        return new NoticeFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_notice, container, false);
        ButterKnife.bind(this, view);
        // Must follow bind, since initView uses mPager and mTlNotice.
        initView();
        return view;
    }

    private void initView() {
        String[] titles = getResources().getStringArray(R.array.remind_fragment);
        List<Fragment> list = new ArrayList<>();
        for (int i = 0; i < titles.length; i++) {
            Bundle bundle = new Bundle();
            // The flag is the index in the title array, so the order of that array decides which
            // page gets which flag.
            bundle.putInt("fragmentFlag", i);
            NoticeDetailFragment fragment = new NoticeDetailFragment();
            fragment.setArguments(bundle);
            list.add(fragment);
        }
        // The child fragment manager ties the pages to this fragment's lifecycle instead of the
        // activity's.
        mPager.setAdapter(new ViewPagerAdapter(getChildFragmentManager(), titles, list));
        mTlNotice.setTabMode(TabLayout.MODE_FIXED);
        // Builds the tabs from the adapter's page titles, which is why the adapter is set first.
        mTlNotice.setupWithViewPager(mPager);
    }
}
