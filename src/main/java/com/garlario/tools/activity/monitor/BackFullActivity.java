/*
 * Plays back one recorded device video file full screen with the CloudOpenSDK player. The file,
 * device serial, channel, quality choice (sd) and speed choice (beisu) come from the intent.
 * Playback starts when the SurfaceView's surface is created and stops when it is destroyed. Each
 * start releases the old player and builds a new one, whose listener applies quality and speed on
 * success and opens a verification-code dialog on certain failures. A quality change restarts
 * playback once, guarded by islevel, and a touch listener pans and pinch-zooms the surface through
 * an animation matrix.
 */
package com.garlario.tools.activity.monitor;

import android.app.AlertDialog;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.EditText;

import com.garlario.tools.R;
import com.garlario.tools.base.BaseActivity;
import com.garlario.tools.utils.RxUtils;
import com.hikvision.cloud.sdk.CloudOpenSDK;
import com.hikvision.cloud.sdk.core.CloudOpenSDKListener;
import com.hikvision.cloud.sdk.core.CloudVideoPlayer;
import com.hikvision.cloud.sdk.util.LogUtils;
import com.videogo.openapi.EZConstants;
import com.videogo.openapi.bean.EZCloudRecordFile;
import com.videogo.openapi.bean.EZDeviceRecordFile;

import io.reactivex.Observable;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.disposables.Disposable;
import io.reactivex.observers.DisposableObserver;

/**
 * 回放
 */
public class BackFullActivity extends BaseActivity implements OnBackPlayFileSelected {
    private SurfaceView mBackPlayerSv;
    private String mDeviceSerial;
    private int mChannelNo;
    private CloudVideoPlayer mBackPlayer;
    /**
     * Starts true so the first surfaceCreated begins playback; each surfaceDestroyed stores
     * isPlayOpenStatus here, so a recreated surface resumes only if the file was playing.
     */
    private boolean isOldPlaying = true;
    private AlertDialog mVerifyCodeAlertDialog;
    // 播放开启状态
    private boolean isPlayOpenStatus;
    /**
     * Set from the intent extra "data" and replaced by onLocalBackFileSelected; every restart
     * (surface recreation, verify dialog, quality change) replays this file.
     */
    private EZDeviceRecordFile mEZDeviceRecordile;
    /**
     * Turns true once a non-empty code is entered and is never reset, so each later start hands
     * verifyCode to the new player.
     */
    private boolean isEncry = false;
    //是否设备录像
    private boolean isDeviceRecord;
    private Disposable mPlayerLevelSettingDisposable;
    /**
     * Set by setVideoLevel; the restart after a successful level change fires onBackPlaySuccess
     * again, and this flag stops it from setting the level and restarting a second time.
     */
    private boolean islevel = false;
    /**
     * Quality choice: 1 selects fluent, 2 selects HD, and any other value, including the default
     * 0, selects super clear.
     */
    private int sd;
    private int beisu;

    @Override
    protected void initView(Bundle savedInstanceState) {
        mBackPlayerSv = findViewById(R.id.realplay_id_surface_v);
        mDeviceSerial = getIntent().getStringExtra("deviceSerial");
        mChannelNo = getIntent().getIntExtra("channelNo", 0);
        sd = getIntent().getIntExtra("sd", 0);
        beisu = getIntent().getIntExtra("beisu", 0);
        mEZDeviceRecordile = getIntent().getParcelableExtra("data");

        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                finish();
            }
        });

        mBackPlayerSv.getHolder().addCallback(new SurfaceHolder.Callback() {
            @Override
            public void surfaceCreated(SurfaceHolder surfaceHolder) {
                if (isOldPlaying) {
                    startBackPlay(isEncry, mEZDeviceRecordile, null);
                }
            }

            @Override
            public void surfaceChanged(SurfaceHolder surfaceHolder, int i, int i1, int i2) {

            }

            @Override
            public void surfaceDestroyed(SurfaceHolder surfaceHolder) {
                isOldPlaying = isPlayOpenStatus;
                stopBackPlay();
            }

        });

        View view = LayoutInflater.from(BackFullActivity.this).inflate(R.layout.item_edit_view, null);
        final EditText editText = view.findViewById(R.id.input_id_et);
        mVerifyCodeAlertDialog = new AlertDialog.Builder(BackFullActivity.this)
                .setTitle("设备验证码")
                .setIcon(R.mipmap.ic_launcher)
                .setView(view)
                .setPositiveButton("确定", (dialog, which) -> {
                    // 设置验证码并开启预览
                    verifyCode = editText.getText().toString().trim();
                    // trim makes an entry of only spaces count as empty, which changes nothing.
                    if (null != verifyCode && verifyCode.length() > 0) {
                        isEncry = true;
                        // Restarts the current file, whether it came from the intent or was
                        // chosen through onLocalBackFileSelected.
                        if (mEZDeviceRecordile != null) {
                            startBackPlay(true, mEZDeviceRecordile, null);
                        }
                        mVerifyCodeAlertDialog.dismiss();
                    }
                })
                .setNegativeButton("取消", (dialog, which) -> mVerifyCodeAlertDialog.dismiss()).create();
        mVerifyCodeAlertDialog.setCanceledOnTouchOutside(false);
        mBackPlayerSv.setOnTouchListener(new TouchListener());
    }

    String verifyCode = "";


    /**
     * Returns at once when both files are null. Otherwise the previous player is released before a
     * new one takes the surface, the code is set only when isEncry is passed, and the device file
     * is played when both files are given.
     */
    private void startBackPlay(boolean isEncry, EZDeviceRecordFile EZDeviceRecordile, EZCloudRecordFile EZCloudRecordFile) {
        if (EZDeviceRecordile == null && EZCloudRecordFile == null) {
            return;
        }
        // 初始化回放
        if (mBackPlayer != null) {
            mBackPlayer.release();
        }
        mBackPlayer = CloudOpenSDK.getInstance().createPlayer(mDeviceSerial, mChannelNo);
        mBackPlayer.setSurfaceHolder(mBackPlayerSv.getHolder());
        if (isEncry) {
            mBackPlayer.setPlayVerifyCode(verifyCode);
        }
        // 回放监听器
        mBackPlayer.setOnBackPlayListener(new CloudOpenSDKListener.OnBackPlayListener() {
            @Override
            public void onVideoSizeChanged(int width, int height) {

                super.onVideoSizeChanged(width, height);

            }

            @Override
            public void onBackPlaySuccess() {
                super.onBackPlaySuccess();
                LogUtils.deBug("onBackPlaySuccess");
                isPlayOpenStatus = true;
                mBackPlayer.openSound();


                if (!islevel) {
                    if (sd == 1) {
                        setVideoLevel("", EZConstants.EZVideoLevel.VIDEO_LEVEL_FLUNET.getVideoLevel());
                    } else if (sd == 2) {
                        setVideoLevel("", EZConstants.EZVideoLevel.VIDEO_LEVEL_HD.getVideoLevel());
                    } else {
                        setVideoLevel("", EZConstants.EZVideoLevel.VIDEO_LEVEL_SUPERCLEAR.getVideoLevel());

                    }
                }
                // Speed mapping: 1 is RATE_1, 2 is RATE_8_1, 3 is RATE_4_1, 4 is RATE_4, 5 is
                // RATE_8, and any other value keeps the player's rate. It runs on every successful
                // start, so the speed is set again after a quality restart.
                if (beisu == 1) {

                    mBackPlayer.setPlaybackRate(EZConstants.EZPlaybackRate.EZ_PLAYBACK_RATE_1);
                } else if (beisu == 2) {

                    mBackPlayer.setPlaybackRate(EZConstants.EZPlaybackRate.EZ_PLAYBACK_RATE_8_1);
                } else if (beisu == 3) {

                    mBackPlayer.setPlaybackRate(EZConstants.EZPlaybackRate.EZ_PLAYBACK_RATE_4_1);
                }  else if (beisu == 4) {

                    mBackPlayer.setPlaybackRate(EZConstants.EZPlaybackRate.EZ_PLAYBACK_RATE_4);
                }  else if (beisu == 5) {

                    mBackPlayer.setPlaybackRate(EZConstants.EZPlaybackRate.EZ_PLAYBACK_RATE_8);
                }


            }

            @Override
            public void onStopBackPlaySuccess() {
                super.onStopBackPlaySuccess();
                LogUtils.deBug("onStopBackPlaySuccess");
            }

            @Override
            public void onBackPlayFinish() {
                super.onBackPlayFinish();
                // Stopping clears isPlayOpenStatus, so a later surface recreation does not replay
                // a finished file.
                stopBackPlay();
                LogUtils.deBug("onBackPlayFinish");
            }

            @Override
            public void onBackPlayFailed(int errorCode, String moduleCode, String description, String action) {
                super.onBackPlayFailed(errorCode, moduleCode, description, action);
                LogUtils.deBug("onBackPlayFailed");
                // Playback is stopped before prompting; the dialog's positive button then restarts
                // the same file with the entered code.
                stopBackPlay();
                // 需要验证码或验证码错误时弹出输入框
                if (errorCode == 400035 ||
                        errorCode == 400036) {
                    if (!mVerifyCodeAlertDialog.isShowing()) {
                        mVerifyCodeAlertDialog.show();
                    }
                }
            }
        });

        if (EZDeviceRecordile != null) {
            // 开启设备录像回放
            mBackPlayer.startPlayback(EZDeviceRecordile);
        } else {
            // 开启云录像回放
            mBackPlayer.startPlayback(EZCloudRecordFile);
        }
    }

    /**
     * Clears the status even when no player exists; the player itself stays allocated until the
     * next start or onDestroy releases it.
     */
    private void stopBackPlay() {
        isPlayOpenStatus = false;
        if (mBackPlayer != null) {
            // 停止声音
            mBackPlayer.closeSound();
            mBackPlayer.stopPlayback();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_backfull;
    }

    @Override
    protected void onDestroy() {
        // Disposing first drops a pending quality result, so its observer cannot restart playback
        // during teardown.
        if (mPlayerLevelSettingDisposable != null && !mPlayerLevelSettingDisposable.isDisposed()) {
            mPlayerLevelSettingDisposable.dispose();
        }
        stopBackPlay();
        if (mBackPlayer != null) {
            mBackPlayer.release();
        }
        super.onDestroy();
    }


    @Override
    protected void initData() {

    }

    @Override
    public void onLocalBackFileSelected(EZDeviceRecordFile deviceFile) {
        // 先结束正在播放的回放
        if (isPlayOpenStatus) {
            stopBackPlay();
        }

        // Stored so that surface recreation, the verify dialog and quality changes replay this
        // file instead of the one from the intent.
        mEZDeviceRecordile = deviceFile;
        isDeviceRecord = true;
        // 重新初始化回放
        startBackPlay(isEncry, deviceFile, null);
    }

    @Override
    public void onCloudBackFileSelected(EZCloudRecordFile cloudFile) {

    }

    @Override
    public void onSelectOtherDay() {

    }

    /**
     * 双手指触控监听器
     */
    private final class TouchListener implements View.OnTouchListener {
        /**
         * 记录是拖拉模式还是放大缩小模式
         */
        private int mode = 0;// 初始状态
        /**
         * 拖拉模式
         */
        private static final int DRAG = 1;
        /**
         * 放大缩小模式
         */
        private static final int ZOOM = 2;
        /**
         * 用于记录开始时候的坐标位置
         */
        private PointF startPoint = new PointF();
        /**
         * 用于记录拖拉移动后的矩阵
         */
        private Matrix matrix = new Matrix();
        /**
         * 用于记录开始拖拉时的矩阵
         */
        private Matrix currentMatrix = new Matrix();
        /**
         * 两个手指的开始距离
         */
        private float startDis;
        /**
         * 两个手指的中间点
         */
        private PointF midPoint;

        /**
         * Builds matrix from the gesture and applies it as the surface's animation matrix after
         * every event; returning true consumes all touches on the surface.
         */
        @Override
        public boolean onTouch(View v, MotionEvent event) {

            /** 通过与运算保留最后八位 MotionEvent.ACTION_MASK = 255 */
            switch (event.getAction() & MotionEvent.ACTION_MASK) {
                // 手指压下屏幕
                case MotionEvent.ACTION_DOWN:
                    // currentMatrix holds the surface's matrix from this moment, and a later zoom
                    // always scales from it.
                    mode = DRAG;
                    // 记录SurfaceView当前的矩阵
                    currentMatrix.set(mBackPlayerSv.getMatrix());
                    startPoint.set(event.getX(), event.getY());
                    Log.e("11111", "1111111");
                    break;
                // 手指在屏幕上移动，该事件会被不断触发
                case MotionEvent.ACTION_MOVE:
                    // 拖拉
                    if (mode == DRAG) {
                        // The offset is measured from the ACTION_DOWN point, not the previous
                        // event, and a tenth of it is added on each move: a finger held 50px right
                        // of where it landed adds 5px per event.
                        float dx = event.getX() - startPoint.x; // 得到x轴的移动距离
                        float dy = event.getY() - startPoint.y; // 得到y轴的移动距离
                        // 在没有移动之前的位置上进行移动
                        matrix.postTranslate(dx / 10, dy / 10);
                        Log.e("22222" + dy, "222222" + dy);
                    }
                    // 放大缩小
                    else if (mode == ZOOM) {
                        // The scale uses the finger gap at ACTION_POINTER_DOWN and is reapplied to
                        // currentMatrix each time, so it does not compound: a gap growing from
                        // 100px to 150px gives 1.5 around midPoint.
                        float endDis = distance(event);// 结束距离
                        if (endDis > 10f) { // 两个手指间的距离大于10像素
                            float scale = endDis / startDis;// 得到缩放倍数
                            matrix.set(currentMatrix);
                            matrix.postScale(scale, scale, midPoint.x, midPoint.y);
                            Log.e("33333--" + scale, "33333");
                        }
                    }
                    break;
                // 手指离开屏幕
                case MotionEvent.ACTION_UP:
                    // 当触点离开屏幕，但是屏幕上还有触点(手指)
                case MotionEvent.ACTION_POINTER_UP:
                    // Lifting any finger ends drag and zoom, but matrix keeps its value, so the
                    // view stays where it was left.
                    mode = 0;
                    Log.e("44444", "44444");

                    break;
                // 当屏幕上已经有触点(手指)，再有一个触点压下屏幕

                case MotionEvent.ACTION_POINTER_DOWN:
                    // Fingers 10px or less apart leave mode at 0, so in ZOOM the divisor startDis
                    // is always above 10 and midPoint is set.
                    mode = 0;
                    /** 计算两个手指间的距离 */
                    startDis = distance(event);
                    /** 计算两个手指间的中间点 */
                    if (startDis > 10f) { // 两个手指间的距离大于10像素
                        midPoint = mid(event);
                        mode = ZOOM;
                    }
                    Log.e("5555", "55555");

                    break;
            }
            mBackPlayerSv.setAnimationMatrix(matrix);
            return true;
        }
    }


    /** 计算两个手指间的距离 */
    public float distance(MotionEvent event) {
        // Reads pointer indices 0 and 1, so the event needs two pointers; onTouch calls this only
        // on ACTION_POINTER_DOWN or in ZOOM mode. Example: dx 30 and dy 40 give 50.
        float x = event.getX(1) - event.getX(0);
        float y = event.getY(1) - event.getY(0);
        /** 使用勾股定理返回两点之间的距离 */
        return (float) Math.sqrt(x * x + y * y);
    }

    /** 计算两个手指间的中间点 */
    public static PointF mid(MotionEvent event) {
        // Example: pointers at (100, 200) and (300, 400) give (200, 300).
        float midX = (event.getX(1) + event.getX(0)) / 2;
        float midY = (event.getY(1) + event.getY(0)) / 2;
        return new PointF(midX, midY);
    }

    /**
     * 设置清晰度
     *
     */
    private void setVideoLevel(final String data, final int level) {
        // Set before the request completes, so a failed or errored level change is not tried again
        // on later starts.
        islevel = true;
        // The player's setVideoLevel result is emitted through RxUtils.io2Main; on true, playback
        // of the same file is stopped and restarted so the new level takes effect, and on false
        // playback is left as it is.
        mPlayerLevelSettingDisposable = Observable.create((ObservableOnSubscribe<Boolean>) emitter -> {
            emitter.onNext(mBackPlayer.setVideoLevel(level));
            emitter.onComplete();
        }).compose(RxUtils.io2Main()).subscribeWith(new DisposableObserver<Boolean>() {
            @Override
            public void onNext(Boolean isSuccess) {
                // 更新清晰度
                if (isSuccess) {

                    String.format("设置清晰度(%s)成功", data);

                    // 结束正在播放的回放
                    stopBackPlay();
                    startBackPlay(isEncry, mEZDeviceRecordile, null);

                } else {
                    String.format("设置清晰度(%s)失败", data);
                }
            }

            @Override
            public void onError(Throwable e) {
                // Both terminal callbacks dispose the stored subscription, so onDestroy finds it
                // already disposed and skips it.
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
}
