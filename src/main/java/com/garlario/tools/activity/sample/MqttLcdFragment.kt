/*
 * Shows a grid of nine tappable tiles, three rows by three, that send MQTT broadcasts through the
 * host MqttActivity. onCreateView inflates the layout and registers the host activity with
 * ManagerActivity, then onViewCreated resolves activity2 and wires one click listener per tile.
 * Each tap calls reset for the tile's row, highlights the tapped tile and starts a background
 * thread that calls sendMultiBroadcast. Within a row the tiles share the second argument, and the
 * first argument depends on the tile's column.
 */
package com.garlario.tools.activity.sample

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.fragment.app.Fragment
import com.garlario.tools.R
import com.garlario.tools.utils.ManagerActivity

/**
 *
 * mqtt 消息推送
 *
 */
class MqttLcdFragment : Fragment() {

    /**
     * newInstance sets this. The arguments Bundle carries nothing, so a fragment built any other
     * way takes it from its host activity in onViewCreated when that host is an MqttActivity.
     */
    var activity2: MqttActivity? = null

    companion object {
        @JvmStatic
        fun newInstance(activity1: MqttActivity) :MqttLcdFragment{
            val args = Bundle()
            val fragment = MqttLcdFragment()
            fragment.activity2 = activity1
            fragment.arguments = args
            return fragment
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        val view = inflater.inflate(R.layout.activity_mqttlcd, container, false)
        // Runs each time the view is created, so a fragment whose view is rebuilt calls
        // addActivity again with the same host activity.
        ManagerActivity.instance.addActivity(activity)
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        super.onViewCreated(view, savedInstanceState)
        // Keeps a reference already set by newInstance. If the host is not an MqttActivity, the
        // safe cast leaves activity2 null.
        if (activity2 == null) activity2 = activity as? MqttActivity

        // Tile ids follow rel_index<row><column>. For example, tapping rel_index21 calls reset(2),
        // which clears rel_index20 to rel_index22, then highlights rel_index21 and sends ("4982",
        // "5M52429000281108", "a").
        val relIndex12 = requireView().findViewById<RelativeLayout>(R.id.rel_index12)
        relIndex12.setOnClickListener {
            reset(1)
            relIndex12.setBackgroundResource(R.drawable.shape_blue_5dp)
            // A new thread is started on every tap so the send does not run on the UI thread.
            // Quick repeated taps start several threads, and nothing orders their sends.
            Thread{ activity2!!.sendMultiBroadcast("4972", "5M52426008185422", "a") }.start()
        }

        val relIndex11 = requireView().findViewById<RelativeLayout>(R.id.rel_index11)
        relIndex11.setOnClickListener {
            reset(1)
            relIndex11.setBackgroundResource(R.drawable.shape_blue_5dp)
            Thread{ activity2!!.sendMultiBroadcast("4982", "5M52426008185422", "a") }.start()
        }

        val relIndex10 = requireView().findViewById<RelativeLayout>(R.id.rel_index10)
        relIndex10.setOnClickListener {
            reset(1)
            relIndex10.setBackgroundResource(R.drawable.shape_blue_5dp)
            Thread{ activity2!!.sendMultiBroadcast("4974", "5M52426008185422", "a") }.start()
        }

        val relIndex22 = requireView().findViewById<RelativeLayout>(R.id.rel_index22)
        relIndex22.setOnClickListener {
            reset(2)
            relIndex22.setBackgroundResource(R.drawable.shape_blue_5dp)
            Thread{ activity2!!.sendMultiBroadcast("4972", "5M52429000281108", "a") }.start()
        }

        val relIndex21 = requireView().findViewById<RelativeLayout>(R.id.rel_index21)
        relIndex21.setOnClickListener {
            reset(2)
            relIndex21.setBackgroundResource(R.drawable.shape_blue_5dp)
            Thread{activity2!!.sendMultiBroadcast("4982","5M52429000281108","a")}.start()
        }

        val relIndex20 = requireView().findViewById<RelativeLayout>(R.id.rel_index20)
        relIndex20.setOnClickListener {
            reset(2)
            relIndex20.setBackgroundResource(R.drawable.shape_blue_5dp)
            Thread{activity2!!.sendMultiBroadcast("4974","5M52429000281108","a")}.start()
        }

        val relIndex32 = requireView().findViewById<RelativeLayout>(R.id.rel_index32)
        relIndex32.setOnClickListener {
            reset(3)
            relIndex32.setBackgroundResource(R.drawable.shape_blue_5dp)
            Thread{activity2!!.sendMultiBroadcast("4972","5M52426007734172","a")}.start()
        }

        val relIndex31 = requireView().findViewById<RelativeLayout>(R.id.rel_index31)
        relIndex31.setOnClickListener {
            reset(3)
            relIndex31.setBackgroundResource(R.drawable.shape_blue_5dp)
            Thread{activity2!!.sendMultiBroadcast("4982","5M52426007734172","a")}.start()
        }

        val relIndex30 = requireView().findViewById<RelativeLayout>(R.id.rel_index30)
        relIndex30.setOnClickListener {
            reset(3)
            relIndex30.setBackgroundResource(R.drawable.shape_blue_5dp)
            Thread{activity2!!.sendMultiBroadcast("4974","5M52426007734172","a")}.start()
        }
    }

    /**
     * Gives the three tiles of one row the transition00 background, so after the caller highlights
     * a tile it is the only highlighted tile in its row. Other rows keep their state. An index
     * other than 1, 2 or 3 changes nothing. Each call looks the tiles up again with findViewById
     * instead of keeping references.
     */
    fun reset(index: Int){
        if(index == 1){
            requireView().findViewById<RelativeLayout>(R.id.rel_index10).setBackgroundResource(R.drawable.transition00)
            requireView().findViewById<RelativeLayout>(R.id.rel_index11).setBackgroundResource(R.drawable.transition00)
            requireView().findViewById<RelativeLayout>(R.id.rel_index12).setBackgroundResource(R.drawable.transition00)
        }
        else if(index == 2){
            requireView().findViewById<RelativeLayout>(R.id.rel_index20).setBackgroundResource(R.drawable.transition00)
            requireView().findViewById<RelativeLayout>(R.id.rel_index21).setBackgroundResource(R.drawable.transition00)
            requireView().findViewById<RelativeLayout>(R.id.rel_index22).setBackgroundResource(R.drawable.transition00)
        }
        else if(index == 3){
            requireView().findViewById<RelativeLayout>(R.id.rel_index30).setBackgroundResource(R.drawable.transition00)
            requireView().findViewById<RelativeLayout>(R.id.rel_index31).setBackgroundResource(R.drawable.transition00)
            requireView().findViewById<RelativeLayout>(R.id.rel_index32).setBackgroundResource(R.drawable.transition00)
        }
    }

}
