/*
 * Shows a live camera stream for one device channel, with sound, snapshot, local recording,
 * quality switching, voice talk and pan/tilt/zoom controls. Once the video surface exists,
 * getDeviceInfo fetches the device's capabilities in the background: talk mode, PTZ support, the
 * quality list and the current level. startPlay then builds two SDK players on the same serial and
 * channel, one drawing video and one carrying talk. The click and touch handlers all read shared
 * state that the play callbacks keep current: deviceSerial, channelNo, the two players and the
 * status flags. setData is expected to supply the channel before the surface is created; setData1
 * and the one-key text switch channel by stopping play and fetching again.
 */
package com.garlario.tools.activity.monitor.fragment;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.garlario.tools.R;
import com.garlario.tools.activity.monitor.FullActivity;
import com.garlario.tools.activity.monitor.OnekeyXunActivity;
import com.garlario.tools.base.BaseFragment;
import com.garlario.tools.bean.channelrow;
import com.garlario.tools.utils.Common;
import com.garlario.tools.utils.DisplayUtils;
import com.garlario.tools.utils.RxUtils;
import com.garlario.tools.view.TalkView;
import com.hikvision.cloud.sdk.CloudOpenSDK;
import com.hikvision.cloud.sdk.core.CloudOpenSDKListener;
import com.hikvision.cloud.sdk.core.CloudVideoPlayer;
import com.hikvision.cloud.sdk.core.OnCommonCallBack;
import com.hikvision.cloud.sdk.core.ptz.PTZAction;
import com.hikvision.cloud.sdk.core.ptz.PTZCommand;
import com.hikvision.cloud.sdk.util.LogUtils;
import com.lzy.okgo.utils.HttpUtils;
import com.tuya.smart.utils.ToastUtil;
import com.videogo.exception.BaseException;
import com.videogo.openapi.EZConstants;
import com.videogo.openapi.EZOpenSDKListener;
import com.videogo.openapi.bean.EZCameraInfo;
import com.videogo.openapi.bean.EZDeviceInfo;
import com.videogo.openapi.bean.EZVideoQualityInfo;
import com.videogo.widget.CheckTextButton;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.exceptions.UndeliverableException;
import io.reactivex.observers.DisposableObserver;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Random;

import pub.devrel.easypermissions.EasyPermissions;

/**
 * Hosted by OnekeyXunActivity, which hands it channel lists through setData and setData1 and
 * supplies a fresh list when the one-key text is tapped; the fragment itself is the click listener
 * for the bottom action row.
 */
public class OnekeyXunFragment extends BaseFragment implements View.OnClickListener {

    private LinearLayout llk;
    private OnekeyXunActivity activity;
    private ProgressBar mProgressBar;
    private TextView tv_one;
    /**
     * Set true once a real-play attempt has finished, whether it succeeded or failed, and cleared
     * by stopPlay; the one-key text ignores taps while it is false, so a switch cannot begin while
     * a play attempt is still pending.
     */
    private boolean isready;
    private LinearLayout yong_title_layout;
    /**
     * The channel currently shown; setData, setData1 and the one-key text overwrite serial, name
     * and number together, and getDeviceInfo, startPlay, PTZ control and the full-screen intent
     * all read them.
     */
    private String deviceSerial = "";
    private String channelName = "";
    private int channelNo;
    /**
     * Handle of the latest device-info fetch; every getDeviceInfo call, including its own retry,
     * overwrites it, and onDestroy disposes whichever one is current.
     */
    private Disposable mPlayerDeviceInfoDisposable;
    private Disposable mPlayerLevelSettingDisposable;
    private EZDeviceInfo mDeviceInfo;
    private final boolean isEncry = false;
    private PopupWindow mCapturePicPopupWindow;
    /**
     * Two players on the same serial and channel: this one renders video and handles sound,
     * snapshots and recording, while mTalkPlayer carries voice talk. startPlay releases and
     * recreates both together.
     */
    private CloudVideoPlayer mRealPlayer;
    private CloudVideoPlayer mTalkPlayer;
    /**
     * Decides whether an intercom tap stops or starts talk; it becomes true in the talk-start
     * callback or on a half-duplex press.
     */
    private boolean isTalkOpenStatus = false;
    private boolean isSoundOpenStatus;
    private boolean isSupportPTZ;
    /**
     * Stays null until the first successful device fetch, so an intercom tap before then falls to
     * the not-supported toast.
     */
    private EZConstants.EZTalkbackCapability mTalkAbility;
    private PopupWindow mHalfVideoTlakPopupWindow;
    /**
     * isPlayOpenStatus is true between onRealPlaySuccess and a stop or failure callback; snapshot,
     * sound toggle and the surface tap do nothing while it is false.
     */
    private boolean isRecordOpenStatus, isPlayOpenStatus;
    private ArrayList<EZVideoQualityInfo> mVideoQualityList;
    /**
     * Last known quality level: it starts at fluent, is replaced by the camera's level in
     * getDeviceInfo and by a successful setVideoLevel, and setVideoLevel compares against it to
     * skip a switch to the same level.
     */
    private int mCurrentlevelQuality = EZConstants.EZVideoLevel.VIDEO_LEVEL_FLUNET.getVideoLevel();


    private LinearLayout mPtzControlLy, mPlayerControlLl;
    private SurfaceView mSurfaceView;
    private CheckTextButton mPlayerFullScreenBtn;
    private RelativeLayout mPlayerPlayLargeBtn;
    private ImageView mPlayerStopBtn;
    private ImageView mPlayerSoundBtn;

    public static OnekeyXunFragment newInstance() {
        Bundle args = new Bundle();
        OnekeyXunFragment fragment = new OnekeyXunFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Takes the first entry of the list; an empty list leaves every field, the activity reference
     * included, unchanged. It does not start play itself; the surface callback does that through
     * getDeviceInfo.
     */
    public void setData(List<channelrow> result, OnekeyXunActivity activity) {
        if (result.size() > 0) {
            this.activity = activity;
            deviceSerial = result.get(0).getDeviceSerial();
            channelName = result.get(0).getChannelName();
            channelNo = result.get(0).getChannelNo();
        }
    }

    /**
     * Switches to a random entry: stops the current play, then fetches the new device's info,
     * whose success restarts play. For a list of 3, nextInt(3) yields 0, 1 or 2, so any entry can
     * be chosen, the current one included.
     */
    public void setData1(List<channelrow> result) {
        if (result.size() > 0) {
            stopPlay();
            Random r = new Random();
            int index = r.nextInt(result.size());
            deviceSerial = result.get(index).getDeviceSerial();
            channelName = result.get(index).getChannelName();
            channelNo = result.get(index).getChannelNo();
            getDeviceInfo();
        }
    }

    private RelativeLayout mPlayerAreaRl;


    private ImageView img_video, img_big, img_small, img_sound, img_sd, img_intercom;
    private LinearLayout lay_pic, lay_sound, lay_intercom;
    private LinearLayout lay_video, lay_sd;

    /**
     * Looks up the views and wires their handlers: the four arrows share cloudTouchListener, the
     * zoom buttons use touchListener, and the action row goes to onClick.
     */
    @Override
    protected void initViews() {
        super.initViews();
        mSurfaceView = findViewById(R.id.realplay_id_surface_v);
        yong_title_layout = findViewById(R.id.yong_title_layout);
        llk = findViewById(R.id.llk);
        mPtzControlLy = findViewById(R.id.ptz_control_ly);
        mPlayerAreaRl = findViewById(R.id.realplay_area_rl);
        tv_one = findViewById(R.id.tv_one);
        lay_pic = findViewById(R.id.lay_pic);
        img_sound = findViewById(R.id.img_sound);
        lay_sound = findViewById(R.id.lay_sound);
        img_big = findViewById(R.id.img_big);
        img_small = findViewById(R.id.img_small);
        img_sd = findViewById(R.id.img_sd);
        img_video = findViewById(R.id.img_video);
        lay_video = findViewById(R.id.lay_video);
        lay_sd = findViewById(R.id.lay_sd);
        lay_intercom = findViewById(R.id.lay_intercom);
        img_intercom = findViewById(R.id.img_intercom);

        lay_sound.setOnClickListener(this);
        img_big.setOnClickListener(this);
        img_small.setOnClickListener(this);
        // touchListener returns true for every event, so touches on the zoom buttons are consumed
        // there and their click listener does not run.
        img_big.setOnTouchListener(touchListener);
        img_small.setOnTouchListener(touchListener);
        lay_pic.setOnClickListener(this);
        lay_sd.setOnClickListener(this);
        lay_intercom.setOnClickListener(this);
        lay_video.setOnClickListener(this);

        mPlayerControlLl = findViewById(R.id.play_control_bar);
        mPlayerPlayLargeBtn = findViewById(R.id.player_play_btn);
        mProgressBar = findViewById(R.id.realplay_id_pb);
        mPlayerStopBtn = findViewById(R.id.play_stop_btn);
        mPlayerSoundBtn = findViewById(R.id.play_sound_btn);
        mPlayerFullScreenBtn = findViewById(R.id.fullscreen_button);
        mPlayerFullScreenBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reads the channel fields at tap time, so the full-screen screen opens whichever
                // channel was chosen last.
                startActivity(new Intent(requireActivity(), FullActivity.class).putExtra("deviceSerial", deviceSerial).putExtra("channelNo", channelNo).putExtra("channelName", channelName));
            }
        });
        findViewById(R.id.ptz_top).setOnTouchListener(cloudTouchListener);
        findViewById(R.id.ptz_bottom).setOnTouchListener(cloudTouchListener);
        findViewById(R.id.ptz_left).setOnTouchListener(cloudTouchListener);
        findViewById(R.id.ptz_right).setOnTouchListener(cloudTouchListener);
        // The control bar toggles only while a stream is playing; taps before that are ignored.
        mSurfaceView.setOnClickListener(v -> {
            if (!isPlayOpenStatus) {
                return;
            }
            if (mPlayerControlLl.getVisibility() == View.VISIBLE) {
                mPlayerControlLl.setVisibility(View.GONE);
            } else {
                mPlayerControlLl.setVisibility(View.VISIBLE);
            }
        });

        tv_one.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Taps are ignored until the current play attempt has settled. The two stored user
                // params are cleared before the activity is asked for a new list, and the first
                // entry of that list becomes the channel.
                if (isready) {
                    stopPlay();
                    Common.setUserParam(requireActivity(), "issuo", "");
                    Common.setUserParam(requireActivity(), "issuo1", "");
                    List<channelrow> bean = activity.getData1();
                    if (bean.size() > 0) {
                        deviceSerial = bean.get(0).getDeviceSerial();
                        channelName = bean.get(0).getChannelName();
                        channelNo = bean.get(0).getChannelNo();
                        getDeviceInfo();
                    }
                }
            }
        });
    }

    /**
     * Position in the quality cycle shown on img_sd: 1 is fluent, 2 is HD and 3 is superclear.
     * getDeviceInfo sets it from the camera's level, and each lay_sd tap moves it one step.
     */
    private int sd = 1;

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.lay_pic://图像捕获
                if (!isPlayOpenStatus) {
                    return;
                }
                // Capture runs on a new thread and only the preview popup is posted back to the UI
                // thread; a result of 0 is the only case that shows the preview.
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        // The file goes to DCIM/Camera and is named hik_ plus a yyyyMMddHHmmss
                        // timestamp.
                        String recordFileName = String.format("hik_%s.jpg", new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()));
                        String path = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM).getAbsolutePath() + "/Camera/" + recordFileName;
                        int result = mRealPlayer.getEzPlayer().capturePicture(path);
                        if (result == 0) {
                            HttpUtils.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    showCapturePicPopupWindow(path);
                                }
                            });
                        }
                    }
                }).start();
                break;
            case R.id.lay_sound://声音开关
                if (!isPlayOpenStatus) {
                    return;
                }
                String mess;
                // The flag and icon change only when the player reports success; a toast reports
                // the outcome either way.
                if (isSoundOpenStatus) {
                    if (mRealPlayer.closeSound()) {
                        isSoundOpenStatus = false;
                        img_sound.setBackgroundResource(R.drawable.icon_mute);
                        mess = "声音关闭成功";
                    } else {
                        mess = "声音关闭失败";
                    }
                } else {
                    if (mRealPlayer.openSound()) {
                        isSoundOpenStatus = true;
                        img_sound.setBackgroundResource(R.drawable.icon_sound);
                        mess = "声音开启成功";
                    } else {
                        mess = "声音开启失败";
                    }
                }
                Toast.makeText(requireActivity(), mess, Toast.LENGTH_SHORT).show();
                break;
            case R.id.lay_sd:
                // Each tap advances one level and moves sd on even when the device lacks that
                // level; in that case only the icon changes and a toast explains. From sd 1 a tap
                // tries HD and sets 2, the next tries superclear and sets 3, and the next tries
                // fluent and returns to 1.
                if (sd == 1) {
                    img_sd.setImageResource(R.drawable.icon_hd);
                    if (!containVideoLevel(EZConstants.EZVideoLevel.VIDEO_LEVEL_HD.getVideoLevel())) {
                        ToastUtil.showToast(requireActivity(), "该设备不支持切高清清晰度");
                    } else {
                        setVideoLevel("高清", EZConstants.EZVideoLevel.VIDEO_LEVEL_HD.getVideoLevel());
                    }
                    sd = 2;
                } else if (sd == 2) {
                    img_sd.setImageResource(R.drawable.icon_uhd);
                    if (!containVideoLevel(EZConstants.EZVideoLevel.VIDEO_LEVEL_SUPERCLEAR.getVideoLevel())) {
                        ToastUtil.showToast(requireActivity(), "该设备不支持切超清清晰度");
                    } else {
                        setVideoLevel("超清", EZConstants.EZVideoLevel.VIDEO_LEVEL_SUPERCLEAR.getVideoLevel());
                    }
                    sd = 3;
                } else if (sd == 3) {
                    img_sd.setImageResource(R.drawable.icon_sd);
                    if (!containVideoLevel(EZConstants.EZVideoLevel.VIDEO_LEVEL_FLUNET.getVideoLevel())) {
                        ToastUtil.showToast(requireActivity(), "该设备不支持切流畅清晰度");
                    } else {
                        setVideoLevel("流畅", EZConstants.EZVideoLevel.VIDEO_LEVEL_FLUNET.getVideoLevel());
                    }
                    sd = 1;
                }
                break;
            case R.id.lay_video://视频保存
                // Unlike snapshot and sound, recording only needs a player to exist, not a
                // confirmed play.
                if (mRealPlayer == null) {
                    return;
                }
                if (isRecordOpenStatus) {//停止录像
                    // The flag and icon reset only if stopLocalRecord reports success.
                    if (mRealPlayer.stopLocalRecord()) {
                        isRecordOpenStatus = false;
                        ToastUtil.showToast(requireActivity(), "录制成功,请去本地相册查看!");
                        img_video.setImageResource(R.drawable.icon_record);
                    }
                } else {//开启录像
                    // Without storage permission the tap only requests it, with code 1; the user
                    // must tap again after granting it.
                    if (!EasyPermissions.hasPermissions(requireActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                        EasyPermissions.requestPermissions(this, "请在设置中打开濳可应用授权手机存储权限", 1, Manifest.permission.WRITE_EXTERNAL_STORAGE);
                    } else {
                        String recordFileName = String.format("hik_%s.mp4", new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()));
                        String path = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM).getAbsolutePath() + "/Camera/" + recordFileName;
                        // The start result becomes the record flag directly, so a failed start
                        // leaves the fragment not recording. The download callback set after a
                        // successful start only logs.
                        isRecordOpenStatus = mRealPlayer.startLocalRecordWithFile(path);
                        if (isRecordOpenStatus) {
                            img_video.setImageResource(R.drawable.icon_recodestop);
                            mRealPlayer.getEzPlayer().setStreamDownloadCallback(new EZOpenSDKListener.EZStreamDownloadCallback() {
                                @Override
                                public void onSuccess(String sFileName) {
                                    LogUtils.deBug("StreamDownload onSuccess");
                                }

                                @Override
                                public void onError(EZOpenSDKListener.EZStreamDownloadError code) {
                                    LogUtils.deBug("StreamDownload onError");
                                }
                            });
                        }
                    }
                }
                break;
            case R.id.lay_intercom://对讲
                if (isTalkOpenStatus) {
                    // A running talk is stopped at once, and the flag and icon are reset here
                    // rather than in onStopVoiceTalkSuccess.
                    mTalkPlayer.stopVoiceTalk();
                    isTalkOpenStatus = false;
                    img_intercom.setImageResource(R.drawable.icon_intercom);
                } else {
                    // Audio permission is checked before the talk mode, and a missing permission
                    // ends the tap after requesting it with code 2.
                    if (!EasyPermissions.hasPermissions(requireActivity(), Manifest.permission.RECORD_AUDIO)) {
                        EasyPermissions.requestPermissions(this, "请在设置中打开濳可应用授权手机录制权限", 2, Manifest.permission.RECORD_AUDIO);
                        return;
                    }
                    if (mTalkAbility == EZConstants.EZTalkbackCapability.EZTalkbackFullDuplex) {//全双工可以直接开启对讲
                        if (mTalkPlayer == null) {
                            return;
                        }
                        // The icon switches before the start result is known; onVoiceTalkFail
                        // switches it back if talk cannot start, and isTalkOpenStatus is set only
                        // in onStartVoiceTalkSuccess.
                        img_intercom.setImageResource(R.drawable.icon_stop_preview);
                        mTalkPlayer.setOnVoicTalkListener(onVoiceTalkListener);
                        mTalkPlayer.startVoiceTalk();
                    } else if (mTalkAbility == EZConstants.EZTalkbackCapability.EZTalkbackHalfDuplex) {// 半双工开启新页面
                        showHalfVideoTalkPopupWindow();
                    } else {
                        ToastUtil.showToast(requireActivity(), "该设备不支持对讲功能");
                    }
                }
        }

    }

    //判断设备是否支持当前清晰度
    private boolean containVideoLevel(int level) {
        // While the list is null, for example before device info arrives, every level counts as
        // unsupported.
        if (mVideoQualityList == null) {
            return false;
        }
        for (EZVideoQualityInfo info : mVideoQualityList) {
            if (level == info.getVideoLevel()) {
                return true;
            }
        }
        return false;
    }


    @Override
    protected void initData() {
        super.initData();
        initPlayer();

    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * 播放器初始化
     */
    private void initPlayer() {
        // Play follows the surface's life: each creation fetches device info and starts play
        // again, and each destruction stops play.
        mSurfaceView.getHolder().addCallback(new SurfaceHolder.Callback() {
            @Override
            public void surfaceCreated(SurfaceHolder holder) {
                getDeviceInfo();

            }

            @Override
            public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {

            }

            @Override
            public void surfaceDestroyed(SurfaceHolder holder) {

                stopPlay();

            }
        });
    }

    public void full() {
        // Hides everything but the video area; nofull shows the same five views again.
        yong_title_layout.setVisibility(View.GONE);
        mPtzControlLy.setVisibility(View.GONE);
        img_big.setVisibility(View.GONE);
        img_small.setVisibility(View.GONE);
        llk.setVisibility(View.GONE);
    }

    public void nofull() {
        yong_title_layout.setVisibility(View.VISIBLE);
        llk.setVisibility(View.VISIBLE);
        mPtzControlLy.setVisibility(View.VISIBLE);
        img_small.setVisibility(View.VISIBLE);
        img_big.setVisibility(View.VISIBLE);
    }

    /**
     * 开启播放
     *
     * @param isEncry 是否加密
     */
    private void startPlay(boolean isEncry) {
        // Any old pair is released first, so at most one pair of players is alive at a time.
        if (mRealPlayer != null) {
            mRealPlayer.release();
        }
        if (mTalkPlayer != null) {
            mTalkPlayer.release();
        }
        mRealPlayer = CloudOpenSDK.getInstance().createPlayer(deviceSerial, channelNo);
        mRealPlayer.setSurfaceHolder(mSurfaceView.getHolder());
        mTalkPlayer = CloudOpenSDK.getInstance().createPlayer(deviceSerial, channelNo);
        mTalkPlayer.setOnVoicTalkListener(onVoiceTalkListener);
        if (isEncry) {
            mRealPlayer.setPlayVerifyCode("");
            mTalkPlayer.setPlayVerifyCode("");
        }
        // Sound is closed before play starts; onRealPlaySuccess opens it and sets
        // isSoundOpenStatus only if that open succeeds.
        mRealPlayer.closeSound();
        mRealPlayer.startRealPlay();
        // The big play button stays hidden and the progress bar stays shown until a success or
        // failure callback arrives.
        mPlayerPlayLargeBtn.setVisibility(View.GONE);
        mProgressBar.setVisibility(View.VISIBLE);
        mRealPlayer.setOnRealPlayListener(new CloudOpenSDKListener.OnRealPlayListener() {
            @Override
            public void onRealPlaySuccess() {
                isPlayOpenStatus = true;
                mPlayerPlayLargeBtn.setVisibility(View.GONE);
                mProgressBar.setVisibility(View.GONE);
                if (mRealPlayer.openSound()) {
                    isSoundOpenStatus = true;
                }
                // Marks the attempt as settled, which re-enables the one-key text.
                isready = true;
                mPlayerSoundBtn.setBackgroundResource(R.drawable.play_control_sound_selector);
                mPlayerStopBtn.setBackgroundResource(R.drawable.player_stop_selector);
            }

            @Override
            public void onStopRealPlaySuccess() {
                // Resets the flags and control icons and brings back the big play button, so the
                // screen shows a stopped stream.
                isPlayOpenStatus = false;
                isSoundOpenStatus = false;
                mPlayerSoundBtn.setBackgroundResource(R.drawable.play_control_sound_off_selector);
                mPlayerStopBtn.setBackgroundResource(R.drawable.player_play_selector);
                mPlayerControlLl.setVisibility(View.GONE);
                mPlayerPlayLargeBtn.setVisibility(View.VISIBLE);
            }

            @Override
            public void onRealPlayFailed(int code, String msg, String obj1, String obj2) {
                isPlayOpenStatus = false;
                isSoundOpenStatus = false;
                mProgressBar.setVisibility(View.GONE);
                // isready is set before the code check so that both paths leave the one-key text
                // usable. For the two listed codes the method returns here without stopping; for
                // any other code stopPlay runs and clears isready, so it is set true again
                // afterwards.
                isready = true;
                if (code == 400035 || code == 400036) {
                    return;
                }
                stopPlay();
                isready = true;
            }

            @Override
            public void onVideoSizeChanged(int i, int i1) {

            }
        });
    }

    /**
     * 停止播放
     */
    private void stopPlay() {
        // Stops but does not release. startPlay() releases the old players before creating new
        // ones, and onDestroy releases the last pair.
        if (mRealPlayer != null) {
            // isready drops first, so the one-key text stays blocked until the next play attempt
            // settles. mTalkPlayer has no null check of its own because startPlay creates both
            // players together.
            isready = false;
            mRealPlayer.closeSound();
            mRealPlayer.stopRealPlay();
            mTalkPlayer.stopVoiceTalk();
            // An active recording ends with the play and its icon resets, so no recording carries
            // over to the next channel.
            if (isRecordOpenStatus) {
                mRealPlayer.stopLocalRecord();
                isRecordOpenStatus = false;
                img_video.setImageResource(R.drawable.icon_record);
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Disposes both pending background tasks so that their callbacks no longer run against the
        // views, then releases the last pair of players and closes the talk panel.
        if (mPlayerDeviceInfoDisposable != null && !mPlayerDeviceInfoDisposable.isDisposed()) {
            mPlayerDeviceInfoDisposable.dispose();
        }
        if (mPlayerLevelSettingDisposable != null && !mPlayerLevelSettingDisposable.isDisposed()) {
            mPlayerLevelSettingDisposable.dispose();
        }
        if (mRealPlayer != null) {
            mRealPlayer.release();
        }
        if (mTalkPlayer != null) {
            mTalkPlayer.release();
        }
        if (mHalfVideoTlakPopupWindow != null && mHalfVideoTlakPopupWindow.isShowing()) {
            mHalfVideoTlakPopupWindow.dismiss();
        }
    }

    /**
     * 获取设备信息
     */
    private void getDeviceInfo() {
        // The SDK query runs inside the observable. A null result becomes an error, and RxJava
        // ignores the onComplete that follows an error.
        mPlayerDeviceInfoDisposable = Observable.<EZDeviceInfo>create(emitter -> {
            try {
                EZDeviceInfo deviceInfo = CloudOpenSDK.getEZDeviceInfo(deviceSerial);
                if (deviceInfo != null) {
                    emitter.onNext(deviceInfo);
                } else {
                    emitter.onError(new Throwable());
                }
                emitter.onComplete();
            } catch (final UndeliverableException e) {
                //不处理
            }
        }).compose(RxUtils.io2Main()).subscribeWith(new DisposableObserver<EZDeviceInfo>() {
            @Override
            public void onNext(EZDeviceInfo deviceInfo) {
                // Stores the capabilities first, then reads camera number 1 only: its quality list
                // and current level set sd and the icon. A balanced level keeps sd as it was, and
                // any unknown level maps to fluent.
                mDeviceInfo = deviceInfo;
                mTalkAbility = mDeviceInfo.isSupportTalk();
                isSupportPTZ = mDeviceInfo.isSupportPTZ();
                List<EZCameraInfo> cameraInfos = mDeviceInfo.getCameraInfoList();
                // With no camera list the method returns before startPlay, so this fetch starts no
                // play.
                if (cameraInfos == null) {
                    return;
                }
                for (EZCameraInfo cameraInfo : cameraInfos) {
                    if (cameraInfo.getCameraNo() == 1) {
                        mVideoQualityList = cameraInfo.getVideoQualityInfos();
                        mCurrentlevelQuality = cameraInfo.getVideoLevel().getVideoLevel();
                        if (mCurrentlevelQuality == EZConstants.EZVideoLevel.VIDEO_LEVEL_FLUNET.getVideoLevel()) {
                            sd = 1;
                            img_sd.setImageResource(R.drawable.icon_sd);
                        } else if (mCurrentlevelQuality == EZConstants.EZVideoLevel.VIDEO_LEVEL_BALANCED.getVideoLevel()) {

                        } else if (mCurrentlevelQuality == EZConstants.EZVideoLevel.VIDEO_LEVEL_HD.getVideoLevel()) {
                            sd = 2;
                            img_sd.setImageResource(R.drawable.icon_hd);
                        } else if (mCurrentlevelQuality == EZConstants.EZVideoLevel.VIDEO_LEVEL_SUPERCLEAR.getVideoLevel()) {
                            sd = 3;
                            img_sd.setImageResource(R.drawable.icon_uhd);
                        } else {
                            sd = 1;
                            img_sd.setImageResource(R.drawable.icon_sd);
                        }
                    }
                }
                // Play starts only after the capabilities are stored, so PTZ, talk and quality
                // taps see this device's values.
                startPlay(isEncry);
            }

            @Override
            public void onError(Throwable e) {
                if ((e instanceof BaseException)) {

                } else {

                }
                // Any error disposes the current handle and starts a new fetch at once; the new
                // handle replaces the field.
                if (mPlayerDeviceInfoDisposable != null && !mPlayerDeviceInfoDisposable.isDisposed()) {
                    mPlayerDeviceInfoDisposable.dispose();
                }
                getDeviceInfo();
            }

            @Override
            public void onComplete() {
                // Disposing on completion drops the finished subscription, and the handle stays in
                // the field until the next fetch replaces it.
                if (mPlayerDeviceInfoDisposable != null && !mPlayerDeviceInfoDisposable.isDisposed()) {
                    mPlayerDeviceInfoDisposable.dispose();
                }
            }
        });
    }

    /**
     * 开启对讲成功或失败回调
     */
    private final CloudOpenSDKListener.OnVoiceTalkListener onVoiceTalkListener = new CloudOpenSDKListener.OnVoiceTalkListener() {
        // Live sound is closed while talking and its flag cleared, so onStopVoiceTalkSuccess knows
        // to reopen it; in half duplex the talk player is also switched to speaking.
        @Override
        public void onStartVoiceTalkSuccess() {
            isTalkOpenStatus = true;
            if (isSoundOpenStatus) {
                isSoundOpenStatus = false;
                mRealPlayer.closeSound();
            }
            if (mTalkAbility == EZConstants.EZTalkbackCapability.EZTalkbackHalfDuplex) {
                //打开半双工对讲
                mTalkPlayer.setVoiceTalkStatus(true);
            }
        }

        @Override
        public void onStopVoiceTalkSuccess() {
            // Sound is reopened whenever it is off at this point, even if it was muted before talk
            // began.
            isTalkOpenStatus = false;
            if (!isSoundOpenStatus) {
                isSoundOpenStatus = true;
                mRealPlayer.openSound();
            }

        }

        @Override
        public void onVoiceTalkFail(int errorCode, String s, String s1, String s2) {
            // Resets the flag and icon set optimistically by the intercom tap and reports the
            // failure.
            isTalkOpenStatus = false;
            img_intercom.setImageResource(R.drawable.icon_intercom);
            ToastUtil.showToast(requireActivity(), "对讲开启失败");
        }
    };

    /**
     * A press starts talk, and a release stops it and turns speaking off; the flag and icon follow
     * the finger rather than the start callback. close only hides the panel.
     */
    private final TalkView.OnHalfTalkLsn onHalfTalkTouchListener = new TalkView.OnHalfTalkLsn() {
        @Override
        public void onDown() {//按下对讲按钮
            mTalkPlayer.setOnVoicTalkListener(onVoiceTalkListener);
            mTalkPlayer.startVoiceTalk();
            isTalkOpenStatus = true;
            img_intercom.setImageResource(R.drawable.icon_stop_preview);
        }

        @Override
        public void onUp() {//松开对讲按钮
            mTalkPlayer.stopVoiceTalk();
            mTalkPlayer.setVoiceTalkStatus(false);
            isTalkOpenStatus = false;
            img_intercom.setImageResource(R.drawable.icon_intercom);
        }

        @Override
        public void close() {
            hideHalfVideoTalkPopupWindow();
        }
    };

    private void showHalfVideoTalkPopupWindow() {
        // Hiding first always clears the field, so the null check always passes and the panel is
        // rebuilt and shown anew on every call.
        hideHalfVideoTalkPopupWindow();
        if (mHalfVideoTlakPopupWindow == null) {
            LayoutInflater layoutInflater = (LayoutInflater) requireActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            ViewGroup popupHalfTalkView = (ViewGroup) layoutInflater.inflate(R.layout.pop_half_video_talk, null, true);
            ((TalkView) popupHalfTalkView.findViewById(R.id.half_talk_btn)).setOnHalfTalkLsn(onHalfTalkTouchListener);
            // The panel fills what remains below the player area. If the two helpers return 1920
            // and 144 and the player area is 600 px tall, the panel is 1920 - 144 - 600 = 1176 px
            // high.
            int popHeight = DisplayUtils.getScreenHeight(requireActivity()) - DisplayUtils.dp2px(requireActivity(), 48) - mPlayerAreaRl.getHeight();
            mHalfVideoTlakPopupWindow = new PopupWindow(popupHalfTalkView, ViewGroup.LayoutParams.MATCH_PARENT, popHeight, true);
            mHalfVideoTlakPopupWindow.setBackgroundDrawable(new BitmapDrawable());
            mHalfVideoTlakPopupWindow.setAnimationStyle(R.style.popwindowUpAnim);
            mHalfVideoTlakPopupWindow.setFocusable(true);
            mHalfVideoTlakPopupWindow.setOutsideTouchable(false);
            mHalfVideoTlakPopupWindow.showAsDropDown(mPlayerAreaRl);
            // Dismissing by any means, including a touch handled by the window, clears the field
            // through hideHalfVideoTalkPopupWindow.
            mHalfVideoTlakPopupWindow.setOnDismissListener(() -> hideHalfVideoTalkPopupWindow());
        }
        mHalfVideoTlakPopupWindow.update();
    }

    /**
     * 隐藏半双工对讲页面
     */
    private void hideHalfVideoTalkPopupWindow() {
        // The field is cleared after dismiss so the next show builds a fresh window; calling this
        // again while the field is null does nothing.
        if (mHalfVideoTlakPopupWindow != null) {
            mHalfVideoTlakPopupWindow.dismiss();
            mHalfVideoTlakPopupWindow = null;
        }
    }

    private void showCapturePicPopupWindow(String picPath) {
        // Same rebuild pattern as the talk panel: hiding first clears the field, so capturePicIv
        // is always assigned in the branch below before it is used.
        hideCapturePicPopupWindow();
        ImageView capturePicIv = null;
        if (mCapturePicPopupWindow == null) {
            LayoutInflater layoutInflater = (LayoutInflater) requireActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            ViewGroup popupHalfTalkView = (ViewGroup) layoutInflater.inflate(R.layout.dialog_capture_pic, null, true);
            ImageView closeIc = popupHalfTalkView.findViewById(R.id.capture_close_ic);
            capturePicIv = popupHalfTalkView.findViewById(R.id.capture_img);
            mCapturePicPopupWindow = new PopupWindow(popupHalfTalkView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
            mCapturePicPopupWindow.setBackgroundDrawable(new BitmapDrawable());
            mCapturePicPopupWindow.setAnimationStyle(R.style.popwindowAppearAnim);
            mCapturePicPopupWindow.setFocusable(true);
            mCapturePicPopupWindow.setOutsideTouchable(false);
            mCapturePicPopupWindow.showAsDropDown(mPlayerAreaRl);
            mCapturePicPopupWindow.setOnDismissListener(() -> hideCapturePicPopupWindow());
            closeIc.setOnClickListener(v -> hideCapturePicPopupWindow());
        }
        // Decodes the file just saved by capturePicture; if the file is missing or unreadable, the
        // bitmap is null and the image is left empty.
        capturePicIv.setImageBitmap(getLocalBitmap(picPath));
        mCapturePicPopupWindow.update();
    }

    /**
     * 隐藏截图预览窗口
     */
    private void hideCapturePicPopupWindow() {
        if (mCapturePicPopupWindow != null) {
            mCapturePicPopupWindow.dismiss();
            mCapturePicPopupWindow = null;
        }
    }

    public static Bitmap getLocalBitmap(String url) {
        // try-with-resources closes the stream on every path. A missing file or a read error
        // prints the stack trace and returns null, and BitmapFactory also returns null for data it
        // cannot decode.
        try (FileInputStream fis = new FileInputStream(url)) {
            return BitmapFactory.decodeStream(fis);  ///把流转化为Bitmap图片

        } catch (FileNotFoundException e) {
            e.printStackTrace();
            return null;
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * 设置清晰度
     *
     * @param levelName 清晰度名称
     * @param levelInt  清晰度等级常量
     */
    private void setVideoLevel(String levelName, int levelInt) {
        // If the current level is HD and HD is asked for, only a toast appears and no request is
        // sent.
        if (mCurrentlevelQuality == levelInt) {
            Toast.makeText(requireActivity(), String.format("当前清晰度已是%s，请勿重复操作", levelName), Toast.LENGTH_SHORT).show();
            return;
        }
        // patchRealModeSetting emits the player's boolean result, then the stream completes.
        mPlayerLevelSettingDisposable = Observable.<Boolean>create(emitter -> {
            patchRealModeSetting(emitter, levelInt);
            emitter.onComplete();
        }).compose(RxUtils.io2Main()).subscribeWith(new DisposableObserver<Boolean>() {
            @Override
            public void onNext(Boolean result) {
                String message;
                // On success the new level is recorded and play restarts: stopPlay ends the
                // stream, and startPlay releases and recreates both players on the same serial and
                // channel.
                if (result) {
                    mCurrentlevelQuality = levelInt;
                    message = String.format("设置清晰度(%s)成功", levelName);
                    stopPlay();
                    startPlay(isEncry);
                } else {
                    message = String.format("设置清晰度(%s)失败", levelName);
                }
                Toast.makeText(requireContext(), message, Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onError(Throwable e) {


                // Errors are only absorbed: the handle is disposed and no toast or retry follows.
                if (mPlayerLevelSettingDisposable != null && !mPlayerLevelSettingDisposable.isDisposed()) {
                    mPlayerLevelSettingDisposable.dispose();
                }
            }

            @Override
            public void onComplete() {


                if (mPlayerLevelSettingDisposable != null && !mPlayerLevelSettingDisposable.isDisposed()) {
                    mPlayerLevelSettingDisposable.dispose();
                }
            }
        });
    }

    private void patchRealModeSetting(ObservableEmitter<Boolean> emitter, int level) {
        // Reads mRealPlayer when the observable runs, so this is reachable only after startPlay
        // has created a player.
        emitter.onNext(mRealPlayer.setVideoLevel(level));
    }

    /**
     * 云台方向按压控制
     */
    private final View.OnTouchListener cloudTouchListener = new View.OnTouchListener() {
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            // The not-supported toast appears on every touch event, moves included, and the
            // command is still built and sent afterwards.
            if (!isSupportPTZ) {
                Toast.makeText(requireContext(), "该设备不支持云台", Toast.LENGTH_SHORT).show();
            }
            PTZCommand command = null;
            PTZAction action = null;
            int drawable = -1;
            // DOWN starts motion in the arrow's direction and shows that arrow's highlighted pad
            // background; UP stops the same direction and restores ptz_bg. Other actions, such as
            // moves, send nothing.
            int what = event.getAction();
            if (what == MotionEvent.ACTION_DOWN) {
                action = PTZAction.START;
                if (v.getId() == R.id.ptz_top) {
                    command = PTZCommand.UP;
                    drawable = R.drawable.ptz_up_sel;
                } else if (v.getId() == R.id.ptz_bottom) {
                    command = PTZCommand.DOWN;
                    drawable = R.drawable.ptz_bottom_sel;
                } else if (v.getId() == R.id.ptz_left) {
                    command = PTZCommand.LEFT;
                    drawable = R.drawable.ptz_left_sel;
                } else if (v.getId() == R.id.ptz_right) {
                    command = PTZCommand.RIGHT;
                    drawable = R.drawable.ptz_right_sel;
                }

            } else if (what == MotionEvent.ACTION_UP) {
                action = PTZAction.STOP;
                if (v.getId() == R.id.ptz_top) {
                    command = PTZCommand.UP;
                } else if (v.getId() == R.id.ptz_bottom) {
                    command = PTZCommand.DOWN;
                } else if (v.getId() == R.id.ptz_left) {
                    command = PTZCommand.LEFT;
                } else if (v.getId() == R.id.ptz_right) {
                    command = PTZCommand.RIGHT;
                }
                drawable = R.drawable.ptz_bg;
            }
            if (what == MotionEvent.ACTION_DOWN || what == MotionEvent.ACTION_UP) {
                mPtzControlLy.setBackgroundResource(drawable);
                invokePTZControl(command, action);
            }
            // Returning true consumes the whole gesture, which is what lets the arrow receive its
            // UP event.
            return true;


        }
    };
    /**
     * Time in ms of the last not-supported toast. Starting at 0 lets the first failure always
     * show; later ones show only after more than 3000 ms, so after a toast at 10000, failures at
     * 11000 and 12500 stay silent and one at 13500 shows again.
     */
    private long time = 0;

    /**
     * 云台缩放按压控制
     */
    private final View.OnTouchListener touchListener = new View.OnTouchListener() {


        @Override
        public boolean onTouch(View v, MotionEvent event) {
            PTZCommand command = null;
            PTZAction action = null;
            // Same start/stop pattern as the arrows, for zoom in on img_big and zoom out on
            // img_small, but with no background change and no PTZ support check.
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                action = PTZAction.START;
                int id = v.getId();
                if (id == R.id.img_big) {
                    command = PTZCommand.ZOOMIN;
                } else if (id == R.id.img_small) {
                    command = PTZCommand.ZOOMOUT;
                }
            } else if (event.getAction() == MotionEvent.ACTION_UP) {
                action = PTZAction.STOP;
                int id = v.getId();
                if (id == R.id.img_big) {
                    command = PTZCommand.ZOOMIN;
                } else if (id == R.id.img_small) {
                    command = PTZCommand.ZOOMOUT;
                }
            }
            if (event.getAction() == MotionEvent.ACTION_DOWN || event.getAction() == MotionEvent.ACTION_UP) {
                invokePTZControl(command, action);
            }
            return true;


        }
    };

    /**
     * 调用云台控制方法
     *
     * @param command 云台控制命令
     * @param action  开启或结束
     */
    private void invokePTZControl(PTZCommand command, PTZAction action) {
        // A touch on a view outside the known ids leaves command null, so nothing is sent unless
        // both values are set.
        if (command == null || action == null) {
            return;
        }
        // Success emits true, and failure shows at most one toast per 3000 ms and emits nothing;
        // the observer's onError runs only if the call itself throws inside the emitter.
        Observable.<Boolean>create(emitter -> CloudOpenSDK.getInstance().controlPTZ(deviceSerial, channelNo, command, action, 2, new OnCommonCallBack() {
            @Override
            public void onSuccess() {
                emitter.onNext(true);
            }

            @Override
            public void onFailed(Exception e) {
                if (System.currentTimeMillis() - time > 3000) {
                    // isAdded guards requireContext, which throws once the fragment is detached.
                    if (isAdded()) {
                        Toast.makeText(requireContext(), "当前设备不支持此功能", Toast.LENGTH_SHORT).show();
                        time = System.currentTimeMillis();
                    }
                }
            }
        })).compose(RxUtils.io2Main()).subscribe(new Observer<Boolean>() {
            // Keeps its own subscription handle so the first success can dispose it; the fragment
            // stores no reference to this subscription.
            Disposable d;

            @Override
            public void onSubscribe(Disposable d) {
                this.d = d;
            }

            @Override
            public void onNext(Boolean o) {
                if (d != null && !d.isDisposed()) {
                    d.dispose();
                }
            }

            @Override
            public void onError(Throwable e) {
                if (System.currentTimeMillis() - time > 3000) {
                    Toast.makeText(requireContext(), "当前设备不支持此功能", Toast.LENGTH_SHORT).show();
                    time = System.currentTimeMillis();
                }
            }

            @Override
            public void onComplete() {

            }
        });
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if (newConfig.orientation == 2) {//横屏
        } else if (newConfig.orientation == 1) {//竖屏
        }


    }

    @Override
    public void onStart() {
        super.onStart();


    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    protected int getLayoutRes() {
        // The layout must contain every id looked up in initViews, since those views are used
        // without null checks.
        return R.layout.fragment_one;
    }


}
