/*
 * Lists the recorded clips of one device channel for a chosen day and opens a tapped clip in
 * PlayBackActivity. Device and channel come from the intent; the day starts as today up to now and
 * is changed with a date picker, which clears the lists and resets paging. initData builds a paged
 * JSON query for the local or cloud record method of CloudModuleProxy, and handleData parses each
 * reply into two index-aligned lists, rows and beans, fetching the next page while pages come back
 * full. A row tap forwards that bean's times in seconds, its id and type, and the device, channel
 * and source flag.
 */
package com.garlario.tools.activity.monitor;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.garlario.tools.R;
import com.garlario.tools.base.BaseActivity;
import com.garlario.tools.bean.RecordListResponse;
import com.garlario.tools.utils.GarlarioCallBack;
import com.garlario.tools.utils.BaseHandler;
import com.garlario.tools.utils.CloudMethod;
import com.garlario.tools.utils.CloudModuleProxy;
import com.garlario.tools.utils.DateUtil;
import com.garlario.tools.utils.UtilS;
import com.bigkoo.pickerview.view.TimePickerView;
import com.google.gson.Gson;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.TimeZone;

import org.json.JSONObject;

public class RecordListActivity extends BaseActivity {
    /**
     * Keys of the bundle built in onItemClick and stored under PLAYBACKINFO.
     */
    public static final String ISCLOUD = "ISCLOUD";
    public static final String STARTTIME = "STARTTIME";
    public static final String ENDTIME = "ENDTIME";
    public static final String LOCAL ="local";
    public static final String CLOUD = "cloud";
    public static final String DEVICEID = "DEVICEID";
    public static final String CHANNELID = "CHANNELID";
    public static final String RECORDID = "RECORDID";
    public static final String RECORDTYPE = "RECORDTYPE";
    public static final String PLAYBACKINFO = "PLAYBACKINFO";
    /**
     * Nothing here changes it, so queries go through getLocalRecord and ISCLOUD is sent as false.
     */
    private boolean isLocal = true;
    private TextView title_centre;
    private ImageView title_left;
    private int channelId;
    private String deviceId;
    private ListView lv_record;
    private RecordListAdapter adapter;
    private ImageView iv_back;
    private TextView tx_time;
    private TimePickerView pvDateStart;
    /**
     * Milliseconds; beginTime is a local midnight and endTime is either now or that midnight plus
     * one day.
     */
    private long beginTime;
    private long endTime;
    /**
     * One-based page index, reset to 1 when a short page arrives or the date changes.
     */
    private int pageNum = 1;
    /**
     * dataList holds the display rows and recordList the beans at the same indexes; a row position
     * reads both.
     */
    private List<String> dataList = new ArrayList<>();
    private List<RecordListResponse.DataBean.PageDataBean> recordList = new ArrayList<>();
    private String TAG = "RecordListActivity";
    @Override
    protected int getLayoutId() {
        return R.layout.activity_record_list;
    }

    @Override
    public void initData() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("pageNum", pageNum);
            // The page size of 30 must match the full-page test in handleData.
            jsonObject.put("pageSize",30);
            jsonObject.put("deviceId", deviceId);
            jsonObject.put("channelId", channelId);
            jsonObject.put("beginTime", beginTime);
            jsonObject.put("endTime", endTime);
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (isLocal) {
            getLocalRecord(jsonObject.toString());

        } else {
           getCloudRecord(jsonObject.toString());
        }


    }
    private void getCloudRecord(String jsonObject) {
        CloudModuleProxy.instance().getCloudRecord(jsonObject, CloudMethod.getCloudRecord(), new BaseHandler() {
            @Override
            public void handleBusiness(Message msg) {
                handleData(msg.obj);

            }
        });

    }

    private void handleData(Object msg) {
        try {
            // A reply that is not a String or is malformed throws and is caught below, leaving the
            // lists unchanged.
            RecordListResponse cloudRecordListResponse = new Gson().fromJson((String) msg, RecordListResponse.class);
            if (cloudRecordListResponse == null) return;
            if (cloudRecordListResponse.getData() == null)
                return;
            List<RecordListResponse.DataBean.PageDataBean> pageData = cloudRecordListResponse.getData().getPageData();
            if (pageData == null || pageData.size() == 0) {
                return;
            }
            // Formats the millisecond times in the default time zone, e.g. a clip from 08:00:00 to
            // 08:15:00 becomes one row joining both with " ~ ".
            SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            for (int i = 0; i < pageData.size(); i++) {

                String time1 = dateFormat.format(pageData.get(i).getBeginTime());
                String time2 = dateFormat.format(pageData.get(i).getEndTime());

                // A record already in recordList (by the bean's equals) is skipped with its row, so
                // both lists stay in step for the click handler.
                if (!recordList.contains(pageData.get(i))) {
                    dataList.add(time1 + " ~ " + time2);
                    recordList.add(pageData.get(i));
                }

            }
            Log.i(TAG, "handleData: "+dataList.toString());
            adapter.notifyDataSetChanged();
            // A full page of 30 may have more behind it, so the next page is requested at once
            // through initData and handleData again; an empty page returns earlier and leaves
            // pageNum as is until the date changes.
            if (pageData.size() == 30) {//根据每页大小判断是否有下一页
                pageNum++;
                initData();

            } else {
                pageNum = 1;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    private void getLocalRecord(String jsonObject) {
        CloudModuleProxy.instance().getLocalRecord(jsonObject, CloudMethod.getLocalRecord(), new BaseHandler() {
            @Override
            public void handleBusiness(Message msg) {
                handleData(msg.obj);

            }
        });

    }

    public static long getZeroClockTimestamp(long time) {

        //获得当天0点时间
        int offset = TimeZone.getDefault().getRawOffset();// 时区差
        // Shifts time into local time by the raw offset, takes the remainder within a day, and
        // subtracts it. Example with offset 28,800,000: time 90,000,000 gives (118,800,000 %
        // 86,400,000) = 32,400,000, so the result is 57,600,000, local midnight. Daylight saving
        // is not counted.
        return time - (time + offset) % (1000 * 60 * 60 * 24);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        title_centre=findViewById(R.id.title_centre);
        title_left=findViewById(R.id.title_left);
        tx_time=findViewById(R.id.tx_time);
        tx_time.setText(DateUtil.convert2String(System.currentTimeMillis(), "yyyy-MM-dd"));
        title_centre.setText("回放列表");
        title_left.setOnClickListener(v -> finish());
        pvDateStart = new UtilS().initDateOicker(tx_time, "回放日期", this, new GarlarioCallBack() {
            @Override
            public void getTime(long time) {
                // The picked time becomes its local midnight and the window ends exactly 24 hours
                // later; both lists and pageNum are reset before the new query.
                beginTime = getZeroClockTimestamp(time);
                endTime = beginTime + 24 * 60 * 60 * 1000;
                dataList.clear();
                pageNum = 1;
                recordList.clear();
                initData();
            }
        });
        tx_time.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (pvDateStart != null) {
                    pvDateStart.show();
                }
            }
        });
        // These extras use their own key names, not the constants above.
        channelId=getIntent().getIntExtra("channel_id",0);
        deviceId=getIntent().getStringExtra("device_id");
        // The first window runs from today's local midnight up to now.
        endTime = System.currentTimeMillis();
        beginTime=getZeroClockTimestamp(endTime);
        lv_record=findViewById(R.id.lv_record);
        adapter=new RecordListAdapter(dataList,this);
        lv_record.setAdapter(adapter);
        lv_record.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                RecordListResponse.DataBean.PageDataBean dataBeanX = recordList.get(position);
                Intent intent = new Intent(RecordListActivity.this, PlayBackActivity.class);
                Bundle bundleBackInfo = new Bundle();
                bundleBackInfo.putCharSequence(DEVICEID, deviceId);
                bundleBackInfo.putInt(CHANNELID, channelId);
                // ISCLOUD is the inverse of isLocal.
                bundleBackInfo.putBoolean(ISCLOUD, isLocal?false:true);
                // Times are divided by 1000 so the playback screen receives seconds, e.g.
                // 90,000,000 ms becomes 90,000.
                bundleBackInfo.putLong(STARTTIME, dataBeanX.getBeginTime()/1000);
                bundleBackInfo.putLong(ENDTIME, dataBeanX.getEndTime()/1000);
                bundleBackInfo.putString(RECORDID,dataBeanX.getRecordId());
                bundleBackInfo.putString(RECORDTYPE, dataBeanX.getType());
                intent.putExtra(PLAYBACKINFO, bundleBackInfo);
                startActivity(intent);
            }
        });

    }
}
