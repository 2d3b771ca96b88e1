/*
 * Backs a list of semesters, for example inside a popup, with one text row per Semester name and a
 * single highlighted row. setSelectItem only stores the highlighted position. getView reads it as
 * rows are drawn, so a new selection appears the next time the list redraws. Rows reuse
 * convertView, with a holder kept in the view's tag, to skip inflation and view lookup.
 */
package com.mineren.eryida.ui.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.mineren.eryida.R;
import com.mineren.eryida.model.Original.Semester;

import java.util.List;

public class SelectSeasonAdapter extends BaseAdapter {

    private Context mContext;
    private List<Semester> groups;
    private LayoutInflater mLayoutInflater;
    /**
     * Defaults to 0, so the first semester is highlighted until setSelectItem is called.
     */
    private int selectItem;

    public SelectSeasonAdapter(Context context, List<Semester> groups) {
        this.mContext = context;
        this.groups = groups;
        this.mLayoutInflater = LayoutInflater.from(context);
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
        // The list position doubles as the item id.
        return position;
    }

    @SuppressLint("InflateParams")
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        if (convertView == null) {
            holder = new ViewHolder();
            // The row is inflated with a null parent, so layout params from the root of the row
            // layout are not applied. The InflateParams lint warning is suppressed above for this
            // reason.
            convertView = mLayoutInflater.inflate(
                    R.layout.popupwindow_select_season_group_item, null);
            // Storing the holder in the tag lets a reused row skip findViewById.
            convertView.setTag(holder);
            holder.groupItemTextView = convertView
                    .findViewById(R.id.tv_group_item);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        holder.groupItemTextView.setText(groups.get(position).getName());
        // Both branches set a text colour and a background, because a reused row may still carry
        // the other state. For example, with selectItem at 2, only row 2 gets the term_press
        // background.
        if (position == selectItem) {
            holder.groupItemTextView.setTextColor(mContext.getResources().getColor(R.color.text_course_popup));
            convertView.setBackgroundResource(R.drawable.term_press);
        } else {
            holder.groupItemTextView.setTextColor(mContext.getResources().getColor(R.color.white));
            convertView.setBackgroundResource(R.drawable.select_popu_item);
        }
        return convertView;
    }

    public void setSelectItem(int selectItem) {
        this.selectItem = selectItem;
    }

    static class ViewHolder {
        TextView groupItemTextView;
    }

}
