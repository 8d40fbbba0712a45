/*
 * Binds navigation entries, each with a name and an image reference, into grid cells that show an
 * icon and a label. A cell is inflated once and sized then to 90 dp tall and the full parent
 * width. Afterwards getView only rebinds the text and asks PicLoader to load the entry's image
 * into the icon. getNavigation gives typed access to an entry, and getItem routes through it.
 */
package com.prilavio.shoppingguide.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.prilavio.shoppingguide.R;
import com.prilavio.shoppingguide.model.TodayNewNavigationBean;
import com.prilavio.shoppingguide.util.common.DensityUtil;
import com.prilavio.shoppingguide.util.picload.PicLoader;

import java.util.List;

public class NavigationGridAdapter extends BaseAdapter {
    private LayoutInflater inflater = null;
    private Context context;
    private List<TodayNewNavigationBean> items;

    public NavigationGridAdapter(Context context, List<TodayNewNavigationBean> items) {
        this.context = context;
        this.items = items;
        inflater = LayoutInflater.from(context.getApplicationContext());
    }

    /**
     * Throws IndexOutOfBoundsException for a position outside the list, as List.get does.
     */
    public TodayNewNavigationBean getNavigation(int position) {
        return items.get(position);
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return getNavigation(position);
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
        NavigationViewHolder holder;
        if (convertView == null) {
            holder = new NavigationViewHolder();
            // Inflated with no parent, so the root's layout attributes are not resolved against
            // the grid; the container's size is set explicitly below instead.
            convertView = inflater.inflate(R.layout.item_head1_news_arrival_navigation, null);
            holder.container = (RelativeLayout) convertView.findViewById(R.id.relative_navigation);
            holder.icon = (ImageView) convertView.findViewById(R.id.item_grid_image_navigation_icon);
            holder.nameView = (TextView) convertView.findViewById(R.id.item_grid_tv_navigation_name);
            // The container's parent in this layout must be a LinearLayout for this cast to
            // succeed; the 90 dp height is converted to pixels for the current display density.
            LinearLayout.LayoutParams itemParams = (LinearLayout.LayoutParams) holder.container.getLayoutParams();
            itemParams.height = DensityUtil.dp2px(context, 90.0);
            itemParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
            holder.container.setLayoutParams(itemParams);
            convertView.setTag(holder);
        } else {
            holder = (NavigationViewHolder) convertView.getTag();
        }
        holder.nameView.setText(items.get(position).getName());
        // The image is requested on every bind, so a recycled cell gets a request for the new
        // entry's image.
        PicLoader.load(context, items.get(position).getImage(),
                holder.icon);
        return convertView;
    }

    private class NavigationViewHolder {
        RelativeLayout container;
        ImageView icon;
        TextView nameView;
    }

}
