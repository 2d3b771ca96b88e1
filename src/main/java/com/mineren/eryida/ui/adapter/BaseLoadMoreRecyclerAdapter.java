/*
 * Adapter base that keeps its own copy of the data and can append a one-row footer. Subclasses
 * supply item holders and binding, while this class handles counting, view types and the footer,
 * which shows only while setLoadMore(true) is in effect. Every data or footer change calls
 * notifyDataSetChanged, so the whole list rebinds.
 */
package com.mineren.eryida.ui.adapter;

import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.mineren.eryida.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 可加载更多的列表适配器
 * 还有下一页时在列表末尾显示“加载中...”的脚布局
 *
 * @param <T>  数据类型
 * @param <VH> 条目的 ViewHolder
 */
public abstract class BaseLoadMoreRecyclerAdapter<T, VH extends RecyclerView.ViewHolder>
        extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final int TYPE_ITEM = 0;
    /**
     * Negative so it cannot equal TYPE_ITEM; subclasses always receive TYPE_ITEM as viewType,
     * since getItemViewType returns only these two values.
     */
    private static final int TYPE_FOOTER = -1;

    /**
     * Owned by the adapter: setDatas and addMoreDatas copy the elements in, so later changes to a
     * caller's list are not seen here.
     */
    private final List<T> mDatas = new ArrayList<>();
    private boolean mLoadMore;

    public abstract VH onCreateItemViewHolder(ViewGroup parent, int viewType);

    public abstract void onBindItemViewHolder(VH holder, int position);

    public T getItem(int position) {
        return mDatas.get(position);
    }

    /**
     * 替换数据
     */
    public void setDatas(List<T> datas) {
        mDatas.clear();
        if (datas != null) {
            mDatas.addAll(datas);
        }
        notifyDataSetChanged();
    }

    /**
     * 追加数据，null 不追加
     */
    public void addMoreDatas(List<T> datas) {
        // An empty page also skips the refresh.
        if (datas == null || datas.isEmpty()) {
            return;
        }
        mDatas.addAll(datas);
        notifyDataSetChanged();
    }

    /**
     * 数据条数（不含脚布局）
     */
    public int getDataCount() {
        return mDatas.size();
    }

    /**
     * 是否显示“加载中...”脚布局
     */
    public void setLoadMore(boolean loadMore) {
        if (mLoadMore != loadMore) {
            mLoadMore = loadMore;
            notifyDataSetChanged();
        }
    }

    private boolean isFooter(int position) {
        // With 20 items and loadMore on, getItemCount is 21 and only position 20 is the footer;
        // with loadMore off, no position matches.
        return mLoadMore && position == mDatas.size();
    }

    @Override
    public int getItemCount() {
        return mDatas.size() + (mLoadMore ? 1 : 0);
    }

    @Override
    public int getItemViewType(int position) {
        return isFooter(position) ? TYPE_FOOTER : TYPE_ITEM;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_FOOTER) {
            TextView footer = new TextView(parent.getContext());
            // 12 dp converted to pixels and truncated: density 2.0 gives 24, density 1.5 gives 18.
            int padding = (int) (12 * parent.getResources().getDisplayMetrics().density);
            footer.setPadding(0, padding, 0, padding);
            footer.setGravity(Gravity.CENTER);
            footer.setText(R.string.loading_more);
            footer.setLayoutParams(new RecyclerView.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            return new FooterViewHolder(footer);
        }
        return onCreateItemViewHolder(parent, viewType);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The footer text is fixed when the footer is created, so nothing is bound for it. Every
        // other position holds a VH from onCreateItemViewHolder, which matches the cast.
        if (!isFooter(position)) {
            onBindItemViewHolder((VH) holder, position);
        }
    }

    static class FooterViewHolder extends RecyclerView.ViewHolder {
        FooterViewHolder(TextView itemView) {
            super(itemView);
        }
    }
}
