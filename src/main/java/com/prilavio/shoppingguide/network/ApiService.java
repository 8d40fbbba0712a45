package com.prilavio.shoppingguide.network;

import com.prilavio.shoppingguide.model.GoodsNormalBean;
import com.prilavio.shoppingguide.model.RushRoundBean;
import com.prilavio.shoppingguide.model.TodayNewBannerBean;
import com.prilavio.shoppingguide.model.TodayNewNavigationBean;
import com.prilavio.shoppingguide.model.VersionBean;
import com.prilavio.shoppingguide.model.db.Today_Classify;
import com.prilavio.shoppingguide.model.response.ResponseData;
import com.prilavio.shoppingguide.model.response.ResponseEveryRush;
import com.prilavio.shoppingguide.model.response.ResponseEveryRushIntentData;

import java.util.List;
import java.util.Map;

import retrofit2.http.GET;
import retrofit2.http.QueryMap;
import rx.Observable;

/**
 * The backend's endpoints. Each takes its query from {@link RequestParamUtil#buildRequest}.
 * Lists are paged by "page" (from 1, 20 a page) and ordered by "sort": "default", "sales",
 * "price_asc" or "price_desc".
 */
public interface ApiService {

    /** Every-rush goods of a type (the value under the key "": "1" rushing now, "2" coming). */
    @GET("every/list")
    Observable<ResponseEveryRush> getEveryRushList(@QueryMap Map<String, String> params);

    /** The address of an every-rush goods (its id under the key ""). */
    @GET("every/link")
    Observable<ResponseEveryRushIntentData> getEveryRushIntentData(@QueryMap Map<String, String> params);

    /** Today's categories. */
    @GET("today/classify")
    Observable<ResponseData<List<Today_Classify>>> getTodayClassify(@QueryMap Map<String, String> params);

    /** The new-arrivals banner. */
    @GET("today/banner")
    Observable<ResponseData<List<TodayNewBannerBean>>> getTodayBanner(@QueryMap Map<String, String> params);

    /** The new-arrivals navigation grid. */
    @GET("today/navigation")
    Observable<ResponseData<List<TodayNewNavigationBean>>> getTodayNavigation(@QueryMap Map<String, String> params);

    /** New arrivals of a day ("day": "today" or "yesterday"; "page"). */
    @GET("today/arrivals")
    Observable<ResponseData<List<GoodsNormalBean>>> getArrivals(@QueryMap Map<String, String> params);

    /** A category's goods ("cid", "sort", "page"). */
    @GET("category/goods")
    Observable<ResponseData<List<GoodsNormalBean>>> getCategoryGoods(@QueryMap Map<String, String> params);

    /** The rush-hour rounds with their status. */
    @GET("ddq/rounds")
    Observable<ResponseData<List<RushRoundBean>>> getRushRounds(@QueryMap Map<String, String> params);

    /** A rush-hour round's goods ("round": the round's name, "page"). */
    @GET("ddq/goods")
    Observable<ResponseData<List<GoodsNormalBean>>> getRushGoods(@QueryMap Map<String, String> params);

    /** A 9.9 tag's goods ("tag", "sort", "page"). */
    @GET("nine/goods")
    Observable<ResponseData<List<GoodsNormalBean>>> getNineGoods(@QueryMap Map<String, String> params);

    /** The latest version of the app. */
    @GET("app/version")
    Observable<ResponseData<VersionBean>> getLatestVersion(@QueryMap Map<String, String> params);

    /** The named addresses (search, editor, share, suggestion, service, about, order_*). */
    @GET("app/links")
    Observable<ResponseData<Map<String, String>>> getLinks(@QueryMap Map<String, String> params);
}
