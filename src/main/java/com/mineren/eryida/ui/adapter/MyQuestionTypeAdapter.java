/*
 * Feeds a list of QuestionType names into an AdapterView, one text row per entry, and highlights
 * the row at selectItem with a different text color and background. Rows are reused through the
 * holder stored in each view's tag.
 */
package com.mineren.eryida.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.mineren.eryida.R;
import com.mineren.eryida.model.Original.QuestionType;

import java.util.ArrayList;

/**
 * 类别
 */
public class MyQuestionTypeAdapter extends BaseAdapter {
    private ArrayList<QuestionType> groups;

    private LayoutInflater mLayoutInflater;


    /**
     * Index of the highlighted row. It starts at 0, so the first row is highlighted until
     * setSelectItem is called.
     */
    private int selectItem;
    private Context mContext;


    public MyQuestionTypeAdapter(Context context, ArrayList<QuestionType> data) {
        this.mContext = context;
        this.groups = data;

        mLayoutInflater = LayoutInflater.from(mContext);
    }

    @Override
    public int getCount() {
        return groups.size();
    }

    @Override
    public Object getItem(int position) {
        return groups.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is the position itself, not a value taken from the QuestionType.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        // A fresh row gets a new holder stored as its tag, and a recycled row reuses the holder
        // found there.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = mLayoutInflater.inflate(R.layout.popupwindow_select_season_group_item, null);
            convertView.setTag(holder);
            holder.groupItemTextView = convertView.findViewById(R.id.tv_group_item);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        holder.groupItemTextView.setText(groups.get(position).getQATypeName());
        // Both branches set the color and the background, so a recycled row loses any earlier
        // highlight.
        if (position == selectItem) {
            holder.groupItemTextView.setTextColor(mContext.getResources().getColor(R.color.text_course_popup));
            convertView.setBackgroundResource(R.drawable.term_press);
        } else {
            holder.groupItemTextView.setTextColor(mContext.getResources().getColor(R.color.white));
            convertView.setBackgroundResource(R.drawable.select_popu_item);
        }

        return convertView;
    }

    /**
     * This only records the index, so rows already on screen keep their colors until getView runs
     * again, for example after notifyDataSetChanged.
     */
    public void setSelectItem(int selectItem) {
        this.selectItem = selectItem;
    }

    static class ViewHolder {
        TextView groupItemTextView;
    }
}
