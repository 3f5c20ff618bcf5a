/*
 * Shows four live camera previews side by side, each slot having its own serial, channel and name
 * fields, a pair of cloud SDK players, a surface, a control bar, a fullscreen button and an issuo
 * toggle. Targets come in through setData (fields only), setData1 (stop all, refill, restart) and
 * the tv_post button, which reloads every slot whose issuo flag is false from activity.getData1().
 * Playback of a slot starts when its surface is created and stops when it is destroyed, so a slot
 * plays whatever its fields hold at that moment. The issuo flags of slots 0 and 1 are saved
 * through Common params under "issuo" and "issuo1", while those of slots 2 and 3 live only in
 * memory. isPlayOpenStatus is one field shared by all four players.
 */
package com.garlario.tools.activity.monitor.fragment;

import android.content.Intent;
import android.graphics.Outline;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewOutlineProvider;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garlario.tools.R;
import com.garlario.tools.activity.monitor.FullActivity;
import com.garlario.tools.activity.monitor.OnekeyXunActivity;
import com.garlario.tools.base.BaseFragment;
import com.garlario.tools.bean.channelrow;
import com.garlario.tools.utils.Common;
import com.hikvision.cloud.sdk.CloudOpenSDK;
import com.hikvision.cloud.sdk.core.CloudOpenSDKListener;
import com.hikvision.cloud.sdk.core.CloudVideoPlayer;
import com.videogo.openapi.EZConstants;
import com.videogo.openapi.bean.EZDeviceInfo;
import com.videogo.openapi.bean.EZVideoQualityInfo;
import com.videogo.widget.CheckTextButton;

import java.util.ArrayList;
import java.util.List;

/**
 * 四路视频预览
 */
public class FourFragment extends BaseFragment implements View.OnClickListener {

    //是否支持云台操控
    private boolean isSupportPTZ;
    //是否支持语音对讲
    private EZConstants.EZTalkbackCapability mTalkAbility;


    /**
     * Slot 0 pair: mRealPlayer draws video on mSurfaceView, and mTalkPlayer is made for the same
     * serial and channel but only has stopVoiceTalk and release called on it here; the numbered
     * pairs below do the same for slots 1 to 3, and each pair is replaced as a whole by its
     * startPlay method.
     */
    private CloudVideoPlayer mRealPlayer;
    private CloudVideoPlayer mTalkPlayer;
    private CloudVideoPlayer mRealPlayer1;
    private CloudVideoPlayer mTalkPlayer1;
    private CloudVideoPlayer mRealPlayer2;
    private CloudVideoPlayer mTalkPlayer2;
    private CloudVideoPlayer mRealPlayer3;
    private CloudVideoPlayer mTalkPlayer3;


    /**
     * Targets of each slot, set by setData, setData1 or the tv_post button and read by startPlayN
     * and the fullscreen buttons at the moment they run; a slot that was never filled keeps its
     * initial value and channel 0.
     */
    private String deviceSerial = "";
    private String channelName = "";
    private String deviceSerial1 = "";
    private String channelName1 = "";
    private String deviceSerial2 = "";
    private String channelName2 = "";
    private String deviceSerial3 = "";
    private String channelName3 = "";

    private EZDeviceInfo mDeviceInfo;

    // 视频质量数组   精细,清晰,流畅
    private ArrayList<EZVideoQualityInfo> mVideoQualityList;

    /**
     * Channel numbers for slots 0 to 3, filled from channelrow.getChannelNo together with the
     * serial and name of the same entry.
     */
    private int channelNo;
    private int channelNo1;
    private int channelNo2;
    private int channelNo3;
    private final boolean isEncry = false;
    private final boolean isTalkOpenStatus = false;
    private final boolean isRecordOpenStatus = false;
    private final int mCurrentlevelQuality = EZConstants.EZVideoLevel.VIDEO_LEVEL_FLUNET.getVideoLevel();
    private final int sd = 1;

    /**
     * Each img_suo view shows its slot's issuo flag; a true flag makes the tv_post button skip
     * that slot, so its current stream keeps playing while the others are reloaded.
     */
    private ImageView img_suo;
    private boolean issuo = false;
    private ImageView img_suo1;
    private boolean issuo1 = false;
    private ImageView img_suo2;
    private boolean issuo2 = false;
    private ImageView img_suo3;
    private boolean issuo3 = false;
    private TextView tv_login;
    /**
     * Time in ms of the last tv_post reload that replaced slots; it starts at 0, so the first
     * click always passes the 3000 ms check.
     */
    private long time1 = 0;
    /**
     * Set only by setData; the tv_post button calls activity.getData1(), so setData must have run
     * before that button is pressed.
     */
    private OnekeyXunActivity activity;


    /**
     * Builds the fragment with an empty argument bundle; all slot data arrives later through
     * setData or setData1.
     */
    public static FourFragment newInstance() {
        Bundle bundle = new Bundle();
        FourFragment fragment = new FourFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * 获取数据
     */
    public void setData(List<channelrow> data, OnekeyXunActivity activity) {
        // Keeps the activity for the tv_post button and reloads the saved flags of slots 0 and 1
        // only while attached, because requireActivity throws when the fragment has no activity;
        // playback is not started here, so the surface callbacks pick up the new fields later.
        this.activity = activity;
        if (isAdded()) {
            if (Common.getParam(requireActivity(), "issuo").equals("1")) {
                issuo = true;
            } else {
                issuo = false;
            }
            if (Common.getParam(requireActivity(), "issuo1").equals("1")) {
                issuo1 = true;
            } else {
                issuo1 = false;
            }
        }

        // With four or more entries the first four are copied and the rest ignored. With fewer,
        // the loop copies only the indexes present: for 2 entries, slots 0 and 1 are filled and
        // slots 2 and 3 keep their previous values.
        if (data.size() > 3) {
            deviceSerial = data.get(0).getDeviceSerial();
            channelNo = data.get(0).getChannelNo();
            channelName = data.get(0).getChannelName();
            deviceSerial1 = data.get(1).getDeviceSerial();
            channelName1 = data.get(1).getChannelName();
            channelNo1 = data.get(1).getChannelNo();
            deviceSerial2 = data.get(2).getDeviceSerial();
            channelName2 = data.get(2).getChannelName();
            channelNo2 = data.get(2).getChannelNo();
            deviceSerial3 = data.get(3).getDeviceSerial();
            channelName3 = data.get(3).getChannelName();
            channelNo3 = data.get(3).getChannelNo();
        } else {
            for (int i = 0; i < data.size(); i++) {
                if (i == 0) {
                    deviceSerial = data.get(0).getDeviceSerial();
                    channelNo = data.get(0).getChannelNo();
                    channelName = data.get(0).getChannelName();
                }
                if (i == 1) {
                    deviceSerial1 = data.get(1).getDeviceSerial();
                    channelName1 = data.get(1).getChannelName();
                    channelNo1 = data.get(1).getChannelNo();

                }
                if (i == 2) {
                    deviceSerial2 = data.get(2).getDeviceSerial();
                    channelName2 = data.get(2).getChannelName();
                    channelNo2 = data.get(2).getChannelNo();
                }
                if (i == 3) {
                    deviceSerial3 = data.get(3).getDeviceSerial();
                    channelName3 = data.get(3).getChannelName();
                    channelNo3 = data.get(3).getChannelNo();
                }
            }
        }

    }

    /**
     * 获取数据并刷新播放
     */
    public void setData1(List<channelrow> data) {
        // Clears all four flags in memory only; the saved "issuo"/"issuo1" params stay unchanged,
        // so the surface creation callback of slot 0 or the next tv_post click brings the saved
        // state back.
        issuo = false;
        issuo1 = false;
        issuo2 = false;
        issuo3 = false;

        // Uses > 4 where setData uses > 3, but exactly 4 entries take the loop branch, which
        // stops, fills and starts all four the same way. With 2 entries, all four are stopped,
        // slots 0 and 1 restart on the new targets, and slots 2 and 3 stay stopped with their old
        // fields.
        if (data.size() > 4) {
            // Stopping comes before the fields change so each stop acts on the player of the old
            // target; startPlayN then releases that player and creates a new one from the new
            // fields.
            stopPlay();
            stopPlay1();
            stopPlay2();
            stopPlay3();

            deviceSerial = data.get(0).getDeviceSerial();
            channelNo = data.get(0).getChannelNo();
            channelName = data.get(0).getChannelName();
            deviceSerial1 = data.get(1).getDeviceSerial();
            channelName1 = data.get(1).getChannelName();
            channelNo1 = data.get(1).getChannelNo();
            deviceSerial2 = data.get(2).getDeviceSerial();
            channelName2 = data.get(2).getChannelName();
            channelNo2 = data.get(2).getChannelNo();
            deviceSerial3 = data.get(3).getDeviceSerial();
            channelName3 = data.get(3).getChannelName();
            channelNo3 = data.get(3).getChannelNo();
            startPlay(false);
            startPlay1(false);
            startPlay2(false);
            startPlay3(false);
        } else {
            stopPlay();
            stopPlay1();
            stopPlay2();
            stopPlay3();
            for (int i = 0; i < data.size(); i++) {
                if (i == 0) {
                    deviceSerial = data.get(0).getDeviceSerial();
                    channelNo = data.get(0).getChannelNo();
                    channelName = data.get(0).getChannelName();
                    startPlay(false);
                }
                if (i == 1) {
                    deviceSerial1 = data.get(1).getDeviceSerial();
                    channelName1 = data.get(1).getChannelName();
                    channelNo1 = data.get(1).getChannelNo();
                    startPlay1(false);
                }
                if (i == 2) {
                    deviceSerial2 = data.get(2).getDeviceSerial();
                    channelName2 = data.get(2).getChannelName();
                    channelNo2 = data.get(2).getChannelNo();
                    startPlay2(false);
                }
                if (i == 3) {
                    deviceSerial3 = data.get(3).getDeviceSerial();
                    channelName3 = data.get(3).getChannelName();
                    channelNo3 = data.get(3).getChannelNo();
                    startPlay3(false);
                }
            }
        }
    }

    @Override
    protected int getLayoutRes() {
        // Layout holding the four surfaces, the issuo images, the control bars, the fullscreen
        // buttons and tv_post.
        return R.layout.fragment_four;
    }

    @Override
    protected void initViews() {
        // Binds all views, installs the click handlers, restores the saved flags and gives the
        // surfaces rounded clipping; initData then adds the surface callbacks that start playback.
        super.initViews();
        mSurfaceView = findViewById(R.id.realplay_id_surface_v);
        mSurfaceView1 = findViewById(R.id.realplay_id_surface_v1);
        mSurfaceView2 = findViewById(R.id.realplay_id_surface_v2);
        mSurfaceView3 = findViewById(R.id.realplay_id_surface_v3);
        img_suo = findViewById(R.id.img_suo);
        img_suo1 = findViewById(R.id.img_suo1);
        img_suo2 = findViewById(R.id.img_suo2);
        img_suo3 = findViewById(R.id.img_suo3);
        // Flips slot 0's flag, saves it right away as "1" or an empty value under "issuo", and
        // swaps the icon so the image always matches the flag.
        img_suo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (issuo) {
                    issuo = false;
                    Common.setUserParam(requireActivity(), "issuo", "");
                    img_suo.setImageResource(R.drawable.icon_nosuo);
                } else {
                    issuo = true;
                    Common.setUserParam(requireActivity(), "issuo", "1");
                    img_suo.setImageResource(R.drawable.icon_suo);
                }
            }
        });
        // Same as slot 0, saved under "issuo1".
        img_suo1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (issuo1) {
                    issuo1 = false;
                    Common.setUserParam(requireActivity(), "issuo1", "");
                    img_suo1.setImageResource(R.drawable.icon_nosuo);
                } else {
                    issuo1 = true;
                    Common.setUserParam(requireActivity(), "issuo1", "1");
                    img_suo1.setImageResource(R.drawable.icon_suo);
                }
            }
        });
        // Slots 2 and 3 change only the in-memory flag and the icon; nothing is saved, so they
        // start false on each new fragment and after setData1.
        img_suo2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (issuo2) {
                    issuo2 = false;
                    img_suo2.setImageResource(R.drawable.icon_nosuo);
                } else {
                    issuo2 = true;
                    img_suo2.setImageResource(R.drawable.icon_suo);
                }
            }
        });
        img_suo3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (issuo3) {
                    issuo3 = false;
                    img_suo3.setImageResource(R.drawable.icon_nosuo);
                } else {
                    issuo3 = true;
                    img_suo3.setImageResource(R.drawable.icon_suo);
                }
            }
        });
        tv_login = findViewById(R.id.tv_post);
        // Reloads unlocked slots from the activity's current list. Rate limit example: a reload at
        // time1 = 10000 followed by a click at 12500 gives 2500, which is not over 3000, so only a
        // toast is shown; a click at 13001 proceeds.
        tv_login.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if ((System.currentTimeMillis() - time1) > 3000) {
                    // Writes the flags of slots 0 and 1 back to params, so the saved state matches
                    // memory even after setData1 cleared the flags without saving.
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
                    List<channelrow> data1 = activity.getData1();
                    // At least four entries are needed, because every unlocked slot reads its own
                    // index; with fewer, nothing is replaced and time1 is not updated, so the next
                    // click is not held back.
                    if (data1.size() > 3) {
                        // Each unlocked slot is stopped, refilled from the entry at the same index
                        // and restarted; a locked slot is left alone. Example: with issuo1 true
                        // and the other flags false, slots 0, 2 and 3 reload from entries 0, 2 and
                        // 3 while slot 1 keeps its stream.
                        if (!issuo) {
                            stopPlay();
                            deviceSerial = data1.get(0).getDeviceSerial();
                            channelNo = data1.get(0).getChannelNo();
                            channelName = data1.get(0).getChannelName();
                            startPlay(false);
                        }
                        if (!issuo1) {
                            stopPlay1();
                            deviceSerial1 = data1.get(1).getDeviceSerial();
                            channelName1 = data1.get(1).getChannelName();
                            channelNo1 = data1.get(1).getChannelNo();
                            startPlay1(false);
                        }
                        if (!issuo2) {
                            stopPlay2();
                            deviceSerial2 = data1.get(2).getDeviceSerial();
                            channelName2 = data1.get(2).getChannelName();
                            channelNo2 = data1.get(2).getChannelNo();
                            startPlay2(false);
                        }
                        if (!issuo3) {
                            stopPlay3();
                            deviceSerial3 = data1.get(3).getDeviceSerial();
                            channelName3 = data1.get(3).getChannelName();
                            channelNo3 = data1.get(3).getChannelNo();
                            startPlay3(false);
                        }
                        // time1 is set only after a reload has happened, so the 3000 ms window
                        // counts from the last real reload.
                        time1 = System.currentTimeMillis();
                    } else {
                        toast("设备数量不足!");
                    }
                } else {
                    toast("您操作太快啦!");
                }
            }
        });
        // Restores the saved flags and icons of slots 0 and 1; slots 2 and 3 keep their false
        // default and whatever icon the layout shows.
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
        // Rounds the corners of slot 0's surface with a 22 px radius. Width and height come from
        // the global visible rect, so the outline matches the visible size; for example, a visible
        // rect of (100, 200, 500, 425) gives an outline of (0, 0, 400, 225). The "- 0" terms mean
        // no inset.
        mSurfaceView.setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View view, Outline outline) {
                // 获取屏幕的矩形参数
                Rect rect = new Rect();
                view.getGlobalVisibleRect(rect);

                // 生成相对屏幕的矩形参数
                Rect selfRect = new Rect(
                        0/*居左像素*/,
                        0/*居上像素*/,
                        rect.right - rect.left - 0/*居右像素*/,
                        rect.bottom - rect.top - 0/*居下像素*/);
                outline.setRoundRect(selfRect/*一个Rect参数*/, 22/*圆角弧度*/);
            }
        });

        // Same rounded outline for slot 1.
        mSurfaceView1.setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View view, Outline outline) {
                // 获取屏幕的矩形参数
                Rect rect = new Rect();
                view.getGlobalVisibleRect(rect);

                // 生成相对屏幕的矩形参数
                Rect selfRect = new Rect(
                        0/*居左像素*/,
                        0/*居上像素*/,
                        rect.right - rect.left - 0/*居右像素*/,
                        rect.bottom - rect.top - 0/*居下像素*/);
                outline.setRoundRect(selfRect/*一个Rect参数*/, 22/*圆角弧度*/);
            }
        });
        // Same rounded outline for slot 2.
        mSurfaceView2.setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View view, Outline outline) {
                // 获取屏幕的矩形参数
                Rect rect = new Rect();
                view.getGlobalVisibleRect(rect);

                // 生成相对屏幕的矩形参数
                Rect selfRect = new Rect(
                        0/*居左像素*/,
                        0/*居上像素*/,
                        rect.right - rect.left - 0/*居右像素*/,
                        rect.bottom - rect.top - 0/*居下像素*/);
                outline.setRoundRect(selfRect/*一个Rect参数*/, 22/*圆角弧度*/);
            }
        });
        // Same rounded outline for slot 3.
        mSurfaceView3.setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View view, Outline outline) {
                // 获取屏幕的矩形参数
                Rect rect = new Rect();
                view.getGlobalVisibleRect(rect);

                // 生成相对屏幕的矩形参数
                Rect selfRect = new Rect(
                        0/*居左像素*/,
                        0/*居上像素*/,
                        rect.right - rect.left - 0/*居右像素*/,
                        rect.bottom - rect.top - 0/*居下像素*/);
                outline.setRoundRect(selfRect/*一个Rect参数*/, 22/*圆角弧度*/);
            }
        });

        // Clipping to the outlines above is what actually rounds the drawn corners; an outline
        // provider on its own does not clip.
        mSurfaceView.setClipToOutline(true);
        mSurfaceView1.setClipToOutline(true);
        mSurfaceView2.setClipToOutline(true);
        mSurfaceView3.setClipToOutline(true);

        // Control bars start in whatever state the layout gives them; surface taps toggle them and
        // slot 0's stop callback hides its own.
        mPlayerControlLl = findViewById(R.id.play_control_bar);
        mPlayerControlLl1 = findViewById(R.id.play_control_bar1);
        mPlayerControlLl2 = findViewById(R.id.play_control_bar2);
        mPlayerControlLl3 = findViewById(R.id.play_control_bar3);
        mPlayerFullScreenBtn = findViewById(R.id.fullscreen_button);
        mPlayerFullScreenBtn1 = findViewById(R.id.fullscreen_button1);
        mPlayerFullScreenBtn2 = findViewById(R.id.fullscreen_button2);
        mPlayerFullScreenBtn3 = findViewById(R.id.fullscreen_button3);
        // Opens FullActivity with slot 0's serial, channel and name read at click time, so it
        // follows the latest setData, setData1 or tv_post reload.
        mPlayerFullScreenBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(requireActivity(), FullActivity.class)
                        .putExtra("deviceSerial", deviceSerial)
                        .putExtra("channelNo", channelNo)
                        .putExtra("channelName", channelName));
            }
        });
        mPlayerFullScreenBtn1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(requireActivity(), FullActivity.class)
                        .putExtra("deviceSerial", deviceSerial1)
                        .putExtra("channelNo", channelNo1)
                        .putExtra("channelName", channelName1));
            }
        });
        mPlayerFullScreenBtn2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(requireActivity(), FullActivity.class)
                        .putExtra("deviceSerial", deviceSerial2)
                        .putExtra("channelNo", channelNo2)
                        .putExtra("channelName", channelName2));
            }
        });
        mPlayerFullScreenBtn3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(requireActivity(), FullActivity.class)
                        .putExtra("deviceSerial", deviceSerial3)
                        .putExtra("channelNo", channelNo3)
                        .putExtra("channelName", channelName3));
            }
        });


        // A tap toggles slot 0's control bar only while isPlayOpenStatus is true. That field is
        // shared by all players and holds the result of whichever callback ran last, so a tap can
        // be allowed or ignored because of another slot's state.
        mSurfaceView.setOnClickListener((View view) -> {
            if (!isPlayOpenStatus) {
                return;
            }
            if (mPlayerControlLl.getVisibility() == View.VISIBLE) {
                mPlayerControlLl.setVisibility(View.GONE);
            } else {
                mPlayerControlLl.setVisibility(View.VISIBLE);
            }
        });
        mSurfaceView1.setOnClickListener((View view) -> {
            if (!isPlayOpenStatus) {
                return;
            }
            if (mPlayerControlLl1.getVisibility() == View.VISIBLE) {
                mPlayerControlLl1.setVisibility(View.GONE);
            } else {
                mPlayerControlLl1.setVisibility(View.VISIBLE);
            }
        });
        mSurfaceView2.setOnClickListener((View view) -> {
            if (!isPlayOpenStatus) {
                return;
            }
            if (mPlayerControlLl2.getVisibility() == View.VISIBLE) {
                mPlayerControlLl2.setVisibility(View.GONE);
            } else {
                mPlayerControlLl2.setVisibility(View.VISIBLE);
            }
        });
        mSurfaceView3.setOnClickListener((View view) -> {
            if (!isPlayOpenStatus) {
                return;
            }
            if (mPlayerControlLl3.getVisibility() == View.VISIBLE) {
                mPlayerControlLl3.setVisibility(View.GONE);
            } else {
                mPlayerControlLl3.setVisibility(View.VISIBLE);
            }
        });
    }

    @Override
    protected void initData() {
        // Adds the surface callbacks that tie each slot's playback to its surface's lifetime;
        // initViews must have run first so the surface fields are set.
        super.initData();
        mSurfaceView.getHolder().addCallback(new SurfaceHolder.Callback() {
            @Override
            public void surfaceCreated(SurfaceHolder holder) {
                // Slot 0's creation callback also reloads the saved flags and icons of slots 0 and
                // 1, so flags cleared in memory by setData1 come back each time this surface is
                // created again.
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
                // Starts only after the surface exists, because startPlay binds the new player to
                // this surface's holder.
                startPlay(false);

            }

            @Override
            public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {

            }

            @Override
            public void surfaceDestroyed(SurfaceHolder holder) {
                // Only stops the stream; the player objects are released by the next startPlay
                // call or by onDestroy.
                stopPlay();
            }
        });
        mSurfaceView1.getHolder().addCallback(new SurfaceHolder.Callback() {
            @Override
            public void surfaceCreated(SurfaceHolder holder) {
                // Slot 1 plays from its current fields each time its surface is created; unlike
                // slot 0, it does not reload any flags.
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
        mSurfaceView2.getHolder().addCallback(new SurfaceHolder.Callback() {
            @Override
            public void surfaceCreated(SurfaceHolder holder) {
                // Slot 2 starts from its current fields on surface creation and stops on
                // destruction, with no flag handling.
                startPlay2(false);
            }

            @Override
            public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {

            }

            @Override
            public void surfaceDestroyed(SurfaceHolder holder) {
                stopPlay2();
            }
        });
        mSurfaceView3.getHolder().addCallback(new SurfaceHolder.Callback() {
            @Override
            public void surfaceCreated(SurfaceHolder holder) {
                // Slot 3 starts from its current fields on surface creation and stops on
                // destruction, with no flag handling.
                startPlay3(false);
            }

            @Override
            public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {

            }

            @Override
            public void surfaceDestroyed(SurfaceHolder holder) {
                stopPlay3();
            }
        });
    }

    /**
     * Replaces slot 0's player pair. It releases the old pair, creates new ones from deviceSerial
     * and channelNo, binds the real player to the surface, mutes it, starts preview, then attaches
     * the listener. Every call here passes false, so the verify-code block is skipped.
     */
    private void startPlay(boolean isChangeSystem) {
        //isChangeSystem：为true时重置验证码，平时传false

        // 获取cloudPlayer对象，deviceSerial：设备序列号，channelNo：通道号
        if (mRealPlayer != null) {
            mRealPlayer.release();
        }
        if (mTalkPlayer != null) {
            mTalkPlayer.release();
        }
        // The fields must already hold the new target, which is why setData1 and tv_post assign
        // them before calling this.
        mRealPlayer = CloudOpenSDK.getInstance().createPlayer(deviceSerial, channelNo);

        mRealPlayer.setSurfaceHolder(mSurfaceView.getHolder());

        mTalkPlayer = CloudOpenSDK.getInstance().createPlayer(deviceSerial, channelNo);

        if (isChangeSystem) {
            if (isEncry) {
                mRealPlayer.setPlayVerifyCode("");
                mTalkPlayer.setPlayVerifyCode("");
            } else {
                mRealPlayer.setPlayVerifyCode("");
                mTalkPlayer.setPlayVerifyCode("");
            }
        }

        //关闭声音
        mRealPlayer.closeSound();


        //开始预览
        mRealPlayer.startRealPlay();

        // The listener updates the shared status flags; only this slot-0 listener hides a control
        // bar when the stream stops.
        mRealPlayer.setOnRealPlayListener(new CloudOpenSDKListener.OnRealPlayListener() {
            @Override
            public void onRealPlaySuccess() {
                // 预览成功
                isPlayOpenStatus = true;
            }

            @Override
            public void onStopRealPlaySuccess() {
                isPlayOpenStatus = false;
                isSoundOpenStatus = false;
                mPlayerControlLl.setVisibility(View.GONE);
            }

            // Any failure clears the shared flags. Codes 400035 and 400036 leave the player as it
            // is; any other code stops slot 0, which keeps the player object until the next
            // startPlay or onDestroy.
            @Override
            public void onRealPlayFailed(int code, String msg, String innerMsg, String svr) {
                isPlayOpenStatus = false;
                isSoundOpenStatus = false;

                if (code == 400035) {
                    //此错误码不停止播放
                } else if (code == 400036) {
                    //此错误码不停止播放
                } else {
                    //播放出错
                    stopPlay();
                }
            }

            @Override
            public void onVideoSizeChanged(int width, int height) {

            }
        });

    }

    /**
     * Same sequence as startPlay for slot 1, using deviceSerial1, channelNo1 and mSurfaceView1.
     */
    private void startPlay1(boolean isChangeSystem) {
        //isChangeSystem：为true时重置验证码，平时传false

        // 获取cloudPlayer对象，deviceSerial：设备序列号，channelNo：通道号
        if (mRealPlayer1 != null) {
            mRealPlayer1.release();
        }
        if (mTalkPlayer1 != null) {
            mTalkPlayer1.release();
        }
        mRealPlayer1 = CloudOpenSDK.getInstance().createPlayer(deviceSerial1, channelNo1);
        // 设置Player显示的surface
        mRealPlayer1.setSurfaceHolder(mSurfaceView1.getHolder());

        mTalkPlayer1 = CloudOpenSDK.getInstance().createPlayer(deviceSerial1, channelNo1);

        if (isChangeSystem) {
            if (isEncry) {
                mRealPlayer1.setPlayVerifyCode("");
                mTalkPlayer1.setPlayVerifyCode("");
            } else {
                mRealPlayer1.setPlayVerifyCode("");
                mTalkPlayer1.setPlayVerifyCode("");
            }
        }

        //关闭声音
        mRealPlayer1.closeSound();


        //开始预览
        mRealPlayer1.startRealPlay();

        mRealPlayer1.setOnRealPlayListener(new CloudOpenSDKListener.OnRealPlayListener() {
            @Override
            public void onRealPlaySuccess() {
                // 预览成功
                isPlayOpenStatus = true;
            }

            // Clears the shared flags but leaves mPlayerControlLl1 as it is.
            @Override
            public void onStopRealPlaySuccess() {
                isPlayOpenStatus = false;
                isSoundOpenStatus = false;
            }

            @Override
            public void onRealPlayFailed(int code, String msg, String innerMsg, String svr) {
                isPlayOpenStatus = false;
                isSoundOpenStatus = false;

                // Codes 400035 and 400036 keep slot 1 as it is; other codes stop it.
                if (code == 400035) {
                    //此错误码不停止播放
                } else if (code == 400036) {
                    //此错误码不停止播放
                } else {
                    //播放出错
                    stopPlay1();
                }
            }

            @Override
            public void onVideoSizeChanged(int width, int height) {

            }
        });

    }

    /**
     * Same sequence as startPlay for slot 2, using deviceSerial2, channelNo2 and mSurfaceView2.
     */
    private void startPlay2(boolean isChangeSystem) {
        //isChangeSystem：为true时重置验证码，平时传false

        // 获取cloudPlayer对象，deviceSerial：设备序列号，channelNo：通道号
        if (mRealPlayer2 != null) {
            mRealPlayer2.release();
        }
        if (mTalkPlayer2 != null) {
            mTalkPlayer2.release();
        }
        mRealPlayer2 = CloudOpenSDK.getInstance().createPlayer(deviceSerial2, channelNo2);
        // 设置Player显示的surface
        mRealPlayer2.setSurfaceHolder(mSurfaceView2.getHolder());

        mTalkPlayer2 = CloudOpenSDK.getInstance().createPlayer(deviceSerial2, channelNo2);

        if (isChangeSystem) {
            if (isEncry) {
                mRealPlayer2.setPlayVerifyCode("");
                mTalkPlayer2.setPlayVerifyCode("");
            } else {
                mRealPlayer2.setPlayVerifyCode("");
                mTalkPlayer2.setPlayVerifyCode("");
            }
        }

        //关闭声音
        mRealPlayer2.closeSound();


        //开始预览
        mRealPlayer2.startRealPlay();

        mRealPlayer2.setOnRealPlayListener(new CloudOpenSDKListener.OnRealPlayListener() {
            @Override
            public void onRealPlaySuccess() {
                // 预览成功
                isPlayOpenStatus = true;
            }

            @Override
            public void onStopRealPlaySuccess() {
                isPlayOpenStatus = false;
                isSoundOpenStatus = false;
            }

            @Override
            public void onRealPlayFailed(int code, String msg, String innerMsg, String svr) {
                isPlayOpenStatus = false;
                isSoundOpenStatus = false;

                // Codes 400035 and 400036 keep slot 2 as it is; other codes stop it.
                if (code == 400035) {
                    //此错误码不停止播放
                } else if (code == 400036) {
                    //此错误码不停止播放
                } else {
                    //播放出错
                    stopPlay2();
                }
            }

            @Override
            public void onVideoSizeChanged(int width, int height) {

            }
        });

    }

    /**
     * Same sequence as startPlay for slot 3, using deviceSerial3, channelNo3 and mSurfaceView3.
     */
    private void startPlay3(boolean isChangeSystem) {
        //isChangeSystem：为true时重置验证码，平时传false

        // 获取cloudPlayer对象，deviceSerial：设备序列号，channelNo：通道号
        if (mRealPlayer3 != null) {
            mRealPlayer3.release();
        }
        if (mTalkPlayer3 != null) {
            mTalkPlayer3.release();
        }
        mRealPlayer3 = CloudOpenSDK.getInstance().createPlayer(deviceSerial3, channelNo3);
        // 设置Player显示的surface
        mRealPlayer3.setSurfaceHolder(mSurfaceView3.getHolder());

        mTalkPlayer3 = CloudOpenSDK.getInstance().createPlayer(deviceSerial3, channelNo3);

        if (isChangeSystem) {
            if (isEncry) {
                mRealPlayer3.setPlayVerifyCode("");
                mTalkPlayer3.setPlayVerifyCode("");
            } else {
                mRealPlayer3.setPlayVerifyCode("");
                mTalkPlayer3.setPlayVerifyCode("");
            }
        }

        //关闭声音
        mRealPlayer3.closeSound();
        //开始预览
        mRealPlayer3.startRealPlay();

        mRealPlayer3.setOnRealPlayListener(new CloudOpenSDKListener.OnRealPlayListener() {
            @Override
            public void onRealPlaySuccess() {
                // 预览成功
                isPlayOpenStatus = true;
            }

            @Override
            public void onStopRealPlaySuccess() {
                isPlayOpenStatus = false;
                isSoundOpenStatus = false;
            }

            @Override
            public void onRealPlayFailed(int code, String msg, String innerMsg, String svr) {
                isPlayOpenStatus = false;
                isSoundOpenStatus = false;

                // Codes 400035 and 400036 keep slot 3 as it is; other codes stop it.
                if (code == 400035) {
                    //此错误码不停止播放
                } else if (code == 400036) {
                    //此错误码不停止播放
                } else {
                    //播放出错
                    stopPlay3();
                }
            }

            @Override
            public void onVideoSizeChanged(int width, int height) {

            }
        });

    }

    //停止播放
    private void stopPlay() {
        // The one null check covers both players, since startPlay always creates mTalkPlayer in
        // the same call that sets mRealPlayer; before any startPlay this does nothing.
        if (mRealPlayer != null) {
            mRealPlayer.closeSound();
            mRealPlayer.stopRealPlay();
            mTalkPlayer.stopVoiceTalk();
        }
    }

    //停止播放
    private void stopPlay1() {
        // Same stop for slot 1, relying on mTalkPlayer1 being created together with mRealPlayer1.
        if (mRealPlayer1 != null) {
            mRealPlayer1.closeSound();
            mRealPlayer1.stopRealPlay();
            mTalkPlayer1.stopVoiceTalk();
        }
    }

    //停止播放
    private void stopPlay2() {
        // Same stop for slot 2, relying on mTalkPlayer2 being created together with mRealPlayer2.
        if (mRealPlayer2 != null) {
            mRealPlayer2.closeSound();
            mRealPlayer2.stopRealPlay();
            mTalkPlayer2.stopVoiceTalk();
        }
    }

    //停止播放
    private void stopPlay3() {
        // Same stop for slot 3, relying on mTalkPlayer3 being created together with mRealPlayer3.
        if (mRealPlayer3 != null) {
            mRealPlayer3.closeSound();
            mRealPlayer3.stopRealPlay();
            mTalkPlayer3.stopVoiceTalk();
        }
    }

    /**
     * Per-slot control bars and fullscreen buttons, looked up in initViews; index 0 has no suffix.
     */
    private LinearLayout mPlayerControlLl, mPlayerControlLl1, mPlayerControlLl2, mPlayerControlLl3;
    private CheckTextButton mPlayerFullScreenBtn, mPlayerFullScreenBtn1, mPlayerFullScreenBtn2, mPlayerFullScreenBtn3;

    /**
     * Each surface is bound to its slot's real player in startPlayN, and its holder callbacks
     * start and stop that slot.
     */
    private SurfaceView mSurfaceView;
    private SurfaceView mSurfaceView1;
    private SurfaceView mSurfaceView2;
    private SurfaceView mSurfaceView3;

    /**
     * Shared by all four slots: set true by any onRealPlaySuccess, false by any stop or failure
     * callback; it gates the control-bar taps. isSoundOpenStatus is only ever cleared here.
     */
    private boolean isPlayOpenStatus;
    private boolean isSoundOpenStatus;
    private final boolean isHolderFirstCreated = false;

    @Override
    public void onStart() {
        super.onStart();

    }

    @Override
    public void onStop() {
        super.onStop();

    }

    /**
     * The interface method does nothing, because every clickable view gets its own listener in
     * initViews.
     */
    @Override
    public void onClick(View v) {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Players are released here and when a slot starts again; stopPlay only stops them. The
        // null checks cover slots whose surface was never created.
        if (mRealPlayer != null) {
            mRealPlayer.release();
        }
        if (mRealPlayer1 != null) {
            mRealPlayer1.release();
        }
        if (mRealPlayer2 != null) {
            mRealPlayer2.release();
        }
        if (mRealPlayer3 != null) {
            mRealPlayer3.release();
        }
        if (mTalkPlayer != null) {
            mTalkPlayer.release();
        }
        if (mTalkPlayer1 != null) {
            mTalkPlayer1.release();
        }
        if (mTalkPlayer2 != null) {
            mTalkPlayer2.release();
        }
        if (mTalkPlayer3 != null) {
            mTalkPlayer3.release();
        }
    }


}
