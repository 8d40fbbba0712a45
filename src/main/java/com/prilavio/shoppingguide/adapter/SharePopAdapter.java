/*
 * Adapts PopShareBean entries into grid cells that each show an icon and a caption. getView
 * inflates a cell once against the parent without attaching it, and caches both views in a holder
 * kept in the view tag. On every bind it sets the caption and the icon from the entry.
 */
package com.prilavio.shoppingguide.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.prilavio.shoppingguide.R;
import com.prilavio.shoppingguide.model.PopShareBean;

import java.util.List;

public class SharePopAdapter extends BaseAdapter {
    private Context context;
    private List<PopShareBean> items;

    public SharePopAdapter(Context context, List<PopShareBean> items) {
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
        return super.getItemViewType(position);
    }

    @SuppressLint("InflateParams")
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        SharePopViewHolder holder;
        if (convertView == null) {
            holder = new SharePopViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.item_grid_share_pop, parent, false);
            holder.icon = (ImageView) convertView.findViewById(R.id.image_pop_share_icon);
            holder.textView = (TextView) convertView.findViewById(R.id.tv_pop_share_txt);
            convertView.setTag(holder);
        } else {
            holder = (SharePopViewHolder) convertView.getTag();
        }
        holder.textView.setText(items.get(position).getItemName());
        // getItemIcon is used as a drawable resource id and applied as the ImageView background,
        // not as its image source; an id of 0 clears the background.
        holder.icon.setBackgroundResource(items.get(position).getItemIcon());
        return convertView;
    }

    private class SharePopViewHolder {
        ImageView icon;
        TextView textView;
    }

}
