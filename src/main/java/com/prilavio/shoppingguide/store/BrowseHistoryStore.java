package com.prilavio.shoppingguide.store;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.prilavio.shoppingguide.model.db.Foot_Goods_Local;
import com.prilavio.shoppingguide.store.contract.FootGoodsStore;

import java.util.ArrayList;
import java.util.List;

/**
 * The footprint in an SQLite database of the app: one row per goods id. The app start calls
 * {@link #init(Context)} once; after that, stores are made with the no-arg constructor anywhere.
 */
public class BrowseHistoryStore implements FootGoodsStore {

    private static final String DB_NAME = "footprint.db";
    private static final int DB_VERSION = 1;
    private static final String TABLE = "foot_goods";

    private static final String ID = "id";
    private static final String PIC = "pic";
    private static final String TITLE = "title";
    private static final String COUPON_VALUE = "coupon_value";
    private static final String SELL_NUM = "sell_num";
    private static final String PRICE = "price";
    private static final String BROWSING_TIME = "browsing_time";
    private static final String OVERDUE = "overdue";
    private static final String IS_VIDEO = "is_video";
    private static final String LINK = "link";

    private static DbHelper helper;

    /**
     * Opens the database with the application context of context. Called once at app start,
     * before any store is made; a later call replaces the database helper.
     *
     * @param context any context of the app
     */
    public static void init(Context context) {
        if (helper != null) {
            helper.close();
        }
        helper = new DbHelper(context.getApplicationContext());
    }

    /**
     * A store on the database that {@link #init(Context)} opened.
     *
     * @throws IllegalStateException when init(Context) was not called
     */
    public BrowseHistoryStore() {
        if (helper == null) {
            throw new IllegalStateException("BrowseHistoryStore.init(Context) was not called");
        }
    }

    @Override
    public void add(Foot_Goods_Local goods, long browsingTimeMillis) {
        ContentValues values = new ContentValues();
        values.put(ID, goods.getId());
        values.put(PIC, goods.getPic());
        values.put(TITLE, goods.getTitle());
        values.put(COUPON_VALUE, goods.getCoupon_value());
        values.put(SELL_NUM, goods.getSell_num());
        values.put(PRICE, goods.getPrice());
        values.put(BROWSING_TIME, browsingTimeMillis);
        values.put(OVERDUE, goods.getOverdue());
        values.put(IS_VIDEO, goods.getIs_video());
        values.put(LINK, goods.getLink());
        helper.getWritableDatabase().insertWithOnConflict(TABLE, null, values, SQLiteDatabase.CONFLICT_REPLACE);
    }

    @Override
    public List<Foot_Goods_Local> list() {
        List<Foot_Goods_Local> goodsList = new ArrayList<>();
        // rowid breaks ties: a replaced row gets a new, higher rowid.
        Cursor cursor = helper.getReadableDatabase().query(TABLE, null, null, null, null, null,
                BROWSING_TIME + " DESC, rowid DESC");
        try {
            while (cursor.moveToNext()) {
                Foot_Goods_Local goods = new Foot_Goods_Local();
                goods.setId(cursor.getString(cursor.getColumnIndexOrThrow(ID)));
                goods.setPic(cursor.getString(cursor.getColumnIndexOrThrow(PIC)));
                goods.setTitle(cursor.getString(cursor.getColumnIndexOrThrow(TITLE)));
                goods.setCoupon_value(cursor.getDouble(cursor.getColumnIndexOrThrow(COUPON_VALUE)));
                goods.setSell_num(cursor.getString(cursor.getColumnIndexOrThrow(SELL_NUM)));
                goods.setPrice(cursor.getDouble(cursor.getColumnIndexOrThrow(PRICE)));
                goods.setBrowsing_time(cursor.getLong(cursor.getColumnIndexOrThrow(BROWSING_TIME)));
                goods.setOverdue(cursor.getInt(cursor.getColumnIndexOrThrow(OVERDUE)));
                goods.setIs_video(cursor.getInt(cursor.getColumnIndexOrThrow(IS_VIDEO)));
                goods.setLink(cursor.getString(cursor.getColumnIndexOrThrow(LINK)));
                goodsList.add(goods);
            }
        } finally {
            cursor.close();
        }
        return goodsList;
    }

    @Override
    public void markInvalid(String goodsId) {
        ContentValues values = new ContentValues();
        values.put(OVERDUE, 1);
        helper.getWritableDatabase().update(TABLE, values, ID + " = ?", new String[]{goodsId});
    }

    @Override
    public void clearInvalid() {
        helper.getWritableDatabase().delete(TABLE, OVERDUE + " = ?", new String[]{"1"});
    }

    /** Creates the footprint table. */
    private static class DbHelper extends SQLiteOpenHelper {

        DbHelper(Context context) {
            super(context, DB_NAME, null, DB_VERSION);
        }

        @Override
        public void onCreate(SQLiteDatabase db) {
            db.execSQL("CREATE TABLE " + TABLE + " ("
                    + ID + " TEXT PRIMARY KEY, "
                    + PIC + " TEXT, "
                    + TITLE + " TEXT, "
                    + COUPON_VALUE + " REAL, "
                    + SELL_NUM + " TEXT, "
                    + PRICE + " REAL, "
                    + BROWSING_TIME + " INTEGER, "
                    + OVERDUE + " INTEGER, "
                    + IS_VIDEO + " INTEGER, "
                    + LINK + " TEXT)");
        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        }
    }
}
