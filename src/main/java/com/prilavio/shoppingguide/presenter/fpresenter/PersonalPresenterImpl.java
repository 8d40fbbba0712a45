/*
 * Backs the personal tab through the view interface, which supplies the host activity and the text
 * views on every call. Cache size and version name are read straight from disk and the package
 * manager. Every other action first asks the backend, on an io thread, and handles the answer on
 * the main thread. A result that arrives after the host activity is gone is dropped. A failed or
 * non-zero-status answer shows the error toast.
 */
package com.prilavio.shoppingguide.presenter.fpresenter;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.prilavio.shoppingguide.R;
import com.prilavio.shoppingguide.adapter.SharePopAdapter;
import com.prilavio.shoppingguide.model.PopShareBean;
import com.prilavio.shoppingguide.network.ApiClient;
import com.prilavio.shoppingguide.network.RequestParamUtil;
import com.prilavio.shoppingguide.presenter.fpresenter.contract.PersonalPresenter;
import com.prilavio.shoppingguide.ui.activity.BrowseGoodsActivity;
import com.prilavio.shoppingguide.ui.fragment.view.ErrorReminderView;
import com.prilavio.shoppingguide.ui.widget.toast.ToastUtil;
import com.prilavio.shoppingguide.util.launch.UrlLauncher;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * The personal tab: the cache size, the version name and the update check's answer. The pages
 * other than the footprint open the backend's links (app/links).
 */
public class PersonalPresenterImpl implements PersonalPresenter {

    private static final String BASE_URL = "http://mapi.shop.example/";
    /**
     * Request code given to UrlLauncher for every page opened from a backend link.
     */
    private static final int REQUEST_OPEN_PAGE = 20000;
    /** Link names of the pages 20006..20008. */
    private static final String[] PAGE_LINKS = {"suggestion", "service", "about"};
    /** Link names of the order pages 30001..30004, as the fragment sends them (cart 30001, orders 30002). */
    private static final String[] ORDER_LINKS = {"order_car", "order_all", "order_logistics", "order_after_sale"};

    /**
     * Source of the host activity and views; the async callbacks check its activity for null
     * because an answer can outlive the host.
     */
    private ErrorReminderView view;

    public PersonalPresenterImpl(ErrorReminderView view) {
        this.view = view;
    }

    @Override
    public void loadData() {
        showCacheSize();
        // packageInfo() turns a missing own package into an IllegalStateException rather than
        // returning null.
        setText(view.getVersionNameView(), packageInfo().versionName);
    }

    @Override
    public void openPage(int page) {
        // The footprint page is local and opens without asking the backend.
        if (page == 20005) {
            Activity activity = view.getHostActivity();
            activity.startActivity(new Intent(activity, BrowseGoodsActivity.class));
        } else if (page > 20005 && page <= 20008) {
            // Maps 20006..20008 onto PAGE_LINKS, for example 20007 - 20006 = 1 gives "service";
            // any other page number is ignored.
            openLink(PAGE_LINKS[page - 20006]);
        }
    }

    @Override
    public void openOrderPage(int page) {
        if (page >= 30001 && page <= 30004) {
            // For example 30003 - 30001 = 2 gives "order_logistics"; numbers outside 30001..30004
            // do nothing.
            openLink(ORDER_LINKS[page - 30001]);
        }
    }

    @Override
    public void clearCache() {
        // Empties the cache directory but keeps the directory itself; the size is then measured
        // again from disk.
        deleteContents(view.getHostActivity().getCacheDir());
        showCacheSize();
    }

    @Override
    public void share() {
        // The share link is fetched from the backend each time, and the popup opens only once it
        // answers.
        withLink("share", this::showSharePop);
    }

    @Override
    public void checkUpdate() {
        // Read before the request, on the calling thread, so the comparison uses this install's
        // code.
        final int versionCode = packageInfo().versionCode;
        ApiClient.create(BASE_URL)
                .getLatestVersion(RequestParamUtil.buildRequest(new HashMap<String, String>(), view.getHostActivity()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    Activity activity = view.getHostActivity();
                    if (activity == null) {
                        return;
                    }
                    // Only status 0 with data counts as an answer; anything else, or a network
                    // error, shows the toast.
                    if (response == null || response.getStatus() != 0 || response.getData() == null) {
                        showError();
                    } else if (response.getData().getVersion_code() > versionCode) {
                        setText(view.getVersionNotificationView(), activity.getString(R.string.personal_update_new,
                                response.getData().getVersion_name()));
                    } else {
                        setText(view.getVersionNotificationView(), activity.getString(R.string.personal_update_latest));
                    }
                }, error -> showError());
    }

    private void openLink(String name) {
        // Every page open asks the backend for the links again; nothing is cached between calls.
        withLink(name, link -> UrlLauncher.open(view.getHostActivity(), link, REQUEST_OPEN_PAGE));
    }

    /**
     * Asks the backend for its links and gives the named one to the action.
     */
    private void withLink(final String name, final Action1<String> action) {
        ApiClient.create(BASE_URL)
                .getLinks(RequestParamUtil.buildRequest(new HashMap<String, String>(), view.getHostActivity()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    if (view.getHostActivity() == null) {
                        return;
                    }
                    if (response == null || response.getStatus() != 0 || response.getData() == null) {
                        showError();
                    } else {
                        // Hands the action whatever the data holds under the name.
                        action.call(response.getData().get(name));
                    }
                }, error -> showError());
    }

    /**
     * A popup grid of the apps that take a shared text; a pick sends them the link.
     */
    private void showSharePop(String link) {
        final Activity activity = view.getHostActivity();
        final Intent send = new Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, link);
        // Activities that accept a plain-text ACTION_SEND; the grid shows one item per match.
        final List<ResolveInfo> targets = activity.getPackageManager().queryIntentActivities(send, 0);
        List<PopShareBean> items = new ArrayList<>();
        for (ResolveInfo target : targets) {
            // Items are added in the order of targets, and a click reads targets at the clicked
            // position; each uses the same link icon.
            items.add(new PopShareBean(String.valueOf(target.loadLabel(activity.getPackageManager())),
                    R.drawable.ic_share_link));
        }
        View content = LayoutInflater.from(activity).inflate(R.layout.layout_share_pop, null);
        // The fourth argument makes the popup focusable.
        final PopupWindow popup = new PopupWindow(content, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, true);
        GridView grid = (GridView) content.findViewById(R.id.grid_share_pop);
        grid.setAdapter(new SharePopAdapter(activity, items));
        grid.setOnItemClickListener((parent, item, position, id) -> {
            ActivityInfo target = targets.get(position).activityInfo;
            // Copies the send intent and aims it at the picked activity only.
            activity.startActivity(new Intent(send).setClassName(target.packageName, target.name));
            popup.dismiss();
        });
        content.findViewById(R.id.btn_share_pop_cancel).setOnClickListener(v -> popup.dismiss());
        // Anchored to the bottom of the activity's decor view, full width.
        popup.showAtLocation(activity.getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
    }

    private void showError() {
        // With no host activity the error is dropped silently.
        Activity activity = view.getHostActivity();
        if (activity != null) {
            ToastUtil.show(activity.getString(R.string.error_reminder_text));
        }
    }

    private PackageInfo packageInfo() {
        Activity activity = view.getHostActivity();
        try {
            return activity.getPackageManager().getPackageInfo(activity.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    private void showCacheSize() {
        setText(view.getCacheSizeView(), formatSize(sizeOf(view.getHostActivity().getCacheDir())));
    }

    /**
     * The size as "0.0KB", "1.2MB" or "1.0GB".
     */
    private static String formatSize(long bytes) {
        // For example 1,258,291 bytes is 1228.8 KB, which is at least 1024, so it becomes 1.2 MB,
        // giving "1.2MB"; 0 bytes gives "0.0KB".
        double size = bytes / 1024.0;
        String unit = "KB";
        // At most two divisions, so GB is the top unit: 2 TB prints as "2048.0GB".
        for (String next : new String[]{"MB", "GB"}) {
            if (size >= 1024) {
                size /= 1024;
                unit = next;
            }
        }
        return String.format(Locale.US, "%.1f%s", size, unit);
    }

    private static long sizeOf(File file) {
        // listFiles returns null for a plain file (or an unreadable path), which then counts with
        // its own length; directories add only their contents.
        File[] children = file.listFiles();
        if (children == null) {
            return file.length();
        }
        long size = 0;
        for (File child : children) {
            size += sizeOf(child);
        }
        return size;
    }

    private static void deleteContents(File dir) {
        File[] children = dir.listFiles();
        if (children != null) {
            for (File child : children) {
                // Children go first so a directory is empty before its own delete; failed deletes
                // are ignored.
                deleteContents(child);
                child.delete();
            }
        }
    }

    private static void setText(TextView textView, String text) {
        // Null views are skipped so calls made without a bound view do nothing.
        if (textView != null) {
            textView.setText(text);
        }
    }
}
