/*
 * Handles Firebase Cloud Messaging pushes and token refreshes. onMessageReceived fills the title,
 * body and image fields from the data payload, lets a notification payload override them, and
 * passes them to showNotification. showNotification builds a notification that opens
 * SplashActivity, adds a downloaded picture when one can be fetched, and posts it. onNewToken
 * saves the token in AppPrefs and starts RegistrationIntentService, which reads the token back
 * from there.
 */
package com.renrovo.video.notification;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.TaskStackBuilder;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;

import com.renrovo.video.R;
import com.renrovo.video.SplashActivity;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import app.video.ui.AppPrefs;
import app.video.ui.util.AppUtils;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class CustomFirebaseMessagingService extends FirebaseMessagingService {
    public static final String logTag = CustomFirebaseMessagingService.class.getSimpleName();
    public String body;
    /**
     * Every post uses this same id, so a new notification replaces the one already shown instead
     * of stacking.
     */
    public int notificationId = 100;
    public String title, imageUrl;
    /**
     * Incremented once per shown notification and displayed as the badge number. It lasts only as
     * long as this service instance.
     */
    public int notificationCount = 0;
    public NotificationManager notificationManager;
    public AppPrefs prefs;

    public CustomFirebaseMessagingService() {
    }

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        AppUtils.log("d", logTag, "From: " + remoteMessage.getFrom());

        // Check if message contains a data payload.
        if (remoteMessage.getData().size() > 0) {
            AppUtils.log("d", logTag, "Message data payload: " + remoteMessage.getData());

            // These are instance fields. A message with neither payload therefore shows the title,
            // body and image of an earlier message.
            title = remoteMessage.getData().get("title");
            body = remoteMessage.getData().get("body");
            imageUrl = remoteMessage.getData().get("icon");

        }

        // Check if message contains a notification payload.
        if (remoteMessage.getNotification() != null) {
            AppUtils.log("d", logTag, "Message Notification Body: " + remoteMessage.getNotification().getBody());

            // The notification payload wins over the data payload. Its image comes from the data
            // key "image", not "icon", so a URL under "icon" alone is dropped here.
            title = remoteMessage.getNotification().getTitle();
            body = remoteMessage.getNotification().getBody();
            imageUrl = remoteMessage.getData().get("image");
        }

        //display notification
        showNotification(getApplicationContext(), title, body, imageUrl);
    }

    @Override
    public void onNewToken(String token) {
        super.onNewToken(token);

        AppUtils.log("e", "RefreshToken", token);

        prefs = new AppPrefs(getApplicationContext());
        // Saved before the service starts because RegistrationIntentService reads the token from
        // prefs, not from the intent.
        prefs.setToken(token);

        Intent intent = new Intent(getApplicationContext(), RegistrationIntentService.class);
        // On Android 8.0 and later the work is queued through JobIntentService rather than started
        // as a plain background service.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            RegistrationIntentService.enqueueRegistration(this, intent);
        } else {
            startService(intent);
        }
    }

    public void showNotification(Context context, String title, String message, String image) {
        AppUtils.log("i", "Start", "notification");

        Bitmap icon = BitmapFactory.decodeResource(context.getResources(), R.mipmap.ic_launcher);

        Notification.Builder builder;
        builder = new Notification.Builder(this);

        builder.setDefaults(Notification.DEFAULT_ALL);
        builder.setContentTitle(title);
        builder.setContentText(message);
        builder.setTicker("Message from " + getResources().getString(R.string.app_name));
        builder.setSmallIcon(R.drawable.notification_icon);
        builder.setLargeIcon(icon);
        // Pre-increment, so the first notification shows 1.
        builder.setNumber(++notificationCount);

        AppUtils.log("Push image:" + image);
        // There are three outcomes. A null image gives big-text style, a successful download gives
        // big-picture style, and a failed download falls back to big text.
        if (image == null) {
            Notification.BigTextStyle bigText = new Notification.BigTextStyle();
            bigText.setBigContentTitle(title);
            bigText.bigText(message);
            builder.setStyle(bigText);
        } else {
            // Blocks the calling thread until the download finishes or fails.
            Bitmap imageBitmap = downloadBitmap(image);
            if (imageBitmap != null) {
                Notification.BigPictureStyle bigPictureStyle = new Notification.BigPictureStyle();
                bigPictureStyle.setBigContentTitle(title);
                bigPictureStyle.bigPicture(imageBitmap);
                builder.setStyle(bigPictureStyle);
            } else {
                Notification.BigTextStyle bigText = new Notification.BigTextStyle();
                bigText.setBigContentTitle(title);
                bigText.bigText(message);
                builder.setStyle(bigText);
            }
        }

        Intent intent = new Intent(context, SplashActivity.class);
        TaskStackBuilder stackBuilder = TaskStackBuilder.create(context);
        // Adds the parent activities declared for SplashActivity, so back navigation from the
        // notification follows that chain.
        stackBuilder.addParentStack(SplashActivity.class);
        stackBuilder.addNextIntent(intent);
        // Request code 0 with FLAG_UPDATE_CURRENT reuses the same PendingIntent each time and
        // refreshes its extras.
        PendingIntent pendingIntent = stackBuilder.getPendingIntent(
                0,
                PendingIntent.FLAG_UPDATE_CURRENT
        );

        builder.setContentIntent(pendingIntent);
        // Tapping the notification dismisses it.
        builder.setAutoCancel(true);

        notificationManager = (NotificationManager) getSystemService(
                Context.NOTIFICATION_SERVICE
        );

        //creating channel
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Channels are required from Android 8.0. Creating the channel again with the same id
            // on every push does not add duplicates.
            String channelId = getResources().getString(R.string.default_notification_channel_id);
            String channelName = getString(R.string.app_name);

            NotificationChannel channel = new NotificationChannel(
                    channelId,
                    channelName,
                    NotificationManager.IMPORTANCE_DEFAULT
            );
            notificationManager.createNotificationChannel(channel);

            builder.setChannelId(channelId);
        }

        // Id 100 replaces any earlier notification from this service.
        notificationManager.notify(notificationId, builder.build());
    }

    /**
     * Any exception from the URL, connection or read is printed and gives null, which makes the
     * caller fall back to big text.
     */
    public Bitmap downloadBitmap(String url) {
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(url)
                    .openConnection();
            connection.setDoInput(true);
            connection.connect();
            InputStream input = connection.getInputStream();

            // decodeStream also returns null when the bytes are not a decodable image, which leads
            // to the same text fallback.
            return BitmapFactory.decodeStream(input);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        } finally {
            // Disconnecting also closes the input stream.
            if (connection != null) connection.disconnect();
        }
    }
}
