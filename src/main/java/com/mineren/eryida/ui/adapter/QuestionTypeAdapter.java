/*
 * Feeds QuestionType names into an AdapterView as plain text rows, without any selected-row
 * styling, and reuses each row's holder through its view tag.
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
 * 类别选择
 */
public class QuestionTypeAdapter extends BaseAdapter {

    private ArrayList<QuestionType> groups;

    private LayoutInflater mLayoutInflater;


    private Context mContext;


    public QuestionTypeAdapter(Context context, ArrayList<QuestionType> data) {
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
        // The id is the position, not a value from the QuestionType.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        // A new row is inflated from popupwindow_question_type_item and gets a holder stored as
        // its tag. A recycled row reuses that holder, so the text view is looked up only once per
        // row.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = mLayoutInflater.inflate(R.layout.popupwindow_question_type_item, null);
            convertView.setTag(holder);
            holder.groupItemTextView = convertView.findViewById(R.id.tv_item);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Only the text changes per position, since nothing else in the row is styled.
        holder.groupItemTextView.setText(groups.get(position).getQATypeName());


        return convertView;
    }


    static class ViewHolder {
        TextView groupItemTextView;
    }
}
