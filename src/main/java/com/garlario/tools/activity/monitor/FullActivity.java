/*
 * Shows a fullscreen live stream from one device channel and moves the camera while its direction
 * or zoom buttons are held. The serial and channel come from the launching intent. The first
 * surfaceCreated starts a device-info lookup; its result records talk and PTZ abilities and camera
 * 1's quality, then calls startPlay, which builds the live and talk players. surfaceDestroyed
 * remembers whether play was running and stops it so a later surfaceCreated can restart it, and
 * onDestroy releases the players. Touch listeners send START on press and STOP on release through
 * invokePTZControl.
 */
package com.garlario.tools.activity.monitor;

import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import com.garlario.tools.R;
import com.garlario.tools.base.BaseActivity;
import com.garlario.tools.utils.RxUtils;
import com.garlario.tools.utils.StatusBarUtil;
import com.hikvision.cloud.sdk.CloudOpenSDK;
import com.hikvision.cloud.sdk.core.CloudOpenSDKListener;
import com.hikvision.cloud.sdk.core.CloudVideoPlayer;
import com.hikvision.cloud.sdk.core.OnCommonCallBack;
import com.hikvision.cloud.sdk.core.ptz.PTZAction;
import com.hikvision.cloud.sdk.core.ptz.PTZCommand;
import com.videogo.exception.BaseException;
import com.videogo.openapi.EZConstants;
import com.videogo.openapi.bean.EZCameraInfo;
import com.videogo.openapi.bean.EZDeviceInfo;
import com.videogo.openapi.bean.EZVideoQualityInfo;

import io.reactivex.Observable;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.observers.DisposableObserver;

import java.util.ArrayList;
import java.util.List;

/**
 * Fullscreen live view with PTZ control
 * 全屏实时预览，支持云台控制
 */
public class FullActivity extends BaseActivity {

    /**
     * The live player draws into this surface, and the callbacks on its holder decide when play
     * starts and stops.
     */
    private SurfaceView mSurfaceView;

    private String deviceSerial = "";   //device serial  设备序列号
    private String channelName = "";    //channel name 通道名称
    private int channelNo = 0;          //channel number 通道编号
    /**
     * Set only when the device-info lookup succeeds; the talk ability and PTZ flag are read from
     * it.
     */
    private EZDeviceInfo mDeviceInfo;   //device information 设备信息类
    private ArrayList<EZVideoQualityInfo> mVideoQualityList;

    private boolean isRecordOpenStatus; //local record state 是否开启了本地录像
    private boolean isPlayOpenStatus;   //player state 播放状态
    private boolean isSoundOpenStatus;    //the voice broadcast of player 是否开启了声音播放
    /**
     * Being final and false, getDeviceInfo always starts play on the path that sets no verify
     * code.
     */
    private final boolean isEncry = false;   //the device is an encrypted device 设备是否为加密设备
    private boolean isTalkOpenStatus = false; //the open state of intercom 是否开启了对讲
    private boolean isSupportPTZ;       //whether device supports PTZ control 是否支持云台控制
    private EZConstants.EZTalkbackCapability mTalkAbility;  //判断语音对讲能力(全双工/单双工/不支持)
    /**
     * Starts at the fluent level and is overwritten with camera 1's level when device info
     * arrives.
     */
    private int mCurrentlevelQuality = EZConstants.EZVideoLevel.VIDEO_LEVEL_FLUNET.getVideoLevel();  //current video level 当前清晰度等级

    private CloudVideoPlayer mRealPlayer;   //real player entity 实况播放器
    private CloudVideoPlayer mTalkPlayer;   //talk player entity 对讲播放器
    /**
     * Copied from isPlayOpenStatus in surfaceDestroyed; the next surfaceCreated restarts play only
     * when it is true.
     */
    private boolean isOldPlaying;           //flag value of player,mainly for (screen died or surface destroy)  播放状态标识，主要用于（锁屏或surface销毁）用户重新进入应用时候恢复播放用
    /**
     * True until the first surfaceCreated, and set back to true if the surface is destroyed while
     * the lookup is still pending, so the lookup runs again on the next creation.
     */
    private boolean isHolderFirstCreated = true;//the flag of holder whether created first

    /**
     * Disposed by surfaceDestroyed if still running, and by the observer itself once it errors or
     * completes.
     */
    private Disposable mPlayerDeviceInfoDisposable;    //the RxJava handle of obtaining deviceInfo  获取设备信息的RxJava句柄{@link #getDeviceInfo()}
    private Disposable mPlayerLevelSettingDisposable;


    /**
     * Time in milliseconds of the last PTZ failure toast; failures within 3000 ms of it are
     * silent. Example: a failure at 10000 shows a toast and stores 10000, one at 12000 is silent,
     * one at 13001 shows again.
     */
    private long time = 0;

    @Override
    protected int getLayoutId() {
        // Removes the title bar and sets the fullscreen window flags before the layout id is
        // handed back.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        return R.layout.activity_fullscreem;
    }

    @Override
    protected void initView(Bundle bundle) {
        StatusBarUtil.setColor(this, ContextCompat.getColor(this, R.color.status));
        // getStringExtra gives null when an extra is absent, so deviceSerial can be null;
        // channelNo falls back to 0.
        deviceSerial = getIntent().getStringExtra("deviceSerial");
        channelName = getIntent().getStringExtra("channelName");
        channelNo = getIntent().getIntExtra("channelNo", 0);
        mSurfaceView = findViewById(R.id.realplay_id_surface_v);
        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);
        int w = metrics.widthPixels;
        int h = metrics.heightPixels;


        // The four direction buttons share cloudTouchListener and the two zoom buttons share
        // touchListener; each listener picks its command from the touched view's id.
        findViewById(R.id.ptz_top_btn).setOnTouchListener(cloudTouchListener);
        findViewById(R.id.ptz_bottom_btn).setOnTouchListener(cloudTouchListener);
        findViewById(R.id.ptz_left_btn).setOnTouchListener(cloudTouchListener);
        findViewById(R.id.ptz_right_btn).setOnTouchListener(cloudTouchListener);
        findViewById(R.id.zoom_out_btn).setOnTouchListener(touchListener);
        findViewById(R.id.zoom_in_btn).setOnTouchListener(touchListener);

        findViewById(R.id.finish_fullscreen).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        mSurfaceView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The top button's visibility stands for the whole set, so one tap hides or shows
                // all six controls together.
                if (findViewById(R.id.ptz_top_btn).getVisibility() == View.VISIBLE) {
                    findViewById(R.id.ptz_top_btn).setVisibility(View.GONE);
                    findViewById(R.id.ptz_bottom_btn).setVisibility(View.GONE);
                    findViewById(R.id.ptz_left_btn).setVisibility(View.GONE);
                    findViewById(R.id.ptz_right_btn).setVisibility(View.GONE);
                    findViewById(R.id.zoom_out_btn).setVisibility(View.GONE);
                    findViewById(R.id.zoom_in_btn).setVisibility(View.GONE);
                } else {
                    findViewById(R.id.ptz_top_btn).setVisibility(View.VISIBLE);
                    findViewById(R.id.ptz_bottom_btn).setVisibility(View.VISIBLE);
                    findViewById(R.id.ptz_left_btn).setVisibility(View.VISIBLE);
                    findViewById(R.id.ptz_right_btn).setVisibility(View.VISIBLE);
                    findViewById(R.id.zoom_out_btn).setVisibility(View.VISIBLE);
                    findViewById(R.id.zoom_in_btn).setVisibility(View.VISIBLE);
                }

            }
        });

    }

    @Override
    protected void initData() {

        // Only registers the surface callback; play waits until the surface exists.
        initPlayer();

    }



    private void initPlayer() {
        mSurfaceView.getHolder().addCallback(new SurfaceHolder.Callback() {
            @Override
            public void surfaceCreated(SurfaceHolder holder) {
                // First creation runs the lookup, which ends by starting play; later creations
                // restart play directly, and only if it was running at the last destroy.
                if (isHolderFirstCreated) {
                    isHolderFirstCreated = false;
                    //open the device information interface (including encrypted judge and channel judge) 打开获取设备信息接口（含加密判断和通道判断）
                    getDeviceInfo();
                } else if (isOldPlaying) {
                    // Restarts on the same path as the first start, without a verify code.
                    startPlay(false);
                }
            }

            @Override
            public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {

            }

            @Override
            public void surfaceDestroyed(SurfaceHolder holder) {
                // Saved before stopPlay runs, because a stop-success callback sets
                // isPlayOpenStatus to false.
                isOldPlaying = isPlayOpenStatus; //Save play state      保存播放状态
                if (mPlayerDeviceInfoDisposable != null && !mPlayerDeviceInfoDisposable.isDisposed()) {
                    mPlayerDeviceInfoDisposable.dispose();
                    isHolderFirstCreated = true; //fetch device info again when the surface returns
                }
                stopPlay();
            }
        });
    }

    /**
     * start play
     * 开启播放
     *
     * @param isEncrypt false:unencryption play, ture:encrypted device 是否为加密设备
     */
    private void startPlay(boolean isEncrypt) {
        // Each call creates both a real player and a talk player for the same serial and channel.
        // stopPlay relies on the two being assigned together. The old pair is released first.
        if (mRealPlayer != null) {
            mRealPlayer.release();
            mTalkPlayer.release();
        }
        mRealPlayer = CloudOpenSDK.getInstance().createPlayer(deviceSerial, channelNo);
        mRealPlayer.setSurfaceHolder(mSurfaceView.getHolder());

        mTalkPlayer = CloudOpenSDK.getInstance().createPlayer(deviceSerial, channelNo);
        // The talk player gets only the voice-talk listener; it shares serial and channel with the
        // live player but draws nothing.
        mTalkPlayer.setOnVoicTalkListener(onVoiceTalkListener);

        if (isEncrypt) {
            //set the  verify code of real play and talk play espectively 实时预览时校验密码设置
            mRealPlayer.setPlayVerifyCode("");
            mTalkPlayer.setPlayVerifyCode("");
        }
        // Sound stays off until onRealPlaySuccess opens it, and isSoundOpenStatus turns true only
        // if that openSound call returns true.
        mRealPlayer.closeSound();
        mRealPlayer.startRealPlay();//start real time        开启实时预览
        mRealPlayer.setOnRealPlayListener(new CloudOpenSDKListener.OnRealPlayListener() {
            @Override
            public void onRealPlaySuccess() {
                isPlayOpenStatus = true;
                if (mRealPlayer.openSound()) { //open sound after play succeed       播放成功后打开声音
                    isSoundOpenStatus = true;
                }
            }

            @Override
            public void onRealPlayFailed(int code, String msg, String more, String help) {
                isPlayOpenStatus = false;
                isSoundOpenStatus = false;
                // For these two codes play is left as is; any other failure code runs stopPlay.
                if (code == 400035 || code == 400036) {
                    // to check encrypt//校验加密
                } else {
                    stopPlay();//failed to open, stop to play//播放失败 停止播放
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
     * stop real play
     * 停止播放
     */
    private void stopPlay() {
        // Stops sound, live play and voice talk but keeps both players, which are released by the
        // next startPlay or by onDestroy.
        if (mRealPlayer != null) {
            mRealPlayer.closeSound();
            mRealPlayer.stopRealPlay();
            mTalkPlayer.stopVoiceTalk();
            if (isRecordOpenStatus) {
                mRealPlayer.stopLocalRecord();
            }
        }
    }


    /**
     * 获取设备信息
     */
    private void getDeviceInfo() {
        // A null SDK result becomes onError, so onNext, and with it startPlay, is skipped.
        mPlayerDeviceInfoDisposable = Observable.create((ObservableOnSubscribe<EZDeviceInfo>) emitter -> {
            EZDeviceInfo result = CloudOpenSDK.getEZDeviceInfo(deviceSerial);
            if (result != null) {
                emitter.onNext(result);
            } else {
                emitter.onError(new Throwable());
            }
            // After onError the emitter ignores this call, so only the success path reaches the
            // observer's onComplete.
            emitter.onComplete();
        }).compose(RxUtils.<EZDeviceInfo>io2Main())
                .subscribeWith(new DisposableObserver<EZDeviceInfo>() {
                    @Override
                    public void onNext(EZDeviceInfo result) {
                        mDeviceInfo = result;
                        mTalkAbility = mDeviceInfo.isSupportTalk(); //obtain the Intercom ability 判断语音对讲能力(全双工/单双工/不支持)
                        isSupportPTZ = mDeviceInfo.isSupportPTZ();  //obtain  whether device support consol 是否支持云台调节
                        List<EZCameraInfo> mCameraInfoList = mDeviceInfo.getCameraInfoList();
                        // Without a camera list this returns before startPlay, so nothing plays
                        // for this surface.
                        if (mCameraInfoList == null) {
                            return;
                        }
                        for (EZCameraInfo c : mCameraInfoList) {
                            // Only camera number 1 is read, whatever channelNo holds.
                            if (c.getCameraNo() == 1) {
                                //obtain the device video quality list
                                // 获取设备支持的清晰度列表
                                mVideoQualityList = c.getVideoQualityInfos();
                                //obtain current video state
                                //获取当前清晰度状态
                                mCurrentlevelQuality = c.getVideoLevel().getVideoLevel();
                                if (mCurrentlevelQuality == EZConstants.EZVideoLevel.VIDEO_LEVEL_FLUNET.getVideoLevel() ||
                                        mCurrentlevelQuality == EZConstants.EZVideoLevel.VIDEO_LEVEL_BALANCED.getVideoLevel()
                                        || mCurrentlevelQuality == EZConstants.EZVideoLevel.VIDEO_LEVEL_HD.getVideoLevel()) {

                                } else {
                                    if (mCurrentlevelQuality == EZConstants.EZVideoLevel.VIDEO_LEVEL_SUPERCLEAR.getVideoLevel()) {
                                    }
                                }
                            }
                        }
                        // Play starts only here, after a successful lookup; onError ends without
                        // playing.
                        startPlay(isEncry);
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (e instanceof BaseException) {
                        }
                        // Disposing on termination marks the handle done, so a later
                        // surfaceDestroyed does not reset isHolderFirstCreated and the lookup is
                        // not repeated.
                        if (mPlayerDeviceInfoDisposable != null && !mPlayerDeviceInfoDisposable.isDisposed()) {
                            mPlayerDeviceInfoDisposable.dispose();
                        }
                    }

                    @Override
                    public void onComplete() {
                        if (mPlayerDeviceInfoDisposable != null && !mPlayerDeviceInfoDisposable.isDisposed()) {
                            mPlayerDeviceInfoDisposable.dispose();
                        }
                    }
                });

    }


    /**
     * 开始云台控制
     */
    private void invokePTZControl(PTZCommand command, PTZAction action) {
        // Events from views not matched in the listener switches leave command null and are
        // dropped here.
        if (command == null || action == null) {
            return;
        }
        // On success true is emitted; on failure only the throttled toast runs and nothing is
        // emitted, so the observer sees neither next nor error for it.
        Observable.create((ObservableOnSubscribe<Boolean>) emitter -> CloudOpenSDK.getInstance().controlPTZ(deviceSerial, channelNo, command, action, 2, new OnCommonCallBack() {
            @Override
            public void onSuccess() {
                emitter.onNext(true);
            }

            @Override
            public void onFailed(Exception e) {
                if (System.currentTimeMillis() - time > 3000) {
                    Toast.makeText(FullActivity.this, "当前设备不支持此功能", Toast.LENGTH_SHORT).show();
                    time = System.currentTimeMillis();
                }
            }
        })).compose(RxUtils.<Boolean>io2Main())
                .subscribe(new  Observer<Boolean>() {
                    // Keeps the subscription handle so onNext can dispose it after the first
                    // success.
                    Disposable d;

                    @Override
                    public void onSubscribe(Disposable d) {
                        this.d = d;
                    }

                    @Override
                    public void onNext(Boolean aBoolean) {
                        if (d != null && !d.isDisposed()) {
                            d.dispose();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Errors raised through the observable get the same 3000 ms throttled
                        // toast as SDK failures.
                        if (System.currentTimeMillis() - time > 3000) {
                            Toast.makeText(FullActivity.this, "当前设备不支持此功能", Toast.LENGTH_SHORT).show();
                            time = System.currentTimeMillis();
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });

    }


    /**
     * onclick action of PTZ top,down,left,right handle
     * 云台上下左右操作响应
     */
    private final View.OnTouchListener cloudTouchListener = new View.OnTouchListener() {
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            PTZCommand command = null;
            PTZAction action = null;
            // Both branches map the same view to the same direction and differ only in action, so
            // a press sends START and its release sends STOP for one direction.
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                action = PTZAction.START;
                switch (v.getId()) {
                    case R.id.ptz_top_btn:
                        command = PTZCommand.UP;
                        break;
                    case R.id.ptz_bottom_btn:
                        command = PTZCommand.DOWN;
                        break;
                    case R.id.ptz_left_btn:
                        command = PTZCommand.LEFT;
                        break;
                    case R.id.ptz_right_btn:
                        command = PTZCommand.RIGHT;
                        break;
                    default:
                        break;
                }
            } else if (event.getAction() == MotionEvent.ACTION_UP) {
                action = PTZAction.STOP;
                switch (v.getId()) {
                    case R.id.ptz_top_btn:
                        command = PTZCommand.UP;
                        break;
                    case R.id.ptz_bottom_btn:
                        command = PTZCommand.DOWN;
                        break;
                    case R.id.ptz_left_btn:
                        command = PTZCommand.LEFT;
                        break;
                    case R.id.ptz_right_btn:
                        command = PTZCommand.RIGHT;
                        break;
                    default:
                        break;
                }
            }

            // Other actions such as moves leave action null and send nothing.
            if (event.getAction() == MotionEvent.ACTION_DOWN || event.getAction() == MotionEvent.ACTION_UP) {
                invokePTZControl(command, action);
            }

            // Returning true consumes the gesture, so the button keeps receiving events through
            // ACTION_UP.
            return true;
        }
    };

    /**
     * Same press-to-START, release-to-STOP scheme, mapped to zoom in and zoom out.
     */
    private final View.OnTouchListener touchListener = new View.OnTouchListener() {
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            PTZCommand command = null;
            PTZAction action = null;
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                action = PTZAction.START;
                switch (v.getId()) {
                    case R.id.zoom_in_btn:
                        command = PTZCommand.ZOOMIN;
                        break;
                    case R.id.zoom_out_btn:
                        command = PTZCommand.ZOOMOUT;
                        break;
                    default:
                        break;
                }
            } else if (event.getAction() == MotionEvent.ACTION_UP) {
                action = PTZAction.STOP;
                switch (v.getId()) {
                    case R.id.zoom_in_btn:
                        command = PTZCommand.ZOOMIN;
                        break;
                    case R.id.zoom_out_btn:
                        command = PTZCommand.ZOOMOUT;
                        break;
                    default:
                        break;
                }
            }

            if (event.getAction() == MotionEvent.ACTION_DOWN || event.getAction() == MotionEvent.ACTION_UP) {
                invokePTZControl(command, action);
            }

            return true;
        }
    };


    /**
     * start intercom call back
     * 开启对讲回调
     */
    private final CloudOpenSDKListener.OnVoiceTalkListener onVoiceTalkListener = new CloudOpenSDKListener.OnVoiceTalkListener() {
        @Override
        public void onStartVoiceTalkSuccess() {
            isTalkOpenStatus = true;
            // Live sound is closed while talk is on and reopened in onStopVoiceTalkSuccess;
            // isSoundOpenStatus records which state it is in.
            if (isSoundOpenStatus) { //close the sound  playing while opening talking 开启语音对讲时，关闭声音播放
                isSoundOpenStatus = false;

                mRealPlayer.closeSound();
            }

            if (mTalkAbility == EZConstants.EZTalkbackCapability.EZTalkbackHalfDuplex) { //close the microphone for unbuiltin devices under half duplex model 半双工模式下 非内置设备 关闭话筒
                mTalkPlayer.setVoiceTalkStatus(true);
            }

        }

        @Override
        public void onStopVoiceTalkSuccess() {
            isTalkOpenStatus = false;
            // Sound is opened whenever it is not marked on, including when it was off before talk
            // started.
            if (!isSoundOpenStatus) { //open the sound playing while closing  talking 关闭语音对讲后，开启声音播放
                isSoundOpenStatus = true;
                mRealPlayer.openSound();
            }

        }

        @Override
        public void onVoiceTalkFail(int code, String msg, String more, String help) {
        }
    };

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    public void onBackPressed() {
        finish();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // One null check covers both players, since startPlay always assigns them together.
        if (mRealPlayer != null) {
            mRealPlayer.release();
            mTalkPlayer.release();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key's down event finishes the screen at once and returns false.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            finish();
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }


}
