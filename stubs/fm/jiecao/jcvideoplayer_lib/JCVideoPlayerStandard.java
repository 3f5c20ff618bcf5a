/* Stand-in for JieCaoVideoPlayer's JCVideoPlayerStandard (the served one needs the old support library): the player with a back button and a title. */
package fm.jiecao.jcvideoplayer_lib;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

public class JCVideoPlayerStandard extends JCVideoPlayer {
    public ImageView backButton;
    public TextView titleTextView;

    public JCVideoPlayerStandard(Context context) {
        this(context, null);
    }

    public JCVideoPlayerStandard(Context context, AttributeSet attrs) {
        super(context, attrs);
        backButton = new ImageView(context);
        backButton.setImageResource(android.R.drawable.ic_media_previous);
        addView(backButton, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.START));
        titleTextView = new TextView(context);
        titleTextView.setTextColor(Color.WHITE);
        addView(titleTextView, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.CENTER_HORIZONTAL));
    }

    @Override
    public boolean setUp(String url, int screen, Object... objects) {
        super.setUp(url, screen, objects);
        titleTextView.setText(objects != null && objects.length > 0 && objects[0] != null ? objects[0].toString() : "");
        return true;
    }
}
