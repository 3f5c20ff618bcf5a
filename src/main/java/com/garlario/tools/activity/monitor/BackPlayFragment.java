/*
 * Lists the playback files of one camera channel for one day, built in code as a date label above
 * a ListView. search takes the day held in day, runs both CloudOpenSDK record searches inside
 * Observable.fromCallable with the RxUtils.io2Main transformer, and refills files and rows. The
 * two lists stay index for index, so a tapped row finds its record. The host activity must
 * implement OnBackPlayFileSelected. It receives the chosen file and, when another day is picked, a
 * notice before the new search.
 */
package com.garlario.tools.activity.monitor;

import android.app.DatePickerDialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.garlario.tools.utils.RxUtils;
import com.hikvision.cloud.sdk.CloudOpenSDK;
import com.videogo.openapi.bean.EZCloudRecordFile;
import com.videogo.openapi.bean.EZDeviceRecordFile;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

/**
 * Record files of one channel for one day (device records, then cloud records). Picking a file
 * hands it to the host's {@link OnBackPlayFileSelected}; tapping the date picks another day.
 */
public class BackPlayFragment extends Fragment {

    private static final String SERIAL = "deviceSerial";
    private static final String CHANNEL = "channelNo";
    private static final String DATE = "date";

    /**
     * Device and cloud record objects mixed in one list; a tap tells them apart with instanceof.
     */
    private final List<Object> files = new ArrayList<>();
    /**
     * Row texts in the same order as files. The adapter is built on this list, so it is cleared
     * and refilled in place rather than replaced.
     */
    private final List<String> rows = new ArrayList<>();
    private ArrayAdapter<String> adapter;
    private TextView dateTv;
    /**
     * Starts at the current time; search uses only its date part.
     */
    private final Calendar day = Calendar.getInstance();
    /**
     * The pending search. It is disposed before a new one starts, so a slow result for an older
     * day can't overwrite a newer one.
     */
    private Disposable searchDisposable;

    /**
     * @param date a time in the day to list, in ms; 0 lists today
     */
    public static BackPlayFragment newInstance(String deviceSerial, int channelNo, long date) {
        BackPlayFragment fragment = new BackPlayFragment();
        Bundle args = new Bundle();
        args.putString(SERIAL, deviceSerial);
        args.putInt(CHANNEL, channelNo);
        args.putLong(DATE, date);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LinearLayout root = new LinearLayout(getContext());
        root.setOrientation(LinearLayout.VERTICAL);
        dateTv = new TextView(getContext());
        dateTv.setPadding(24, 24, 24, 24);
        root.addView(dateTv);
        ListView listView = new ListView(getContext());
        adapter = new ArrayAdapter<>(getContext(), android.R.layout.simple_list_item_1, rows);
        listView.setAdapter(adapter);
        root.addView(listView);
        // Any non-zero time is used as given; search then clears its hour, minute and second.
        if (getArguments().getLong(DATE) != 0L) {
            day.setTimeInMillis(getArguments().getLong(DATE));
        }
        dateTv.setOnClickListener(v -> new DatePickerDialog(getContext(), (picker, year, month, dayOfMonth) -> {
            // Both the picker and Calendar count months from 0, so month passes straight through.
            day.set(year, month, dayOfMonth);
            ((OnBackPlayFileSelected) getActivity()).onSelectOtherDay();
            search();
        }, day.get(Calendar.YEAR), day.get(Calendar.MONTH), day.get(Calendar.DAY_OF_MONTH)).show());
        listView.setOnItemClickListener((parent, view, position, id) -> {
            Object file = files.get(position);
            if (file instanceof EZDeviceRecordFile) {
                ((OnBackPlayFileSelected) getActivity()).onLocalBackFileSelected((EZDeviceRecordFile) file);
            } else {
                ((OnBackPlayFileSelected) getActivity()).onCloudBackFileSelected((EZCloudRecordFile) file);
            }
        });
        search();
        return root;
    }

    private void search() {
        dateTv.setText(new SimpleDateFormat("yyyy-MM-dd").format(day.getTime()));
        // A clone, so trimming the time leaves day as the user picked it.
        Calendar begin = (Calendar) day.clone();
        begin.set(Calendar.HOUR_OF_DAY, 0);
        begin.set(Calendar.MINUTE, 0);
        begin.set(Calendar.SECOND, 0);
        Calendar end = (Calendar) begin.clone();
        // end is the next midnight after begin, giving a one-day search window.
        end.add(Calendar.DAY_OF_MONTH, 1);
        String serial = getArguments().getString(SERIAL);
        int channelNo = getArguments().getInt(CHANNEL);
        if (searchDisposable != null) {
            searchDisposable.dispose();
        }
        searchDisposable = Observable.fromCallable(() -> {
            List<Object> found = new ArrayList<>();
            // A failed device search is only logged, so cloud records can still be listed. A
            // failed cloud search sends the whole call to the error branch.
            try {
                found.addAll(CloudOpenSDK.getInstance().searchDeviceRecordFiles(serial, channelNo, begin, end));
            } catch (Exception e) {
                e.printStackTrace();
            }
            found.addAll(CloudOpenSDK.getInstance().searchCloudRecordFiles(serial, channelNo, begin, end));
            return found;
        }).compose(RxUtils.io2Main()).subscribe(found -> {
            // Both lists are rebuilt from scratch on each search, which keeps their indexes
            // aligned.
            files.clear();
            rows.clear();
            SimpleDateFormat format = new SimpleDateFormat("HH:mm:ss");
            for (Object file : found) {
                files.add(file);
                if (file instanceof EZDeviceRecordFile) {
                    EZDeviceRecordFile f = (EZDeviceRecordFile) file;
                    // Each row shows a source label, then the start and stop times as HH:mm:ss;
                    // the date shows in the label above.
                    rows.add("设备 " + format.format(f.getStartTime().getTime()) + " ~ " + format.format(f.getStopTime().getTime()));
                } else {
                    EZCloudRecordFile f = (EZCloudRecordFile) file;
                    rows.add("云端 " + format.format(f.getStartTime().getTime()) + " ~ " + format.format(f.getStopTime().getTime()));
                }
            }
            adapter.notifyDataSetChanged();
        }, e -> {
            // On error the list is emptied instead of keeping the previous day's files.
            e.printStackTrace();
            files.clear();
            rows.clear();
            adapter.notifyDataSetChanged();
        });
    }
}
