/*
 * Adapts a list of PopMoreBean entries into grid cells that each show only the entry's item name.
 * getView inflates a cell once, caches its TextView in a holder stored as the view tag, and on
 * reuse only resets the text.
 */
package com.prilavio.shoppingguide.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.prilavio.shoppingguide.R;
import com.prilavio.shoppingguide.model.PopMoreBean;

import java.util.List;

public class MorePopAdapter extends BaseAdapter {
    private Context context;
    private List<PopMoreBean> items;

    public MorePopAdapter(Context context, List<PopMoreBean> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        // Returns the BaseAdapter default of one view type for every position, so any recycled
        // view can serve any row.
        return super.getItemViewType(position);
    }

    @SuppressLint("InflateParams")
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        MorePopViewHolder holder;
        if (convertView == null) {
            holder = new MorePopViewHolder();
            // Inflating against parent with attachToRoot false makes the cell's root layout
            // parameters come from the parent type without adding the cell to the parent; the
            // adapter view attaches the returned view itself.
            convertView = LayoutInflater.from(context).inflate(R.layout.item_grid_more_pop, parent, false);
            holder.nameView = (TextView) convertView.findViewById(R.id.tv_pop_item_name);
            convertView.setTag(holder);
        } else {
            holder = (MorePopViewHolder) convertView.getTag();
        }
       String itemName = items.get(position).getItemName();
        holder.nameView.setText(itemName);
        return convertView;
    }

    private class MorePopViewHolder {
        TextView nameView;
    }

}
