/*
 * Shows notices as rows of title, author and publish time on top of the load-more base, which
 * supplies the footer and the data list. A row click reports the row's view and position to the
 * listener set with setOnItemClickListener.
 */
package com.mineren.eryida.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mineren.eryida.R;
import com.mineren.eryida.listener.OnItemClickListener;
import com.mineren.eryida.model.Original.Notice;

/**
 * 通知列表：标题、发布人、发布时间
 */
public class NoticeAdapter extends BaseLoadMoreRecyclerAdapter<Notice, NoticeAdapter.ViewHolder> {

    private Context mContext;
    private OnItemClickListener onItemClickListener;

    public NoticeAdapter(Context context) {
        mContext = context;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public ViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
        // Inflated against parent to get its layout params but not attached; RecyclerView attaches
        // it itself.
        View itemView = LayoutInflater.from(mContext).inflate(R.layout.item_notice, parent, false);
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindItemViewHolder(ViewHolder holder, int position) {
        Notice notice = getItem(position);

        holder.mTvTitle.setText(notice.getTitle());
        holder.mTvAuthor.setText(notice.getAuther());
        holder.mTvDate.setText(notice.getPublishDateTime());

        // Checked at bind time, so the listener must be set before rows are bound; rows bound
        // while it is null get no click handler until they are rebound.
        if (onItemClickListener != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // position is the value captured at bind time; every data change in this
                    // adapter goes through notifyDataSetChanged, which rebinds rows and refreshes
                    // it.
                    onItemClickListener.onItemClick(holder.itemView, position);
                }
            });
        }
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_title)
        TextView mTvTitle;
        @BindView(R.id.tv_author)
        TextView mTvAuthor;
        @BindView(R.id.tv_date)
        TextView mTvDate;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}
