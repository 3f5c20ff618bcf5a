/* Stand-in for JieCaoVideoPlayer's JCVideoPlayer (the served one needs the old support library): a dark frame playing a URL with the platform VideoView. */
package fm.jiecao.jcvideoplayer_lib;

import android.content.Context;
import android.graphics.Color;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.VideoView;

public class JCVideoPlayer extends FrameLayout {
    private static JCVideoPlayer current;

    public ImageView fullscreenButton;
    protected final VideoView videoView;
    protected String url;
    protected int currentScreen;
    protected Object[] objects;

    public JCVideoPlayer(Context context) {
        this(context, null);
    }

    public JCVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.BLACK);
        videoView = new VideoView(context);
        addView(videoView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, Gravity.CENTER));
        fullscreenButton = new ImageView(context);
        fullscreenButton.setImageResource(android.R.drawable.ic_menu_crop);
        addView(fullscreenButton, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.END));
    }

    /** The URL to play, the screen kind, and extras (the first is the title). */
    public boolean setUp(String url, int screen, Object... objects) {
        this.url = url;
        this.currentScreen = screen;
        this.objects = objects;
        return true;
    }

    public void startVideo() {
        if (url == null) return;
        if (current != null && current != this) current.release();
        current = this;
        videoView.setVideoURI(Uri.parse(url));
        videoView.start();
    }

    public boolean isPlaying() {
        return videoView.isPlaying();
    }

    protected void release() {
        videoView.stopPlayback();
    }

    /** Stops the player that is playing, if any. */
    public static void releaseAllVideos() {
        if (current != null) {
            current.release();
            current = null;
        }
    }
}
