/*
 * Runs the index screen's "today's new products" page: a pager of pages under a custom tab strip,
 * a drop-down grid popup for picking a page, a float button with a page counter and a to-top
 * button, an error-reload layout and a draggable ad image. Views come from two places: ButterKnife
 * fields bound in onCreateView, and views looked up by hand in inflateView and kept in static
 * fields. One static TodayNewsPresenter, created in createPresenter, loads the data and reaches
 * the views through the GridTabView getters. The static methods let other classes drive the page
 * without an instance, and they only work between view creation and onDestroyView, which nulls the
 * statics.
 */
package com.prilavio.shoppingguide.ui.fragment.index;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.prilavio.shoppingguide.R;
import com.prilavio.shoppingguide.storage.push.PushIdStore;
import com.prilavio.shoppingguide.model.db.Today_Classify;
import com.prilavio.shoppingguide.presenter.fpresenter.TodayNewsPresenter;
import com.prilavio.shoppingguide.ui.activity.IndexActivity;
import com.prilavio.shoppingguide.ui.fragment.base.BaseFragment;
import com.prilavio.shoppingguide.ui.fragment.view.GridTabView;
import com.prilavio.shoppingguide.ui.widget.DragFloatView;
import com.prilavio.shoppingguide.ui.widget.HackyViewPager;
import com.prilavio.shoppingguide.ui.widget.tablayout.CustomTabLayout;
import com.prilavio.shoppingguide.util.log.LogUtil;
import com.xckj.stat.sdk.api.StatAgent;

import java.util.ArrayList;
import java.util.List;

/**
 * 首页-今日新品
 */
public class IndexTodayNewsFragment extends BaseFragment implements View.OnClickListener, GridTabView {
    @Bind(R.id.image_title_today_logo)
    ImageView imageTitleTodayLogo;
    @Bind(R.id.linear_title_search_rec)
    LinearLayout linearTitleTodayRec;
    @Bind(R.id.linear_index_title_logo)
    LinearLayout linearIndexTitleLogo;
    @Bind(R.id.tv_title_today_hot_search_desc)
    TextView tvTitleTodayHotSearchDesc;
    @Bind(R.id.linear_today_deploy)
    LinearLayout linearTodayDeploy;
    @Bind(R.id.linear_tab)
    LinearLayout linearTab;
    @Bind(R.id.tab)
    FrameLayout tab;
    @Bind(R.id.image_error_reminder)
    ImageView imageErrorReminder;
    @Bind(R.id.tv_error_reminder)
    TextView tvErrorReminder;
    @Bind(R.id.btn_error_reload)
    Button btnErrorReload;
    @Bind(R.id.linear_error_reload)
    LinearLayout linearErrorReload;
    @Bind(R.id.image_float_index_ad)
    ImageView imageFloatIndexAd;
    @Bind(R.id.drag_float_view_index_ad)
    DragFloatView dragFloatViewIndexAd;
    @Bind(R.id.view_cut_line_indicator)
    View viewCutLineIndicator;
    private CustomTabLayout tabLayout;  // header

    /**
     * Static so the static methods and other classes can switch pages; it is null after
     * onDestroyView.
     */
    public static HackyViewPager viewPager; // header + page
    // state
    public static boolean todayNewsShowing = false;
    /**
     * Popup state for the deploy click: 0 is closed and 1 is open. togglePop sets it, and initView
     * resets it to 0.
     */
    private static int popState;
    private static RelativeLayout relativeFloatBtn;
    // pop
    private static View viewPopClose;
    private static View viewCutLine;
    private static LinearLayout layoutTodayPop;
    private static ImageView imgTodayDeploy;
    private static GridView gridTodayDeployPop;
    private static LinearLayout linearTitleTodayNew;
    private static LinearLayout linearFloatBtnNum, linearFloatBtnToTop;
    private static TextView tvTodayChoseType, tvFloatBtnNumCurrent, tvFloatBtnNumTotal;
    // animation
    private static Animation rotateAnim, popAnim, layoutDismissAnim;
    // presenter
    private static TodayNewsPresenter presenter;
    // listener
    private OnVisibilityChangedListener listener;

    /**
     * The getters below hand out the static float-button views, and each returns null once
     * onDestroyView has run.
     */
    public static RelativeLayout getRelativeFloatBtn() {
        return relativeFloatBtn;
    }

    public static View getViewCutLine() {
        return viewCutLine;
    }

    public static LinearLayout getLinearFloatBtnNum() {
        return linearFloatBtnNum;
    }

    public static TextView getTvFloatBtnNumCurrent() {
        return tvFloatBtnNumCurrent;
    }

    public static TextView getTvFloatBtnNumTotal() {
        return tvFloatBtnNumTotal;
    }

    public static LinearLayout getLinearFloatBtnToTop() {
        return linearFloatBtnToTop;
    }

    /**
     * Hides the float button with its counter and to-top button, so a reloaded list does not show
     * the old list's figures.
     */
    public static void resetFloatState() {
        relativeFloatBtn.setVisibility(View.GONE);
        linearFloatBtnNum.setVisibility(View.GONE);
        linearFloatBtnToTop.setVisibility(View.GONE);
    }

    /**
     * Static entry point that goes through the static presenter, so it needs a view (createPresenter
     * runs before it, onDestroyView clears it) or it throws a NullPointerException.
     */
    public static void refreshTodayNews() {
        presenter.loadData();
    }

    /**
     * 重置今日新品的view & data
     */
    public static void resetTodayNews() {
        // clearCache runs first so loadData starts from an empty cache, and resetPage follows the
        // load request.
        presenter.clearCache(); // 清除当前缓存
        presenter.loadData();
        presenter.resetPage();
    }

    /**
     * 点击Push跳转
     */
    public static void onPushReceived() {
        // 检查today状态
        todayNewsShowing = layoutTodayPop != null && IndexActivity.isFromPush;
        // True only when the popup layout exists (a view has been created) and IndexActivity has
        // flagged a push; otherwise only the flag is updated.
        if (todayNewsShowing) {
            togglePop(false);
            // 新的数据
            List<Today_Classify> todayClassifyList = new ArrayList<>();
            // 获取数据
            todayClassifyList = TodayNewsPresenter.todayClassifyList;
            LogUtil.log("push-todayClassifyList-->" + todayClassifyList.size());
            // 定位
            // 在today的myclassify中查找是否有匹配的id
            int currentPage = 0; // 初始化定位(本地)
            if (todayClassifyList != null && todayClassifyList.size() > 0) {
                String cid = PushIdStore.getPushId(activity.getApplicationContext());
                // Page 0 stays selected when no cid matches, and a match at list index i selects
                // page i + 1. With classifies [a, b, c] and the pushed cid equal to b's, the pager
                // goes to page 2. When several entries match, the last one wins because the loop
                // never breaks.
                for (int i = 0; i < todayClassifyList.size(); i++) {
                    if (todayClassifyList.get(i).getCid().equals(cid)) {
                        currentPage = i + 1;
                    }
                }
            }
            LogUtil.log("push-currentPage-->" + currentPage);
            // Cleared so that a later call finds isFromPush false and does not act on the same
            // push again.
            IndexActivity.isFromPush = false;
            viewPager.setCurrentItem(currentPage, true);
        }
    }

    /**
     * 切换page
     */
    private void selectPage(int page) {
        // 关闭弹窗
        togglePop(false);
        // Closing first also sets popState back to 0 if the popup was open, so the next deploy
        // click opens it again.
        viewPager.setCurrentItem(page, true);
    }

    /**
     * 处理点击返回键
     * <p/>
     * 条件
     * 弹窗出现状态
     * <p/>
     * 目的
     * 消除弹窗
     */
    public static boolean handleBackKey(int keyCode, KeyEvent event) {
        // Starts true, so any key other than back returns true. For back, true means the popup was
        // showing and is now closing, and false means nothing was done.
        boolean todayNewsExist = true;
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Assumes the view was created; before inflateView runs, layoutTodayPop is null and
            // this throws. A back press while the popup is visible is consumed (returns true) and
            // only closes it.
            if (layoutTodayPop.isShown()) {
                togglePop(false);
            } else {
                todayNewsExist = false;
            }
        }
        return todayNewsExist;
    }

    /**
     * 弹窗选择
     */
    private void setupDeployGrid() {
        // Called on every opening of the popup, so the item click listener below is also set again
        // each time.
        presenter.initDeployGrid();
        // 选择
        gridTodayDeployPop.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The grid position goes straight to the pager as the page index, and the float
                // button is hidden after the switch.
                selectPage(position);
                relativeFloatBtn.setVisibility(View.GONE);
            }
        });
    }

    private void onSearchClick() {
        // Records a stats event, then closes the popup and hands the move to search over to the
        // presenter.
        StatAgent.onEvent(activity, "linear_click_index_to_search", "index_to_search");
        togglePop(false);
        presenter.toSearch();
    }

    public static IndexTodayNewsFragment newInstance(String tag) {
        // The tag is stored in the arguments Bundle, which the platform keeps when it recreates
        // the fragment, unlike constructor parameters.
        Bundle args = new Bundle();
        args.putString("tag", tag);
        IndexTodayNewsFragment fragment = new IndexTodayNewsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * 弹窗切换选择
     *
     * @param beInitialised true展开，false关闭
     */
    private static void togglePop(boolean beInitialised) {
        // Opening plays the 0_180 rotate animation on the arrow image, shows the layout, animates
        // the grid in and sets popState to 1.
        if (beInitialised) {
            // 旋转图片
            rotateAnim.reset();
            rotateAnim = AnimationUtils.loadAnimation(activity, R.anim.anim_rorate_deploy_0_180);
            imgTodayDeploy.startAnimation(rotateAnim);
            // 展示
            layoutTodayPop.setVisibility(View.VISIBLE);
            popAnim = AnimationUtils.loadAnimation(activity, R.anim.anim_pop_rdgp_show);
            gridTodayDeployPop.startAnimation(popAnim);
            // 更换展开text
            tvTodayChoseType.setVisibility(View.VISIBLE);
            // 更换展开状态
            popState = 1;
        } else {
            // Closing does nothing when the popup is not shown, so callers can call it at any
            // time. The layout is hidden only when the grid's dismiss animation ends, while
            // popState drops to 0 at once.
            if (layoutTodayPop.isShown()) {
                // 旋转
                rotateAnim.reset();
                rotateAnim = AnimationUtils.loadAnimation(activity, R.anim.anim_rorate_deploy_180_360);
                imgTodayDeploy.startAnimation(rotateAnim);
                popAnim = AnimationUtils.loadAnimation(activity, R.anim.anim_pop_rdgp_dismiss);
                gridTodayDeployPop.startAnimation(popAnim);
                layoutDismissAnim = AnimationUtils.loadAnimation(activity, R.anim.anim_pop_layout_dismiss);
                popAnim.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {
                        // 隐藏展开text
                        tvTodayChoseType.setVisibility(View.GONE);
                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        // 可点击
                        viewPopClose.setClickable(true);
                        // 隐藏
                        layoutTodayPop.setVisibility(View.GONE);
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {
                    }
                });
                // 更换展开状态
                popState = 0;
            }
        }
    }

    @Override
    protected void onInvisible() {
        super.onInvisible();
        // The listener hears false here and true in onVisible, and it is skipped while it is null.
        if (listener != null) {
            listener.onVisibilityChanged(false);
        }
        // The end log is written only while the BaseFragment field isVisible is still true.
        if (isVisible)
            LogUtil.log("STAT_LOG_TAG-END->tab_today");
    }

    @Override
    protected void lazyLoad() {

    }

    @Override
    protected void initView() {
        // 初始化tab
        LayoutInflater inflater = LayoutInflater.from(getActivity());
        // The tab strip is inflated with tab as parent only for its layout params (attach is
        // false) and then added by hand. tabLayout is found inside it before the presenter calls
        // below, so getTabLayout returns it from then on.
        View layout_tab = inflater.inflate(R.layout.layout_indicator_custom_tab_new, tab, false);
        tab.addView(layout_tab);
        tabLayout = (CustomTabLayout) tab.findViewById(R.id.custom_smart_text_tab);
        // 数据
        presenter.clearCache(); // 清除当前缓存
        // Same clear-then-load order as resetTodayNews, but without the resetPage call.
        presenter.loadData();
        presenter.initTab();
        // 错误加载
        presenter.initErrorReload();
        // 搜索
        linearTitleTodayRec.setOnClickListener(this);
        // 展开
        popState = 0; // 关闭
        // The transparent close area shares togglePop(false), so tapping outside the grid closes
        // the popup the same way the arrow does.
        viewPopClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                togglePop(false);
            }
        });
        linearTodayDeploy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Assigned before togglePop runs, so togglePop's rotateAnim.reset() always has an
                // object. Only this click opens the popup, so rotateAnim is set whenever the popup
                // is showing.
                rotateAnim = AnimationUtils.loadAnimation(activity, R.anim.anim_rorate_deploy_0_180);
                imgTodayDeploy.setAnimation(rotateAnim);
                // popState is static and may hold 1 from an earlier view, which is why initView
                // resets it before this listener is used.
                if (popState == 0) {
                    // 初始化选择按钮
                    setupDeployGrid();
                    // 开启过渡动画
                    togglePop(true);
                } else if (popState == 1) {
                    // 关闭过渡动画
                    togglePop(false);
                    // 取消焦点
                    viewPager.setFocusable(false);
                }
            }
        });
    }

    @Override
    public void createPresenter() {
        // The fragment is stored in a static field until its view is destroyed; the static methods
        // above depend on this having run.
        presenter = new TodayNewsPresenter(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        // Fills the @Bind fields from the root view that BaseFragment returns; ButterKnife.unbind
        // in onDestroyView clears them again.
        ButterKnife.bind(this, rootView);
        LogUtil.logWithTag("Frag_status------->", "onCreateView");
        return rootView;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }


    @Override
    protected void inflateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // These views are looked up by hand and kept in static fields, not bound by ButterKnife,
        // so the static methods can reach them without an instance. onDestroyView clears them.
        rootView = inflater.inflate(R.layout.fragment_index_today, container, false);
        viewPager = (HackyViewPager) rootView.findViewById(R.id.viewpager);
        layoutTodayPop = (LinearLayout) rootView.findViewById(R.id.layout_today_pop);
        imgTodayDeploy = (ImageView) rootView.findViewById(R.id.img_today_deploy);
        gridTodayDeployPop = (GridView) rootView.findViewById(R.id.grid_today_deploy_pop);
        tvTodayChoseType = (TextView) rootView.findViewById(R.id.tv_today_chose_type); // 展开内容
        viewPopClose = rootView.findViewById(R.id.view_pop_close);
        // 回顶部按钮
        tvFloatBtnNumCurrent = (TextView) rootView.findViewById(R.id.tv_float_btn_num_current);
        tvFloatBtnNumTotal = (TextView) rootView.findViewById(R.id.tv_float_btn_num_total);
        linearFloatBtnNum = (LinearLayout) rootView.findViewById(R.id.linear_float_btn_num);
        linearFloatBtnToTop = (LinearLayout) rootView.findViewById(R.id.linear_float_btn_to_top);
        relativeFloatBtn = (RelativeLayout) rootView.findViewById(R.id.relative_float_btn);
        linearTitleTodayNew = (LinearLayout) rootView.findViewById(R.id.linear_title_today_new);
        viewCutLine = rootView.findViewById(R.id.view_cut_line);
    }

    @Override
    protected void onVisible() {
        super.onVisible();
        LogUtil.log("STAT_LOG_TAG-START->tab_today");
        if (listener != null) {
            listener.onVisibilityChanged(true);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // 解除绑定
        ButterKnife.unbind(this);
        // The stored push id is then overwritten with "-1", so a later onPushReceived compares the
        // cids against "-1" instead of the id already handled.
        LogUtil.logWithTag("Frag_status------->", "onDestroyView");
        // 重置push导航
        PushIdStore.setPushId(activity.getApplicationContext(), "-1");
        // 退出展示
        todayNewsShowing = false;
        // The statics let go of the old view tree and of this fragment.
        viewPager = null;
        // Once these are null, resetFloatState, handleBackKey for the back key and the
        // presenter-based static methods throw until a new view exists. onPushReceived checks
        // layoutTodayPop and does nothing.
        layoutTodayPop = null;
        imgTodayDeploy = null;
        gridTodayDeployPop = null;
        tvTodayChoseType = null;
        viewPopClose = null;
        tvFloatBtnNumCurrent = tvFloatBtnNumTotal = null;
        linearFloatBtnNum = linearFloatBtnToTop = null;
        relativeFloatBtn = null;
        linearTitleTodayNew = null;
        viewCutLine = null;
        // Cleared together with the view fields, since it was the static path from the static
        // methods to this fragment.
        presenter = null;
    }

    @Override
    public void onResume() {
        super.onResume();
        LogUtil.logWithTag("Frag_status------->", "onResume");
    }

    @Override
    public BaseFragment getFragment() {
        return this;
    }

    /**
     * The GridTabView getters are how the presenter reaches the views. Those backed by static
     * fields return null after onDestroyView, and those bound by ButterKnife return null after
     * unbind.
     */
    @Override
    public GridView getGridView() {
        return gridTodayDeployPop;
    }

    @Override
    public DragFloatView getDragView() {
        return dragFloatViewIndexAd;
    }

    @Override
    public HackyViewPager getPager() {
        return viewPager;
    }

    @Override
    public View getCutLineIndicator() {
        return this.viewCutLineIndicator;
    }

    @Override
    public CustomTabLayout getTabLayout() {
        return tabLayout;
    }

    @Override
    public LinearLayout getErrorReloadLayout() {
        return linearErrorReload;
    }

    @Override
    public void onClick(View v) {
        // Only the search row registers this fragment as its click listener, so its id is the only
        // case.
        switch (v.getId()) {
            case R.id.linear_title_search_rec:
                onSearchClick();
                break;
        }
    }

    @Override
    public ImageView getFloatAdImage() {
        return this.imageFloatIndexAd;
    }

    @Override
    public ImageView getTitleLogoView() {
        return this.imageTitleTodayLogo;
    }

    @Override
    public LinearLayout getTitleLogoLayout() {
        return this.linearIndexTitleLogo;
    }

    @Override
    public TextView getHotSearchDescView() {
        return this.tvTitleTodayHotSearchDesc;
    }

    @Override
    public Activity getHostActivity() {
        return activity;
    }

    /**
     * 接口
     */
    public interface OnVisibilityChangedListener {

        /**
         * Called with true from onVisible and with false from onInvisible; while the listener
         * field is null, neither call is made.
         */
        void onVisibilityChanged(boolean isVisible);
    }

}
