/*
 * Shows live video from up to two randomly chosen online camera channels on two SurfaceViews.
 * buildData fetches the channel list for the stored group id, keeps channels with status 1 in data
 * and copies a random pick of them into rodomdata; the first two picks fill the deviceSerial,
 * channelNo and channelName fields and their 1-suffixed twins, which startPlay and startPlay1 read
 * when creating CloudOpenSDK players. Surface callbacks start playback when a surface appears and
 * stop it when it goes, and a failed stream swaps in another channel from data. The change button
 * reloads, throttled to one per three seconds.
 */
package com.garlario.tools.activity.mate.fragment;

import android.os.Bundle;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.garlario.tools.R;
import com.garlario.tools.base.BaseFragment;
import com.garlario.tools.bean.ServerResponse;
import com.garlario.tools.bean.channelrow;
import com.garlario.tools.bean.getBrandLogo;
import com.garlario.tools.bean.monitordata;
import com.garlario.tools.callback.JsonCallback;
import com.garlario.tools.utils.Common;
import com.garlario.tools.utils.ListUtils;
import com.hikvision.cloud.sdk.CloudOpenSDK;
import com.hikvision.cloud.sdk.core.CloudOpenSDKListener;
import com.hikvision.cloud.sdk.core.CloudVideoPlayer;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.List;

public class MonitorJavaFragment extends BaseFragment implements View.OnClickListener {
    /**
     * 通道视频源列表
     */
    private List<channelrow> data = new ArrayList<>();


    /**
     * Channel for the first surface; startPlay reads these fields when its Runnable runs, so they
     * must be set before it is called.
     */
    private String deviceSerial = "";

    /**
     * Time of the last accepted reload click; starting at 0 lets the first click through.
     */
    private long time1 = 0;
    private final boolean isEncry = false;
    private int channelNo;
    private String channelName = "";
    /**
     * Channel for the second surface, read by startPlay1 in the same way.
     */
    private String deviceSerial1 = "";
    private int channelNo1;
    private String channelName1 = "";
    private String deviceSerial2 = "";
    private int channelNo2;
    private String channelName2 = "";
    private String deviceSerial3 = "";
    private int channelNo3;
    private String channelName3 = "";

    private ImageView back;
    private SurfaceView mSurfaceView;
    private ImageView tv_login;
    /**
     * Player for the first surface, plus a second player on the same channel; startPlay creates
     * them as a pair, and stopPlay and startPlay use mTalkPlayer whenever mRealPlayer is set.
     */
    private CloudVideoPlayer mRealPlayer;
    private CloudVideoPlayer mTalkPlayer;
    private final boolean isRecordOpenStatus = false;



    private ImageView con_up;
    private ImageView con_up1;
    private ImageView con_down;
    private ImageView con_down1;
    private ImageView con_left;
    private ImageView con_right;
    private TextView tx_slogen;
    private SurfaceView mSurfaceView1;
    private CloudVideoPlayer mRealPlayer1;
    private CloudVideoPlayer mTalkPlayer1;
    private CloudVideoPlayer mRealPlayer2;
    private CloudVideoPlayer mTalkPlayer2;
    private CloudVideoPlayer mRealPlayer3;
    private CloudVideoPlayer mTalkPlayer3;

    /**
     * Random picks from data made by the last successful load; only the first two are read, and
     * the failure handlers use a local list of the same name, so this one keeps its picks until
     * the next load.
     */
    private List<channelrow> rodomdata = new ArrayList<>();


    public static MonitorJavaFragment newInstance() {
        Bundle args = new Bundle();
        MonitorJavaFragment fragment = new MonitorJavaFragment();
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_conmonitor;
    }


    @Override
    protected void initViews() {
        super.initViews();
        mSurfaceView = findViewById(R.id.realplay_id_surface_v);
        mSurfaceView1 = findViewById(R.id.realplay_id_surface_v1);


        tx_slogen = findViewById(R.id.tx_slogen);

        back = findViewById(R.id.ic_left);
        con_up = findViewById(R.id.con_up);
        con_up1 = findViewById(R.id.con_up1);
        con_down = findViewById(R.id.con_down);
        con_down1 = findViewById(R.id.con_down1);
        con_left = findViewById(R.id.con_left);
        con_right = findViewById(R.id.con_right);


        tv_login = findViewById(R.id.change);
        tv_login.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {


                // Strictly more than 3000 ms must pass: a tap exactly 3000 ms after the last
                // accepted one is refused with a toast, and refused taps do not move time1.
                if (System.currentTimeMillis() - time1 > 3000) {
                    time1 = System.currentTimeMillis();

                    buildData();

                } else {
                    toast("您操作太快啦!");
                }
            }
        });
        // Loads the slogan text separately from the video list.
        getslogen();
    }

    @Override
    protected void initData() {
        super.initData();





        // The callbacks are added before buildData so a surface that appears after the list loads
        // still starts playback; if the list is already loaded when a surface is recreated,
        // playback restarts on the stored channel.
        mSurfaceView.getHolder().addCallback(new SurfaceHolder.Callback() {
            @Override
            public void surfaceCreated(SurfaceHolder surfaceHolder) {
                if (rodomdata.size() > 0) {
                    startPlay(isEncry);
                }
            }

            @Override
            public void surfaceChanged(SurfaceHolder surfaceHolder, int i, int i1, int i2) {

            }

            @Override
            public void surfaceDestroyed(SurfaceHolder surfaceHolder) {
                // Stopping here keeps the player from drawing to a surface that no longer exists;
                // the player object is kept and is released by the next startPlay or by onDestroy.
                stopPlay();
            }
        });
        mSurfaceView1.getHolder().addCallback(new SurfaceHolder.Callback() {
            @Override
            public void surfaceCreated(SurfaceHolder surfaceHolder) {
                // Needs at least two picks here, unlike the first surface, which needs one.
                if (rodomdata.size() > 1) {
                    startPlay1(isEncry);
                }
            }

            @Override
            public void surfaceChanged(SurfaceHolder surfaceHolder, int i, int i1, int i2) {
            }

            @Override
            public void surfaceDestroyed(SurfaceHolder surfaceHolder) {
                stopPlay1();
            }
        });

        buildData();
    }


    private void buildData() {

        String hkGroupId = Common.getParam(requireActivity(), "hkGroupId");

        // An empty group id ends the load with no request, so the panes keep whatever they were
        // showing.
        if (hkGroupId.equals("")) return;

        OkGo.<ServerResponse<List<monitordata>>>get("https://www.portal.example/api/security/video/getList?groupId=" + hkGroupId)//
                .tag(this)//
                .execute(new JsonCallback<ServerResponse<List<monitordata>>>() {
                    @Override
                    public void onSuccess(Response<ServerResponse<List<monitordata>>> response) {
                        // The response may arrive after the fragment is detached, when there is no
                        // activity to play in, so it is dropped.
                        if (!isAdded()) return;
                        // Each reload starts from the fresh list; the channels of earlier loads stayed
                        // and could be drawn twice, the same camera in both panes.
                        data.clear();
                        // Walks every site and every channel row, keeping only rows whose status
                        // is 1; a site with no online rows adds nothing.
                        for (int i = 0; i < response.body().data.size(); i++) {  // 遍历循环站点数据
                            for (int j = 0; j < response.body().data.get(i).getChannelRows().size(); j++) {  // 遍历循环通道数据

                                if (response.body().data.get(i).getChannelRows().get(j).getChannelStatus() == 1) {// 1在线 0不在线

                                    data.add(response.body().data.get(i).getChannelRows().get(j));
                                }
                            }
                        }

                        rodomdata.clear();

                        // Four picks are requested, but only the first two are played.
                        rodomdata.addAll(ListUtils.getRandomList(data, 4));//随机生成N个数据列表


                        // With two or more picks both surfaces get new channels; both players are
                        // stopped first so neither keeps streaming its old channel while the new
                        // one starts.
                        if (rodomdata.size() > 1) {
                            stopPlay();
                            stopPlay1();

                            deviceSerial = rodomdata.get(0).getDeviceSerial();
                            channelNo = rodomdata.get(0).getChannelNo();
                            channelName = rodomdata.get(0).getChannelName();
                            deviceSerial1 = rodomdata.get(1).getDeviceSerial();
                            channelName1 = rodomdata.get(1).getChannelName();
                            channelNo1 = rodomdata.get(1).getChannelNo();


                            startPlay(isEncry);
                            startPlay1(isEncry);

                        } else {
                            // With one pick only the first surface plays and the second stays
                            // stopped; with none both stay stopped until the next load.
                            stopPlay();
                            stopPlay1();
                            for (int n = 0; n < rodomdata.size(); n++) {
                                if (n == 0) {
                                    deviceSerial = rodomdata.get(0).getDeviceSerial();
                                    channelNo = rodomdata.get(0).getChannelNo();
                                    channelName = rodomdata.get(0).getChannelName();
                                    startPlay(isEncry);
                                }
                                if (n == 1) {
                                    deviceSerial1 = rodomdata.get(1).getDeviceSerial();
                                    channelName1 = rodomdata.get(1).getChannelName();
                                    channelNo1 = rodomdata.get(1).getChannelNo();
                                    startPlay1(isEncry);
                                }
                            }

                        }


                    }

                });


    }


    /**
     * 开启预览
     *
     * @param isEncry 是否为加密视频
     */
    private void startPlay(final boolean isEncry) {
        // Returns before requireActivity, which would throw once the fragment is detached.
        if (!isAdded()) return;

        // The player work is posted to the UI thread so it runs there whichever thread calls
        // startPlay.
        requireActivity().runOnUiThread(new Runnable() {

            @Override
            public void run() {

                //1.1 创建实时预览对象,并设置播放器需要的加载的surfaceView
                if (mRealPlayer != null) {
                    // The previous pair is released before new players are made, so the surface
                    // holds one player at a time; mTalkPlayer is set here because the two are
                    // created together.
                    mRealPlayer.release();
                    mTalkPlayer.release();
                }
                // Both players read deviceSerial and channelNo when the Runnable runs, not when
                // startPlay was called.
                mRealPlayer = CloudOpenSDK.getInstance().createPlayer(deviceSerial, channelNo);

                mRealPlayer.setSurfaceHolder(mSurfaceView.getHolder());

                //1.2 创建语音对讲播放对象
                mTalkPlayer = CloudOpenSDK.getInstance().createPlayer(deviceSerial, channelNo);

                //2.1 如果设备不是萤石私密协议或加密视频预览，则此步骤可以忽略，如果为加密视频，设置视频加密密码
                if (isEncry) {
                    mRealPlayer.setPlayVerifyCode("");
                    mTalkPlayer.setPlayVerifyCode("");
                }


                //4.1 关闭声音
                mRealPlayer.closeSound();


                //6.1 启动实时预览
                mRealPlayer.startRealPlay();


                //1.3 监听回调
                mRealPlayer.setOnRealPlayListener(new CloudOpenSDKListener.OnRealPlayListener() {
                    @Override
                    public void onRealPlaySuccess() {

                    }

                    @Override
                    public void onRealPlayFailed(int i, String s, String s1, String s2) {
                        // Apart from these two codes, a failure swaps in another random channel
                        // and starts again, repeating until one plays, an excluded code comes
                        // back or every online channel has failed.
                        if (i != 400035 && i != 400036) {
                            // The failed player is stopped before a replacement is chosen; the
                            // next startPlay releases it.
                            stopPlay();

                            // The failed channel leaves the online list until the next reload, so
                            // it is not picked again and the retries end.
                            for (int k = data.size() - 1; k >= 0; k--) {
                                // Walking backward means a removal does not shift the rows still
                                // to be checked. Both serial and channel number must match, so
                                // with data A/1, A/2, B/1 a failure on A/1 removes only the first
                                // row.
                                if (deviceSerial.equals(data.get(k).getDeviceSerial()) && channelNo == data.get(k).getChannelNo()) {
                                    data.remove(k);
                                }
                            }
                            // With no channels left the surface stays stopped until the next
                            // reload.
                            if (data.isEmpty()) return;

                            List<channelrow> rodomdata = new ArrayList<>();

                            // The pick comes from the channels not failed yet, so it may be the
                            // one on the other surface.
                            rodomdata.addAll(ListUtils.getRandomList(data, 1));//随机生成N个数据列表

                            deviceSerial = rodomdata.get(0).getDeviceSerial();
                            channelNo = rodomdata.get(0).getChannelNo();
                            channelName = rodomdata.get(0).getChannelName();
                            // The call releases the failed pair and builds new players for the
                            // replacement channel.
                            startPlay(isEncry);
                        }
                    }

                    @Override
                    public void onVideoSizeChanged(int i, int i1) {
                    }

                    @Override
                    public void onStopRealPlaySuccess() {

                    }
                });

            }
        });


    }

    /**
     * Same steps as startPlay for the second surface, using deviceSerial1, channelNo1 and the
     * players with the 1 suffix.
     */
    private void startPlay1(final boolean isEncry1) {
        if (!isAdded()) return;

        requireActivity().runOnUiThread(new Runnable() {

            @Override
            public void run() {

                //1.1 创建实时预览对象,并设置播放器需要的加载的surfaceView
                if (mRealPlayer1 != null) {
                    mRealPlayer1.release();
                    mTalkPlayer1.release();
                }
                mRealPlayer1 = CloudOpenSDK.getInstance().createPlayer(deviceSerial1, channelNo1);

                mRealPlayer1.setSurfaceHolder(mSurfaceView1.getHolder());

                //1.2 创建语音对讲播放对象
                mTalkPlayer1 = CloudOpenSDK.getInstance().createPlayer(deviceSerial1, channelNo1);

                //2.1 如果设备不是萤石私密协议或加密视频预览，则此步骤可以忽略，如果为加密视频，设置视频加密密码
                if (isEncry1) {

                    mRealPlayer1.setPlayVerifyCode("");
                    mTalkPlayer1.setPlayVerifyCode("");
                }


                //4.1 关闭声音
                mRealPlayer1.closeSound();


                //6.1 启动实时预览
                mRealPlayer1.startRealPlay();


                //1.3 监听回调
                mRealPlayer1.setOnRealPlayListener(new CloudOpenSDKListener.OnRealPlayListener() {
                    @Override
                    public void onRealPlaySuccess() {


                    }

                    @Override
                    public void onRealPlayFailed(int i, String s, String s1, String s2) {
                        // Same failure handling as in startPlay, applied to the second surface's
                        // channel fields; the codes 400035 and 400036 likewise end the retries.
                        if (i != 400035 && i != 400036) {
                            stopPlay1();
                            for (int k = data.size() - 1; k >= 0; k--) {
                                if (deviceSerial1.equals(data.get(k).getDeviceSerial()) && channelNo1 == data.get(k).getChannelNo()) {
                                    data.remove(k);
                                }
                            }
                            if (data.isEmpty()) return;
                            List<channelrow> rodomdata = new ArrayList<>();
                            rodomdata.addAll(ListUtils.getRandomList(data, 1));//随机生成N个数据列表
                            deviceSerial1 = rodomdata.get(0).getDeviceSerial();
                            channelNo1 = rodomdata.get(0).getChannelNo();
                            channelName1 = rodomdata.get(0).getChannelName();
                            startPlay1(isEncry1);
                        }
                    }

                    @Override
                    public void onVideoSizeChanged(int i, int i1) {
                    }

                    @Override
                    public void onStopRealPlaySuccess() {
                    }
                });

            }
        });

    }

    /**
     * Stops the stream and sound but keeps the player objects; startPlay releases them before
     * making new ones, and onDestroy releases what remains.
     */
    private void stopPlay() {
        if (!isAdded()) return;

        if (mRealPlayer != null) {
            mRealPlayer.closeSound();
            mRealPlayer.stopRealPlay();
            mTalkPlayer.stopVoiceTalk();
        }
    }

    /**
     * Same as stopPlay for the second surface's players.
     */
    private void stopPlay1() {
        if (!isAdded()) return;

        if (mRealPlayer1 != null) {
            mRealPlayer1.closeSound();
            mRealPlayer1.stopRealPlay();
            mTalkPlayer1.stopVoiceTalk();
        }
    }


    @Override
    public void onClick(View view) {
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Each player is null-checked because players exist only once startPlay or startPlay1 has
        // run for that surface.
        if (mRealPlayer != null) {
            mRealPlayer.release();
        }
        if (mRealPlayer1 != null) {
            mRealPlayer1.release();
        }
        if (mTalkPlayer != null) {
            mTalkPlayer.release();
        }
        if (mTalkPlayer1 != null) {
            mTalkPlayer1.release();
        }
    }


    /**
     * Fetches the brand slogan and shows it in tx_slogen; the text is set only while the fragment
     * is attached.
     */
    void getslogen() {
        OkGo.<ServerResponse<getBrandLogo>>get("https://www.portal.example/api/app/getBrandLogo")
                .tag(requireActivity())
                .execute(new JsonCallback<ServerResponse<getBrandLogo>>() {
                    @Override
                    public void onSuccess(Response<ServerResponse<getBrandLogo>> response) {
                        if (response == null) return;
                        if (isAdded()) {
                            tx_slogen.setText(response.body().data.getSloan());
                        }
                    }
                });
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
