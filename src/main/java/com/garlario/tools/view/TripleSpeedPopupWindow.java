/*
 * Full-screen popup that offers playback speeds and reports the tapped choice as an
 * EZConstants.EZPlaybackRate to a listener. The constructor inflates the layout and routes clicks
 * from the backdrop frame and the five speed icons to onClick. For each of these views, onClick
 * dismisses the popup; for an icon, it then passes the matching rate to the listener if one was
 * given. Callers open the popup with show, can hide the two slowest options with showSlowBeisu,
 * and mark the active rate with changeUI, which swaps each icon's drawable. The window is built
 * once and reused across show and dismiss calls.
 */
package com.garlario.tools.view;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.PopupWindow;

import com.garlario.tools.R;
import com.videogo.openapi.EZConstants;

public class TripleSpeedPopupWindow implements View.OnClickListener {
    private Context context;
    /**
     * May be null; onClick checks it before each call.
     */
    private TripleSpeedPopupWindowListener listener;

    /**
     * Created once in the constructor and never replaced, so show and dismiss act on the same
     * window.
     */
    private PopupWindow tripleSpeepPopupWindow;

    /**
     * Each speed icon is kept so that showSlowBeisu and changeUI can change it after inflation.
     */
    private ImageView ivSpeed1_8;
    private ImageView ivSpeed1_4;
    private ImageView ivSpeed1;
    private ImageView ivSpeed4;
    private ImageView ivSpeed8;

    public interface TripleSpeedPopupWindowListener{
        void onClickTripleSpeedPopupWindowBeisu(EZConstants.EZPlaybackRate type);
    }

    public TripleSpeedPopupWindow(Context context, TripleSpeedPopupWindowListener listener){
        this.context = context;
        this.listener = listener;

        // Inflating with no parent and attachToRoot false returns the layout's own root, which
        // becomes the popup content.
        View tripleSpeedPopupWindowView = LayoutInflater.from(context).inflate(R.layout.ym_evaluation_backplay_triplespeed_popupwindow, null, false);
        // MATCH_PARENT in both directions makes the content cover the window, so the backdrop
        // frame can catch taps around the icons; the final true makes the popup focusable.
        tripleSpeepPopupWindow = new PopupWindow(tripleSpeedPopupWindowView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        tripleSpeepPopupWindow.setOutsideTouchable(true);
        tripleSpeepPopupWindow.setTouchable(true);

        // A fully transparent background, so only the inflated layout is visible.
        tripleSpeepPopupWindow.setBackgroundDrawable(new ColorDrawable(0x00000000));
        // Tapping the backdrop outside any icon closes the popup without reporting a rate.
        FrameLayout flParent = (FrameLayout)tripleSpeedPopupWindowView.findViewById(R.id.fl_triplespeed_parent);
        flParent.setOnClickListener(this);

        // Every id looked up here must exist in the layout; a missing one yields null, and the
        // setOnClickListener call after it throws NullPointerException.
        ivSpeed1_8 = (ImageView) tripleSpeedPopupWindowView.findViewById(R.id.iv_speed_1_8);
        ivSpeed1_8.setOnClickListener(this);

        ivSpeed1_4 = (ImageView) tripleSpeedPopupWindowView.findViewById(R.id.iv_speed_1_4);
        ivSpeed1_4.setOnClickListener(this);

        ivSpeed1 = (ImageView) tripleSpeedPopupWindowView.findViewById(R.id.iv_speed_1);
        ivSpeed1.setOnClickListener(this);

        ivSpeed4 = (ImageView) tripleSpeedPopupWindowView.findViewById(R.id.iv_speed_4);
        ivSpeed4.setOnClickListener(this);

        ivSpeed8 = (ImageView) tripleSpeedPopupWindowView.findViewById(R.id.iv_speed_8);
        ivSpeed8.setOnClickListener(this);

    }

    /**
     * Opens the popup as a drop-down anchored to the given view.
     */
    public void show(View anchor){
        if(tripleSpeepPopupWindow != null){
            tripleSpeepPopupWindow.showAsDropDown(anchor);
        }
    }
    public void dismiss(){
        if(tripleSpeepPopupWindow != null){
            tripleSpeepPopupWindow.dismiss();
        }
    }

    /**
     * Uses GONE rather than INVISIBLE, so the hidden slow icons take no space in the layout.
     */
    public void showSlowBeisu(boolean show){
        if(show){
            ivSpeed1_8.setVisibility(View.VISIBLE);
            ivSpeed1_4.setVisibility(View.VISIBLE);
        }else{
            ivSpeed1_8.setVisibility(View.GONE);
            ivSpeed1_4.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View v) {
        // Dismissal happens before the listener runs, so the callback sees the popup already
        // closed.
        int id = v.getId();
        if(id == R.id.fl_triplespeed_parent){
            tripleSpeepPopupWindow.dismiss();
        }else if(id == R.id.iv_speed_1_8){
            tripleSpeepPopupWindow.dismiss();
            if(listener != null){
                // iv_speed_1_8 reports EZ_PLAYBACK_RATE_8_1 and iv_speed_1_4 reports
                // EZ_PLAYBACK_RATE_4_1; the other three icons report the rate with the matching
                // name.
                listener.onClickTripleSpeedPopupWindowBeisu(EZConstants.EZPlaybackRate.EZ_PLAYBACK_RATE_8_1);
            }
        }else if(id == R.id.iv_speed_1_4){
            tripleSpeepPopupWindow.dismiss();
            if(listener != null){
                listener.onClickTripleSpeedPopupWindowBeisu(EZConstants.EZPlaybackRate.EZ_PLAYBACK_RATE_4_1);
            }
        }else if(id == R.id.iv_speed_1){
            tripleSpeepPopupWindow.dismiss();
            if(listener != null){
                listener.onClickTripleSpeedPopupWindowBeisu(EZConstants.EZPlaybackRate.EZ_PLAYBACK_RATE_1);
            }
        }else if(id == R.id.iv_speed_4){
            tripleSpeepPopupWindow.dismiss();
            if(listener != null){
                listener.onClickTripleSpeedPopupWindowBeisu(EZConstants.EZPlaybackRate.EZ_PLAYBACK_RATE_4);
            }
        }else if(id == R.id.iv_speed_8){
            tripleSpeepPopupWindow.dismiss();
            if(listener != null){
                listener.onClickTripleSpeedPopupWindowBeisu(EZConstants.EZPlaybackRate.EZ_PLAYBACK_RATE_8);
            }
        }
    }

    /**
     * Highlights one icon: the chosen rate's icon gets its _ls drawable and the other four get
     * their _w drawables, so exactly one icon is marked after any handled rate.
     */
    public void changeUI(EZConstants.EZPlaybackRate type){
        // A rate without a case leaves all icons as they were, and a null type throws
        // NullPointerException at the switch.
        switch(type){
            case EZ_PLAYBACK_RATE_8_1:
                ivSpeed1_8.setImageResource(R.drawable.ym_evaluation_ic_48_beishu1_8_ls);
                ivSpeed1_4.setImageResource(R.drawable.ym_evaluation_ic_48_beishu1_4_w);
                ivSpeed1.setImageResource(R.drawable.ym_evaluation_ic_48_beishu1_w);
                ivSpeed4.setImageResource(R.drawable.ym_evaluation_ic_48_beishu4_w);
                ivSpeed8.setImageResource(R.drawable.ym_evaluation_ic_48_beishu8_w);
                break;
            case EZ_PLAYBACK_RATE_4_1:
                ivSpeed1_8.setImageResource(R.drawable.ym_evaluation_ic_48_beishu1_8_w);
                ivSpeed1_4.setImageResource(R.drawable.ym_evaluation_ic_48_beishu1_4_ls);
                ivSpeed1.setImageResource(R.drawable.ym_evaluation_ic_48_beishu1_w);
                ivSpeed4.setImageResource(R.drawable.ym_evaluation_ic_48_beishu4_w);
                ivSpeed8.setImageResource(R.drawable.ym_evaluation_ic_48_beishu8_w);
                break;
            case EZ_PLAYBACK_RATE_1:
                ivSpeed1_8.setImageResource(R.drawable.ym_evaluation_ic_48_beishu1_8_w);
                ivSpeed1_4.setImageResource(R.drawable.ym_evaluation_ic_48_beishu1_4_w);
                ivSpeed1.setImageResource(R.drawable.ym_evaluation_ic_48_beishu1_ls);
                ivSpeed4.setImageResource(R.drawable.ym_evaluation_ic_48_beishu4_w);
                ivSpeed8.setImageResource(R.drawable.ym_evaluation_ic_48_beishu8_w);
                break;
            case EZ_PLAYBACK_RATE_4:
                ivSpeed1_8.setImageResource(R.drawable.ym_evaluation_ic_48_beishu1_8_w);
                ivSpeed1_4.setImageResource(R.drawable.ym_evaluation_ic_48_beishu1_4_w);
                ivSpeed1.setImageResource(R.drawable.ym_evaluation_ic_48_beishu1_w);
                ivSpeed4.setImageResource(R.drawable.ym_evaluation_ic_48_beishu4_ls);
                ivSpeed8.setImageResource(R.drawable.ym_evaluation_ic_48_beishu8_w);
                break;
            case EZ_PLAYBACK_RATE_8:
                ivSpeed1_8.setImageResource(R.drawable.ym_evaluation_ic_48_beishu1_8_w);
                ivSpeed1_4.setImageResource(R.drawable.ym_evaluation_ic_48_beishu1_4_w);
                ivSpeed1.setImageResource(R.drawable.ym_evaluation_ic_48_beishu1_w);
                ivSpeed4.setImageResource(R.drawable.ym_evaluation_ic_48_beishu4_w);
                ivSpeed8.setImageResource(R.drawable.ym_evaluation_ic_48_beishu8_ls);
                break;
        }
    }
}
