/*
 * Copies the three positions chosen in the options picker into Ref holders, so code holding the
 * same refs can read the choice after the picker callback returns.
 */
package com.garlario.tools.activity.areamanagement

import android.view.View
import com.garlario.tools.bean.nameCodeStr
import com.bigkoo.pickerview.listener.OnOptionsSelectListener
import kotlin.jvm.internal.Ref

class AddNewDateOptionsSelectListener(
    val str1ds: Ref.ObjectRef<nameCodeStr>, val data1: ArrayList<nameCodeStr>,
    val str2ds: Ref.ObjectRef<nameCodeStr>, val data2: ArrayList<nameCodeStr>,
    val str3ds: Ref.ObjectRef<nameCodeStr>, val data3: ArrayList<nameCodeStr>
) : OnOptionsSelectListener {
    override fun onOptionsSelect(options1: Int, option2: Int, options3: Int, v: View?) {
        //返回的分别是三个级别的选中位置
        str1ds.element = data1.get(options1)
        // Each index is looked up in its own list, and an index outside that list throws
        // IndexOutOfBoundsException.
        str2ds.element = data2.get(option2)
        str3ds.element = data3.get(options3)
    }
}
