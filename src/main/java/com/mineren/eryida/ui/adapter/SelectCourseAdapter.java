/*
 * Lists courses in a load-more RecyclerView and draws open and unopened courses differently. Each
 * bind first sets the name, the attended and theory hour counts, and the visibility of the
 * not-open label. Only when a click listener has been set does it then choose the open or closed
 * style: the image, the text colours, the date shown and its caption. Open rows forward taps and
 * long presses to the listener with the bound position. Closed rows are disabled.
 */
package com.mineren.eryida.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.mineren.eryida.R;
import com.mineren.eryida.listener.OnItemClickListener;
import com.mineren.eryida.model.Original.Course;
import com.mineren.eryida.utils.TextUtil;
import com.mineren.eryida.widget.RoundCornerImageView;

public class SelectCourseAdapter extends BaseLoadMoreRecyclerAdapter<Course, SelectCourseAdapter.ViewHolder> {

    private Context mContext;
    private OnItemClickListener onItemClickListener;

    public SelectCourseAdapter(Context context) {
        mContext = context;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }


    @Override
    public ViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(mContext).inflate(R.layout.item_select_course, parent, false);
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindItemViewHolder(ViewHolder holder, int position) {

        Course course = getItem(position);
        // If getExamSituation is empty, the course name is shown alone. Otherwise the re_study
        // format string, filled with the exam status, is appended to the name: name N with status
        // S becomes N followed by re_study formatted with S.
        holder.mTvCourse.setText(TextUtil.isEmpty(course.getExamSituation()) ? course.getCourseName() :
                TextUtils.concat(course.getCourseName(), String.format(mContext.getString(R.string.re_study), course.getExamSituation())));
        holder.mTvEpisodeComplete.setText(String.valueOf(course.getAttendanceNumber()));
        holder.mTvEpisodeTotal.setText(String.valueOf(course.getTheoryHours()));
        // isOpen is compared with 1. The value 1 hides the not-open label, and any other value
        // shows it.
        holder.mTvYetOpen.setVisibility(course.isOpen() == 1 ? View.GONE : View.VISIBLE);

        // The image, colours, date and end caption below are set only inside this check, that is,
        // only when a listener exists.
        if (onItemClickListener != null) {
            if (course.isOpen() == 1) {
                // The row is re-enabled because a recycled holder may have been disabled by the
                // closed branch.
                holder.itemView.setEnabled(true);
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        onItemClickListener.onItemClick(holder.itemView, position);
                    }
                });

                holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View view) {
                        onItemClickListener.onItemLongClick(holder.itemView, position);
                        // Returning true consumes the long press, so a normal click is not also
                        // delivered after it.
                        return true;
                    }
                });

                // Glide shows the placeholder while the image loads and bg_course if the load
                // fails.
                Glide.with(mContext).load(course.getCourseBasicPIC()).placeholder(R.drawable.corners_error_course).error(R.drawable.bg_course).into(holder.mIvCourse);
                holder.mTvCourse.setTextColor(mContext.getResources().getColor(R.color.text_color_bar));
                holder.mTvEpisodeComplete.setTextColor(mContext.getResources().getColor(R.color.text_color_bar));
                holder.mTvEpisodeTotal.setTextColor(mContext.getResources().getColor(R.color.text_color_bar));
                // An open course shows the attendance end date together with the dead_line
                // caption.
                holder.mTvDate.setText(course.getAttendanceEnd());
                holder.mTvDate.setTextColor(mContext.getResources().getColor(R.color.text_color_bar));
                holder.mTvComplete.setTextColor(mContext.getResources().getColor(R.color.text_color_bar));
                holder.mTvTotal.setTextColor(mContext.getResources().getColor(R.color.text_color_bar));
                holder.mTvEnd.setText(mContext.getString(R.string.dead_line));
                holder.mTvEnd.setTextColor(mContext.getResources().getColor(R.color.text_color_bar));
            } else {
                // A disabled item view does not deliver clicks, so no handlers are attached in
                // this branch.
                holder.itemView.setEnabled(false);
                // A closed course loads its image from getColseCourseBasicPIC and falls back to
                // bg_course_none if the load fails.
                Glide.with(mContext).load(course.getColseCourseBasicPIC()).placeholder(R.drawable.corners_error_course).error(R.drawable.bg_course_none).into(holder.mIvCourse);
                holder.mTvCourse.setTextColor(mContext.getResources().getColor(R.color.text_not_open));
                holder.mTvEpisodeComplete.setTextColor(mContext.getResources().getColor(R.color.text_not_open));
                holder.mTvEpisodeTotal.setTextColor(mContext.getResources().getColor(R.color.text_not_open));
                // A closed course shows the attendance start date together with the open_line
                // caption.
                holder.mTvDate.setText(course.getAttendanceStart());
                holder.mTvDate.setTextColor(mContext.getResources().getColor(R.color.text_not_open));
                holder.mTvComplete.setTextColor(mContext.getResources().getColor(R.color.text_not_open));
                holder.mTvTotal.setTextColor(mContext.getResources().getColor(R.color.text_not_open));
                holder.mTvEnd.setText(mContext.getString(R.string.open_line));
                holder.mTvEnd.setTextColor(mContext.getResources().getColor(R.color.text_not_open));
            }
        }
    }

    /**
     * The constructor fills the annotated fields from itemView.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_course)
        RoundCornerImageView mIvCourse;
        @BindView(R.id.tv_yet_open)
        TextView mTvYetOpen;
        @BindView(R.id.tv_course_name)
        TextView mTvCourse;
        @BindView(R.id.tv_episode_total)
        TextView mTvEpisodeTotal;
        @BindView(R.id.tv_episode_complete)
        TextView mTvEpisodeComplete;
        @BindView(R.id.tv_date)
        TextView mTvDate;
        @BindView(R.id.tv_total)
        TextView mTvTotal;
        @BindView(R.id.tv_complete)
        TextView mTvComplete;
        @BindView(R.id.tv_end)
        TextView mTvEnd;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
