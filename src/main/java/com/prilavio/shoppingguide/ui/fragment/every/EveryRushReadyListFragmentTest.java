/*
 * Shows one page of timed rush goods for the type passed to newInstance, with a live count-down on
 * each row. initView sets up the list and starts the first load. loadRushGoods cancels the running
 * count-downs, fetches on an io thread and hands a status-0 reply on the main thread to
 * showRushGoods, which stamps round tags and start offsets and starts one timer per row. Each
 * timer writes its remaining seconds back into the shared goodsList and redraws the adapter, while
 * a row tap fetches a link and opens it. The type "2" instance is also kept in a static field so
 * the host page can reload it.
 */
package com.prilavio.shoppingguide.ui.fragment.every;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.prilavio.shoppingguide.R;
import com.prilavio.shoppingguide.adapter.RecEveryRushReadyListAdapterTest;
import com.prilavio.shoppingguide.model.EveryRushGoodsBean;
import com.prilavio.shoppingguide.model.response.ResponseEveryRush;
import com.prilavio.shoppingguide.model.response.ResponseEveryRushIntentData;
import com.prilavio.shoppingguide.network.ApiClient;
import com.prilavio.shoppingguide.network.RequestParamUtil;
import com.prilavio.shoppingguide.ui.fragment.base.BaseChildFragment;
import com.prilavio.shoppingguide.ui.widget.BetterRecyclerView;
import com.prilavio.shoppingguide.ui.widget.toast.ToastUtil;
import com.prilavio.shoppingguide.util.SpaceItemDecoration;
import com.prilavio.shoppingguide.util.log.LogUtil;
import com.prilavio.shoppingguide.util.RushCountDownTimer;
import com.prilavio.shoppingguide.util.launch.UrlLauncher;
import com.prilavio.shoppingguide.util.format.BrowseTimeFormatter;

import rx.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class EveryRushReadyListFragmentTest extends BaseChildFragment
        implements com.bigkoo.convenientbanner.listener.OnItemClickListener {

    /**
     * Filled by the ViewBinder from the swipe_target id; both views are null before onCreateView
     * binds them and after onDestroyView unbinds them.
     */
    @Bind(R.id.swipe_target)
    BetterRecyclerView recyclerGoodsList;
    @Bind(R.id.linear_float_rush_to_top)
    LinearLayout linear_float_rush_to_top;
    private LinearLayoutManager layoutManager;
    private RecEveryRushReadyListAdapterTest goodsAdapter;
    /**
     * Stays empty unless the arguments carry a non-empty type; it is sent with each goods request.
     */
    private String typeString = "";
    private String banner = "";
    /**
     * Holds the last list from a status-0 reply; its beans are the same objects goodsList holds,
     * so timer updates change both.
     */
    private List<EveryRushGoodsBean> rushGoods = new ArrayList<>();
    /**
     * The list the adapter shows and the timers index into; each load replaces it wholesale, and
     * only count times change in between.
     */
    private List<EveryRushGoodsBean> goodsList = new ArrayList<>();
    /**
     * One timer per row of goodsList, at the same index; cancelled before each reload and when the
     * view is destroyed.
     */
    List<RushCountDownTimer> countDownTimers = new ArrayList<>();
    /**
     * The instance made for type "2", the one refreshData reloads, until it is destroyed.
     */
    private static EveryRushReadyListFragmentTest readyFragment;

    /**
     * Stores the type under "typeString" for inflateView to read. Only type "2" registers itself
     * in readyFragment, so a later "2" instance replaces an earlier one.
     */
    public static EveryRushReadyListFragmentTest newInstance(String type) {
        Bundle args = new Bundle();
        args.putString("typeString", type);
        EveryRushReadyListFragmentTest fragment = new EveryRushReadyListFragmentTest();
        fragment.setArguments(args);
        if ("2".equals(type)) {
            readyFragment = fragment;
        }
        return fragment;
    }

    /**
     * Reloads the goods of the type "2" page.
     */
    public static void refreshData() {
        // Goes through the registered instance, so it reloads the page whose type is "2" whichever
        // page is showing.
        readyFragment.loadRushGoods();
    }

    private void loadRushGoods() {
        // Cancelling first keeps old timers from writing into rows of the next list; the list is
        // then replaced rather than cleared.
        if (countDownTimers.size() > 0) {
            for (RushCountDownTimer countDownTimer : countDownTimers) {
                countDownTimer.cancel();
            }
            countDownTimers = new ArrayList<>();
        }
        // Each value goes through RequestParamUtil.toParam; buildRequest then turns the map and
        // the activity into the request.
        Map<String, String> map = new HashMap<>();
        map.put("", RequestParamUtil.toParam("ddq/every"));
        map.put("", RequestParamUtil.toParam("" + typeString));
        // The call runs on an io thread and its result arrives on the main thread, where the list,
        // adapter and timers are touched.
        ApiClient.create("http://mapi.shop.example/")
                .getEveryRushList(RequestParamUtil.buildRequest(map, activity))
                .subscribeOn(Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new rx.functions.Action1<ResponseEveryRush>() {
                    @Override
                    public void call(ResponseEveryRush responseEveryRush) {
                        // A null reply or a non-zero status leaves the current rows with their
                        // timers already cancelled, so they stop counting.
                        if (responseEveryRush != null) {
                            if (responseEveryRush.getStatus() == 0) {
                                rushGoods = responseEveryRush.getData();
                                showRushGoods(rushGoods);
                            }
                        }
                    }
                }, new rx.functions.Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        // Failures are only printed; the list is left as it was.
                        throwable.printStackTrace();
                    }
                });
    }

    /**
     * Builds and starts one row's timer. The bean's countTime is read as seconds and multiplied by
     * 1000, so 90 becomes 90000; the second argument is 10. Each tick writes the remaining time
     * back as whole seconds, so 89990 becomes 89, then redraws the whole adapter; onFinish redraws
     * once more.
     */
    private RushCountDownTimer createCountDownTimer(EveryRushGoodsBean goodsBean, int position) {
        long startTime = goodsBean.getCountTime();
        RushCountDownTimer countDownTimer = new RushCountDownTimer(startTime * 1000, 10) {
            @Override
            public void onFinish() {
                goodsAdapter.notifyDataSetChanged();
            }

            @Override
            public void onTick(long timeLong) {
                // The index is looked up in the goodsList field when the tick runs, not in the
                // list the bean came from.
                goodsList.get(position).setCountTime(timeLong / 1000L);
                goodsAdapter.notifyDataSetChanged();
            }
        };
        countDownTimer.start();
        return countDownTimer;
    }


    /**
     * Turns a reply into adapter rows. Rows are expected grouped by start_time: only the first of
     * each run of equal start times gets a round tag, made of the characters from eight to three
     * before the end, so a start_time ending in "10:00:00" is tagged "10:00". Each row's countTime
     * is its parsed start time minus its server time. The new list then replaces goodsList and
     * gets a fresh click listener, and one timer starts per row.
     */
    private void showRushGoods(List<EveryRushGoodsBean> rushGoods) {
        List<EveryRushGoodsBean> beanList = new ArrayList<>();
        // Starts empty so the first bean always opens a round; the tag needs a start_time of at
        // least eight characters.
        String countTime = "";
        for (EveryRushGoodsBean goodsBean : rushGoods) {
            if (!goodsBean.getStart_time().equals(countTime)) {
                countTime = goodsBean.getStart_time();
                goodsBean.setRushRoundTag(goodsBean.getStart_time().substring(goodsBean.getStart_time().length() - 8, goodsBean.getStart_time().length() - 3));
            }
            long startTime = BrowseTimeFormatter.toTimestamp(goodsBean.getStart_time());
            // Uses whatever units BrowseTimeFormatter.toTimestamp and server_time share;
            // createCountDownTimer reads the result as seconds.
            long countDownTime = startTime - goodsBean.getServer_time();
            LogUtil.log("every_rush-test-Start_time-->" + goodsBean.getStart_time());
            LogUtil.log("every_rush-test-countTime-->" + countDownTime);
            goodsBean.setCountTime(countDownTime);
            beanList.add(goodsBean);
        }
        goodsList = beanList;
        goodsAdapter.setData(goodsList);
        goodsAdapter.setOnItemClickListener(new RecEveryRushReadyListAdapterTest.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Takes the adapter's item at the tapped position, which is the row in the list
                // set just above.
                String goodId = goodsAdapter.getItem(position).getId();
                openRushUrl(goodId);
            }
        });
        // loadRushGoods emptied countDownTimers before the request, so index i in both lists names
        // the same row.
        for (int i = 0; i < goodsList.size(); i++) {
            RushCountDownTimer countDownTimer = createCountDownTimer(goodsList.get(i), i);
            countDownTimers.add(countDownTimer);
        }
    }

    /**
     * Called on every scroll with the last visible position. The button shows when that is above
     * 4, so 5 shows it and 4 hides it. Its click listener is set again on each call, and a click
     * stops any fling before jumping to the first row.
     */
    private void updateFloatButton(int last) {
        linear_float_rush_to_top.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ToastUtil.show("");
                recyclerGoodsList.stopScroll();
                recyclerGoodsList.scrollToPosition(0);
            }
        });
        if (last > 4) {
            linear_float_rush_to_top.setVisibility(View.VISIBLE);
        } else {
            linear_float_rush_to_top.setVisibility(View.GONE);
        }
    }


    /**
     * Fetches link data for one goods id the same way loadRushGoods fetches the list. A status-0
     * reply opens its url through UrlLauncher with the activity and the value 30000; anything else
     * is ignored and failures are only printed.
     */
    private void openRushUrl(String goodsId) {
        Map<String, String> map = new HashMap<>();
        map.put("", RequestParamUtil.toParam(""));
        map.put("", RequestParamUtil.toParam("" + goodsId));
        LogUtil.log("setData--load-id->" + goodsId);
        ApiClient.create("http://mapi.shop.example/")
                .getEveryRushIntentData(RequestParamUtil.buildRequest(map, getActivity()))
                .subscribeOn(Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new rx.functions.Action1<ResponseEveryRushIntentData>() {
                    @Override
                    public void call(ResponseEveryRushIntentData data) {
                        if (data != null) {
                            if (data.getStatus() == 0) {
                                String openUrl = data.getData().getUrl();
                                UrlLauncher.open(getActivity(), openUrl, 30000);
                            }
                        }
                    }
                }, new rx.functions.Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        throwable.printStackTrace();
                    }
                });

    }

    @Override
    protected void onInvisible() {
        super.onInvisible();
        if (isLoaded) {
        }
    }

    @Override
    public void onDataEmpty() {
        // Reloads the list, which cancels the running timers first; the host calls this on refresh
        // while page 0 shows.
        loadRushGoods();
        ToastUtil.show("");
    }

    @Override
    protected void lazyLoad() {
        if (isVisible && !isPrepared) {
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // ButterKnife fills recyclerGoodsList and the float button from the inflated view through
        // the generated ViewBinder.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onItemClick(int position) {

    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    protected void initView() {

        recyclerGoodsList.setHasFixedSize(true);
        layoutManager = new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false);
        recyclerGoodsList.setLayoutManager(layoutManager);
        recyclerGoodsList.addItemDecoration(new SpaceItemDecoration(10010, 8));
        // The adapter starts on the current goodsList, which is empty at first; showRushGoods
        // later hands it each loaded list.
        goodsAdapter = new RecEveryRushReadyListAdapterTest(getActivity(), goodsList);
        recyclerGoodsList.setAdapter(goodsAdapter);
        // The scroll listener drives the back-to-top button and reads layoutManager, so it is
        // added after that is assigned.
        recyclerGoodsList.addOnScrollListener(new RushListScrollListener());
        // isPrepared is set before lazyLoad, which checks it; the first load is then started
        // directly.
        isPrepared = true;
        lazyLoad();
        loadRushGoods();
    }

    @Override
    public void createPresenter() {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears the field only while it still points at this instance, so a newer type "2"
        // instance is not dropped.
        if (readyFragment == this) {
            readyFragment = null;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    protected void inflateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_every_rushing_goods_list, container, false);
        Bundle extra = getArguments();
        // The arguments come from newInstance; a missing or empty type leaves typeString at its
        // empty default.
        String type_id = extra.getString("typeString");
        banner = extra.getString("banner");
        if (!TextUtils.isEmpty(type_id)) {
            typeString = type_id;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The count-downs stop with the view; a new view loads the goods and starts them again.
        for (RushCountDownTimer countDownTimer : countDownTimers) {
            countDownTimer.cancel();
        }
        ButterKnife.unbind(this);
    }

    class RushListScrollListener extends RecyclerView.OnScrollListener {
        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
            // The host's static divider view is null when no host view exists, and topNumber then
            // keeps -100 for the log.
            View vwCutLine = EveryRushingFragment.cutLineView;
            int topNumber = -100;
            if (vwCutLine != null) {
                int[] location = new int[2];
                vwCutLine.getLocationOnScreen(location);
                int x = location[0];
                int y = location[1];
                // Converts the divider's screen y from pixels to dp; the value is only logged.
                topNumber = com.prilavio.shoppingguide.util.common.DensityUtil.px2dp(activity.getApplicationContext(), y);
            }
            int first = layoutManager.findFirstVisibleItemPosition();
            LogUtil.log("" + topNumber);
            LogUtil.log("vwCutLine-top-first->" + first);

        }

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
            // findLastVisibleItemPosition gives -1 when there are no rows, which hides the button.
            int last = layoutManager.findLastVisibleItemPosition();
            updateFloatButton(last);
        }
    }
}
