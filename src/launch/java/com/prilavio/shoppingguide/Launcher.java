package com.prilavio.shoppingguide;

import android.graphics.Bitmap;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import backend.ShopBackendStub;

import com.prilavio.shoppingguide.ui.activity.IndexActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;
import java.io.OutputStream;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start of the app here: Robolectric stands in for a device. Starts the backend stand-in (its
 * catalogue from -Dshoppingguide.catalogue, else the default one), points the app at it, builds
 * IndexActivity, lets it load, prints the texts the screen shows and saves a picture of it to
 * -Dshoppingguide.screenshot (target/index.png by default). -Dshoppingguide.tab picks the tab
 * (0 home .. 5 personal).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Launcher {

    @Test
    public void start() throws Exception {
        ShopBackendStub backend = ShopBackendStub.start();
        System.setProperty("shoppingguide.api", backend.baseUrl());
        try {
            IndexActivity activity = Robolectric.buildActivity(IndexActivity.class).setup().get();
            // Lets the first load's answers arrive before a tab is picked.
            settle();
            activity.selectTab(Integer.getInteger("shoppingguide.tab", 0));
            settle();
            View root = activity.getWindow().getDecorView();
            System.out.println("IndexActivity shows:");
            printTexts(root, "  ");
            // The picture has the decor view's laid-out size. ARGB_8888 takes four bytes a pixel,
            // so 480 by 800 is 1,536,000 bytes.
            Bitmap picture = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
            root.draw(new android.graphics.Canvas(picture));
            String path = System.getProperty("shoppingguide.screenshot", "target/index.png");
            try (OutputStream out = new FileOutputStream(path)) {
                // PNG is lossless, so the quality of 100 changes nothing.
                picture.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("Screen saved to " + path);
        } finally {
            backend.stop();
        }
    }

    /**
     * Runs the main looper while the backend's answers arrive.
     */
    private static void settle() throws InterruptedException {
        // Forty rounds of 25 ms give answers coming in on other threads about one second to
        // arrive. Each answer is handled on the main looper's next idle.
        for (int i = 0; i < 40; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(25);
        }
    }

    private static void printTexts(View view, String indent) {
        // A view that is not visible is skipped with all its children.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Empty texts are left out.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(indent + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                // Children get the same indent, so the output is a flat list, not a tree.
                printTexts(group.getChildAt(i), indent);
            }
        }
    }
}
