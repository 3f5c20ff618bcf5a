/* Stand-in for Android-PickerView's TimePickerView (not served): year..second wheels whose chosen date goes to the OnTimeSelectListener. */
package com.bigkoo.pickerview.view;

import android.view.View;
import android.widget.LinearLayout;

import com.bigkoo.pickerview.adapter.NumericWheelAdapter;
import com.bigkoo.pickerview.configure.PickerOptions;
import com.contrarywind.view.WheelView;

import java.util.Calendar;
import java.util.Date;

/**
 * Builds six numeric wheels, from year to second; a change to the year or month resizes the day
 * wheel, and getTime reads every wheel's value into a Date.
 */
public class TimePickerView extends BasePickerView {
    private static final String[] IDS = {"year", "month", "day", "hour", "min", "second"};
    private final WheelView[] wheels = new WheelView[6];
    private int startYear = 1900;

    public TimePickerView(PickerOptions options) {
        super(options);
        LinearLayout row = new LinearLayout(options.context);
        initContent(row);
        if (options.startDate != null) startYear = options.startDate.get(Calendar.YEAR);
        int endYear = options.endDate != null ? options.endDate.get(Calendar.YEAR) : 2100;
        // Only the years here follow the start and end dates, unlike the library, which also
        // narrows the months and days at the range's ends.
        int[][] ranges = {{startYear, Math.max(startYear, endYear)}, {1, 12}, {1, 31}, {0, 23}, {0, 59}, {0, 59}};
        for (int i = 0; i < 6; i++) {
            WheelView wheel = wheel(IDS[i], row);
            wheel.setAdapter(new NumericWheelAdapter(ranges[i][0], ranges[i][1]));
            wheel.setLabel(options.labels[i]);
            wheel.setTextXOffset(options.textXOffsets[i]);
            wheel.setVisibility(options.type[i] ? View.VISIBLE : View.GONE);
            final int field = i;
            wheel.setOnItemSelectedListener(index -> onWheelChanged(field));
            wheels[i] = wheel;
        }
        setDate(options.date);
        afterContent();
    }

    private void onWheelChanged(int field) {
        if (field <= 1) updateDays();
        if (options.timeSelectChangeListener != null) options.timeSelectChangeListener.onTimeSelectChanged(getTime());
    }

    private void updateDays() {
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(value(0), value(1) - 1, 1);
        int day = wheels[2].getCurrentItem();
        wheels[2].setAdapter(new NumericWheelAdapter(1, c.getActualMaximum(Calendar.DAY_OF_MONTH)));
        wheels[2].setCurrentItem(day);
    }

    private int value(int field) {
        return (Integer) wheels[field].getAdapter().getItem(wheels[field].getCurrentItem());
    }

    /** Puts the wheels at this date (now when null). */
    public void setDate(Calendar date) {
        Calendar c = date == null ? Calendar.getInstance() : date;
        wheels[0].setCurrentItem(c.get(Calendar.YEAR) - startYear);
        wheels[1].setCurrentItem(c.get(Calendar.MONTH));
        updateDays();
        wheels[2].setCurrentItem(c.get(Calendar.DAY_OF_MONTH) - 1);
        wheels[3].setCurrentItem(c.get(Calendar.HOUR_OF_DAY));
        wheels[4].setCurrentItem(c.get(Calendar.MINUTE));
        wheels[5].setCurrentItem(c.get(Calendar.SECOND));
    }

    /** The date the wheels show. */
    public Date getTime() {
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(value(0), value(1) - 1, value(2), value(3), value(4), value(5));
        return c.getTime();
    }

    @Override
    public void returnData() {
        if (options.timeSelectListener != null) options.timeSelectListener.onTimeSelect(getTime(), clickView);
    }
}
