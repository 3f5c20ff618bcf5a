/*
 * Inflates the manual device layout and registers the hosting activity with the shared
 * ManagerActivity; newInstance builds the fragment with a single "text" string argument.
 */
package com.garlario.tools.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.garlario.tools.R
import com.garlario.tools.utils.ManagerActivity

class ManuaFragment : Fragment() {
    companion object {
        @JvmStatic
        fun newInstance(text:String):ManuaFragment {
            val args = Bundle()
            // The string is stored under the "text" key, and the fragment instance carries it as
            // its arguments Bundle.
            args.putString("text", text)
            val messageFragment = ManuaFragment()
            messageFragment.arguments = args
            return messageFragment
        }
    }
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view:View = inflater.inflate(R.layout.fragment_manua_devices, container, false)
        // Runs on each view creation and passes the activity as it stands, which is nullable while
        // the fragment is not attached.
        ManagerActivity.instance.addActivity(this.activity)
        return view
    }

}
