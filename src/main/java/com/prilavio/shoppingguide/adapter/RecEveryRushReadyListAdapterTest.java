/*
 * Binds every-rush goods into single-column rows, one row per goods, all of one view type. Each
 * bind reads the goods' countTime and rushRoundTag as they are at that moment, so a new count-down
 * shows only after setData or another notify. A row click first records the goods in the footprint
 * through GoodsGridVH.addToFootprint and then calls the optional listener with the row's current
 * position.
 */
package com.prilavio.shoppingguide.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.prilavio.shoppingguide.R;
import com.prilavio.shoppingguide.adapter.holder.GoodsGridVH;
import com.prilavio.shoppingguide.model.EveryRushGoodsBean;
import com.prilavio.shoppingguide.util.format.PriceFormatter;
import com.prilavio.shoppingguide.util.picload.PicLoader;

import java.util.List;
import java.util.Locale;

/**
 * One-column list of an every-rush page (layout item_every_rush_goods): the round tag on the first
 * goods of a start time, picture, name, price and the count-down to the start ("HH:mm:ss" left,
 * the rushing text once it has started). A row click adds the goods to the footprint, then tells the
 * listener.
 */
public class RecEveryRushReadyListAdapterTest extends RecyclerView.Adapter<RecEveryRushReadyListAdapterTest.RushGoodsVH> {

    private Context context;
    /**
     * The list is held by reference, and the count and binds read it directly, so a null list
     * fails on the first count.
     */
    private List<EveryRushGoodsBean> data;
    private OnItemClickListener onItemClickListener;

    public RecEveryRushReadyListAdapterTest(Context context, List<EveryRushGoodsBean> data) {
        this.context = context;
        this.data = data;
    }

    /**
     * Replaces the goods and redraws the list.
     */
    public void setData(List<EveryRushGoodsBean> data) {
        this.data = data;
        notifyDataSetChanged();
    }

    public EveryRushGoodsBean getItem(int position) {
        return data.get(position);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public RushGoodsVH onCreateViewHolder(ViewGroup parent, int viewType) {
        return new RushGoodsVH(LayoutInflater.from(context).inflate(R.layout.item_every_rush_goods, parent, false));
    }

    @Override
    public void onBindViewHolder(final RushGoodsVH holder, int position) {
        final EveryRushGoodsBean goods = data.get(position);
        // A null or empty tag hides the round label, so only goods that carry a tag show one.
        holder.roundTag.setVisibility(TextUtils.isEmpty(goods.getRushRoundTag()) ? View.GONE : View.VISIBLE);
        holder.roundTag.setText(goods.getRushRoundTag());
        PicLoader.loadImage(context, goods.getImage(), holder.pic);
        holder.name.setText(goods.getTitle());
        holder.price.setText(PriceFormatter.format(goods.getPrice()));
        // These are the seconds left until the start; a value of 0 or less means the round has
        // begun.
        long seconds = goods.getCountTime();
        // The seconds are split into hours, minutes and seconds: 3725 gives 01:02:05. Hours are
        // not capped at 24, so 90000 shows 25:00:00. Locale.US keeps the digits ASCII.
        holder.countDown.setText(seconds > 0
                ? String.format(Locale.US, "%02d:%02d:%02d", seconds / 3600, seconds / 60 % 60, seconds % 60)
                : context.getString(R.string.every_rushing_title));
        // A new listener is set on every bind so it captures this bind's goods; the position is
        // still read at click time.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The footprint entry gets 0 as its coupon value and null as its sold count,
                // because EveryRushGoodsBean carries neither.
                GoodsGridVH.addToFootprint(goods.getId(), goods.getImage(), goods.getTitle(), 0, null,
                        goods.getPrice(), goods.getLink());
                // The listener is optional; without one, a click only records the footprint.
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(v, holder.getAdapterPosition());
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    /**
     * Told when a goods row is clicked.
     */
    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    /**
     * The holder looks up the row's views once, so later binds skip the findViewById calls.
     */
    static class RushGoodsVH extends RecyclerView.ViewHolder {
        TextView roundTag;
        ImageView pic;
        TextView name;
        TextView price;
        TextView countDown;

        RushGoodsVH(View itemView) {
            super(itemView);
            roundTag = (TextView) itemView.findViewById(R.id.item_every_rush_round_tag);
            pic = (ImageView) itemView.findViewById(R.id.item_every_rush_pic);
            name = (TextView) itemView.findViewById(R.id.item_every_rush_name);
            price = (TextView) itemView.findViewById(R.id.item_every_rush_price);
            countDown = (TextView) itemView.findViewById(R.id.item_every_rush_count_down);
        }
    }
}
