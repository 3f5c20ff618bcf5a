/*
 * Toggles the store picker popup that hangs under the title. A click while the popup is showing
 * only closes it. Otherwise a new popup is built from activity.storePageList. Picking a store
 * saves its fields as user params, marks only that store as checked, puts its name in the title
 * and asks the activity to reload terminals.
 */
package com.garlario.tools.activity.screen

import android.view.View
import android.widget.TextView
import com.garlario.tools.R
import com.garlario.tools.utils.Common
import com.garlario.tools.view.TopMiddlePopup
import com.chad.library.adapter.base.BaseQuickAdapter

internal class TerminalPopupClickListener(private val activity: TerminalScreenActivity):View.OnClickListener{
    override fun onClick(v: View?) {
        if (activity.topMiddlePopup != null && activity.topMiddlePopup!!.isShowing) {
            activity.topMiddlePopup!!.dismiss()
            return
        }
        // With an empty store list the click does nothing.
        if (activity.storePageList.size > 0) {
            activity.topMiddlePopup = TopMiddlePopup(activity, BaseQuickAdapter.OnItemClickListener { baseQuickAdapter, view, i ->


                        Common.setUserParam(activity,"departmentId",activity.storePageList[i].id.toString())
                        Common.setUserParam(activity,"departmentName",activity.storePageList[i].name)
                        Common.setUserParam(activity,"hkGroupId",activity.storePageList[i].hkGroupId)
                        Common.setUserParam(activity,"projectId",activity.storePageList[i].homeId)
                        Common.setUserParam(activity,"lightingType",activity.storePageList[i].lightingType)
                        for (i in activity.storePageList.indices) {
                            activity.storePageList[i].checkFlag = false
                        }
                        activity.storePageList[i].checkFlag = true
                        val title_centre: TextView = activity.findViewById(R.id.title_centre)
                        title_centre.text = activity.storePageList[i].name
                        activity.getTerminalList()

                        // The popup is closed only after the reload has been requested.
                        activity.topMiddlePopup!!.dismiss()

                    },
                    activity.storePageList
            )
            activity.topMiddlePopup!!.show(activity.findViewById<TextView>(R.id.title_centre))
        }

    }


}
