package com.renrovo.video;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import stubs.content.ContentServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * The app's start: plays the host's part. It starts the content server from stubs/, points the
 * app at it through Remote Config's diy_projects_url, lets Robolectric create MyApplication, starts
 * SplashActivity, runs the registration job that it enqueues, runs the looper past the splash into
 * MainActivity, then prints the texts on the screen and saves a picture of it to target/screen.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {

    public static void main(String[] args) throws Exception {
        // AppStart does not extend AppTest, so no @BeforeClass starts a server here; it has to
        // run, and set the URL property, before JUnitCore lets Robolectric create MyApplication.
        ContentServer server = startServer();
        Result result = JUnitCore.runClasses(AppStart.class);
        for (Failure failure : result.getFailures()) {
            System.out.println(failure.getTrace());
        }
        // The exit code is 0 only when every test passed, so a script running main can tell a
        // failed start.
        server.stop();
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    /** Starts the content server on a free port and hands its URL to the Remote Config stand-in. */
    public static ContentServer startServer() throws java.io.IOException {
        // Port 0 lets the system pick a free port; baseUrl then carries the one it chose.
        ContentServer server = ContentServer.start(0, new File("stubs/content/data.json"));
        // Must be set before MyApplication is created, since its Remote Config answer is what
        // points the API client here.
        System.setProperty("remoteconfig.diy_projects_url", server.baseUrl());
        return server;
    }

    /**
     * Starts the app from SplashActivity, with the registration job that the splash enqueues run
     * as the device's job scheduler would, and returns MainActivity once its list shows rows.
     */
    public static MainActivity launch() {
        // true: the registration job that the splash enqueues is run, as on a device.
        MainActivity main = AppTest.startMain(true).get();
        RecyclerView list = main.findViewById(R.id.recyclerViewVideo);
        // The result of waitFor is not checked: after its rounds run out, launch goes on even with
        // an empty list.
        AppTest.waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
        AppTest.idle();
        // The shown cards' pictures load from the content server into Picasso's own drawable; until
        // then the placeholder shows, a plain BitmapDrawable.
        for (int i = 0; i < list.getChildCount(); i++) {
            ImageView picture = list.getChildAt(i).findViewById(R.id.imgCardVideo);
            // Compares the exact class: Picasso's drawable may extend BitmapDrawable, so
            // instanceof would pass while the placeholder still shows.
            AppTest.waitFor(() -> picture.getDrawable().getClass() != BitmapDrawable.class);
        }
        // Picasso fades each picture in.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        return main;
    }

    @Test
    public void start() throws Exception {
        MainActivity main = launch();
        View root = main.getWindow().getDecorView();
        printTexts(root);
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        // Drawing into a real bitmap relies on the class's native graphics mode.
        root.draw(new Canvas(bitmap));
        // FileOutputStream throws FileNotFoundException when target/ does not exist.
        try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
            // PNG is lossless, so the quality of 100 is ignored.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screen saved to target/screen.png");
    }

    private static void printTexts(View view) {
        // isShown is false when this view or any ancestor is not visible, so a hidden subtree is
        // skipped whole.
        if (!view.isShown()) {
            return;
        }
        // Empty texts are not printed.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
