// Stand-in for com.google.android.youtube.player.YouTubeBaseActivity of the YouTube Android Player
// API (YouTubeAndroidPlayerApi.jar 1.2.2). Written from the app's callers only.
package com.google.android.youtube.player;

import android.app.Activity;

/**
 * The activity a YouTubePlayerView lives in. The stand-in player needs nothing from it.
 */
public class YouTubeBaseActivity extends Activity {
}
