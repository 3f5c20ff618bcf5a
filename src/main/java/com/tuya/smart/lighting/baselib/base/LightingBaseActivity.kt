/*
 * Provides a base activity whose onCreate inflates the subclass layout and then runs the
 * overridable hooks in a fixed order: status observation, toolbar, views, data, events. Subclasses
 * feed NetworkStatus values into setViewStatusObserve, which toggles a full-page loading view and
 * shows a toast on failure. Text input is length-checked by one shared rule in both the dialog and
 * checkInput, and the delete confirmation calls the doDelete hook.
 */
package com.tuya.smart.lighting.baselib.base

import android.content.Context
import android.os.Bundle
import androidx.core.content.ContextCompat
import com.tuya.sdk.home.cache.TuyaHomeCache
import com.tuya.smart.lighting.baselib.R
import com.tuya.smart.lighting.baselib.bean.NetworkStatus
import com.tuya.smart.uispecs.component.ProgressUtils
import com.tuya.smart.uispecs.component.uitl.LightingDialogUtils
import com.tuya.smart.uispecs.component.util.FamilyDialogUtils
import com.syteno.stencil.base.activity.BaseActivity

abstract class LightingBaseActivity:BaseActivity() {

    abstract fun getLayoutId(): Int

    /**
     * Read lazily on first access; it is 0 when the extra is absent, and null only if the activity
     * has no intent.
     */
    val mCurrentProjectId: Long? by lazy { intent?.getLongExtra("project_id", 0L) }

    /**
     * Format pattern for the range message; it receives min then max in that order.
     */
    val tintString : String by lazy {
        getString(R.string.cl_text_input_range)
    }

    override fun getPageName(): String {
        return javaClass.simpleName
    }

    /**
     * The content view is set before any hook, so views exist when initToolBar and initView look
     * them up.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(getLayoutId())
        viewStatusObserve()
        initToolBar()
        initView()
        initData()
        initEvent()
    }

    protected open fun viewStatusObserve() {

    }

    /**
     * LOADING shows the full-page loading view; SUCCESS and FAIL both hide it, and FAIL also
     * toasts the status message.
     */
    fun setViewStatusObserve(networkStatus: NetworkStatus, context: Context) {
        when (networkStatus) {
            NetworkStatus.LOADING -> {
                ProgressUtils.showLoadingViewFullPage(this@LightingBaseActivity)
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
     * mToolBar is reached through safe calls, so without a toolbar no icon or back listener is
     * set.
     */
    protected open fun initToolBar() {
        super.initToolbar()
        mToolBar?.navigationIcon = ContextCompat.getDrawable(
            this,
            R.drawable.lighting_ic_arrow_back
        )
        mToolBar?.setNavigationOnClickListener { onBackPressed() }
    }

    /**
     * Falls back to 0 when there is no project id, no cached home for it, or no project type.
     */
    protected fun getProjectType() = mCurrentProjectId?.let { TuyaHomeCache.getInstance().getHome(it)?.projectType }
            ?: 0

    /**
     * A null bound falls back to its default. The listener returns false for rejected text and
     * true only after confirmAction has run.
     */
    protected fun showInputDialog(title: String, editText: String, max : Int? = 50, min : Int? = 0, confirmAction:(text:String) -> Unit){
        LightingDialogUtils.showInputNotEmptyDialog(
            this,
            title,
            "",
            "",
            editText,
            object : FamilyDialogUtils.SaveListener {
                override fun onConfirm(s: String): Boolean {
                    // Elvis binds tighter than the comparison, so both bounds are inclusive: with
                    // the defaults, 50 characters pass and 51 fail.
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
     * Applies the same inclusive length rule without a dialog and runs action only when the input
     * fits.
     */
    protected fun checkInput(input: String, max : Int? = 50, min : Int? = 0, action: (text: String) -> Unit){
        if(input.length < min ?: 0 || input.length > max ?: 50){
            showToast(String.format(tintString, min, max))
        }else{
            action.invoke(input)
        }
    }

    /**
     * Cancelling does nothing; only the confirm button triggers doDelete.
     */
    fun showDeleteTip(resId: Int){
        FamilyDialogUtils.showConfirmAndCancelDialog(
            this@LightingBaseActivity, getString(resId), "",
            object : FamilyDialogUtils.ConfirmAndCancelListener {
                override fun onConfirmClick() {
                    doDelete()
                }

                override fun onCancelClick() {}
            })
    }

    protected open fun doDelete(){

    }


}
