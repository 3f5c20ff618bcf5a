/*
 * Plays back recorded video of one device channel, from the device or the cloud, on a SurfaceView,
 * with controls for screenshots, local recording, speed, definition, sound, sharing and full
 * screen. A list fragment, shown once the surface first exists, reports the chosen file through
 * onLocalBackFileSelected or onCloudBackFileSelected. The choice is kept in mEZDeviceRecordile or
 * mEZCloudRecordFile, with isDeviceRecord saying which one, and startBackPlay builds a new player
 * for it. The flags isPlayOpenStatus, isSoundOpenStatus and isRecordOpenStatus are shared by the
 * click handlers, which refuse most actions while nothing plays. Certain playback failures open a
 * verify-code dialog; entering a code sets isEncry, so this and later starts hand that code to the
 * player.
 */
package com.garlario.tools.activity.monitor;

import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.garlario.tools.R;
import com.garlario.tools.base.BaseActivity;
import com.garlario.tools.utils.FragmentUtils;
import com.garlario.tools.utils.RxUtils;
import com.garlario.tools.utils.ShareUtils;
import com.garlario.tools.view.TripleSpeedPopupWindow;
import com.github.chrisbanes.photoview.PhotoView;
import com.hikvision.cloud.sdk.CloudOpenSDK;
import com.hikvision.cloud.sdk.core.CloudOpenSDKListener;
import com.hikvision.cloud.sdk.core.CloudVideoPlayer;
import com.hikvision.cloud.sdk.util.LogUtils;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.videogo.openapi.EZConstants;
import com.videogo.openapi.EZOpenSDKListener;
import com.videogo.openapi.bean.EZCloudRecordFile;
import com.videogo.openapi.bean.EZDeviceRecordFile;
import com.videogo.widget.CheckTextButton;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.observers.DisposableObserver;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import pub.devrel.easypermissions.EasyPermissions;

/**
 * Acts as the file-selection listener for the list fragment, the listener of the speed popup, and
 * the receiver of the storage permission result that recording waits for.
 */
public class BackPlayActivity extends BaseActivity implements OnBackPlayFileSelected, TripleSpeedPopupWindow.TripleSpeedPopupWindowListener,EasyPermissions.PermissionCallbacks {


    /**
     * Read from the launching intent in initView, then passed to createPlayer, to the list
     * fragment and to the full-screen activity.
     */
    private String mDeviceSerial;
    private int mChannelNo;

    /**
     * Set to true only after a non-empty verify code is confirmed; every later restart passes it
     * on, so verifyCode goes to each new player.
     */
    private boolean isEncry;

    /**
     * Null until the first file is chosen, then replaced by every startBackPlay call; the start,
     * stop, sound, record, capture and level code all act on the newest instance.
     */
    private CloudVideoPlayer mBackPlayer;

    /**
     * The file chosen last from the device, or from the cloud on the next line; restarts from the
     * play buttons, the dialog and the surface pick one of them by isDeviceRecord.
     */
    private EZDeviceRecordFile mEZDeviceRecordile;
    private EZCloudRecordFile mEZCloudRecordFile;
    private boolean isDeviceRecord;

    private SurfaceView mBackPlayerSv;
    private ProgressBar mProgressBar;
    private RelativeLayout mPlayerPlayLargeBtn;
    private LinearLayout mVideoCaptureLL; // 截图
    private LinearLayout mVideoRecordLL; // 录像
    private ImageView mVideoRecordIV;
    private LinearLayout share_level_ll;
    private LinearLayout mVideoBeisuLL;// 倍数
    private ImageView mVideoBeisuIV;

    private LinearLayout mVideolevelIV;// 清晰度
    private ImageView video_level;// 清晰度
    /**
     * Definition step cycled by the level button: 1 then 2 then 3 then back to 1; also sent to the
     * full-screen activity.
     */
    private int sd = 1;
    /**
     * Speed code set by updateBeisuIV (1 normal, 2 for 1/8, 3 for 1/4, 4 for 4x, 5 for 8x) and
     * sent to the full-screen activity.
     */
    private int beisu = 1;


    private LinearLayout mBackPlayRecordLy = null;      // 摄像机录像提示布局
    private ImageView mBackPlayRecordIv = null;
    private TextView mBackPlayRecordTv = null;

    /**
     * Stays empty until the first recording starts; the share button checks for the empty string
     * before sharing.
     */
    private String recordPath = "";


    private Timer mRecordTimer;
    private TimerTask mRecordTimerTask;
    /**
     * Volatile because the timer thread increments it while the UI thread reads it in
     * updateRecordTime.
     */
    private volatile int mRecordSecond = 0;  // 录像计时


    /**
     * Set by the playback success callback and by the stop button, and cleared by stopBackPlay;
     * capture, record, speed, sound and surface taps do nothing while it is false.
     */
    private boolean isPlayOpenStatus;//是否在播放

    private boolean isSoundOpenStatus;//声音按钮是否开启

    private boolean isRecordOpenStatus;//录制按钮是否开启


    private RelativeLayout mPlayerAreaRl;

    private LinearLayout mPlayerControlLl;

    private ImageView mPlayerStopBtn, mPlayerSoundBtn;

    private PopupWindow mCapturePicPopupWindow;

    private FrameLayout mFrgmentCt;//录像文件

    private CheckTextButton mPlayerFullScreenBtn;

    private AlertDialog mVerifyCodeAlertDialog;

    /**
     * Time in milliseconds of the last opening of the speed popup, used to ignore taps within 2000
     * ms of it.
     */
    long lastBeisuTime = 0L;

    private TripleSpeedPopupWindow mTripleSpeedPopupWindow;
    private TextView title_centre;//title
    private ImageView title_left;//title

    /**
     * Trimmed text from the verify-code dialog; sent to the player only when startBackPlay is told
     * a code is needed.
     */
    String verifyCode = "";


    private PhotoView mCaptureImgIv;

    /**
     * The first surfaceCreated shows the file list; later ones only resume playback.
     */
    private boolean isHolderFirstCreated = true;

    /**
     * Holds whether playback was running when the surface went away, so surfaceCreated restarts
     * only in that case.
     */
    private boolean isOldPlaying;
    private Disposable mPlayerLevelSettingDisposable;
    private EZConstants.EZPlaybackRate mCurrentPlaybackRate = EZConstants.EZPlaybackRate.EZ_PLAYBACK_RATE_1;
    private TextView play_rate_btn;
    private String APP_ID = "YOUR_WECHAT_APP_ID";
    private IWXAPI api1;

    @Override
    protected void initData() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_back_play;
    }

    /*
     * 开始回放
     */
    private void startBackPlay(boolean isNeedCode, EZDeviceRecordFile recordFile, EZCloudRecordFile cloudRecordFile) {
        // With no file, as when the large play button is tapped before any choice, the method
        // returns before hiding that button, so it stays visible.
        if (recordFile == null && cloudRecordFile == null) {
            return;
        }
        mPlayerPlayLargeBtn.setVisibility(View.GONE);
        // Each start builds a new player bound to the surface, after releasing the old one.
        // mBackPlayer then refers to this newest one, which every other control uses.
        if (mBackPlayer != null) {
            mBackPlayer.release();
        }
        // A fresh player per start, so the listener and the verify code below belong to this start
        // alone.
        mBackPlayer = CloudOpenSDK.getInstance().createPlayer(mDeviceSerial, mChannelNo);
        mBackPlayer.setSurfaceHolder(mBackPlayerSv.getHolder());
        // isNeedCode is true after a verify code was confirmed, so a retry with the same player
        // settings carries it.
        if (isNeedCode) {
            mBackPlayer.setPlayVerifyCode(verifyCode);
        }
        mBackPlayer.setOnBackPlayListener(new CloudOpenSDKListener.OnBackPlayListener() {
            @Override
            public void onVideoSizeChanged(int i, int i1) {
                super.onVideoSizeChanged(i, i1);
            }

            @Override
            public void onBackPlaySuccess() {
                super.onBackPlaySuccess();
                LogUtils.deBug("onBackPlaySuccess");
                // Every successful start turns sound on, so the sound flag and icon return to on
                // even if the user had muted the previous playback.
                isPlayOpenStatus = true;
                isSoundOpenStatus = true;
                mBackPlayer.openSound();
                mProgressBar.setVisibility(View.GONE);
                mPlayerStopBtn.setBackgroundResource(R.drawable.player_stop_selector);
                mPlayerSoundBtn.setBackgroundResource(R.drawable.play_control_sound_selector);
            }

            @Override
            public void onStopBackPlaySuccess() {
                super.onStopBackPlaySuccess();
                LogUtils.deBug("onStopBackPlaySuccess");
            }

            @Override
            public void onBackPlayFinish() {
                super.onBackPlayFinish();
                // The end of the file goes through stopBackPlay, which hides the control bar and
                // brings back the large play button for a replay.
                stopBackPlay();
                LogUtils.deBug("onBackPlayFinish");
            }

            @Override
            public void onBackPlayFailed(int errorCode, String msg, String moduleCode, String featureCode) {
                super.onBackPlayFailed(errorCode, msg, moduleCode, featureCode);
                LogUtils.deBug("onBackPlayFailed");
                stopBackPlay();
                // For these two error codes the verify-code dialog opens, unless it is already
                // showing; its confirm button restarts the last file with the entered code.
                if (errorCode == 400035 || errorCode == 400036) {
                    if (!mVerifyCodeAlertDialog.isShowing()) {
                        mVerifyCodeAlertDialog.show();
                    }
                }
            }
        });
        // The spinner stays until onBackPlaySuccess or stopBackPlay hides it.
        mProgressBar.setVisibility(View.VISIBLE);
        // If both files were given the device file would win; every caller here passes exactly
        // one.
        if (recordFile != null) {
            mBackPlayer.startPlayback(recordFile);
        } else {
            mBackPlayer.startPlayback(cloudRecordFile);
        }
    }

    /**
     * Returns the player's result, which the callers here ignore; it needs a player, so it is
     * reached only from controls used while something plays.
     */
    private boolean setPlaybackRate(EZConstants.EZPlaybackRate EZPlaybackRate) {
        return mBackPlayer.setPlaybackRate(EZPlaybackRate);
    }

    /*
     * 停止回放
     */
    private void stopBackPlay() {
        // Flags are cleared first, and with no player yet only the controls are reset, so
        // callbacks and handlers can call this at any time.
        isPlayOpenStatus = false;
        isSoundOpenStatus = false;
        if (mBackPlayer != null) {
            mBackPlayer.closeSound();
            mBackPlayer.stopPlayback();
        }

        mPlayerStopBtn.setBackgroundResource(R.drawable.player_play_selector);
        mPlayerSoundBtn.setBackgroundResource(R.drawable.play_control_sound_off_selector);
        mProgressBar.setVisibility(View.GONE);

        // Hiding the bar and showing the large play button makes the next tap restart the stored
        // file.
        mPlayerControlLl.setVisibility(View.GONE);
        mPlayerPlayLargeBtn.setVisibility(View.VISIBLE);
    }

    /**
     * 碎片点击事件本地事件
     * 碎片点击后需停止回放
     *
     * @param fileVideo
     */

    @Override
    public void onLocalBackFileSelected(EZDeviceRecordFile fileVideo) {
        // Stopping first resets the controls for the new file; startBackPlay releases the old
        // player itself.
        if (isPlayOpenStatus) {
            stopBackPlay();
        }
        mEZDeviceRecordile = fileVideo;
        this.isDeviceRecord = true;
        // isEncry carries over, so once a code was entered it is sent for every later file as
        // well.
        startBackPlay(isEncry, fileVideo, null);
    }

    /**
     * 碎片点击后需停止回放
     *
     * @param cloudRecordFile
     */
    @Override
    public void onCloudBackFileSelected(EZCloudRecordFile cloudRecordFile) {
        if (isPlayOpenStatus) {
            stopBackPlay();
        }
        mEZCloudRecordFile = cloudRecordFile;
        this.isDeviceRecord = false;
        startBackPlay(isEncry, null, cloudRecordFile);

    }

    @Override
    public void onSelectOtherDay() {
        // Choosing another day only stops; the stored file is kept, so the large play button still
        // replays it.
        stopBackPlay();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Dropping a pending definition change keeps its result from restarting playback on a
        // destroyed activity.
        if (mPlayerLevelSettingDisposable != null && !mPlayerLevelSettingDisposable.isDisposed()) {
            mPlayerLevelSettingDisposable.dispose();
        }
        if (null != mBackPlayer) {
            mBackPlayer.release();
        }
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Registers the app id with the messaging SDK and listens for its refresh broadcast so the
        // id is registered again.
        regToWx();
        title_centre = findViewById(R.id.title_centre);
        title_left = findViewById(R.id.title_left);
        play_rate_btn = findViewById(R.id.play_rate_btn);
        title_centre.setText("回放");
        title_left.setOnClickListener(v -> finish());
        mBackPlayerSv = findViewById(R.id.backplay_id_surface_v);
        mProgressBar = findViewById(R.id.backplay_id_pb);
        mPlayerPlayLargeBtn = findViewById(R.id.player_play_btn);
        mVideoCaptureLL = findViewById(R.id.video_capture_bg_ll);
        mVideoRecordLL = findViewById(R.id.video_record_bg_ll);
        mVideoRecordIV = findViewById(R.id.video_record);
        share_level_ll = findViewById(R.id.share_level_ll);
        mVideoBeisuLL = findViewById(R.id.video_beisu_bg_ll);
        mVideoBeisuIV = findViewById(R.id.video_beisu);
        mVideolevelIV = findViewById(R.id.video_level_ll);
        video_level = findViewById(R.id.video_level);
        mBackPlayRecordLy = findViewById(R.id.backplay_record_ly);
        mBackPlayRecordIv = findViewById(R.id.backplay_record_iv);
        mBackPlayRecordTv = findViewById(R.id.backplay_record_tv);
        // This activity is the popup's listener, so a chosen speed arrives in
        // onClickTripleSpeedPopupWindowBeisu.
        mTripleSpeedPopupWindow = new TripleSpeedPopupWindow(BackPlayActivity.this, this);
        mVideoCaptureLL.setOnClickListener(v -> onVideoCapture());
        mVideoRecordLL.setOnClickListener(v -> {
            // Recording needs both storage permissions; without them request code 1 is sent, and
            // onPermissionsGranted toggles recording once they are granted.
            if (EasyPermissions.hasPermissions(this, "android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE")) {
                if (isRecordOpenStatus) {
                    stopVideoRecord();
                } else {
                    startVideoRecord();
                }
            } else {
                EasyPermissions.requestPermissions(this, "请在设置中打开示例应用授权手机存储权限", 1, "android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE");
            }
        });
        mVideoBeisuLL.setOnClickListener(v -> onVideoBeisu());
        share_level_ll.setOnClickListener(v -> {
            // recordPath is empty until a recording has started; after that the newest recording
            // file is shared through ShareUtils.
            if (recordPath.equals("")) {
                Toast.makeText(this, "暂无录像", Toast.LENGTH_SHORT).show();
            } else {
                ShareUtils.shareWechatFriend(this, new File(recordPath));
            }
        });
        // The icon changes before the level call reports; sd 1 asks for HD and moves to 2, 2 asks
        // for super-clear and moves to 3, 3 asks for the fluent level and returns to 1.
        mVideolevelIV.setOnClickListener(v -> {
            if (sd == 1) {
                video_level.setImageResource(R.drawable.icon_hd);
                setVideoLevel("", EZConstants.EZVideoLevel.VIDEO_LEVEL_HD.getVideoLevel());
                sd = 2;
            } else if (sd == 2) {
                video_level.setImageResource(R.drawable.icon_uhd);
                setVideoLevel("", EZConstants.EZVideoLevel.VIDEO_LEVEL_SUPERCLEAR.getVideoLevel());
                sd = 3;
            } else if (sd == 3) {
                video_level.setImageResource(R.drawable.icon_sd);
                setVideoLevel("", EZConstants.EZVideoLevel.VIDEO_LEVEL_FLUNET.getVideoLevel());
                sd = 1;
            }
        });
        mPlayerAreaRl = findViewById(R.id.backplay_player_area);
        mFrgmentCt = findViewById(R.id.fragment_containter);
        mPlayerControlLl = findViewById(R.id.play_control_bar);
        mPlayerStopBtn = findViewById(R.id.play_stop_btn);
        mPlayerSoundBtn = findViewById(R.id.play_sound_btn);
        mPlayerFullScreenBtn = findViewById(R.id.fullscreen_button);
        mPlayerFullScreenBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The full-screen activity gets serial, channel, sd, beisu and the device record
                // file; the cloud file is not put in the extras.
                startActivity(new Intent(BackPlayActivity.this, BackFullActivity.class)
                        .putExtra("deviceSerial", mDeviceSerial)
                        .putExtra("channelNo", mChannelNo)
                        .putExtra("channelName", "")
                        .putExtra("sd", sd)
                        .putExtra("beisu", beisu)
                        .putExtra("data", mEZDeviceRecordile)
                );
            }
        });


        // The dialog is built once here and reused for every verify-code prompt.
        View inflate = LayoutInflater.from(this).inflate(R.layout.item_edit_view, null);
        EditText input_id_et = inflate.findViewById(R.id.input_id_et);
        mVerifyCodeAlertDialog = new AlertDialog.Builder(this)
                .setTitle("设备验证码")
                .setIcon(R.mipmap.ic_launcher).setView(inflate).setPositiveButton("确定",
                        (dialog, which) -> {
                            // An empty or blank entry starts nothing and leaves isEncry as it was.
                            verifyCode = input_id_et.getText().toString().trim();
                            if (verifyCode != null && verifyCode.length() > 0) {
                                isEncry = true;
                                if (isDeviceRecord) {
                                    startBackPlay(true, mEZDeviceRecordile, null);
                                } else {
                                    startBackPlay(true, null, mEZCloudRecordFile);
                                }
                                mVerifyCodeAlertDialog.dismiss();
                            }
                        }).setNegativeButton("取消", (dialog, which) -> mVerifyCodeAlertDialog.dismiss()).
                create();
        // Touching outside does not close the prompt, so it ends only through one of its two
        // buttons.
        mVerifyCodeAlertDialog.setCanceledOnTouchOutside(false);
        mDeviceSerial = getIntent().getStringExtra("deviceSerial");
        // Channel defaults to 0 when the intent carries no channelNo.
        mChannelNo = getIntent().getIntExtra("channelNo", 0);
        mBackPlayerSv.getHolder().addCallback(new SurfaceHolder.Callback() {
            @Override
            public void surfaceCreated(SurfaceHolder holder) {
                // The list fragment is shown only once, with 0L as its third argument, after the
                // surface is ready for playback.
                if (isHolderFirstCreated) {
                    isHolderFirstCreated = false;
                    FragmentUtils.showFragment(getSupportFragmentManager(),
                            BackPlayFragment.newInstance(mDeviceSerial, mChannelNo, 0L), R.id.fragment_containter);
                } else if (isOldPlaying) {
                    if (isDeviceRecord) {
                        startBackPlay(isEncry, mEZDeviceRecordile, null);
                    } else {
                        startBackPlay(isEncry, null, mEZCloudRecordFile);
                    }
                }
            }

            @Override
            public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {

            }

            @Override
            public void surfaceDestroyed(SurfaceHolder holder) {
                // The order matters: stopBackPlay clears isPlayOpenStatus, so the state must be
                // saved before calling it.
                isOldPlaying = isPlayOpenStatus;
                stopBackPlay();
            }
        });
        // The large play button replays the file chosen last, device or cloud.
        mPlayerPlayLargeBtn.setOnClickListener(v -> {
            if (isDeviceRecord) {
                startBackPlay(isEncry, mEZDeviceRecordile, null);
            } else {
                startBackPlay(isEncry, null, mEZCloudRecordFile);
            }
        });
        mBackPlayerSv.setOnClickListener(v -> {
            // Taps on the video toggle the control bar only while playing; otherwise they are
            // ignored.
            if (!isPlayOpenStatus) return;
            if (mPlayerControlLl.getVisibility() == View.VISIBLE) {
                mPlayerControlLl.setVisibility(View.GONE);
            } else {
                mPlayerControlLl.setVisibility(View.VISIBLE);
            }
        });

        // The rate button is hidden, yet its handler stays set; its state lives in its text,
        // cycling 1X, 2X, 4X, 8X, 16X and back to 1X.
        play_rate_btn.setVisibility(View.GONE);
        play_rate_btn.setOnClickListener(v -> {
            if (play_rate_btn.getText().toString().equals("1X")) {
                play_rate_btn.setText("2X");
                setPlaybackRate(EZConstants.EZPlaybackRate.EZ_PLAYBACK_RATE_2);
            } else if (play_rate_btn.getText().toString().equals("2X")) {
                play_rate_btn.setText("4X");
                setPlaybackRate(EZConstants.EZPlaybackRate.EZ_PLAYBACK_RATE_4);
            } else if (play_rate_btn.getText().toString().equals("4X")) {
                play_rate_btn.setText("8X");
                setPlaybackRate(EZConstants.EZPlaybackRate.EZ_PLAYBACK_RATE_8);
            } else if (play_rate_btn.getText().toString().equals("8X")) {
                play_rate_btn.setText("16X");
                setPlaybackRate(EZConstants.EZPlaybackRate.EZ_PLAYBACK_RATE_16);
            } else if (play_rate_btn.getText().toString().equals("16X")) {
                play_rate_btn.setText("1X");
                setPlaybackRate(EZConstants.EZPlaybackRate.EZ_PLAYBACK_RATE_1);
            }

        });

        mPlayerStopBtn.setOnClickListener(v -> {
            // The button toggles: when playing it stops, otherwise it restarts the stored file and
            // marks playing before the success callback arrives.
            if (isPlayOpenStatus) {
                stopBackPlay();
                isPlayOpenStatus = false;
            } else {
                if (isDeviceRecord) {
                    startBackPlay(isEncry, mEZDeviceRecordile, null);
                } else {
                    startBackPlay(isEncry, null, mEZCloudRecordFile);
                }
                isPlayOpenStatus = true;
            }
        });
        mPlayerSoundBtn.setOnClickListener(v -> {
            // The flag and icon change only when the player reports success; a toast reports
            // either outcome.
            if (!isPlayOpenStatus) return;
            String message;
            if (isSoundOpenStatus) {
                if (mBackPlayer.closeSound()) {
                    isSoundOpenStatus = false;
                    mPlayerSoundBtn.setBackgroundResource(R.drawable.play_control_sound_off_selector);
                    message = "声音关闭成功";
                } else {
                    message = "声音关闭失败";
                }
            } else {
                if (mBackPlayer.openSound()) {
                    isSoundOpenStatus = true;
                    mPlayerSoundBtn.setBackgroundResource(R.drawable.play_control_sound_selector);
                    message = "声音开启成功";
                } else {
                    message = "声音开启失败";
                }
            }
            Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
        });


    }

    private void onVideoCapture() {
        // A screenshot needs a running player, so it is refused with a toast while nothing plays.
        if (!isPlayOpenStatus) {
            Toast.makeText(this, "视频未播放，无法进行该操作", Toast.LENGTH_SHORT).show();
            return;
        }
        // The capture runs on a new thread, and the preview is posted back to the UI thread.
        new Thread(new Runnable() {
            @Override
            public void run() {
                // The name is hik_ followed by fourteen digits from year to second, so two
                // captures in the same second share one path.
                SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMMddHHmmss");
                String picName = String.format("hik_%s.jpg", dateFormat.format(new Date()));
                String sdCardDir;
                // Above API 29 the file goes under the app's own external files directory,
                // otherwise under the shared external storage root; both use the same subfolder
                // name.
                if (Build.VERSION.SDK_INT > 29) {
                    sdCardDir = getExternalFilesDir(null).getAbsolutePath() + "/截图/";
                } else {
                    sdCardDir = Environment.getExternalStorageDirectory().getPath() + "/截图/";
                }
                //字符串的拼接
                String picPath = sdCardDir + picName;
                // A return of 0 opens the preview; any other value ends the capture with no
                // message.
                int iRet = mBackPlayer.getEzPlayer().capturePicture(picPath);
                if (iRet == 0) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            showCapturePicPopupWindow(picPath);
                        }
                    });
                }
            }
        }).start();
    }

    /**
     * 查看截图弹窗
     *
     * @param picPath
     */
    private void showCapturePicPopupWindow(String picPath) {
        // Hiding first sets the field to null, so the branch below builds a new popup for every
        // capture.
        hideCapturePicPopupWindow();
        if (mCapturePicPopupWindow == null) {
            LayoutInflater inflatert = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
            ViewGroup contentView = (ViewGroup) inflatert.inflate(R.layout.dialog_capture_pic, null, true);
            ImageView closeBtn = contentView.findViewById(R.id.capture_close_ic);
            mCaptureImgIv = contentView.findViewById(R.id.capture_img);
            mCapturePicPopupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
            mCapturePicPopupWindow.setBackgroundDrawable(new BitmapDrawable());
            mCapturePicPopupWindow.setAnimationStyle(R.style.popwindowAppearAnim);
            mCapturePicPopupWindow.setFocusable(true);
            mCapturePicPopupWindow.setOutsideTouchable(false);
            // The popup opens below the player area and fills the screen width and height.
            mCapturePicPopupWindow.showAsDropDown(mPlayerAreaRl);
            // Both a dismiss and the close icon go through hideCapturePicPopupWindow, which
            // dismisses and nulls the popup.
            mCapturePicPopupWindow.setOnDismissListener(() -> {
                hideCapturePicPopupWindow();
            });
            closeBtn.setOnClickListener(v -> hideCapturePicPopupWindow());
        }

        // A missing or unreadable file gives a null bitmap, which leaves the image view empty.
        Bitmap bitmap = getLocalBitmap(picPath);
        mCaptureImgIv.setImageBitmap(bitmap);
        mCapturePicPopupWindow.update();
    }

    /**
     * 隐藏截图弹窗
     */
    private void hideCapturePicPopupWindow() {
        if (mCapturePicPopupWindow != null) {
            mCapturePicPopupWindow.dismiss();
            mCapturePicPopupWindow = null;
        }
    }

    /**
     * Returns null when the file does not exist; BitmapFactory.decodeStream also returns null when
     * the data cannot be decoded.
     */
    public static Bitmap getLocalBitmap(String url) {
        try {
            FileInputStream fis = new FileInputStream(url);
            return BitmapFactory.decodeStream(fis);  ///把流转化为Bitmap图片
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * 开启本地录像
     */
    private void startVideoRecord() {
        // Recording needs a running player; a second start while recording returns at once.
        if (!isPlayOpenStatus) {
            Toast.makeText(this, "视频未播放，无法进行该操作", Toast.LENGTH_SHORT).show();
            return;
        }
        if (isRecordOpenStatus) {
            return;
        }
        // The file name is hik_ plus fourteen digits from year to second with an mp4 extension,
        // stored under the recording subfolder chosen by API level as for screenshots.
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMMddHHmmss");
        String picName = String.format("hik_%s.mp4", dateFormat.format(new Date()));
        String sdCardDir;
        if (Build.VERSION.SDK_INT > 29) {
            sdCardDir = getExternalFilesDir(null).getAbsolutePath() + "/录像/";
        } else {
            sdCardDir = Environment.getExternalStorageDirectory().getPath() + "/录像/";
        }
        //字符串的拼接
        recordPath = sdCardDir + picName;
        // recordPath is set before the start call so the share button and the callbacks below use
        // the same path.
        mBackPlayer.startLocalRecordWithFile(recordPath);
        // When the SDK finishes the file, onSuccess posts a toast with the path, asks the media
        // scanner to index the file and resets the record icon; onError only resets the icon.
        mBackPlayer.getEzPlayer().setStreamDownloadCallback(new EZOpenSDKListener.EZStreamDownloadCallback() {
            @Override
            public void onSuccess(String filePath) {
                LogUtils.deBug("录制成功，文件地址：" + recordPath);
                runOnUiThread(() -> Toast.makeText(BackPlayActivity.this, "录制成功，文件地址：" + recordPath, Toast.LENGTH_SHORT).show());
                //通知媒体库扫描录像文件
                Intent intent = new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE");
                Uri uri = Uri.fromFile(new File(recordPath));
                intent.setData(uri);
                sendBroadcast(intent);
                mVideoRecordIV.setImageDrawable(getApplicationContext().getResources().getDrawable(R.drawable.ym_evaluation_ic_48_luxiang_b));

            }

            @Override
            public void onError(EZOpenSDKListener.EZStreamDownloadError errorCode) {
                LogUtils.deBug("录制失败");
                mVideoRecordIV.setImageDrawable(getApplicationContext().getResources().getDrawable(R.drawable.ym_evaluation_ic_48_luxiang_b));
            }
        });
        // The flag, timer, red-dot layout and active icon are set right after the start call,
        // without waiting for the download callback.
        isRecordOpenStatus = true;
        startRecordTimer();
        mBackPlayRecordLy.setVisibility(View.VISIBLE);
        mVideoRecordIV.setImageDrawable(getApplicationContext().getResources().getDrawable(R.drawable.ym_evaluation_ic_48_luxiang_c));
    }


    /**
     * 开启录像计时器
     */
    private void startRecordTimer() {
        // Delay 0 and period 1000 mean the first tick runs at once, so the display reads 00:01
        // straight away and then advances each second.
        mRecordSecond = 0;
        mRecordTimer = new Timer();
        mRecordTimerTask = new TimerTask() {
            @Override
            public void run() {
                // The count grows on the Timer thread; the view update is posted to the UI thread,
                // where views may be touched.
                mRecordSecond++;
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        updateRecordTime();
                    }
                });
            }
        };
        mRecordTimer.schedule(mRecordTimerTask, 0, 1000);
    }

    /**
     * 刷新录像时间
     */
    private void updateRecordTime() {
        // The red dot flips visibility on each tick, so it blinks once every two seconds.
        if (mBackPlayRecordIv.getVisibility() == View.VISIBLE) {
            mBackPlayRecordIv.setVisibility(View.INVISIBLE);
        } else {
            mBackPlayRecordIv.setVisibility(View.VISIBLE);
        }
        // For 75 seconds this gives minute 1 and second 15, shown as 01:15; at 3725 seconds the
        // remainder 125 gives 02:05, so whole hours are not shown.
        int minute = mRecordSecond % 3600 / 60;
        int second = mRecordSecond % 3600 % 60;
        String time = String.format("%02d:%02d", minute, second);
        mBackPlayRecordTv.setText(time);
    }


    /**
     * 停止本地录像
     */
    private void stopVideoRecord() {
        // Does nothing unless a recording is running, so a second tap or a missing player changes
        // nothing.
        if (mBackPlayer != null && isRecordOpenStatus) {
            mBackPlayRecordLy.setVisibility(View.GONE);
            mBackPlayer.stopLocalRecord();
            stopRecordTimer();
            isRecordOpenStatus = false;
            mVideoRecordIV.setImageDrawable(getApplicationContext().getResources().getDrawable(R.drawable.ym_evaluation_ic_48_luxiang_b));
        }
    }

    /**
     * 结束录像计时器
     */
    private void stopRecordTimer() {
        // Both the timer and its task are cancelled and nulled, so a new recording starts with a
        // fresh pair and a zero count.
        mRecordSecond = 0;
        if (mRecordTimer != null) {
            mRecordTimer.cancel();
            mRecordTimer = null;
        }
        if (mRecordTimerTask != null) {
            mRecordTimerTask.cancel();
            mRecordTimerTask = null;
        }
    }

    /**
     * 弹出倍速选择窗口
     */
    private void onVideoBeisu() {
        // The speed popup opens only while playing.
        if (!isPlayOpenStatus) {
            Toast.makeText(this, "视频未播放，无法进行该操作", Toast.LENGTH_SHORT).show();
            return;
        }
        long currentTimeMillis = System.currentTimeMillis();
        // Taps within 2000 ms of the last opening only toast; a tap at 1500 ms after it is
        // refused, one at 2500 ms opens it, and only an opening moves lastBeisuTime.
        if (currentTimeMillis - lastBeisuTime < 2000) {
            Toast.makeText(this, "操作过于频繁", Toast.LENGTH_SHORT).show();
        } else {
            lastBeisuTime = currentTimeMillis;
            // The popup is told whether a device file plays before it is shown over the player
            // area.
            mTripleSpeedPopupWindow.showSlowBeisu(isDeviceRecord);
            mTripleSpeedPopupWindow.show(mPlayerAreaRl);
        }
    }


    /**
     * The chosen rate is applied here and again by updateBeisuIV, and kept in
     * mCurrentPlaybackRate.
     */
    @Override
    public void onClickTripleSpeedPopupWindowBeisu(EZConstants.EZPlaybackRate ezPlaybackRate) {
        setPlaybackRate(ezPlaybackRate);
        mCurrentPlaybackRate = ezPlaybackRate;
        updateBeisuIV(ezPlaybackRate);
    }

    /**
     * 更新倍速图标
     */
    private void updateBeisuIV(EZConstants.EZPlaybackRate ezPlaybackRate) {
        // Only these five rates change the icon and the beisu code; any other rate leaves both as
        // they were.
        switch (ezPlaybackRate) {
            case EZ_PLAYBACK_RATE_1:
                mVideoBeisuIV.setImageResource(R.drawable.ym_evaluation_ic_48_beishu1_b);
                beisu = 1;
                setPlaybackRate(EZConstants.EZPlaybackRate.EZ_PLAYBACK_RATE_1);
                break;
            case EZ_PLAYBACK_RATE_4_1:
                mVideoBeisuIV.setImageResource(R.drawable.ym_evaluation_ic_48_beishu1_4_b);
                beisu = 3;
                setPlaybackRate(EZConstants.EZPlaybackRate.EZ_PLAYBACK_RATE_4_1);
                break;
            case EZ_PLAYBACK_RATE_8_1:
                mVideoBeisuIV.setImageResource(R.drawable.ym_evaluation_ic_48_beishu1_8_b);
                beisu = 2;
                setPlaybackRate(EZConstants.EZPlaybackRate.EZ_PLAYBACK_RATE_8_1);
                break;
            case EZ_PLAYBACK_RATE_4:
                mVideoBeisuIV.setImageResource(R.drawable.ym_evaluation_ic_48_beishu4_b);
                beisu = 4;
                setPlaybackRate(EZConstants.EZPlaybackRate.EZ_PLAYBACK_RATE_4);
                break;
            case EZ_PLAYBACK_RATE_8:
                mVideoBeisuIV.setImageResource(R.drawable.ym_evaluation_ic_48_beishu8_b);
                beisu = 5;
                setPlaybackRate(EZConstants.EZPlaybackRate.EZ_PLAYBACK_RATE_8);
                break;
        }
    }


    /**
     * 设置视频清晰度
     *
     * @param levelName  清晰度名称
     * @param videoLevel 设置等级
     */
    private void setVideoLevel(final String levelName, final int videoLevel) {
        // On success, playback stops and restarts the file chosen last so the new level applies.
        mPlayerLevelSettingDisposable = Observable
                .<Boolean>create(e -> {
                    // The SDK call runs inside the Observable, RxUtils.io2Main sets the threads,
                    // and the result is the single value sent to onNext.
                    boolean setLevelResult = mBackPlayer.setVideoLevel(videoLevel);
                    e.onNext(setLevelResult);
                    e.onComplete();
                })
                .compose(RxUtils.io2Main())
                .subscribeWith(new DisposableObserver<Boolean>() {
                    @Override
                    public void onNext(final Boolean aBoolean) {
                        // On success playback is stopped and the file chosen last is restarted so
                        // the new level takes effect; on failure playback continues unchanged.
                        if (aBoolean) {
                            String message = String.format("设置清晰度(%s)成功", levelName);
                            stopBackPlay();
                            if (isDeviceRecord) {
                                startBackPlay(isEncry, mEZDeviceRecordile, null);
                            } else {
                                startBackPlay(isEncry, null, mEZCloudRecordFile);
                            }

                        } else {
                            String message = String.format("设置清晰度(%s)失败", levelName);

                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Disposing after the single result or an error releases the subscription;
                        // onDestroy checks isDisposed before disposing again.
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

    private void regToWx() {
        // The app id is registered once at start and again whenever the refresh broadcast arrives
        // through the receiver below.
        api1 = WXAPIFactory.createWXAPI(BackPlayActivity.this, APP_ID, true);
        api1.registerApp(APP_ID);
        //监听微信刷新广播，重新注册到微信
        registerReceiver(new BroadcastReceiver() {

            @Override
            public void onReceive(Context context, Intent intent) {
                // 将该app注册到微信
                api1.registerApp(APP_ID);
            }
        }, new IntentFilter("com.tencent.mm.plugin.openapi.Intent.ACTION_REFRESH_WXAPP"));
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        // After the grant, recording toggles exactly as a tap on the record button would have.
        if (isRecordOpenStatus) {
            stopVideoRecord();
        } else {
            startVideoRecord();
        }

    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, final int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwarding the result lets EasyPermissions call onPermissionsGranted or
        // onPermissionsDenied on this activity.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);

    }


}
