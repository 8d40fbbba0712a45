/*
 * Feeds a list of strings to an AdapterView as single TextView cells, each given a fixed width of
 * about a quarter of the screen. The constructor computes that width once, and getView applies it
 * only when a cell is first inflated, so recycled cells keep it. The row equal to the selected
 * position passed at construction is drawn in the theme colour, and every other row is drawn in
 * the primary text colour.
 */
package com.prilavio.shoppingguide.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.prilavio.shoppingguide.R;
import com.prilavio.shoppingguide.util.common.DensityUtil;

import java.util.List;

public class CategoryTextAdapter extends BaseAdapter {
    private LayoutInflater inflater = null;
    private Context context;
    private List<String> items;
    /**
     * Index of the highlighted row; a value outside 0 to getCount()-1, such as -1, leaves every
     * row in the primary colour.
     */
    private int selectedPosition;
    private int itemWidth;

    public CategoryTextAdapter(Context context, List<String> items, int selectedPosition) {
        this.context = context;
        this.items = items;
        this.selectedPosition = selectedPosition;
        inflater = LayoutInflater.from(context.getApplicationContext());
        // Worked example: on a 1080 px wide display, with the dp2px term at 0, each cell is 1080 /
        // 4 = 270 px; integer division drops any remainder.
        itemWidth = (context.getResources().getDisplayMetrics().widthPixels - DensityUtil.dp2px(context, 0.0)) / 4;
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
        CategoryViewHolder holder;
        if (convertView == null) {
            holder = new CategoryViewHolder();
            convertView = inflater.inflate(R.layout.item_grid_deploy_index_today, null);
            holder.label = (TextView) convertView.findViewById(R.id.item_tv_deploy_category);
            // The cast requires the label's parent in this layout to be a LinearLayout, otherwise
            // a ClassCastException is thrown here.
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) holder.label.getLayoutParams();
            params.width = itemWidth;
            holder.label.setLayoutParams(params);
            convertView.setTag(holder);
        } else {
            holder = (CategoryViewHolder) convertView.getTag();
        }
        holder.label.setText(items.get(position));
        // The selected position takes the theme colour; the others get the plain text colour back,
        // so a recycled view does not keep the colour of an earlier selected row.
        if (position == selectedPosition) {
            //修改字体颜色为主题色
            holder.label.setTextColor(context.getResources().getColor(R.color.color_main_theme));
        } else {
            holder.label.setTextColor(context.getResources().getColor(R.color.color_text_primary));
        }
        return convertView;
    }

    private class CategoryViewHolder {
        TextView label;
    }

}
