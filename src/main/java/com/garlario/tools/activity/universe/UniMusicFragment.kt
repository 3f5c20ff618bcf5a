/*
 * Shows the LedBean entries that EdtUniverseActivity passes in through setData and forwards user
 * actions back to that activity. setData copies the items into data and stores the activity in
 * activity2. onCreateView and every click handler read activity2, so setData should run before
 * they do. Deleting a row removes it locally and then calls removemusci with the same position.
 * Editing calls setisEdt with the position and opens ExecutionFunctionActivity1111 with a one-item
 * list, and the add button opens MusiCActivity.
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
import com.garlario.tools.adapter.UniMusicAdapter
import com.garlario.tools.bean.UniData
import com.garlario.tools.bean.getDeviceList1
import com.garlario.tools.utils.ManagerActivity
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

class UniMusicFragment : Fragment() {
    lateinit var adapter: UniMusicAdapter
    val data: MutableList<UniData.LedBean> = ArrayList()

    /**
     * Replaces the contents in place so the adapter's list reference stays valid. Before the
     * fragment is added, no notify is sent, and onViewCreated later builds the adapter over the
     * already filled list.
     */
    fun setData(datas: List<UniData.LedBean>, activity1: EdtUniverseActivity) {
        data!!.clear()
        data!!.addAll(datas)
        activity2 = activity1
        if (isAdded) {
            adapter!!.notifyDataSetChanged()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view: View = inflater.inflate(R.layout.fragment_light, container, false)
        ManagerActivity.instance.addActivity(activity2)
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireView().findViewById<RecyclerView>(R.id.recyclerView).setLayoutManager(
            LinearLayoutManager(context)
        )
        requireView().findViewById<RecyclerView>(R.id.recyclerView)
            .addItemDecoration(SpaceItemDecorationNew(20))
        // The adapter wraps the same data instance that setData and the delete handler change.
        adapter = UniMusicAdapter(data)
        requireView().findViewById<TextView>(R.id.task).setText("添加设备:")
        requireView().findViewById<RecyclerView>(R.id.recyclerView).setAdapter(adapter)
        //设置 item 子 View 的点击事件
        adapter!!.setOnItemChildClickListener(object : BaseQuickAdapter.OnItemChildClickListener {
            override fun onItemChildClick(
                adapter: BaseQuickAdapter<Any, BaseViewHolder>,
                view: View,
                position: Int
            ) {
                if (view.id == R.id.iv_delete) {
                    // The index is used by the local removal and then passed to removemusci, so
                    // the activity's list is expected to be in the same order as data.
                    data.removeAt(position)
                    this@UniMusicFragment.adapter.notifyDataSetChanged()
                    activity2!!.removemusci(position)
                } else if (view.id == R.id.iv_edit) {
                    // The row's ruleId is converted to Int and wrapped with its name and a false
                    // flag in a one-element list, which is passed as the "musiclist" extra.
                    var list: ArrayList<getDeviceList1> = ArrayList()
                    list.add(
                        getDeviceList1(
                            data[position].ruleId.toInt(),
                            data[position].name,
                            false
                        )
                    )
                    // The activity is given the edited position before the editor starts, with
                    // extra "type" set to 2.
                    activity2!!.setisEdt(true, position)
                    startActivity(Intent(activity2, ExecutionFunctionActivity1111::class.java).putParcelableArrayListExtra("musiclist",
                        list
                    ).putExtra("type",2))
                } else if (view.id == R.id.iv_add) {
                }
            }
        })
        requireView().findViewById<ImageView>(R.id.iv_add).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                startActivity(Intent(activity2,MusiCActivity::class.java))
            }
        })
    }

    /**
     * The JVM accessor names for this property are getActivity_2 and setActivity, so Java callers
     * must use those names.
     */
    @get:JvmName("getActivity_2")
    @set:JvmName("setActivity")
    var activity2: EdtUniverseActivity? = null
    companion object {
        @JvmStatic
        fun newInstance(): UniMusicFragment {
            // The arguments Bundle is left empty because the items arrive through setData rather
            // than through arguments.
            val args = Bundle()

            val fragment = UniMusicFragment()
            fragment.arguments = args
            return fragment
        }
    }
}
