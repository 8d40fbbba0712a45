/*
 * Builds the new-arrivals list and fills its parts from three separate requests: the banner, the
 * navigation grid and the arrivals of one day. initList inflates the header and footer, keeps
 * their views in fields, registers this presenter with YesterdayPresenter and sets up the adapter
 * over goodsList; it must run before any load, since the answers are written into those views.
 * loadData sends the three requests at once, so the answers can arrive in any order. Only the
 * arrivals request shows the error layout or ends a pull-to-refresh. Today's answer replaces the
 * goods, and yesterday's is appended under them.
 */
package com.prilavio.shoppingguide.presenter.fpresenter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.LinearLayout;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.prilavio.shoppingguide.R;
import com.prilavio.shoppingguide.adapter.NavigationGridAdapter;
import com.prilavio.shoppingguide.adapter.RecGoodsGridAdapter;
import com.prilavio.shoppingguide.adapter.holder.TodayNewBannerHolder;
import com.prilavio.shoppingguide.adapter.holder.XbtjFooterVH;
import com.prilavio.shoppingguide.model.GoodsNormalBean;
import com.prilavio.shoppingguide.model.TodayNewBannerBean;
import com.prilavio.shoppingguide.model.TodayNewNavigationBean;
import com.prilavio.shoppingguide.network.ApiClient;
import com.prilavio.shoppingguide.network.RequestParamUtil;
import com.prilavio.shoppingguide.presenter.apresenter.YesterdayPresenter;
import com.prilavio.shoppingguide.presenter.fpresenter.contract.NewsArrivalPresenter;
import com.prilavio.shoppingguide.ui.fragment.view.RecyclerListView;
import com.prilavio.shoppingguide.util.common.DensityUtil;
import com.prilavio.shoppingguide.util.launch.UrlLauncher;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import static com.prilavio.shoppingguide.presenter.fpresenter.ListPresenterSupport.endRefresh;
import static com.prilavio.shoppingguide.presenter.fpresenter.ListPresenterSupport.setOnClick;
import static com.prilavio.shoppingguide.presenter.fpresenter.ListPresenterSupport.setVisible;

/**
 * Presenter of the new-arrivals page: a header row with the banner and the navigation grid over
 * a two-column grid of today's arrivals, and a footer whose button adds yesterday's arrivals. The
 * float button of the home tab counts the goods (last visible / total) while the list scrolls
 * and offers the way back to the top when it rests. Null views are skipped.
 */
public class NewsArrivalPresenterImpl implements NewsArrivalPresenter {

    /**
     * Request code of the pages that the banner and the navigation grid open.
     */
    private static final int REQUEST_OPEN_LINK = 30000;
    /**
     * Columns of the navigation grid (as in item_news_arrival_header).
     */
    private static final int NAVIGATION_COLUMNS = 4;

    private RecyclerListView view;
    /**
     * Shared with the adapter and changed in place, then announced with notifyDataSetChanged.
     */
    private List<GoodsNormalBean> goodsList = new ArrayList<>();
    private RecGoodsGridAdapter adapter;
    private ConvenientBanner<TodayNewBannerBean> banner;
    private GridView navigationGrid;
    private XbtjFooterVH footer;
    /**
     * Last visible row as the list counts it, so the header is row 0 and the first goods is row 1.
     */
    private int currentPosition;

    public NewsArrivalPresenterImpl(RecyclerListView view) {
        this.view = view;
    }

    @Override
    public void setCurrentPosition(int position) {
        // Redraws the float button at rest; 0, as after the to-top click, hides it.
        currentPosition = position;
        showFloat(false);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void initList() {
        Activity activity = view.getHostActivity();
        RecyclerView recyclerView = view.getRecyclerView();
        LayoutInflater inflater = LayoutInflater.from(activity);
        // Inflated against the list for its layout params but not attached; the adapter adds it as
        // a header.
        View header = inflater.inflate(R.layout.item_news_arrival_header, recyclerView, false);
        banner = (ConvenientBanner<TodayNewBannerBean>) header.findViewById(R.id.banner_news_arrival);
        navigationGrid = (GridView) header.findViewById(R.id.grid_news_arrival_navigation);
        // The footer holds the layout with the button for yesterday's arrivals; showArrivals
        // toggles it.
        footer = new XbtjFooterVH(inflater.inflate(R.layout.item_xbtj_footer, recyclerView, false), activity);
        footer.bindLoadButton();
        // A static slot: the presenter that runs initList last is the one that
        // YesterdayPresenter.loadYesterday reaches.
        YesterdayPresenter.setArrivalPresenter(this);
        adapter = new RecGoodsGridAdapter(activity, goodsList);
        // RecyclerView.ViewHolder is abstract, so the header gets an empty anonymous subclass.
        adapter.addHeader(new RecyclerView.ViewHolder(header) {
        });
        adapter.setFooter(footer);
        recyclerView.setAdapter(adapter);
        recyclerView.addOnScrollListener(ListPresenterSupport.floatScrollListener(
                lastVisible -> currentPosition = lastVisible, this::showFloat));
        LinearLayout errorLayout = view.getErrorReloadLayout();
        if (errorLayout != null) {
            // A retry reloads all three parts, and today's answer drops any of yesterday's goods
            // already added.
            setOnClick(errorLayout.findViewById(R.id.btn_error_reload), this::loadData);
        }
    }

    @Override
    public void loadData() {
        // No failure action: a bad banner or navigation answer leaves that part unchanged, and an
        // error is only printed.
        ListPresenterSupport.load(ApiClient.create("http://mapi.shop.example/")
                .getTodayBanner(RequestParamUtil.buildRequest(new HashMap<String, String>(), view.getHostActivity())),
                this::showBanner, null);
        ListPresenterSupport.load(ApiClient.create("http://mapi.shop.example/")
                .getTodayNavigation(RequestParamUtil.buildRequest(new HashMap<String, String>(), view.getHostActivity())),
                this::showNavigation, null);
        // The arrivals request is sent last but may still answer first.
        loadArrivals("today");
    }

    /**
     * Adds yesterday's arrivals under today's and hides the footer's button.
     */
    public void loadYesterday() {
        loadArrivals("yesterday");
    }

    private void loadArrivals(final String day) {
        Map<String, String> map = new HashMap<>();
        map.put("day", RequestParamUtil.toParam(day));
        // Only page 1 is requested for either day.
        map.put("page", RequestParamUtil.toParam("1"));
        ListPresenterSupport.load(ApiClient.create("http://mapi.shop.example/")
                .getArrivals(RequestParamUtil.buildRequest(map, view.getHostActivity())),
                goods -> showArrivals(day, goods), this::showFailure);
    }

    private void showArrivals(String day, List<GoodsNormalBean> goods) {
        // Only the arrivals answer ends a pull-to-refresh, even while the banner or navigation is
        // still pending.
        endRefresh(view.getSwipeToLoadLayout());
        setVisible(view.getErrorReloadLayout(), false);
        // Today replaces the list and shows the yesterday button; yesterday appends and hides it,
        // so 20 goods from today and 20 from yesterday give 40 goods and no button.
        boolean today = "today".equals(day);
        if (today) {
            goodsList.clear();
        }
        goodsList.addAll(goods);
        setVisible(footer.yesterdayLayout, today);
        adapter.notifyDataSetChanged();
    }

    private void showFailure() {
        endRefresh(view.getSwipeToLoadLayout());
        // A failure for either day shows the error layout, whose retry runs loadData again.
        setVisible(view.getErrorReloadLayout(), true);
    }

    private void showBanner(final List<TodayNewBannerBean> banners) {
        // An empty answer hides the banner, and the banner loops only when there are at least two
        // pages.
        setVisible(banner, !banners.isEmpty());
        banner.setCanLoop(banners.size() > 1);
        banner.setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL)
                .setPageIndicator(new int[]{R.drawable.shape_oval_radius_ad_normal, R.drawable.shape_oval_radius_ad_selected});
        banner.setPages(new CBViewHolderCreator<TodayNewBannerHolder>() {
            @Override
            public TodayNewBannerHolder createHolder() {
                TodayNewBannerHolder holder = new TodayNewBannerHolder();
                holder.setListener(new TodayNewBannerHolder.TodayNewItemClickListener() {
                    @Override
                    public void onItemClick(View view, int position) {
                        // The position is the page index into this answer's list, which the click
                        // listener keeps.
                        openLink(banners.get(position).getUrl());
                    }
                });
                return holder;
            }
        }, banners);
    }

    private void showNavigation(final List<TodayNewNavigationBean> items) {
        Activity activity = view.getHostActivity();
        navigationGrid.setAdapter(new NavigationGridAdapter(activity, items));
        navigationGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View itemView, int position, long id) {
                openLink(items.get(position).getUrl());
            }
        });
        // A grid inside a list shows one row unless it is given the height of all its rows
        // (NavigationGridAdapter makes each cell 90dp high).
        int rows = (items.size() + NAVIGATION_COLUMNS - 1) / NAVIGATION_COLUMNS;
        // With 6 items, (6 + 3) / 4 = 2 rows, so the grid is 180dp high in pixels; with no items
        // its height is 0.
        navigationGrid.getLayoutParams().height = rows * DensityUtil.dp2px(activity, 90.0);
        navigationGrid.requestLayout();
    }

    private void openLink(String url) {
        UrlLauncher.open(view.getHostActivity(), url, REQUEST_OPEN_LINK);
    }

    /**
     * Shows the float button for the last visible row (see {@link ListPresenterSupport#showFloat}).
     */
    private void showFloat(boolean scrolling) {
        // The to-top click calls setCurrentPosition(0), which hides the button again.
        ListPresenterSupport.showFloat(currentPosition, scrolling, adapter, goodsList, view.getFloatButtonLayout(),
                view.getFloatNumLayout(), view.getFloatCurrentText(), view.getFloatTotalText(), view.getFloatToTopLayout(),
                view.getRecyclerView(), () -> setCurrentPosition(0));
    }
}
