/*
 * Shows reminders in a load-more RecyclerView list. Each row's holder looks up its views once,
 * when it is created. Each bind fills the title, content and date from the Remind at that position
 * and shows a dot badge while the reminder is unread. A listener passed to setOnItemClickListener
 * receives the row view and its position on a tap.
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

import cn.bingoogolapple.badgeview.BGABadgeView;

import com.mineren.eryida.R;
import com.mineren.eryida.listener.OnItemClickListener;
import com.mineren.eryida.model.Original.Remind;

public class RemindAdapter extends BaseLoadMoreRecyclerAdapter<Remind, RemindAdapter.ViewHolder> {

    private Context mContext;
    private OnItemClickListener onItemClickListener;

    public RemindAdapter(Context context) {
        mContext = context;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }


    @Override
    public ViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(mContext).inflate(R.layout.item_remind, parent, false);
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindItemViewHolder(ViewHolder holder, int position) {

        Remind remind = getItem(position);
        // isRead is an int. 0 means unread and shows the circle badge; any other value hides it,
        // which also clears a badge left on a recycled row.
        if (remind.isRead()==0) {
            holder.mBga.showCirclePointBadge();
        } else {
            holder.mBga.hiddenBadge();
        }

        holder.mTvTitle.setText(remind.getTitle());
        // The content text goes into the view held as mTvType.
        holder.mTvType.setText(remind.getContent());
        holder.mTvDate.setText(remind.getCreateDate());

        // A click handler is attached only if a listener was set before this bind.
        if (onItemClickListener != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // position is the value captured at bind time, so a row that moves without
                    // being rebound still reports its old index.
                    onItemClickListener.onItemClick(holder.itemView, position);
                }
            });
        }
    }

    /**
     * The constructor fills the annotated fields from itemView, so every field is set before
     * onBindItemViewHolder runs.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_title)
        TextView mTvTitle;
        @BindView(R.id.tv_type)
        TextView mTvType;
        @BindView(R.id.tv_date)
        TextView mTvDate;
        @BindView(R.id.bga)
        BGABadgeView mBga;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}
