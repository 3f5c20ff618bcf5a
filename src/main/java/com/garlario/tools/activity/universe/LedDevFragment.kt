/*
 * Shows the LED entries handed in by EdtUniverseActivity and lets the user delete one, edit one or
 * add more. setData must be called before the fragment is shown, because the host activity it
 * stores is dereferenced with !! in the click handlers and in onResume. Deleting and editing
 * report the row index back to the host, and adding opens LedCActivity.
 */
package com.garlario.tools.activity.universe

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.garlario.tools.R
import com.garlario.tools.adapter.SpaceItemDecorationNew
import com.garlario.tools.adapter.UniLedAdapter
import com.garlario.tools.bean.UniData
import com.garlario.tools.bean.terminal1
import com.garlario.tools.utils.ManagerActivity

class LedDevFragment : Fragment() {
    lateinit var adapter: UniLedAdapter
    val data: MutableList<UniData.LedBean> = ArrayList()
    var activity: EdtUniverseActivity? = null
    /**
     * Copies the items into data, which the adapter also holds, so a call made before
     * onViewCreated is picked up when the adapter is built there.
     */
    fun setData(datas: List<UniData.LedBean>, edtActivity: EdtUniverseActivity) {
        data.clear()
        data.addAll(datas)
        activity = edtActivity
        if (isAdded) adapter.notifyDataSetChanged()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.fragment_light, container, false)
        ManagerActivity.instance.addActivity(activity)
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        this.view!!.findViewById<RecyclerView>(R.id.recyclerView).layoutManager = LinearLayoutManager(context)
        this.view!!.findViewById<RecyclerView>(R.id.recyclerView).addItemDecoration(SpaceItemDecorationNew(20))
        this.view!!.findViewById<TextView>(R.id.task).text = "添加设备:"
        adapter = UniLedAdapter(data)
        this.view!!.findViewById<RecyclerView>(R.id.recyclerView).adapter = adapter
        adapter.setOnItemChildClickListener { adapter, view, position ->
            when (view.id) {
                R.id.iv_delete -> {
                    // The local row is removed first, then removeled gets the index it had. This
                    // list and the host's list must therefore stay in the same order.
                    data.removeAt(position)
                    this.adapter.notifyDataSetChanged()
                    activity!!.removeled(position)
                }
                R.id.iv_edit -> {
                    val ledlist = ArrayList<terminal1>()
                    // Wraps the entry as a one-item terminal1 list with productType 7 and
                    // checkFlag false, the same shape LedCActivity sends on save. The host is told
                    // which index is being edited before the screen opens.
                    ledlist.add(terminal1(data[position].id, 7, data[position].name, data[position].ruleId, false))
                    activity!!.setisEdt(true, position)
                    startActivity(Intent(activity, ExecutionFunctionActivity1111::class.java)
                            .putParcelableArrayListExtra("ledlist", ledlist)
                            .putExtra("type", 1))
                }
            }
        }
        this.view!!.findViewById<ImageView>(R.id.iv_add).setOnClickListener { v: View? ->
            startActivity(Intent(activity, LedCActivity::class.java))
        }
    }

    override fun onResume() {
        // Runs on first show and again on returning from the edit screen, clearing the edit mark
        // set in the iv_edit handler.
        super.onResume()
        activity!!.setisEdt(false, 0)
    }

    companion object {
        @JvmStatic
        fun newInstance(): LedDevFragment {
            // The arguments are an empty Bundle, and the entries arrive later through setData.
            val args = Bundle()
            val fragment = LedDevFragment()
            fragment.arguments = args
            return fragment
        }
    }
}
