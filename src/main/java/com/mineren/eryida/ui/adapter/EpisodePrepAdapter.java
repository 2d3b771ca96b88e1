/*
 * Lays out episodes as equal cells, each a fifth of the screen wide, like EpisodeAdapter, but
 * without enrollment or courseware styling. The check tag is always hidden, the play icon follows
 * isPlaying(), and every cell is clickable. A click marks its episode as playing and reports the
 * bound position through the nested OnItemClickListener's onPrepItemClick.
 */
package com.mineren.eryida.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mineren.eryida.R;
import com.mineren.eryida.model.Original.Episode;

/**
 * 课程列表
 */
public class EpisodePrepAdapter extends BaseLoadMoreRecyclerAdapter<Episode, EpisodePrepAdapter.ViewHolder> {

    public static final String OPEN = "Open";
    private Context mContext;
    private OnItemClickListener onItemClickListener;

    /**
     * 设置条目点击事件
     *
     * @param onItemClickListener 接口
     */
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public EpisodePrepAdapter(Context context) {
        mContext = context;
    }

    @Override
    public ViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(mContext).inflate(R.layout.item_video, parent, false);
        // 每个条目占屏幕宽度的五分之一
        int width = mContext.getApplicationContext().getResources().getDisplayMetrics().widthPixels / 5;
        // With integer division first, a 720-pixel-wide screen gives width 144, 144 / 72 = 2, and
        // height 104.
        int height = width / 72 * 52;
        itemView.setLayoutParams(new RelativeLayout.LayoutParams(width, height));
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindItemViewHolder(final ViewHolder holder, final int position) {
        Episode item = getItem(position);
        holder.mTvEpisode.setText(String.valueOf(item.getCourseNum()));
        // The tag is hidden on every bind, so a recycled holder never keeps a visible tag.
        holder.mTvCheck.setVisibility(View.INVISIBLE);
        holder.mIvPlaying.setVisibility(item.isPlaying() ? View.VISIBLE : View.INVISIBLE);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The flag is set before the listener is called, so a rebind of this position
                // shows the play icon.
                getItem(position).setPlaying(true);
                onItemClickListener.onPrepItemClick(holder.itemView, position);
            }
        });
    }

    /**
     * This nested callback has its own method, onPrepItemClick, distinct from the shared
     * OnItemClickListener that EpisodeAdapter uses.
     */
    public interface OnItemClickListener {
        /**
         * 点击事件
         *
         * @param view 视图
         * @param pos  位置
         */
        void onPrepItemClick(View view, int pos);
    }

    /**
     * ButterKnife.bind fills these fields through EpisodePrepAdapter$ViewHolder_ViewBinding.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_episode)
        TextView mTvEpisode;
        @BindView(R.id.tv_check)
        TextView mTvCheck;
        @BindView(R.id.iv_playing)
        ImageView mIvPlaying;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }


}
