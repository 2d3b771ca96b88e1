/*
 * Shows the messages of one question thread, each row with a heading, content and creation date.
 * The heading depends on isAnswer(). The question at position 0 with value 5 sets mTitle and shows
 * it as ask_type. Rows with 0 show pump_type with that stored title, and rows with 1 show
 * answer_type in the answer color.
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
import com.mineren.eryida.model.Original.Question;

/**
 * 答疑内容
 */
public class QuestionDetailAdapter extends BaseLoadMoreRecyclerAdapter<Question, QuestionDetailAdapter.ViewHolder> {
    private Context mContext;
    private OnItemClickListener onItemClickListener;

    /**
     * Title of the position-0 question, shared across binds. It stays empty until that row has
     * been bound, so a 0 row bound earlier formats an empty title.
     */
    private String mTitle = "";


    public QuestionDetailAdapter(Context context) {
        mContext = context;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public ViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(mContext).inflate(R.layout.item_question_detail, parent, false);
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindItemViewHolder(ViewHolder holder, final int position) {
        Question item = getItem(position);

        // A 5 at any other position, or any value other than 0 and 1, leaves the title text and
        // color unchanged.
        if (item.isAnswer() == 5 && position == 0) {
            mTitle = item.getTitle();
            holder.mTvTitle.setText(String.format(mContext.getString(R.string.ask_type), mTitle));
            holder.mTvTitle.setTextColor(mContext.getResources().getColor(R.color.edit_text_cursor_color));
        } else if (item.isAnswer() == 0) {
            holder.mTvTitle.setText(String.format(mContext.getString(R.string.pump_type), mTitle));
            holder.mTvTitle.setTextColor(mContext.getResources().getColor(R.color.edit_text_cursor_color));
        } else if (item.isAnswer() == 1) {
            holder.mTvTitle.setText(mContext.getString(R.string.answer_type));
            holder.mTvTitle.setTextColor(mContext.getResources().getColor(R.color.text_teacher_answer));
        }

        // Content and date are set for every row, whatever its type.
        holder.mTvContent.setText(item.getContent());
        holder.mTvDate.setText(item.getCreateDate());
    }

    /**
     * ButterKnife.bind fills these fields through QuestionDetailAdapter$ViewHolder_ViewBinding.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_title)
        TextView mTvTitle;
        @BindView(R.id.tv_content)
        TextView mTvContent;
        @BindView(R.id.tv_date)
        TextView mTvDate;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }


}
