/*
 * Inflates the auto devices layout as a fragment, built through newInstance so its text travels in
 * the arguments Bundle, and registers the host activity with ManagerActivity whenever the view is
 * created.
 */
package com.garlario.tools.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.garlario.tools.R
import com.garlario.tools.utils.ManagerActivity
import kotlin.jvm.JvmStatic

class AutoFragment : Fragment() {

    companion object {
        @JvmStatic
        fun newInstance(text: String): AutoFragment {
            val args = Bundle()
            args.putString("text", text)
            val fragment = AutoFragment()
            fragment.setArguments(args)
            return fragment
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view: View = inflater.inflate(R.layout.fragment_auto_devices, container, false)
        // Runs on every view creation, so the same activity can be passed to addActivity more than
        // once.
        ManagerActivity.instance.addActivity(activity)
        return view
    }
}
