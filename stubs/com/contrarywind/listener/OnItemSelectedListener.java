/* Stand-in for Android-PickerView's wheel OnItemSelectedListener (not served). */
package com.contrarywind.listener;

public interface OnItemSelectedListener {
    void onItemSelected(int index);
}
