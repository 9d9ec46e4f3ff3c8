/*
 * Ready-made BaseDialog whose layout and view handler are supplied by the caller through chained
 * setters, starting from init.
 */
package com.tj.tjbase.customview.dialog

import android.os.Bundle
import android.view.View
import androidx.fragment.app.FragmentManager

/**
 * 通用对话框：布局和 ViewHandlerListener 由调用方设置
 */
class JDialog : BaseDialog<JDialog>() {

    private var mLayoutRes = 0
    private var mViewHandler: ViewHandlerListener? = null

    /**
     * The id also goes into the fragment arguments, which the framework restores, so layoutRes()
     * still finds it after recreation. Call this before show().
     */
    fun setLayoutRes(layoutRes: Int): JDialog {
        mLayoutRes = layoutRes
        (arguments ?: Bundle().also { arguments = it }).putInt(KEY_LAYOUT_RES, layoutRes)
        return this
    }

    fun setViewHandlerListener_2(viewHandlerListener: ViewHandlerListener): JDialog {
        // Kept only in a field; after recreation, BaseDialog uses the handler it restored from the
        // saved Bundle instead.
        mViewHandler = viewHandlerListener
        return this
    }

    override fun layoutRes(): Int {
        return arguments?.getInt(KEY_LAYOUT_RES, mLayoutRes) ?: mLayoutRes
    }

    override fun layoutView(): View? {
        return null
    }

    override fun viewHandler(): ViewHandlerListener? {
        return mViewHandler
    }

    companion object {
        private const val KEY_LAYOUT_RES = "jdialog_layout_res"

        fun init(fragmentManager: FragmentManager): JDialog {
            val dialog = JDialog()
            dialog.setFragmentManager(fragmentManager)
            return dialog
        }
    }
}
