/* Stand-in for Android-PickerView's OptionsPickerView (not served): up to three option wheels, linked or not, whose chosen positions go to the OnOptionsSelectListener. */
package com.bigkoo.pickerview.view;

import android.view.View;
import android.widget.LinearLayout;

import com.bigkoo.pickerview.adapter.ArrayWheelAdapter;
import com.bigkoo.pickerview.configure.PickerOptions;
import com.contrarywind.view.WheelView;

import java.util.List;

/**
 * Puts three option wheels in one row and turns cyclic scrolling off on each; setPicker links the
 * second and third wheels' lists to the choices before them, setNPicker fills them independently,
 * and returnData sends the three current positions to the select listener.
 */
public class OptionsPickerView<T> extends BasePickerView {
    private final WheelView[] wheels = new WheelView[3];
    private List<? extends List<? extends T>> linked2;
    private List<? extends List<? extends List<? extends T>>> linked3;

    public OptionsPickerView(PickerOptions options) {
        super(options);
        LinearLayout row = new LinearLayout(options.context);
        initContent(row);
        for (int i = 0; i < 3; i++) {
            wheels[i] = wheel("options" + (i + 1), row);
            // Cyclic is always off in this stub, unlike the library, where the builder's setCyclic
            // choices reach these wheels.
            wheels[i].setCyclic(false);
        }
        afterContent();
    }

    private void fill(WheelView wheel, List<? extends T> items) {
        if (items == null) {
            wheel.setAdapter(new ArrayWheelAdapter<>(java.util.Collections.emptyList()));
            wheel.setVisibility(View.GONE);
        } else {
            wheel.setAdapter(new ArrayWheelAdapter<>(items));
            wheel.setVisibility(View.VISIBLE);
        }
        wheel.setCurrentItem(0);
    }

    private static <E> E at(List<? extends E> list, int index) {
        return list != null && index >= 0 && index < list.size() ? list.get(index) : null;
    }

    /** Linked wheels: the second shows options2Items[first], the third options3Items[first][second]. */
    public void setPicker(List<? extends T> options1Items, List<? extends List<? extends T>> options2Items,
                          List<? extends List<? extends List<? extends T>>> options3Items) {
        linked2 = options2Items;
        linked3 = options3Items;
        fill(wheels[0], options1Items);
        refillLinked(1);
        wheels[0].setOnItemSelectedListener(index -> refillLinked(1));
        wheels[1].setOnItemSelectedListener(index -> refillLinked(2));
        wheels[2].setOnItemSelectedListener(null);
    }

    private void refillLinked(int from) {
        int first = wheels[0].getCurrentItem();
        if (from <= 1) fill(wheels[1], at(linked2, first));
        fill(wheels[2], at(at(linked3, first), wheels[1].getCurrentItem()));
        if (linked2 == null) wheels[1].setVisibility(View.GONE);
        if (linked3 == null) wheels[2].setVisibility(View.GONE);
    }

    /** Independent wheels. */
    public void setNPicker(List<? extends T> options1Items, List<? extends T> options2Items, List<? extends T> options3Items) {
        linked2 = null;
        linked3 = null;
        fill(wheels[0], options1Items);
        fill(wheels[1], options2Items);
        fill(wheels[2], options3Items);
        for (WheelView wheel : wheels) wheel.setOnItemSelectedListener(null);
    }

    public void setSelectOptions(int option1, int option2, int option3) {
        wheels[0].setCurrentItem(option1);
        if (linked2 != null) refillLinked(1);
        wheels[1].setCurrentItem(option2);
        if (linked3 != null) refillLinked(2);
        wheels[2].setCurrentItem(option3);
    }

    @Override
    public void returnData() {
        if (options.optionsSelectListener != null) {
            options.optionsSelectListener.onOptionsSelect(wheels[0].getCurrentItem(), wheels[1].getCurrentItem(),
                    wheels[2].getCurrentItem(), clickView);
        }
    }
}
