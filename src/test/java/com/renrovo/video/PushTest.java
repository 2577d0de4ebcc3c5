/*
 * Drives the app's messaging service and MyApplication's connectivity receiver directly. The first
 * test serves the launcher PNG from a loopback HTTP server. A data message whose icon URL resolves
 * there becomes a big-picture notification. A notification message whose image path has no handler
 * then replaces it under the same id, and its content intent opens the splash. Finally a new token
 * is stored and scheduled for registration. The second test sends connectivity broadcasts and
 * reads the shared AppUtils.isConnected flag they set.
 */
package com.renrovo.video;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.job.JobScheduler;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Bundle;


import com.google.firebase.messaging.RemoteMessage;
import com.renrovo.video.notification.CustomFirebaseMessagingService;
import com.renrovo.video.notification.RegistrationIntentService;
import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Paths;

import app.video.ui.AppPrefs;
import app.video.ui.util.AppUtils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Push messages and tokens, and the connectivity receiver MyApplication registers.
 */
public class PushTest extends AppTest {

    @Test
    public void messagesShowANotificationThatOpensTheSplashAndANewTokenRegisters() throws Exception {
        byte[] png = Files.readAllBytes(Paths.get("src/main/res/mipmap-mdpi/ic_launcher.png"));
        // Port 0 lets the system pick a free port, and backlog 0 takes the system default.
        HttpServer images = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        images.createContext("/cake.png", exchange -> {
            exchange.sendResponseHeaders(200, png.length);
            exchange.getResponseBody().write(png);
            exchange.close();
        });
        images.start();
        // The URL is built from the port actually bound, since port 0 was asked for.
        String imageUrl = "http://127.0.0.1:" + images.getAddress().getPort() + "/cake.png";
        Application app = RuntimeEnvironment.getApplication();
        CustomFirebaseMessagingService service = Robolectric.setupService(CustomFirebaseMessagingService.class);

        Bundle data = new Bundle();
        data.putString("title", "New cake");
        data.putString("body", "Try it");
        data.putString("icon", imageUrl);
        // Title, body and icon come only in the data bundle here, not as notification fields.
        service.onMessageReceived(new RemoteMessage(data));
        // Both messages post under notification id 100, so the later check reads the replacement.
        Notification shown = shadowOf(app.getSystemService(NotificationManager.class)).getNotification(100);
        assertEquals("New cake", shown.extras.getString(Notification.EXTRA_TITLE));
        assertEquals(Notification.BigPictureStyle.class.getName(), shown.extras.getString(Notification.EXTRA_TEMPLATE));

        Bundle notification = new Bundle();
        notification.putString(RemoteMessage.KEY_NOTIFICATION_TITLE, "Sale");
        notification.putString(RemoteMessage.KEY_NOTIFICATION_BODY, "Half price");
        // Replacing "cake" turns the path into /missing.png, which no context handles, so the
        // notification is checked for its title and big-text body.
        notification.putString("image", imageUrl.replace("cake", "missing"));
        service.onMessageReceived(new RemoteMessage(notification));
        // stop(0) closes at once, after both onMessageReceived calls have returned.
        images.stop(0);
        shown = shadowOf(app.getSystemService(NotificationManager.class)).getNotification(100);
        assertEquals("Sale", shown.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("Half price", shown.extras.getCharSequence(Notification.EXTRA_BIG_TEXT).toString());
        // Sending the content intent records a started activity, which next reads after idling.
        shown.contentIntent.send();
        assertEquals(SplashActivity.class.getName(), next().getComponent().getClassName());

        // The token is kept in AppPrefs and RegistrationIntentService is scheduled as job 1, the
        // id startMain looks up.
        service.onNewToken("token-1");
        assertEquals("token-1", new AppPrefs(app).getToken());
        assertEquals(RegistrationIntentService.class.getName(), app.getSystemService(JobScheduler.class)
                .getPendingJob(1).getService().getClassName());
    }

    @Test
    public void connectivityBroadcastsSetTheSharedFlag() {
        MyApplication app = (MyApplication) RuntimeEnvironment.getApplication();
        // waitFor runs the looper until MyApplication reports its receiver registered.
        assertTrue(waitFor(() -> app.receiverRegistered));
        Intent change = new Intent(ConnectivityManager.CONNECTIVITY_ACTION);
        // Starting from false shows that a plain broadcast with an active network sets the flag.
        AppUtils.isConnected = false;
        app.sendBroadcast(change);
        idle();
        assertTrue(AppUtils.isConnected);
        // EXTRA_NO_CONNECTIVITY set to true clears the flag even though the shadow still reports
        // an active network.
        app.sendBroadcast(new Intent(change).putExtra(ConnectivityManager.EXTRA_NO_CONNECTIVITY, true));
        idle();
        assertFalse(AppUtils.isConnected);
        // Starting from true and removing the active network info shows that a broadcast without
        // the extra also clears the flag when there is no network.
        AppUtils.isConnected = true;
        shadowOf(app.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        app.sendBroadcast(change);
        idle();
        assertFalse(AppUtils.isConnected);
    }
}
