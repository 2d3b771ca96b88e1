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
 * 我的提问列表
 */
public class MyQuestionAdapter extends BaseLoadMoreRecyclerAdapter<Question, MyQuestionAdapter.ViewHolder> {

    private Context mContext;
    private OnItemClickListener onItemClickListener;

    public MyQuestionAdapter(Context context) {
        mContext = context;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public ViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(mContext).inflate(R.layout.item_question, parent, false);
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindItemViewHolder(ViewHolder holder, int position) {

        Question question = getItem(position);
        holder.mTvTitle.setText(question.getTitle());
        holder.mTvDate.setText(question.getCreateDate());
        holder.mTvAnswer.setText(question.getIsAnswer() == 1 ? R.string.question_answered : R.string.question_not_answered);

        if (onItemClickListener != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onItemClickListener.onItemClick(holder.itemView, position);
                }
            });
        }
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_title)
        TextView mTvTitle;
        @BindView(R.id.tv_date)
        TextView mTvDate;
        @BindView(R.id.tv_answer)
        TextView mTvAnswer;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}
