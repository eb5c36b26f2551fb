/*
 * Starts the app as the launcher would. It creates the app loader service up front, opens the
 * splash activity with a launcher intent, and runs the app until it opens its next activity,
 * falling back to the current one if none comes. It then prints the reached activity's class and
 * visible texts, and draws its window into a PNG under target/screenshots.
 */
package com.mitetro.consumer.android;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.mitetro.backendstub.BackendRule;
import com.mitetro.common.android.services.appLoading.AppLoaderService;
import com.mitetro.consumer.android.ui.SplashActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

/**
 * The start command (see README): runs the app in Robolectric the way Android starts it, from the manifest's
 * application class and the launcher activity, with the backend stand-in running, and prints the screen it
 * reaches with its visible texts; the screenshot goes to target/screenshots/start.png. Not part of the test run.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AppStart {

    @Rule
    public BackendRule myBackend = new BackendRule();

    @Test
    public void start() throws Exception {
        AppHost host = new AppHost(RuntimeEnvironment.getApplication());
        // Declared before the splash opens, so the service the app starts and binds is a single
        // instance that already exists.
        host.declareService(AppLoaderService.class);
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        host.launch(SplashActivity.class, launcher);
        // The splash gets up to 60,000 ms of the app's clock to move on; null means it never
        // started another activity.
        Activity reached = host.runUntilNextActivity(60_000);
        if (reached == null) {
            reached = host.current();
        }
        // A further second lets the reached screen settle. Any activity it starts in that time is
        // opened by the host but not printed.
        host.runUntilNextActivity(1_000);
        View root = reached.getWindow().getDecorView();
        StringBuilder texts = new StringBuilder();
        collectTexts(root, texts);
        System.out.println("START reached " + reached.getClass().getName() + "\nvisible texts:" + texts);

        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File out = new File("target/screenshots/start.png");
        // The folders are created first, because FileOutputStream fails when the parent directory
        // is missing.
        out.getParentFile().mkdirs();
        try (FileOutputStream stream = new FileOutputStream(out)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
        }
        System.out.println("screenshot: " + out.getAbsolutePath());
    }

    private static void collectTexts(View view, StringBuilder texts) {
        // isShown is false when the view or any ancestor is not visible, so hidden subtrees are
        // skipped as a whole.
        if (!view.isShown()) {
            return;
        }
        // Empty texts are left out, so the printout lists only text that shows.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.append("\n  ").append(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectTexts(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
