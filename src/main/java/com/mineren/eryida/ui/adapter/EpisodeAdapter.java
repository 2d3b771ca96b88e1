/*
 * Lays out a course's episodes as equally sized cells and styles each one by enrollment state and
 * courseware type. BaseLoadMoreRecyclerAdapter supplies the items through getItem and calls the
 * two item hooks overridden here. Only enrolled episodes whose courseware type is neither DOWNLOAD
 * nor NOT_OPEN are enabled and can show the play marker. Clicking such a cell marks its episode as
 * playing and passes the position to the listener given to setOnItemClickListener.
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
import com.mineren.eryida.listener.OnItemClickListener;
import com.mineren.eryida.model.Original.Episode;
import com.mineren.eryida.utils.DensityUtil;
import com.mineren.eryida.utils.TextUtil;

/**
 * 课程列表
 */
public class EpisodeAdapter extends BaseLoadMoreRecyclerAdapter<Episode, EpisodeAdapter.ViewHolder> {

    /**
     * OPEN is compared with getAppIsOpen(), and DOWNLOAD and NOT_OPEN with getCoursewareType(),
     * all through TextUtil.isEquals.
     */
    public static final  String OPEN = "Open";
    public static final  String DOWNLOAD = "Download";
    public static final  String ONLINE = "Online";
    public static final  String NOT_OPEN = "NotOpened";
    public static final  String NO_OPEN = "NoOpen";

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

    public EpisodeAdapter(Context context) {
        mContext = context;
    }

    @Override
    public ViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
        // Inflating against parent without attaching leaves adding the view to RecyclerView
        // itself.
        View itemView = LayoutInflater.from(mContext).inflate(R.layout.item_video, parent, false);
        // 每个条目占屏幕宽度的五分之一
        int width = mContext.getApplicationContext().getResources().getDisplayMetrics().widthPixels / 5;
        // Integer division runs first, so the height is a multiple of 52: a 1080-pixel-wide screen
        // gives width 216, 216 / 72 = 3, and height 156.
        int height = width / 72 * 52;
        itemView.setLayoutParams(new RelativeLayout.LayoutParams(width, height));
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindItemViewHolder(final ViewHolder holder, final int position) {
        Episode item = getItem(position);
        holder.mTvEpisode.setText(String.valueOf(item.getCourseNum()));
        // Each of the four branches sets the number color, the check tag's text, visibility,
        // padding and background, the play icon's visibility and the enabled state, because a
        // recycled holder would otherwise keep the previous episode's look.
        if (TextUtil.isEquals(item.getAppIsOpen(), OPEN)) {    //已报名
            // Downloadable courseware gets a greyed number, a pc_play tag with 2dp padding, no
            // play icon and a disabled cell.
            if (TextUtil.isEquals(item.getCoursewareType(), DOWNLOAD)) {
                holder.mTvEpisode.setTextColor(mContext.getResources().getColor(R.color.bg_course_yet_open));
                holder.mTvCheck.setVisibility(View.VISIBLE);
                holder.mTvCheck.setPadding(DensityUtil.dip2px(mContext, 2), 0, DensityUtil.dip2px(mContext, 2), 0);
                holder.mTvCheck.setText(mContext.getString(R.string.pc_play));
                holder.mTvCheck.setBackgroundColor(mContext.getResources().getColor(R.color.bg_course_yet_open));
                holder.mIvPlaying.setVisibility(View.INVISIBLE);
                holder.itemView.setEnabled(false);
            } else if (TextUtil.isEquals(item.getCoursewareType(), NOT_OPEN)) {//未开课
                holder.mTvEpisode.setTextColor(mContext.getResources().getColor(R.color.bg_course_yet_open));
                holder.mTvCheck.setVisibility(View.VISIBLE);
                holder.mTvCheck.setPadding(DensityUtil.dip2px(mContext, 2), 0, DensityUtil.dip2px(mContext, 2), 0);
                holder.mTvCheck.setText(mContext.getString(R.string.not_open));
                holder.mTvCheck.setBackgroundColor(mContext.getResources().getColor(R.color.bg_course_yet_open));
                holder.mIvPlaying.setVisibility(View.INVISIBLE);
                holder.itemView.setEnabled(false);
            } else {
                holder.mTvEpisode.setTextColor(mContext.getResources().getColor(R.color.text_color_bar));
                holder.mTvCheck.setText(mContext.getString(R.string.check));
                // The check tag shows only when getIsAttSussce() is nonzero, and here its padding
                // is 7dp instead of 2dp.
                holder.mTvCheck.setVisibility(item.getIsAttSussce() == 0 ? View.INVISIBLE : View.VISIBLE);
                holder.mTvCheck.setBackgroundColor(mContext.getResources().getColor(R.color.bg_episode_check));
                holder.mTvCheck.setPadding(DensityUtil.dip2px(mContext, 7), 0, DensityUtil.dip2px(mContext, 7), 0);
                // The play icon follows isPlaying(), which the click handler below sets.
                holder.mIvPlaying.setVisibility(item.isPlaying() ? View.VISIBLE : View.INVISIBLE);
                holder.itemView.setEnabled(true);
            }
        } else {//未报名
            holder.mTvEpisode.setTextColor(mContext.getResources().getColor(R.color.bg_course_yet_open));
            holder.mTvCheck.setVisibility(View.VISIBLE);
            holder.mTvCheck.setPadding(DensityUtil.dip2px(mContext, 2), 0, DensityUtil.dip2px(mContext, 2), 0);
            holder.mTvCheck.setText(mContext.getString(R.string.not_open));
            holder.mTvCheck.setBackgroundColor(mContext.getResources().getColor(R.color.bg_course_yet_open));
            holder.mIvPlaying.setVisibility(View.INVISIBLE);
            holder.itemView.setEnabled(false);
        }
        // The listener is set on every cell, but a disabled item view does not deliver clicks, so
        // only enabled episodes reach it. The position is the one captured at bind time, and the
        // item is flagged as playing before the listener runs.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getItem(position).setPlaying(true);
                onItemClickListener.onItemClick(holder.itemView, position);
            }
        });
        // Returning true consumes the long press, so no click fires when it is released.
        holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                return true;
            }
        });
    }

    /**
     * ButterKnife.bind fills these fields through EpisodeAdapter$ViewHolder_ViewBinding, so they
     * must stay non-private.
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
