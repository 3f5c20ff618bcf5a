/*
 * Shows two live camera streams at once, each drawn on its own SurfaceView by a CloudVideoPlayer,
 * with a second player per slot created for voice talk. setData, setData1 and the refresh button
 * copy device serial, channel number and channel name from a channelrow list into slot 0 (entry 0)
 * and slot 1 (entry 1). A slot whose issuo flag is set keeps its channel, except in setData1,
 * which clears both flags first. Playback starts in each surface's surfaceCreated and stops in
 * surfaceDestroyed, so the view fields bound in initViews must exist before initData registers
 * those callbacks. The two flags are saved through Common under "issuo" and "issuo1", where only
 * "1" reads back as set. The file also holds video-level switching and pan/tilt control, both of
 * which act on slot 0.
 */
package com.garlario.tools.activity.monitor.fragment;

import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Outline;
import android.graphics.Rect;
import android.os.Bundle;
import android.util.Log;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewOutlineProvider;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import com.garlario.tools.R;
import com.garlario.tools.activity.monitor.FullActivity;
import com.garlario.tools.activity.monitor.OnekeyXunActivity;
import com.garlario.tools.base.BaseFragment;
import com.garlario.tools.bean.channelrow;
import com.garlario.tools.utils.Common;
import com.garlario.tools.utils.RxUtils;
import com.hikvision.cloud.sdk.CloudOpenSDK;
import com.hikvision.cloud.sdk.core.CloudOpenSDKListener;
import com.hikvision.cloud.sdk.core.CloudVideoPlayer;
import com.hikvision.cloud.sdk.core.OnCommonCallBack;
import com.hikvision.cloud.sdk.core.ptz.PTZAction;
import com.hikvision.cloud.sdk.core.ptz.PTZCommand;
import com.videogo.openapi.EZConstants;
import com.videogo.openapi.bean.EZDeviceInfo;
import com.videogo.openapi.bean.EZVideoQualityInfo;
import com.videogo.widget.CheckTextButton;

import io.reactivex.Observable;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.observers.DisposableObserver;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class TwoXunFragment extends BaseFragment implements View.OnClickListener {
    private android.view.SurfaceView mSurfaceView;
    private android.view.SurfaceView mSurfaceView1;
    private ImageView img_suo;
    private ImageView img_suo1;
    private boolean isOldPlaying;
    /**
     * Set by either slot's success callback and cleared by either slot's failure or stop callback,
     * so it holds the state of whichever stream reported last; both surface tap handlers read it.
     */
    private boolean isPlayOpenStatus;
    private boolean isRecordOpenStatus;
    private boolean isSoundOpenStatus;
    private final boolean isEncry = false;
    private boolean isSupportPTZ;
    private PopupWindow mCapturePicPopupWindow;
    private EZDeviceInfo mDeviceInfo;
    private Disposable mPlayerDeviceInfoDisposable;
    private Disposable mPlayerDeviceInfoDisposable1;
    /**
     * Slot 0 and slot 1 playback players, created again on each startPlay or startPlay1 call and
     * bound to the matching SurfaceView's holder.
     */
    private CloudVideoPlayer mRealPlayer,mRealPlayer1;
    private Disposable mPlayerLevelSettingDisposable;
    private EZConstants.EZTalkbackCapability mTalkAbility;
    /**
     * Made for the same serial and channel as the matching playback player; only mTalkPlayer gets
     * the voice-talk listener.
     */
    private CloudVideoPlayer mTalkPlayer,mTalkPlayer1;
    private TextView tv_login;
    private LinearLayout mPlayerControlLl,mPlayerControlLl1;
    private CheckTextButton mPlayerFullScreenBtn,mPlayerFullScreenBtn1;
    private ArrayList<EZVideoQualityInfo> mVideoQualityList;
        /**
         * Slot 0's identity, read by startPlay, the full-screen intent and the pan/tilt call; it
         * stays empty until a data setter or the refresh button fills it.
         */
        private String deviceSerial = "";
        private String channelName="";
    private String deviceSerial1 ="";
    private String channelName1="";
    private boolean isTalkOpenStatus = false;
    /**
     * Starts at the fluent level; setVideoLevel rejects a request equal to this and updates it
     * only after the player reports success.
     */
    private int mCurrentlevelQuality = EZConstants.EZVideoLevel.VIDEO_LEVEL_FLUNET.getVideoLevel();
    private OnekeyXunActivity activity;
    /**
     * While a flag is true, setData and the refresh button leave that slot's channel as it is;
     * initViews and surfaceCreated reload the flags from saved params.
     */
    private boolean issuo=false,issuo1=false;
    public TwoXunFragment() {
    }
    /**
     * Builds the fragment with an empty Bundle, so every piece of channel data arrives later
     * through setData or setData1.
     */
    public static TwoXunFragment newInstance() {
        Bundle args = new Bundle();

        TwoXunFragment fragment = new TwoXunFragment();
        fragment.setArguments(args);
        return fragment;
    }
    private int channelNo,channelNo1;
    /**
     * Stores the host activity, which the refresh button reads later, and fills both slots without
     * starting playback; the new values take effect when a surface is created. Example: with three
     * entries, issuo true and issuo1 false, slot 0 keeps its channel and slot 1 takes entry 1.
     */
    public void setData(List<channelrow> data, OnekeyXunActivity activity) {
        this.activity=activity;
        // requireActivity throws when the fragment is not attached, so before attachment the flags
        // keep their in-memory values.
        if (isAdded()) {
            issuo = Common.getParam(requireActivity(), "issuo").equals("1");
            issuo1 = Common.getParam(requireActivity(), "issuo1").equals("1");
        }

        // With two or more entries, each slot copies its entry unless its flag is set.
        if (data.size()>1) {
            if(!issuo) {
                deviceSerial = data.get(0).getDeviceSerial();
                channelNo = data.get(0).getChannelNo();
                channelName=data.get(0).getChannelName();
            }
            if(!issuo1) {
                deviceSerial1 =data.get(1).getDeviceSerial();
                channelName1 =  data.get(1).getChannelName();
                channelNo1=data.get(1).getChannelNo();
            }

        }else{
            // Here the list holds zero or one entry, so at most the i==0 step runs: one entry
            // fills slot 0 whatever its flag, and an empty list changes nothing.
            for (int i=0;i<data.size();i++){
                if(i==0){
                    deviceSerial = data.get(0).getDeviceSerial();
                    channelNo = data.get(0).getChannelNo();
                    channelName=data.get(0).getChannelName();
               }
              if(i==1){
                    deviceSerial1 =data.get(1).getDeviceSerial();
                    channelName1 =  data.get(1).getChannelName();
                    channelNo1=data.get(1).getChannelNo();
                }
            }
        }
    }
    /**
     * Clears both flags in memory only, without saving them, so the later checks always pass and
     * the slots restart at once. Any list of two or more entries restarts both slots, one entry
     * restarts slot 0 only, and an empty list does nothing.
     */
    public void setData1(List<channelrow> data) {
        issuo = false;
        issuo1 = false;
        if (data.size()>2) {
            if(!issuo) {
                // Stopping comes before the serial is replaced, so the stop call reaches the
                // player of the stream that is running now; startPlay then releases it and builds
                // a new one.
                stopPlay();
                deviceSerial = data.get(0).getDeviceSerial();
                channelNo = data.get(0).getChannelNo();
                channelName=data.get(0).getChannelName();
                startPlay(false);
            }
            if(!issuo1) {

                stopPlay1();
                deviceSerial1 =data.get(1).getDeviceSerial();
                channelName1 =  data.get(1).getChannelName();
                channelNo1=data.get(1).getChannelNo();
                startPlay1(false);
            }

        }else{
            // This branch handles zero to two entries. With exactly two, both steps run and both
            // slots restart; with one, only slot 0 restarts.
            for (int i=0;i<data.size();i++){

                if(i==0){
                    stopPlay();
                    deviceSerial = data.get(0).getDeviceSerial();
                    channelNo = data.get(0).getChannelNo();
                    channelName=data.get(0).getChannelName();
                    startPlay(false);
                }
                if(i==1){
                    stopPlay1();
                    deviceSerial1 =data.get(1).getDeviceSerial();
                    channelName1 =  data.get(1).getChannelName();
                    channelNo1=data.get(1).getChannelNo();
                    startPlay1(false);
                }
            }
        }
    }
    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_two;
    }

    @Override
    protected void initViews() {
        super.initViews();
        mSurfaceView = findViewById(R.id.realplay_id_surface_v);
        mSurfaceView1 = findViewById(R.id.realplay_id_surface_v1);

        tv_login = findViewById(R.id.tv_login);
        img_suo = findViewById(R.id.img_suo);
        img_suo1 = findViewById(R.id.img_suo1);
        Log.e("11111",deviceSerial+"||||"+channelNo);
        // Each tap flips the flag, saves "1" or "" at once and swaps the icon; the current stream
        // is not restarted.
        img_suo.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if(issuo){
                    issuo=false;
                    Common.setUserParam(requireActivity(),"issuo","");
                    img_suo.setImageResource(R.drawable.icon_nosuo);
                }else{
                    issuo=true;
                    Common.setUserParam(requireActivity(),"issuo","1");
                    img_suo.setImageResource(R.drawable.icon_suo);
                }
            }
        });
        img_suo1.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if(issuo1){
                    issuo1=false;
                    Common.setUserParam(requireActivity(),"issuo1","");
                    img_suo1.setImageResource(R.drawable.icon_nosuo);
                }else{
                    issuo1=true;
                    Common.setUserParam(requireActivity(),"issuo1","1");
                    img_suo1.setImageResource(R.drawable.icon_suo);
                }
            }
        });
        // Builds an outline the size of the view's visible width and height, with its origin at
        // the view's own top-left and a 22 px corner radius. Example: a visible rect from
        // (100,200) to (500,425) gives a 400x225 rounded rect.
        mSurfaceView.setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View view, Outline outline) {
                Rect rect = new Rect();
                view.getGlobalVisibleRect(rect);
                Rect selfRect = new Rect(0, 0, rect.right - rect.left - 0, rect.bottom - rect.top - 0);
                outline.setRoundRect(selfRect, 22);
            }
        });
        mSurfaceView1.setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View view, Outline outline) {
                Rect rect = new Rect();
                view.getGlobalVisibleRect(rect);
                Rect selfRect = new Rect(0, 0, rect.right - rect.left - 0, rect.bottom - rect.top - 0);
                outline.setRoundRect(selfRect, 22);
            }
        });
        // The outline providers only shape what is drawn once clipping to the outline is turned
        // on.
        mSurfaceView.setClipToOutline(true);
        mSurfaceView1.setClipToOutline(true);
        // Restores both flags and their icons from saved params, so the screen matches what was
        // last stored.
        if(Common.getParam(requireActivity(),"issuo").equals("1")){
            issuo=true;
            img_suo.setImageResource(R.drawable.icon_suo);
        }else{
            issuo=false;
            img_suo.setImageResource(R.drawable.icon_nosuo);

        }
        if(Common.getParam(requireActivity(),"issuo1").equals("1")){
            issuo1=true;
            img_suo1.setImageResource(R.drawable.icon_suo);
        }else{
            issuo1=false;
            img_suo1.setImageResource(R.drawable.icon_nosuo);

        }
        mPlayerControlLl = findViewById(R.id.play_control_bar);
        mPlayerControlLl1 = findViewById(R.id.play_control_bar1);
        mPlayerFullScreenBtn = findViewById(R.id.fullscreen_button);
        mPlayerFullScreenBtn1 = findViewById(R.id.fullscreen_button1);
    //time1 防止重复点击刷新按钮
        tv_login.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // Accepts a click only when more than 3000 ms have passed since the last accepted
                // one. time1 starts at 0, so the first click passes; a click 2000 ms after an
                // accepted one shows a toast, and one 3500 ms after it is accepted.
                if(System.currentTimeMillis()-time1>3000) {
                    // Writes the current flags back to params before reloading channels.
                    if (issuo) {
                        Common.setUserParam(requireActivity(), "issuo", "1");
                    } else {
                        Common.setUserParam(requireActivity(), "issuo", "");

                    }
                    if (issuo1) {
                        Common.setUserParam(requireActivity(), "issuo1", "1");
                    } else {
                        Common.setUserParam(requireActivity(), "issuo1", "");

                    }
                    // Depends on setData having stored the activity; this reloads the activity's
                    // current list.
                    List<channelrow> data1 = activity.getData1();
                    // Only lists with more than two entries reload slots here; with fewer, the
                    // click just saves the flags and resets the timer.
                    if (data1.size() > 2) {
                        if (!issuo) {
                            stopPlay();
                            deviceSerial = data1.get(0).getDeviceSerial();
                            channelName=data1.get(0).getChannelName();
                            channelNo=data1.get(0).getChannelNo();
                            startPlay(false);
                        }
                        if (!issuo1) {
                            stopPlay1();
                            deviceSerial1 =data1.get(1).getDeviceSerial();
                            channelNo1=data1.get(1).getChannelNo();
                            channelName1=data1.get(1).getChannelName();
                            startPlay1(false);
                        }
                    }
                    // Updated only on accepted clicks, so taps that get the toast do not extend
                    // the wait.
                    time1=System.currentTimeMillis();
                }else{
                    toast("您操作太快啦!");
                }
            }
        });


        mPlayerFullScreenBtn.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Hands slot 0's serial, channel number and name to FullActivity as extras
                        // under the keys it reads.
                        startActivity(new Intent(requireActivity(),FullActivity.class).putExtra("deviceSerial",deviceSerial).putExtra("channelNo",channelNo).putExtra("channelName",channelName));
                    }});

        mPlayerFullScreenBtn1.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(requireActivity(),FullActivity.class).putExtra("deviceSerial",deviceSerial1).putExtra("channelNo",channelNo1).putExtra("channelName",channelName1));
            }});

        // Taps do nothing until some stream has reported success; after that, each tap shows or
        // hides slot 0's control bar.
        mSurfaceView.setOnClickListener(view -> {
            if(!isPlayOpenStatus){
                return;
            }
            if (mPlayerControlLl.getVisibility() == View.VISIBLE) {
                mPlayerControlLl.setVisibility(View.GONE);
            } else {
                mPlayerControlLl.setVisibility(View.VISIBLE);
            }
        });
        mSurfaceView1.setOnClickListener(view -> {
            if(!isPlayOpenStatus){
                return;
            }
            if (mPlayerControlLl1.getVisibility() == View.VISIBLE) {
                mPlayerControlLl1.setVisibility(View.GONE);
            } else {
                mPlayerControlLl1.setVisibility(View.VISIBLE);
            }
        });
    }
private boolean isHolderFirstCreated =false;
    private int sd=1;
    @Override
    protected void initData() {
        super.initData();

        mSurfaceView.getHolder().addCallback(new SurfaceHolder.Callback() {
            @Override
            public void surfaceCreated(SurfaceHolder holder) {
                // Reloads both flags and icons each time slot 0's surface is created, before
                // playback starts with whatever channel is stored.
                if (Common.getParam(requireActivity(), "issuo").equals("1")) {
                    issuo = true;
                    img_suo.setImageResource(R.drawable.icon_suo);
                } else {
                    issuo = false;
                    img_suo.setImageResource(R.drawable.icon_nosuo);

                }
                if (Common.getParam(requireActivity(), "issuo1").equals("1")) {
                    issuo1 = true;
                    img_suo1.setImageResource(R.drawable.icon_suo);
                } else {
                    issuo1 = false;
                    img_suo1.setImageResource(R.drawable.icon_nosuo);
                }

                startPlay(false);
            }

            @Override
            public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
            }

            @Override
            public void surfaceDestroyed(SurfaceHolder holder) {
                // The player renders into this holder, so the stream is stopped once the surface
                // is gone.
                stopPlay();
            }
        });
        mSurfaceView1.getHolder().addCallback(new SurfaceHolder.Callback() {
            @Override
            public void surfaceCreated(SurfaceHolder holder) {
                startPlay1(false);
            }

            @Override
            public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
            }

            @Override
            public void surfaceDestroyed(SurfaceHolder holder) {
                stopPlay1();
            }
        });
    }
    /**
     * Does nothing when the fragment is not attached. It then frees the old players, creates a
     * playback and talk pair for slot 0's current serial and channel, binds the surface and starts
     * muted playback.
     */
    private void startPlay(boolean isEncrypt) {
        if(!isAdded()){
            return;
        }
        // Frees the previous instances before the fields are overwritten; otherwise they could no
        // longer be reached for release.
        if(mRealPlayer!=null){
            mRealPlayer.release();
        }
        if(mTalkPlayer!=null){
            mTalkPlayer.release();
        }
        mRealPlayer = CloudOpenSDK.getInstance().createPlayer(deviceSerial, channelNo);
        mRealPlayer.setSurfaceHolder(mSurfaceView.getHolder());
        
        mTalkPlayer = CloudOpenSDK.getInstance().createPlayer(deviceSerial,channelNo);
        mTalkPlayer.setOnVoicTalkListener(onVoiceTalkListener);
        // Every call in this class passes false, so the verify-code step is skipped.
        if (isEncrypt) {
            mRealPlayer.setPlayVerifyCode("");
            mTalkPlayer.setPlayVerifyCode("");
        }

        // Playback starts muted; sound is opened only when a voice talk session stops.
        mRealPlayer.closeSound();
        mRealPlayer.startRealPlay();
        mRealPlayer.setOnRealPlayListener(new CloudOpenSDKListener.OnRealPlayListener() {

            @Override
            public void onRealPlaySuccess() {
                isPlayOpenStatus = true;
            }

            @Override
            public void onRealPlayFailed(int i, String s, String s1, String s2) {
                isPlayOpenStatus = false;
                isSoundOpenStatus = false;
                // For failure codes 400035 and 400036, the flags are cleared but the player is not
                // stopped; any other code also stops slot 0.
                if (i != 400035 && i != 400036) {
                    stopPlay();
                }
            }

            @Override
            public void onVideoSizeChanged(int i, int i1) {

            }

            @Override
            public void onStopRealPlaySuccess() {
                // Stopping slot 0 also hides its control bar, so a later tap needs a new success
                // before the bar can return.
                isPlayOpenStatus = false;
                isSoundOpenStatus = false;
                mPlayerControlLl.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Same sequence as startPlay for slot 1, except that no voice-talk listener is attached to its
     * talk player and a stop does not hide its control bar.
     */
    private void startPlay1(boolean isEncrypt) {
        if(!isAdded()){
            return;
        }
        if(mRealPlayer1!=null){
            mRealPlayer1.release();
        }
        if(mTalkPlayer1!=null){
            mTalkPlayer1.release();
        }
        mRealPlayer1 = CloudOpenSDK.getInstance().createPlayer(deviceSerial1, channelNo1);
        mRealPlayer1.setSurfaceHolder(mSurfaceView1.getHolder());
        mTalkPlayer1 = CloudOpenSDK.getInstance().createPlayer(deviceSerial1,channelNo1);
        if (isEncrypt) {
            mRealPlayer1.setPlayVerifyCode("");
            mTalkPlayer1.setPlayVerifyCode("");
        }

        mRealPlayer1.closeSound();
        mRealPlayer1.startRealPlay();
        mRealPlayer1.setOnRealPlayListener(new CloudOpenSDKListener.OnRealPlayListener() {
            @Override
            public void onRealPlaySuccess() {
                isPlayOpenStatus = true;
            }

            @Override
            public void onRealPlayFailed(int i, String s, String s1, String s2) {
                isPlayOpenStatus = false;
                isSoundOpenStatus = false;
                if (i != 400035 && i != 400036) {
                    stopPlay1();
                }
            }

            @Override
            public void onVideoSizeChanged(int i, int i1) {

            }

            @Override
            public void onStopRealPlaySuccess() {
                isPlayOpenStatus = false;
                isSoundOpenStatus = false;
            }
        });
    }
 /**
  * time throttles the pan/tilt failure toasts; time1 throttles the refresh button, each with a
  * 3000 ms window.
  */
 private   long time =0;
    private   long time1 =0;
    /**
     * Acts only once startPlay has created players; mTalkPlayer is created together with
     * mRealPlayer, so it is set too. The players are stopped but not released, and stay allocated
     * until the next startPlay or onDestroy.
     */
    private void stopPlay() {
        if(mRealPlayer!=null){
            mRealPlayer.closeSound();
            mRealPlayer.stopRealPlay();
            mTalkPlayer.stopVoiceTalk();
            if(isRecordOpenStatus){
                mRealPlayer.stopLocalRecord();
            }
        }
    }

    /**
     * Slot 1 version of stopPlay, with the same rule that both players of the slot were created
     * together.
     */
    private void stopPlay1() {
        if(mRealPlayer1!=null){
            mRealPlayer1.closeSound();
            mRealPlayer1.stopRealPlay();
            mTalkPlayer1.stopVoiceTalk();
            if(isRecordOpenStatus){
                mRealPlayer1.stopLocalRecord();
            }
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        if(mRealPlayer!=null){
            mRealPlayer.release();
        }
        if(mRealPlayer1!=null){
            mRealPlayer1.release();
        }
        if(mTalkPlayer!=null){
            mTalkPlayer.release();
        }
        if(mTalkPlayer1!=null){
            mTalkPlayer1.release();
        }

        if(mHalfVideoTlakPopupWindow!=null&&mHalfVideoTlakPopupWindow.isShowing()){
            mHalfVideoTlakPopupWindow.dismiss();
        }
    }

    private PopupWindow mHalfVideoTlakPopupWindow;

    /**
     * Nulls the field after dismissing, so later checks treat the popup as gone.
     */
    private void hideHalfVideoTalkPopupWindow(){
        if(mHalfVideoTlakPopupWindow!=null){
            mHalfVideoTlakPopupWindow.dismiss();
            mHalfVideoTlakPopupWindow = null;
        }
    }
    private void hideCapturePicPopupWindow(){
        if(mCapturePicPopupWindow!=null){
            mCapturePicPopupWindow.dismiss();
            mCapturePicPopupWindow = null;
        }
    }


    /**
     * Attached only to slot 0's talk player. Starting a talk mutes slot 0's live audio, and
     * stopping it opens the audio again, so sound is on after any talk session even if it was off
     * before.
     */
    private final CloudOpenSDKListener.OnVoiceTalkListener onVoiceTalkListener = new CloudOpenSDKListener.OnVoiceTalkListener() {
        @Override
        public void onStartVoiceTalkSuccess() {
            isTalkOpenStatus = true;
            if(isSoundOpenStatus){
                isSoundOpenStatus = false;
                mRealPlayer.closeSound();
            }

            // Compares the stored talkback capability; in half-duplex mode the talk player's talk
            // status is turned on.
            if(mTalkAbility == EZConstants.EZTalkbackCapability.EZTalkbackHalfDuplex){
                mTalkPlayer.setVoiceTalkStatus(true);
            }
        }

        @Override
        public void onStopVoiceTalkSuccess() {
            isTalkOpenStatus = false;
            if(!isSoundOpenStatus){
                isSoundOpenStatus =true;
                mRealPlayer.openSound();
            }
        }

        @Override
        public void onVoiceTalkFail(int i, String s, String s1, String s2) {

        }

    };

    /**
     * Opens the file at the given path and decodes it into a Bitmap. It returns null when the file
     * is missing, and BitmapFactory returns null for data it cannot decode. The stream is closed
     * in finally, and errors from closing are ignored.
     */
    public static Bitmap getLocalBitmap(String url) {
        try {
            FileInputStream fis = new FileInputStream(url);
            try {
                return BitmapFactory.decodeStream(fis);  ///把流转化为Bitmap图片
            } finally {
                try {
                    fis.close();
                } catch (IOException ignored) {
                }
            }

        } catch (FileNotFoundException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Rejects a request for the level already in use with a toast and makes no player call.
     * Otherwise it asks slot 0's player to change level through an Rx chain composed with
     * RxUtils.io2Main(). On success it records the level and restarts slot 0; on failure it shows
     * a toast and keeps the old level.
     */
    private void setVideoLevel(String videoLevelName,int levelQuality) {
        if(mCurrentlevelQuality == levelQuality){
            Toast.makeText(requireActivity(),String.format("当前清晰度已是%s，请勿重复操作",videoLevelName),Toast.LENGTH_SHORT).show();
            return;
        }
        mPlayerLevelSettingDisposable = Observable.create((ObservableOnSubscribe<Boolean>) emitter -> {
            boolean isOk = mRealPlayer.setVideoLevel(levelQuality);
            emitter.onNext(isOk);
            emitter.onComplete();
        }
        ).compose(RxUtils.io2Main()).subscribeWith(new DisposableObserver<Boolean>() {
            @Override
            public void onNext(Boolean aBoolean) {
                String result;
                if(aBoolean){
                    mCurrentlevelQuality = levelQuality;
                    result = String.format("设置清晰度(%s)成功",videoLevelName);
                    stopPlay();
                    startPlay(false);
                }else {
                    result = String.format("设置清晰度(%s)失败",videoLevelName);
                }
                Toast.makeText(requireContext(),result,Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onError(Throwable e) {
                // The field holds the subscription, so it is disposed here on error or completion.
                if(mPlayerLevelSettingDisposable !=null && !mPlayerLevelSettingDisposable.isDisposed()){
                    mPlayerLevelSettingDisposable.dispose();
                }
            }

            @Override
            public void onComplete() {
                if(mPlayerLevelSettingDisposable !=null && !mPlayerLevelSettingDisposable.isDisposed()){
                    mPlayerLevelSettingDisposable.dispose();
                }
            }
        });
    }

    /**
     * Returns early on a null command or action, for example a touch on a view that is not a
     * direction button. Otherwise it sends the command to slot 0's serial and channel; success
     * emits true and the observer then disposes. Failures show a toast at most once per 3000 ms
     * through the shared time field.
     */
    private void invokePTZControl(final PTZCommand ptzCommand, final PTZAction ptzAction){
        if(ptzCommand==null || ptzAction == null){
            return;
        }
        Observable.create((ObservableOnSubscribe<Boolean>) emitter -> CloudOpenSDK.getInstance().controlPTZ(deviceSerial, channelNo, ptzCommand, ptzAction, 2, new OnCommonCallBack() {
            @Override
            public void onSuccess() {
                emitter.onNext(true);
            }

            @Override
            public void onFailed(Exception e) {
                if(System.currentTimeMillis()-time>3000) {
                    Toast.makeText(requireContext(), "当前设备不支持此功能", Toast.LENGTH_SHORT).show();
                    time=System.currentTimeMillis();
                }
            }
        })).compose(RxUtils.io2Main()).subscribe(new Observer<Boolean>() {
            private Disposable disposable;
            @Override
            public void onSubscribe(Disposable d) {
                this.disposable=d;
            }

            @Override
            public void onNext(Boolean aBoolean) {
                if(disposable!=null&&!disposable.isDisposed()){
                    disposable.dispose();
                }

            }

            @Override
            public void onError(Throwable e) {
                if(System.currentTimeMillis()-time>3000) {
                    Toast.makeText(requireContext(), "当前设备不支持此功能", Toast.LENGTH_SHORT).show();
                    time=System.currentTimeMillis();
                }
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * Maps a press on a direction button to that direction with START and the release to the same
     * direction with STOP. Example: pressing the top button sends UP START and lifting off sends
     * UP STOP. Other views leave the command null, which invokePTZControl ignores. Events other
     * than down and up send nothing, and each event is consumed by returning true.
     */
    private final View.OnTouchListener cloudTouchListener = new View.OnTouchListener() {
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            int action = event.getAction();
            PTZAction ptzAction = null;
            PTZCommand ptzCommand = null;
            if (action == MotionEvent.ACTION_DOWN) {
                int viewId = v.getId();
                 if(viewId == R.id.top_control_button) {
                    ptzCommand = PTZCommand.UP;
                } else if(viewId == R.id.left_control_button){
                     ptzCommand = PTZCommand.LEFT;
                 } else if(viewId == R.id.right_control_button) {
                    ptzCommand = PTZCommand.RIGHT;
                } else if (viewId == R.id.bottom_control_button){
                     ptzCommand = PTZCommand.DOWN;
                 }
                 ptzAction = PTZAction.START;
            } else if (action == MotionEvent.ACTION_UP) {
                int viewId = v.getId();
                if(viewId == R.id.top_control_button) {
                    ptzCommand = PTZCommand.UP;
                } else if(viewId == R.id.left_control_button){
                    ptzCommand = PTZCommand.LEFT;
                } else if(viewId == R.id.right_control_button) {
                    ptzCommand = PTZCommand.RIGHT;
                } else if (viewId == R.id.bottom_control_button){
                    ptzCommand = PTZCommand.DOWN;
                }
                ptzAction = PTZAction.STOP;
            }
            
            if(action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_UP ) {
                invokePTZControl(ptzCommand,ptzAction);
            }
            return true;
        }
    };

    @Override
    public void onClick(View view) {

    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
    }


}
