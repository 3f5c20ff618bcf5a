/*
 * Shows a list of LedBean entries in a RecyclerView and lets the user delete an entry, open it for
 * editing or add new ones. A host EdtUniverseActivity hands over both the list and itself through
 * setData. onViewCreated then builds the adapter over that same list object. Every delete, whether
 * done by the user or after a failed detail request, removes the row here and calls the host's
 * removelight with the same index, so the host's list stays in step. Editing first fetches the
 * entry's schedule detail by ruleId, then opens AddExecutionActivity with it.
 */
package com.garlario.tools.activity.universe

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.garlario.tools.R
import com.garlario.tools.activity.areamanagement.AddExecutionActivity
import com.garlario.tools.adapter.SpaceItemDecorationNew
import com.garlario.tools.adapter.UniLightCAdapter
import com.garlario.tools.bean.ServerResponse
import com.garlario.tools.bean.UniData
import com.garlario.tools.bean.scheduleItem
import com.garlario.tools.callback.JsonCallback
import com.garlario.tools.utils.ManagerActivity
import com.garlario.tools.utils.PhoneInfoUtils
import com.lzy.okgo.OkGo
import com.lzy.okgo.model.Response

class LightFragment : Fragment() {

    companion object {
        /**
         * The arguments bundle is always empty; the list and the host arrive only through setData.
         */
        @JvmStatic
        fun newInstance() =
            LightFragment().apply {
                arguments = Bundle().apply {

                }
            }
    }

    /**
     * Stays null until setData runs, and both delete paths dereference it with !!, so setData must
     * run before the user can delete.
     */
    var edtActivity: EdtUniverseActivity ?= null

    lateinit var adapter: UniLightCAdapter

    /**
     * The adapter keeps this same list object, so rows are changed by editing the list in place
     * and then notifying the adapter.
     */
    val data: MutableList<UniData.LedBean> = ArrayList()

    /**
     * The adapter is notified once onViewCreated has built it. The list is refilled in place, so it
     * stays the same object the adapter is built with.
     */
    fun setData(datas : List<UniData.LedBean>, activity1 : EdtUniverseActivity) {
        data.clear()
        data.addAll(datas)
        edtActivity = activity1
        if (::adapter.isInitialized) adapter.notifyDataSetChanged()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        val view = inflater.inflate(R.layout.fragment_light, container, false)
        // Registers whatever host setData has stored by now, which is null if setData has not run
        // yet.
        ManagerActivity.instance.addActivity(edtActivity)
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        requireView().findViewById<RecyclerView>(R.id.recyclerView).layoutManager = LinearLayoutManager(context)
        requireView().findViewById<RecyclerView>(R.id.recyclerView).addItemDecoration(SpaceItemDecorationNew(20))
        // Built over data, so any changes setData made before this point are already shown without
        // a notify.
        adapter = UniLightCAdapter(data)
        requireView().findViewById<RecyclerView>(R.id.recyclerView).adapter = adapter
        adapter.setOnItemChildClickListener { adapter, view, position ->
            when(view.id){
                R.id.iv_delete ->{
                    // The same position goes to removelight, so both lists lose the same index;
                    // deleting row 2 of 5 leaves 4 rows in each.
                    data.removeAt(position)
                    this.adapter.notifyDataSetChanged()
                    edtActivity!!.removelight(position)
                }
                R.id.iv_edit ->{
                    // Captured so the error callback can still find this entry after other rows
                    // have shifted during the request.
                    val item = data[position]
                    OkGo.get<ServerResponse<scheduleItem?>?>("https://www.server.example/api/lighting/schedule/getYjListDetail?id=" + data.get(position).ruleId)
                        .tag(this@LightFragment)
                        .execute(object : JsonCallback<ServerResponse<scheduleItem?>?>() {
                            override fun onSuccess(response: Response<ServerResponse<scheduleItem?>?>) {
                                // If returnSuccess is false, nothing is shown and the editor is
                                // not opened.
                                if (response.body().returnSuccess) {
                                    val data = response.body().data
                                    val intent = Intent(this@LightFragment.edtActivity, AddExecutionActivity::class.java)
                                    intent.putExtra("data", data)
                                    startActivity(intent)
                                }
                            }

                            // A request error with a server reply is handled as a deleted entry and
                            // removed from both lists as iv_delete does; network failures keep it.
                            override fun onError(response: Response<ServerResponse<scheduleItem?>?>) {
                                if (response.rawResponse == null) return
                                PhoneInfoUtils.showToast("该一键执行已被删除", false)
                                // Matches by identity, not equality, so an equal but different
                                // entry is never removed. If the row was deleted meanwhile, index
                                // is -1 and nothing more happens. For example, if row 0 is deleted
                                // while the request is pending, an item fetched from row 3 is
                                // found and removed at index 2.
                                val index = data.indexOfFirst { it === item }
                                if (index < 0) return
                                data.removeAt(index)
                                this@LightFragment.adapter.notifyDataSetChanged()
                                edtActivity!!.removelight(index)
                            }
                        })
                }
            }
        }
        requireView().findViewById<ImageView>(R.id.iv_add).setOnClickListener {
            // The host activity is the Intent's context, so setData must have run first.
            startActivity(Intent(edtActivity, OneKeyCActivity::class.java))
        }
    }


}
