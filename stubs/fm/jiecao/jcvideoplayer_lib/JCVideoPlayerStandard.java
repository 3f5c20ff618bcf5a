/* Stand-in for JieCaoVideoPlayer's JCVideoPlayerStandard (the served one needs the old support library): the player with a back button (a plain shape with its word) and a title. */
package fm.jiecao.jcvideoplayer_lib;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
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
        float dp = context.getResources().getDisplayMetrics().density;
        backButton = new ImageView(context);
        backButton.setImageDrawable(new ColorDrawable(0xFFCFD8DC));
        addView(backButton, new LayoutParams((int) (48 * dp), (int) (40 * dp), Gravity.TOP | Gravity.START));
        TextView backWord = new TextView(context);
        backWord.setText("返回");
        backWord.setTextColor(0xFF212121);
        backWord.setGravity(Gravity.CENTER);
        addView(backWord, new LayoutParams((int) (48 * dp), (int) (40 * dp), Gravity.TOP | Gravity.START));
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
