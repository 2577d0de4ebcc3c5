// Stand-in for com.google.android.youtube.player.YouTubePlayer of the YouTube Android Player API
// (YouTubeAndroidPlayerApi.jar 1.2.2). Written from the app's callers only.
package com.google.android.youtube.player;

/**
 * A player of one video, handed to the OnInitializedListener by YouTubePlayerView.initialize.
 */
public interface YouTubePlayer {
    void setPlayerStateChangeListener(PlayerStateChangeListener listener);

    void setPlaybackEventListener(PlaybackEventListener listener);

    void setOnFullscreenListener(OnFullscreenListener listener);

    /**
     * Loads a video without playing it; the state listener hears onLoading, then onLoaded.
     */
    void cueVideo(String videoId);

    void setFullscreen(boolean fullscreen);

    void play();

    /**
     * Why a video could not be played. The stand-in player reports no errors.
     */
    enum ErrorReason {
    }

    interface OnFullscreenListener {
        void onFullscreen(boolean fullscreen);
    }

    interface OnInitializedListener {
        void onInitializationSuccess(Provider provider, YouTubePlayer player, boolean wasRestored);

        void onInitializationFailure(Provider provider, YouTubeInitializationResult result);
    }

    interface PlaybackEventListener {
        void onPlaying();

        void onPaused();

        void onStopped();

        void onBuffering(boolean isBuffering);

        void onSeekTo(int newPositionMillis);
    }

    interface PlayerStateChangeListener {
        void onLoading();

        void onLoaded(String videoId);

        void onAdStarted();

        void onVideoStarted();

        void onVideoEnded();

        void onError(ErrorReason reason);
    }

    /**
     * Something that can make players, such as a YouTubePlayerView.
     */
    interface Provider {
        void initialize(String developerKey, OnInitializedListener listener);
    }
}
