/*
 * Plays one video in an embedded YouTube player and lets the user share it, keep it as a favorite
 * in Realm, or report it to the server. onCreate reads video_id, title and description from the
 * launching intent's extras. It starts the player only when AppUtils.isConnected is set, then
 * wires the share, favorite and report views. onInitializationSuccess stores the player, attaches
 * the two listener classes and cues the video, and VideoStateListener starts playback once the
 * video has loaded. The Realm instance opened in onCreate serves every favorite query and
 * transaction and is closed in onDestroy.
 */
package com.renrovo.video;

import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.renrovo.video.model.BeanRealmFavVideos;
import com.renrovo.video.model.BeanSimple;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.youtube.player.YouTubeBaseActivity;
import com.google.android.youtube.player.YouTubePlayerView;
import com.google.firebase.analytics.FirebaseAnalytics;

import com.google.android.youtube.player.YouTubeInitializationResult;
import com.google.android.youtube.player.YouTubePlayer;

import app.video.ui.util.ApiClient;
import app.video.ui.util.ApiService;
import app.video.ui.util.AppUtils;
import app.video.ui.util.ConnectivityChecker;

import io.realm.Realm;

import io.realm.RealmQuery;

import retrofit2.Call;
import retrofit2.Response;

public class PlayVideo extends YouTubeBaseActivity implements YouTubePlayer.OnInitializedListener {

    /**
     * Mirrors the player's fullscreen state as reported by the OnFullscreenListener set in
     * onInitializationSuccess; onBackPressed reads it to leave fullscreen instead of closing the
     * screen.
     */
    private boolean isFullscreen = false;
    private TextView titleView, descriptionView, shareTextView, reportView;
    private String videoId, videoTitle, videoDescription;
    /**
     * Set in onCreate from the Realm lookup and flipped by each favorite tap, so the button
     * chooses between delete and insert without querying Realm again.
     */
    private boolean isFavorite = false;
    private YouTubePlayerView playerView;
    private YouTubePlayer youTubePlayer;
    private Realm realm;
    private VideoStateListener stateListener;
    private PlaybackEventListener playbackListener;
    private FloatingActionButton favButton;
    private FirebaseAnalytics firebaseAnalytics;

    private ApiService apiService;
    /**
     * Held in a field so onStop can cancel a report request that is still running.
     */
    private Call<BeanSimple> reportCall;
    /**
     * Created anew by each sendReport call and dismissed by either Retrofit callback.
     */
    private ProgressDialog progressDialog = null;
    private ConnectivityChecker networkChecker;

    @Override
    public void onInitializationSuccess(YouTubePlayer.Provider provider, YouTubePlayer youTubePlayer, boolean wasRestored) {

        // Both listeners are assigned in onCreate, and only when the device was connected. They
        // are attached on every callback, including when wasRestored is true.
        youTubePlayer.setPlayerStateChangeListener(stateListener);
        youTubePlayer.setPlaybackEventListener(playbackListener);
        // The player is stored on every callback; it is given videoId only when wasRestored is
        // false, since a restored player keeps its video.
        this.youTubePlayer = youTubePlayer;
        // Each fullscreen change updates isFullscreen, which is the only fullscreen state this
        // activity keeps.
        this.youTubePlayer.setOnFullscreenListener(new YouTubePlayer.OnFullscreenListener() {
            @Override
            public void onFullscreen(boolean fullScreen) {
                isFullscreen = fullScreen;
            }
        });
        if (!wasRestored) {
            this.youTubePlayer.cueVideo(videoId);
        }
    }

    @Override
    public void onInitializationFailure(YouTubePlayer.Provider provider, YouTubeInitializationResult errorReason) {
        // When isUserRecoverableError() is true, the dialog is opened with request code 1, which onActivityResult
        // matches to retry. Otherwise only a toast with the reason is shown.
        if (errorReason.isUserRecoverableError()) {
            errorReason.getErrorDialog(this, 1).show();
        } else {
            Toast.makeText(this, String.format(getString(R.string.error_player), errorReason.toString()), Toast.LENGTH_LONG).show();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        // Only request code 1, the one passed to getErrorDialog(this, 1) above, triggers a retry. resultCode is
        // not checked, so a cancelled recovery also retries.
        if (requestCode == 1) {
            // Retry initialization if user performed a recovery action
            getPlayerProvider().initialize("YOUR_YOUTUBE_API_KEY", this);
        }
    }

    /**
     * YouTubePlayerView is itself a YouTubePlayer.Provider, so the retry in onActivityResult
     * initializes the same view that onCreate found.
     */
    private YouTubePlayer.Provider getPlayerProvider() {
        return playerView;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_play_video);

        // Loaded from the app's assets and applied only to the title view further down.
        Typeface typeface = Typeface.createFromAsset(getAssets(), "fonts/menufont.otf");
//Initialize Realm.
        realm = Realm.getDefaultInstance();

        apiService = ApiClient.getClient().create(ApiService.class);

        playerView = findViewById(R.id.youtube_view);

        firebaseAnalytics = FirebaseAnalytics.getInstance(getApplicationContext());
        // Reports this activity's simple class name as the current analytics screen.
        firebaseAnalytics.setCurrentScreen(this, this.getClass().getSimpleName(), "Videos Home Page");
        // onResume runs after onCreate, so this flag holds the value last stored by whichever
        // screen refreshed it before this one opened.
        if (AppUtils.isConnected) {

            // If initialize throws, the two listener assignments after it are skipped and both
            // listener fields stay null.
            try {
                playerView.initialize("YOUR_YOUTUBE_API_KEY", this);
                stateListener = new VideoStateListener();
                playbackListener = new PlaybackEventListener();
            } catch (IllegalStateException e) {
                e.printStackTrace();
            }
        }else {
            Toast.makeText(getApplicationContext(),"No Internet Connection",Toast.LENGTH_SHORT).show();
        }

        titleView = findViewById(R.id.video_title);
        descriptionView = findViewById(R.id.video_description);
        shareTextView = findViewById(R.id.video_share_text);
        reportView = findViewById(R.id.video_report);
        favButton = findViewById(R.id.fabFav);

        // getExtras() is dereferenced directly, so the launching intent must carry an extras
        // bundle; videoId is then used by the player, the share text, the favorite lookup and the
        // report request.
        videoId = getIntent().getExtras().getString("video_id");
        videoTitle = getIntent().getExtras().getString("title");
        videoDescription = getIntent().getExtras().getString("description");

        // Both strings are rendered through Html.fromHtml, so markup or entities in the title and
        // description are shown as formatted text.
        titleView.setText(Html.fromHtml(videoTitle));
        descriptionView.setText(Html.fromHtml(videoDescription));

        titleView.setTypeface(typeface);


        // Sends plain text through ACTION_SEND: the subject quotes the title, and the body is a
        // YouTube watch link ending in videoId.
        View.OnClickListener shareListener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent i = new Intent();
                i.setAction(Intent.ACTION_SEND);
                i.putExtra(Intent.EXTRA_SUBJECT, "Watch \"" + videoTitle + "\" on YouTube");
                i.putExtra(Intent.EXTRA_TEXT, "http://www.youtube.com/watch?v=" + videoId);
                i.setType("text/plain");
                startActivity(i);
            }
        };

        shareTextView.setOnClickListener(shareListener);

        // Matches on videoId alone; findFirst returns null when no favorite row exists, which
        // selects the empty icon.
        RealmQuery<BeanRealmFavVideos> query = realm.where(BeanRealmFavVideos.class);
        query.equalTo("videoId", videoId);

        BeanRealmFavVideos favVideo = query.findFirst();

        if (favVideo != null) {
            favButton.setImageResource(R.drawable.ic_fav_fill);
            isFavorite = true;
        } else {
            isFavorite = false;
            favButton.setImageResource(R.drawable.ic_menu_fav);
        }

        // The Realm transaction runs first, and the icon and isFavorite change only after
        // executeTransaction returns.
        favButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (isFavorite) {

                    realm.executeTransaction(new Realm.Transaction() {
                        @Override
                        public void execute(Realm realm) {
                            RealmQuery<BeanRealmFavVideos> query = realm.where(BeanRealmFavVideos.class);
                            query.equalTo("videoId", videoId);
                            // findAll removes every row with this videoId, so more than one
                            // matching row would all be cleared.
                            query.findAll().deleteAllFromRealm(); // HERE YOU DELETE THAT ROW

                        }
                    });

                    favButton.setImageResource(R.drawable.ic_menu_fav);
                    isFavorite = false;
                } else {
                    realm.executeTransaction(new Realm.Transaction() {
                        @Override
                        public void execute(Realm realm) {
                            // Stores the id together with the title and description, so a favorite
                            // keeps the text shown on this screen.
                            realm.copyToRealm(new BeanRealmFavVideos(videoId, videoTitle, videoDescription));
                        }
                    });

                    favButton.setImageResource(R.drawable.ic_fav_fill);
                    isFavorite = true;
                }

            }
        });

        // The report request is sent only from the dialog's positive button; Cancel just closes
        // the dialog.
        reportView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                androidx.appcompat.app.AlertDialog.Builder alertDialog = new androidx.appcompat.app.AlertDialog.Builder(PlayVideo.this);
                alertDialog.setTitle("Report Video");
                alertDialog.setMessage("Report this video if you found content inappropriate.");
                alertDialog.setPositiveButton("Report", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();

                        sendReport();

                    }
                });
                alertDialog.setNegativeButton("Cancel",null);
                alertDialog.show();
            }
        });


    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Closes the Realm opened in onCreate; the favorite listeners must not run after this.
        realm.close();
    }

    @Override
    public void onBackPressed() {
        // With no player, after an offline start or before initialization succeeds, back closes
        // the screen. With a player, a back press while fullscreen only leaves fullscreen, and a
        // back press outside fullscreen closes.
        if (youTubePlayer != null) {
            if (isFullscreen) {
                youTubePlayer.setFullscreen(false);
            } else {
                super.onBackPressed();
            }

        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refreshes the shared connectivity flag each time this screen returns to the foreground.
        networkChecker = new ConnectivityChecker(getApplicationContext());
        AppUtils.isConnected = networkChecker.isConnected();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Stops an unfinished report request when the screen is no longer visible.
        if(reportCall!=null){
            reportCall.cancel();
        }
    }

    /**
     * Only onLoaded acts: it calls play() so the video cued in onInitializationSuccess starts
     * without a tap. The other callbacks are empty.
     */
    private final class VideoStateListener implements YouTubePlayer.PlayerStateChangeListener {

        public void onLoading() {
        }

        public void onLoaded(String loadedVideoId) {
            if (youTubePlayer != null)
                youTubePlayer.play();
        }

        public void onAdStarted() {
        }

        public void onVideoStarted() {
        }

        public void onVideoEnded() {
        }

        public void onError(YouTubePlayer.ErrorReason errorReason) {
        }

    }

    /**
     * Every callback is empty; an instance is attached only to satisfy setPlaybackEventListener.
     */
    private final class PlaybackEventListener implements YouTubePlayer.PlaybackEventListener {

        public void onPlaying() {
        }

        public void onPaused() {
        }

        public void onStopped() {
        }

        public void onBuffering(boolean isBuffering) {
        }

        public void onSeekTo(int position) {
        }
    }


    /**
     * Shows a progress dialog, builds the report request and enqueues it. The dialog is dismissed
     * by whichever Retrofit callback fires.
     */
    public void sendReport(){

        progressDialog = new ProgressDialog(PlayVideo.this);
        progressDialog.setMessage("Sending report..");
        progressDialog.show();

        // Sends the device key from AppUtils, the shared apiKey and the current videoId.
        reportCall = apiService.reportVideo(AppUtils.getDeviceKey(getApplicationContext()),AppUtils.apiKey,videoId);

        if(reportCall!=null){
            reportCall.enqueue(new retrofit2.Callback<BeanSimple>() {
                @Override
                public void onResponse(Call<BeanSimple> call, Response<BeanSimple> response) {
                    if(progressDialog!=null && progressDialog.isShowing()){
                        progressDialog.dismiss();
                    }
                    // Only HTTP 200 shows the server's message; any other code just closes the
                    // progress dialog.
                    if(response.code()==200){
                        Toast.makeText(getApplicationContext(),response.body().message,Toast.LENGTH_LONG).show();
                    }
                }

                // Also runs when onStop cancels reportCall, so the progress dialog is closed in
                // that case too.
                @Override
                public void onFailure(Call<BeanSimple> call, Throwable throwable) {
                    if(progressDialog!=null && progressDialog.isShowing()){
                        progressDialog.dismiss();
                    }
                }
            });
        }
    }
}
