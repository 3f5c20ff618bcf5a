/*
 * Rebuilds a fragment's filtered lists each time a search field's text changes, so the matching
 * adapter shows only matching items. The constructor's text chooses the list pair: datas11 is
 * copied through filters into datas1 for adapter1, and datas22 into datas2 for adapter2. The
 * datas1 path also applies the fragment's isonline/deviceStatus and istype filters before matching
 * deviceName. Each rebuild clears the target list, refills it, calls noData, then notifies the
 * adapter.
 */
package com.garlario.tools.fragment

import android.text.Editable
import android.text.TextWatcher

import com.garlario.tools.bean.group

/**
 * text is fixed for the watcher's lifetime; null or any value other than the two literals makes
 * afterTextChanged do nothing.
 */
class SearchTextWatcher(private val fragment: ExecutionTaskFragment, private val text: String?) : TextWatcher {

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

    }

    /**
     * Only this callback does work, so filtering runs once per edit after the Editable is updated.
     */
    override fun afterTextChanged(s: Editable?) {
        when (text) {
            "设备" -> {

                // A null Editable turns into the string "null" here, so it takes the search path
                // rather than the reset path.
                if (s.toString() == "") {
                    fragment.datas1.clear()
                    // A nonzero isonline turns on the status filter, keeping items whose
                    // deviceStatus equals the fragment's deviceStatus; zero skips it.
                    if (fragment.isonline != 0) {
                        // istype 2L means no type filter; any other value must match exactly, e.g.
                        // istype 5 keeps only items with deviceTypeValue 5.
                        if (fragment.istype != 2L) {
                            fragment.datas1.addAll(fragment.datas11.asSequence()
                                    .filter { it.deviceStatus == fragment.deviceStatus }
                                    .filter { it.deviceTypeValue == fragment.istype })
                        } else {
                            fragment.datas1.addAll(fragment.datas11.asSequence()
                                    .filter { it.deviceStatus == fragment.deviceStatus })
                        }
                    } else {
                        if (fragment.istype != 2L) {
                            fragment.datas1.addAll(fragment.datas11.asSequence()
                                    .filter { it.deviceTypeValue == fragment.istype })
                        } else {
                            fragment.datas1.addAll(fragment.datas11)
                        }
                    }
                    fragment.noData()
                    fragment.adapter1.notifyDataSetChanged()
                } else {
                    fragment.datas1.clear()
                    // Same four filter combinations as the reset path, plus a case-sensitive
                    // substring match on deviceName.
                    if (fragment.isonline != 0) {
                        if (fragment.istype != 2L) {
                            // Sequence filters run in order per element, so deviceName is read
                            // only for items that passed the status filter.
                            fragment.datas1.addAll(fragment.datas11.asSequence()
                                    .filter { it.deviceStatus == fragment.deviceStatus }
                                    .filter { it.deviceName!!.contains(s.toString()) }
                                    .filter { it.deviceTypeValue == fragment.istype })
                        } else {
                            fragment.datas1.addAll(fragment.datas11.asSequence()
                                    .filter { it.deviceStatus == fragment.deviceStatus }
                                    .filter { it.deviceName!!.contains(s.toString()) })
                        }
                    } else {
                        if (fragment.istype != 2L) {
                            fragment.datas1.addAll(fragment.datas11.asSequence()
                                    .filter { it.deviceTypeValue == fragment.istype }
                                    .filter { it.deviceName!!.contains(s.toString()) })
                        } else {
                            fragment.datas1.addAll(fragment.datas11.asSequence()
                                    .filter { it.deviceName!!.contains(s.toString()) })

                        }
                    }
                    fragment.noData()
                    fragment.adapter1.notifyDataSetChanged()
                }
            }
            "群组" -> {
                if (s.toString() == "") {
                    // run makes datas2 the receiver, so clear and addAll both act on it.
                    fragment.datas2.run {
                        clear()
                        addAll(fragment.datas22)
                    }
                    fragment.noData()
                    fragment.adapter2.notifyDataSetChanged()
                } else {
                    // Matches are gathered in a separate list first, so datas2 is cleared and
                    // refilled only after the loop finishes.
                    val list2 = ArrayList<group>()
                    for (element in fragment.datas22) {
                        // Throws if an element has a null name.
                        if (element.name!!.contains(s.toString())) {
                            list2.add(element)
                        }
                    }
                    fragment.datas2.run {
                        clear()
                        addAll(list2)
                    }
                    fragment.noData()
                    fragment.adapter2.notifyDataSetChanged()
                }

            }
        }

    }
}
