/*
 * Lists videos as cards with a thumbnail, a title and a share label. Each thumbnail URL is built
 * from a template in AppPrefs with the video id put in. A tap on the card goes through playVideo,
 * which starts PlayVideo when the YouTube app is installed and otherwise offers to install it. The
 * share label sends the video's YouTube watch link as plain text. The constructor fixes the
 * thumbnail height to a third of the screen height, and each new holder applies it.
 */
package app.video.list;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.text.Html;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.renrovo.video.PlayVideo;
import com.renrovo.video.R;
import com.renrovo.video.model.BeanVideos;

import app.video.ui.AppPrefs;
import app.video.ui.util.AppUtils;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import java.util.ArrayList;

public class VideoAdapter2 extends RecyclerView.Adapter<VideoAdapter2.VideoViewHolder> {

    private final Context context;
    private final int layoutId;
    LayoutInflater inflater;
    /**
     * The caller's list, read as it is when each card is bound.
     */
    private final ArrayList<BeanVideos.Result> videos;
    /**
     * Written on each tap and passed straight to playVideo; nothing else reads it.
     */
    private int clickedPosition;
    private AppPrefs prefs;
    /**
     * Computed once. For example, a screen 1920 pixels high gives 1920 / 3 = 640. Each holder
     * copies it into its thumbnail's layout params.
     */
    private final int thumbHeight;

    public VideoAdapter2(Context context, int layoutId, ArrayList<BeanVideos.Result> videos) {
        this.context = context;
        this.layoutId = layoutId;
        this.videos = videos;
        this.inflater = LayoutInflater.from(context);
        prefs = new AppPrefs(context);

        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        // Refreshes metrics from the default display before the height is taken from them.
        windowManager.getDefaultDisplay().getMetrics(metrics);
        // Thumbnails take a third of the screen height
        thumbHeight = metrics.heightPixels / 3;

    }

    @Override
    public VideoViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(layoutId, parent, false);
        return new VideoViewHolder(view);
    }

    @Override
    public void onBindViewHolder(VideoViewHolder holder, final int position) {

        // Every "VIDEO_ID" in the template is replaced with the entry's id. For example, a
        // template "x/VIDEO_ID.jpg" and id "abc" give "x/abc.jpg".
        String thumb = prefs.getVideoImage();
        thumb = thumb.replace("VIDEO_ID", videos.get(position).videoId);

        // Only a placeholder is set here, so a failed load leaves whatever Picasso shows with no
        // error drawable given.
        RequestCreator req = Picasso.get().load(thumb);
        req.fit();
        req.placeholder(R.drawable.video_placeholder);
        req.into(holder.thumbnail);
        // Titles are parsed as HTML, so entities such as escaped quotes show as characters.
        holder.title.setText(Html.fromHtml(videos.get(position).title));
        holder.cardView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                clickedPosition = position;
                playVideo(clickedPosition);
            }
        });
        holder.shareView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                Intent sharingIntent = new Intent();
                sharingIntent.setAction(Intent.ACTION_SEND);
                // The subject quotes the title, and the text is the watch link with the video id
                // appended.
                sharingIntent.putExtra(Intent.EXTRA_SUBJECT, "Watch \"" + videos.get(position).title + "\" on YouTube");
                sharingIntent.putExtra(Intent.EXTRA_TEXT, "http://www.youtube.com/watch?v=" + videos.get(position).videoId);
                sharingIntent.setType("text/plain");
                // Started without a chooser, so the system resolves a handler for plain text
                // sharing.
                context.startActivity(sharingIntent);

            }
        });

        Typeface font = Typeface.createFromAsset(context.getAssets(), "fonts/AndesCondensedBook.otf");
        holder.title.setTypeface(font);

    }

    @Override
    public int getItemCount() {
        return videos.size();
    }

    public class VideoViewHolder extends RecyclerView.ViewHolder {

        public ImageView thumbnail;
        public TextView title;
        public TextView shareView;
        public CardView cardView;

        public VideoViewHolder(View itemView) {
            super(itemView);

            thumbnail = itemView.findViewById(R.id.imgCardVideo);
            title = itemView.findViewById(R.id.txtCardVideoTitle);
            shareView = itemView.findViewById(R.id.txtCardVideoShare);
            cardView = itemView.findViewById(R.id.card_view);
            // Changes the inflated params in place, so every card's thumbnail gets the same
            // height, whatever the layout file says.
            thumbnail.getLayoutParams().height = thumbHeight;

        }
    }

    private void playVideo(int position) {
        // PlayVideo starts only when AppUtils reports the YouTube app present; otherwise the
        // install dialog is shown.
        if (AppUtils.isYoutubeInstalled(context)) {
            Intent mIntent = new Intent(context, PlayVideo.class);
            mIntent.putExtra("title", videos.get(position).title);
            mIntent.putExtra("description", videos.get(position).description);
            mIntent.putExtra("video_id", videos.get(position).videoId);
            context.startActivity(mIntent);
        } else {
            androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(context);
            builder.setTitle("Alert!");
            builder.setMessage("You must have to install youtube app to watch videos.");
            // Not cancelable, so the dialog closes only through INSTALL or CANCEL.
            builder.setCancelable(false);
            builder.setPositiveButton("INSTALL", new DialogInterface.OnClickListener() {

                @Override
                public void onClick(DialogInterface dialog, int which) {

                    // Tries the Play Store's market link first and falls back to the web store
                    // page when no activity handles it.
                    if (AppUtils.isPlayStoreInstalled(context)) {

                        try {
                            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.google.android.youtube")));
                        } catch (ActivityNotFoundException anfe) {
                            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.google.android.youtube")));
                        }

                    } else {
                        // Without the Play Store, the web store page opens directly, and this
                        // start has no catch.
                        context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.google.android.youtube")));
                    }

                }
            });
            // A null listener means CANCEL only dismisses the dialog.
            builder.setNegativeButton("CANCEL", null);
            builder.show();
        }
    }
}
