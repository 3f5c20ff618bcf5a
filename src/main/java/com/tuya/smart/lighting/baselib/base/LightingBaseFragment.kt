/*
 * Provides a base fragment that inflates the subclass layout and, once the view exists, runs
 * initView, initData, initEvent and then viewStatusObserve. Subclasses pass NetworkStatus values
 * to setViewStatusObserve to drive a full-page loading view, with a toast on failure. Input length
 * checks share one inclusive rule in the dialog and in checkInput. The delete prompt calls the
 * doDelete hook on confirm.
 */
package com.tuya.smart.lighting.baselib.base

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.tuya.smart.lighting.baselib.R
import com.tuya.smart.lighting.baselib.bean.NetworkStatus
import com.tuya.smart.uispecs.component.ProgressUtils
import com.tuya.smart.uispecs.component.dialog.BooleanConfirmAndCancelListener
import com.tuya.smart.uispecs.component.uitl.LightingDialogUtils
import com.tuya.smart.uispecs.component.util.FamilyDialogUtils
import com.syteno.stencil.base.fragment.BaseFragment

abstract class LightingBaseFragment: BaseFragment()  {

    override fun getPageName(): String {
        return javaClass.simpleName
    }

    /**
     * Fragment.getString needs an attached fragment, so the first read of this lazy value must
     * happen while attached; later reads reuse the cached string.
     */
    val tintString : String by lazy {
        getString(R.string.cl_text_input_range)
    }

    abstract fun getLayoutId(): Int

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment framework adds the returned view to the
        // container itself.
        return inflater.inflate(getLayoutId(), container, false)
    }

    /**
     * Unlike the activity, status observation starts last, after views, data and events are set
     * up.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        initData()
        initEvent()
        viewStatusObserve()
    }

    protected open fun viewStatusObserve() {

    }

    /**
     * Unlike the activity version, the loading view is shown with the caller's context rather than
     * this component.
     */
    fun setViewStatusObserve(networkStatus: NetworkStatus, context: Context) {
        when (networkStatus) {
            NetworkStatus.LOADING -> {
                ProgressUtils.showLoadingViewFullPage(context)
            }
            NetworkStatus.SUCCESS -> {
                ProgressUtils.hideLoadingViewFullPage()
            }
            NetworkStatus.FAIL -> {
                ProgressUtils.hideLoadingViewFullPage()
                showToast(networkStatus.msg)
            }
        }
    }


    protected open fun initView() {

    }

    protected open fun initData() {

    }

    protected open fun initEvent() {

    }


    /**
     * Uses requireContext, so it throws if the fragment is not attached. With min 2 and max 10,
     * input "a" is refused and the dialog listener returns false.
     */
    protected fun showInputDialog(title: String, editText: String, max : Int? = 50, min : Int? = 0, confirmAction:(text:String) -> Unit){
        LightingDialogUtils.showInputNotEmptyDialog(
            requireContext(),
            title,
            "",
            "",
            editText,
            object : FamilyDialogUtils.SaveListener {
                override fun onConfirm(s: String): Boolean {
                    // Elvis binds before the comparison, so null bounds become 0 and 50 and both
                    // ends are inclusive.
                    if (s.length < min ?: 0 || s.length > max ?: 50) {
                        showToast(String.format(tintString, min, max))
                        return false
                    }
                    confirmAction.invoke(s)
                    return true
                }

                override fun onCancel() {

                }

            })
    }

    /**
     * Validates without a dialog: the toast on failure, or action with the unchanged input on
     * success.
     */
    protected fun checkInput(input: String, max : Int? = 50, min : Int? = 0, action: (text: String) -> Unit){
        if(input.length < min ?: 0 || input.length > max ?: 50){
            showToast(String.format(tintString, min, max))
        }else{
            action.invoke(input)
        }
    }

    /**
     * The title comes from resId, and the body, confirm and cancel labels come from fixed
     * resources.
     */
    fun showDeleteTip(resId: Int){
        FamilyDialogUtils.showConfirmAndCancelDialog(requireContext(), getString(resId), getString(R.string.cl_area_delete_alert_tip), getString(R.string.ty_alert_confirm), getString(R.string.cancel), false, object : BooleanConfirmAndCancelListener {

            // Returns true after running doDelete; the cancel callback below returns true without
            // doing anything else.
            override fun onConfirm(data: Any?): Boolean {
                doDelete()
                return true
            }

            override fun onCancel(data: Any?): Boolean {
                return true
            }
        })
    }

    protected open fun doDelete(){

    }
}
