/*
 * Runs the personal-center screen. It wires eleven rows to one click handler, which forwards each
 * tap to a PersonalPresenter created with this fragment as its ErrorReminderView. ButterKnife
 * fills the view fields in onCreateView and clears them in onDestroyView, and the
 * ErrorReminderView getters return those same fields. Data loading goes through lazyLoad, which
 * acts only when both the visible and prepared flags are true. initView sets the prepared flag and
 * then retries the load itself.
 */
package com.prilavio.shoppingguide.ui.fragment.index;

import android.app.Activity;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.prilavio.shoppingguide.R;
import com.prilavio.shoppingguide.presenter.fpresenter.contract.PersonalPresenter;
import com.prilavio.shoppingguide.presenter.fpresenter.PersonalPresenterImpl;
import com.prilavio.shoppingguide.ui.fragment.view.ErrorReminderView;
import com.prilavio.shoppingguide.ui.fragment.base.BaseFragment;

/**
 * One instance is both the click listener for its own rows and the view interface its presenter is
 * built against.
 */
public class IndexPersonalFragment extends BaseFragment implements View.OnClickListener, ErrorReminderView {

    /**
     * Created in createPresenter; lazyLoad and onClick call it without a null check, so it
     * must exist before either runs.
     */
    private PersonalPresenter presenter;
    @Bind(R.id.linear_to_myorder)
    LinearLayout linearToMyorder;
    @Bind(R.id.linear_to_mycar)
    LinearLayout linearToMycar;
    @Bind(R.id.linear_to_logistics)
    LinearLayout linearToLogistics;
    @Bind(R.id.linear_to_after_sale)
    LinearLayout linearToAfterSale;
    @Bind(R.id.linear_personal_foot)
    LinearLayout linearPersonalFoot;
    @Bind(R.id.linear_personal_suggestion)
    LinearLayout linearPersonalSuggestion;
    @Bind(R.id.linear_personal_service)
    LinearLayout linearPersonalService;
    @Bind(R.id.linear_personal_about_us)
    LinearLayout linearPersonalAboutUs;
    @Bind(R.id.linear_personal_clear_cache)
    LinearLayout linearPersonalClearCache;
    @Bind(R.id.linear_personal_share)
    LinearLayout linearPersonalShare;
    @Bind(R.id.linear_personal_update)
    LinearLayout linearPersonalUpdate;
    @Bind(R.id.image_personal_top_logo)
    ImageView imagePersonalTopLogo;
    @Bind(R.id.tv_personal_cache_size)
    TextView tvPersonalCacheSize;
    @Bind(R.id.tv_personal_version_name_remind)
    TextView tvPersonalVersionNameRemind;
    @Bind(R.id.tv_personal_version_name)
    TextView tvPersonalVersionName;
    @Bind(R.id.tv_personal_version_name_notification)
    TextView tvPersonalVersionNameNotification;
    /**
     * Bound like the rows above, but initView gives it no listener. Outside this class it is
     * reached only through getContainerLayout.
     */
    @Bind(R.id.linear_version_name)
    LinearLayout linearVersionName;

    /**
     * 是否不是返回键
     *
     * @return Boolean
     */
    public static boolean isNotBackKey(int keyCode, KeyEvent event) {

        // Only keyCode is compared and event is ignored. Any key other than back returns true,
        // whether it is a press or a release.
        return keyCode != KeyEvent.KEYCODE_BACK;

    }

    /**
     * 创建fragment实例
     *
     * @param mTag 标签名
     * @return IndexPersonalFragment实例
     */
    public static IndexPersonalFragment newInstance(String mTag) {
        // The tag goes into the arguments Bundle under the key "tag". The framework keeps that
        // Bundle when it re-creates the fragment, which a constructor parameter would not survive.
        Bundle mBundle = new Bundle();
        mBundle.putString("tag", mTag);
        IndexPersonalFragment mIndexPersonalFragment = new IndexPersonalFragment();
        mIndexPersonalFragment.setArguments(mBundle);
        return mIndexPersonalFragment;
    }


    @Override
    protected void lazyLoad() {
        // A call made while isPrepared is still false does nothing. initView calls this method
        // again once the listeners are attached and the flag is set.
        if (isVisible && isPrepared) {
            presenter.loadData();
        }
    }

    @Override
    protected void initView() {

        linearToMyorder.setOnClickListener(this);
        linearToMycar.setOnClickListener(this);
        linearToLogistics.setOnClickListener(this);
        linearToAfterSale.setOnClickListener(this);
        linearPersonalFoot.setOnClickListener(this);
        linearPersonalSuggestion.setOnClickListener(this);
        linearPersonalService.setOnClickListener(this);
        linearPersonalAboutUs.setOnClickListener(this);
        linearPersonalClearCache.setOnClickListener(this);
        linearPersonalShare.setOnClickListener(this);
        linearPersonalUpdate.setOnClickListener(this);


        // The flag must be set before the call below. In the reverse order, lazyLoad would see
        // isPrepared as false, and the first load would wait for some later lazyLoad call.
        isPrepared = true;
        lazyLoad();

    }

    @Override
    public void createPresenter() {
        presenter = new PersonalPresenterImpl(this);
    }

    @Override
    public Activity getHostActivity() {
        return getActivity();
    }

    @Override
    protected void inflateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment framework adds the returned view to container
        // itself. rootView is inherited, not declared here.
        rootView = inflater.inflate(R.layout.fragment_index_personal, container, false);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View mView = super.onCreateView(inflater, container, savedInstanceState);
        // Binding searches the view returned by super, so it can only run after that call. The
        // bound fields stay null until this line.
        ButterKnife.bind(this, mView);  //Fragment中butterKnife绑定
        return mView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After this, all seventeen bound fields are null, and the getters below return null until
        // the next onCreateView.
        ButterKnife.unbind(this);
    }

    /**
     * Each getter returns its field as it currently stands. The result is non-null only between
     * onCreateView and onDestroyView.
     */
    @Override
    public TextView getCacheSizeView() {
        return tvPersonalCacheSize;
    }

    @Override
    public TextView getVersionNameView() {
        return tvPersonalVersionName;
    }

    @Override
    public TextView getSubtitleView() {
        return tvPersonalVersionNameRemind;
    }

    @Override
    public TextView getVersionNotificationView() {
        return tvPersonalVersionNameNotification;
    }

    @Override
    public LinearLayout getContainerLayout() {
        return linearVersionName;
    }

    @Override
    public ImageView getIconView() {
        return imagePersonalTopLogo;
    }

    @Override
    public void onClick(View v) {

        // Dispatch is by view id, and each of the eleven rows registered in initView has a case.
        // Any other view given this listener falls through to default and nothing happens.
        switch (v.getId()) {

            /** 跳转到我的足迹 */
            case R.id.linear_personal_foot:
                // Codes in the 20000 range go through openPage. The four order rows below use
                // openOrderPage with codes in the 30000 range.
                presenter.openPage(20005);
                break;

            /** 跳转到我的建议 */
            case R.id.linear_personal_suggestion:
                presenter.openPage(20006);
                break;

            /** 跳转到服务中心 */
            case R.id.linear_personal_service:
                presenter.openPage(20007);
                break;

            /** 清除缓存 */
            case R.id.linear_personal_clear_cache:
                presenter.clearCache();
                break;

            /** 分享 */
            case R.id.linear_personal_share:
                presenter.share();
                break;

            /** 检测版本更新 */
            case R.id.linear_personal_update:
                presenter.checkUpdate();
                break;

            /** 关于我们 */
            case R.id.linear_personal_about_us:

                presenter.openPage(20008);
                break;

            case R.id.linear_to_myorder:
                // The codes do not follow row order: linear_to_myorder sends 30002 while
                // linear_to_mycar sends 30001. Any reshuffle of the cases must keep each id paired
                // with its own code.
                presenter.openOrderPage(30002);
                break;

            case R.id.linear_to_mycar:
                presenter.openOrderPage(30001);
                break;

            case R.id.linear_to_logistics:
                presenter.openOrderPage(30003);
                break;

            case R.id.linear_to_after_sale:
                presenter.openOrderPage(30004);
                break;


            default:
                break;
        }

    }


}
