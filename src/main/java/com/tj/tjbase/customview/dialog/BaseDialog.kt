/*
 * Base class for fragment-based dialogs. Its builder-style setters store settings in fields, and
 * onStart then applies them to the dialog window. The lifecycle runs in this order: onCreate
 * restores or requests the view handler, onCreateView builds the content, onViewCreated hands it
 * to the handler, and onStart sets cancelability, background, gravity and size.
 */
package com.tj.tjbase.customview.dialog

import android.content.Context
import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager

/**
 * DialogFragment 基类：子类给出布局（layoutRes 或 layoutView）和 viewHandler，
 * 位置、宽高、背景和可否取消由链式的 set 方法设置，show() 用 setFragmentManager 给的 FragmentManager 显示。
 * viewHandler 和关闭监听保存在 Bundle 里，重建后仍可使用。
 */
abstract class BaseDialog<T : BaseDialog<T>> : DialogFragment() {

    /**
     * Set in onAttach, so it is null before the dialog is attached; it is meant for subclasses.
     */
    @JvmField
    protected var mContext: Context? = null

    private var mFragmentManager: FragmentManager? = null
    private var mGravity = Gravity.CENTER
    /**
     * Only the handler and the dismiss listener are written to the saved Bundle. These size,
     * gravity, background and cancel settings live in fields alone and return to their defaults if
     * the fragment is recreated.
     */
    private var mWidthScale = 0f
    private var mWidthDp = 0f
    private var mHeightDp = 0f
    private var mBackgroundDrawableRes = 0
    private var mCancelableAll = true
    private var mViewHandlerListener: ViewHandlerListener? = null
    private var mOnDismissListener: OnDialogDismissListener? = null

    /**
     * Used only when layoutView() returns null.
     */
    protected abstract fun layoutRes(): Int

    protected abstract fun layoutView(): View?

    protected abstract fun viewHandler(): ViewHandlerListener?

    @Suppress("UNCHECKED_CAST")
    private fun self(): T = this as T

    /**
     * Returns self(), an unchecked cast to T. The cast holds as long as each subclass passes its
     * own type, as JDialog does, so chained calls keep the subclass type.
     */
    fun setFragmentManager(fragmentManager: FragmentManager): T {
        mFragmentManager = fragmentManager
        return self()
    }

    fun setGravity(gravity: Int): T {
        mGravity = gravity
        return self()
    }

    /**
     * 宽度占屏幕宽度的比例
     */
    fun setWidthScale(scale: Float): T {
        mWidthScale = scale
        return self()
    }

    fun setWidthDp(dp: Float): T {
        mWidthDp = dp
        return self()
    }

    fun setHeightDp(dp: Float): T {
        mHeightDp = dp
        return self()
    }

    /**
     * 0 为透明背景
     */
    fun setBackgroundDrawableRes(resId: Int): T {
        mBackgroundDrawableRes = resId
        return self()
    }

    /**
     * 返回键和点击外部是否都可以关闭
     */
    fun setCancelableAll(cancelable: Boolean): T {
        mCancelableAll = cancelable
        return self()
    }

    fun setOnDismissListener(listener: OnDialogDismissListener): T {
        mOnDismissListener = listener
        return self()
    }

    open fun show(): T {
        // Needs setFragmentManager to have been called first, or the !! throws
        // NullPointerException. The tag is the runtime class's simple name.
        show(mFragmentManager!!, javaClass.simpleName)
        return self()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        mContext = context
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle has to run before the dialog is created, which is why it sits in onCreate.
        setStyle(STYLE_NO_TITLE, 0)
        if (savedInstanceState != null) {
            mViewHandlerListener = savedInstanceState.getParcelable(KEY_VIEW_HANDLER)
            mOnDismissListener = savedInstanceState.getParcelable(KEY_DISMISS_LISTENER)
        }
        // A handler restored from the Bundle takes priority; viewHandler() is asked only when
        // nothing was restored.
        if (mViewHandlerListener == null) {
            mViewHandlerListener = viewHandler()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return layoutView() ?: inflater.inflate(layoutRes(), container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mViewHandlerListener?.convertView(ViewHolder.create(view), this)
    }

    override fun onStart() {
        super.onStart()
        // Applied here rather than in show() because the dialog and its window exist by onStart.
        isCancelable = mCancelableAll
        val dialog = dialog ?: return
        dialog.setCanceledOnTouchOutside(mCancelableAll)
        val window = dialog.window ?: return
        if (mBackgroundDrawableRes == 0) {
            window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        } else {
            window.setBackgroundDrawableResource(mBackgroundDrawableRes)
        }
        val density = resources.displayMetrics.density
        val params = window.attributes
        params.gravity = mGravity
        params.width = when {
            // Scale takes priority over dp. On a 1080-pixel-wide screen a scale of 0.8 gives 864
            // pixels; without a scale, 300 dp at density 3 gives 900 pixels.
            mWidthScale > 0 -> (resources.displayMetrics.widthPixels * mWidthScale).toInt()
            mWidthDp > 0 -> (mWidthDp * density).toInt()
            else -> WindowManager.LayoutParams.WRAP_CONTENT
        }
        params.height = if (mHeightDp > 0) (mHeightDp * density).toInt() else WindowManager.LayoutParams.WRAP_CONTENT
        window.attributes = params
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // putParcelable requires both listener types to be Parcelable; a null listener is saved as
        // null.
        outState.putParcelable(KEY_VIEW_HANDLER, mViewHandlerListener)
        outState.putParcelable(KEY_DISMISS_LISTENER, mOnDismissListener)
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        mOnDismissListener?.onDismiss(dialog)
    }

    companion object {
        private const val KEY_VIEW_HANDLER = "tjbase_view_handler"
        private const val KEY_DISMISS_LISTENER = "tjbase_dismiss_listener"
    }
}
