/*
 * Shows a centred dialog with privacy tips text, in which two key phrases are coloured, sized and
 * clickable to open the user agreement or privacy policy web pages, plus OK and cancel buttons. A
 * caller builds it with init, may chain setPrivacyListener, and then shows it through BaseDialog.
 * BaseDialog inflates the layout named by layoutRes and hands its views to the convertView method
 * built in viewHandler. The listener field is shared between the setter and the button handlers,
 * which read it only when clicked.
 */
package com.tj.tjbase.customview

import android.graphics.Color
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.AbsoluteSizeSpan
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.Gravity
import android.view.View
import android.widget.TextView

import androidx.fragment.app.FragmentManager

import com.tj.tjbase.R
import com.tj.tjbase.common.Config
import com.tj.tjbase.customview.dialog.BaseDialog
import com.tj.tjbase.customview.dialog.ViewHandlerListener
import com.tj.tjbase.customview.dialog.ViewHolder
import com.tj.tjbase.route.tjweb.wrap.TJWebProviderImplWrap

class PrivacyDialog : BaseDialog<PrivacyDialog>() {
    /**
     * Stays null until setPrivacyListener is called; the buttons still dismiss the dialog when it
     * is null.
     */
    private var mPrivacyListener: PrivacyListener? = null

    /**
     * 描述：设置隐私弹窗监听器<br>
     * 参数：[privacyListener]：dialog回调的各个事件<br>
     * 返回：[PrivacyDialog]：dialog
     */
    fun setPrivacyListener(privacyListener: PrivacyListener): PrivacyDialog {
        mPrivacyListener = privacyListener
        return this
    }

    override fun layoutRes(): Int {
        return R.layout.tjbase_dialog_privacy
    }

    override fun layoutView(): View? {
        return null
    }

    override fun viewHandler(): ViewHandlerListener? {
        return object : ViewHandlerListener() {
            override fun convertView(
                holder: ViewHolder,
                dialog: BaseDialog<*>
            ) {
                val tvTips: TextView = holder.getView(R.id.tv_tips)
                val tvOk: JTextView = holder.getView(R.id.tv_ok)
                val tvCancel: JTextView = holder.getView(R.id.tv_cancel)

                val tipsOrigin: String = resources.getString(R.string.privacy_tips)
                val tipsKey1: String = resources.getString(R.string.privacy_tips_key1)
                val tipsKey2: String = resources.getString(R.string.privacy_tips_key2)
                // Both keys must occur inside the tips text: indexOf returns -1 for a missing key,
                // and setSpan rejects a negative start.
                val tipsIndex1: Int = tipsOrigin.indexOf(tipsKey1)
                val tipsIndex2: Int = tipsOrigin.indexOf(tipsKey2)
                val ss = SpannableString(tipsOrigin)

                // Each span covers the range [index, index + length). For example, a key of length
                // 4 found at index 10 spans characters 10 to 13.
                ss.setSpan(ForegroundColorSpan(resources.getColor(R.color.color_theme)), tipsIndex1, tipsIndex1 + tipsKey1.length, Spanned.SPAN_EXCLUSIVE_INCLUSIVE)
                ss.setSpan(ForegroundColorSpan(resources.getColor(R.color.color_theme)), tipsIndex2, tipsIndex2 + tipsKey2.length, Spanned.SPAN_EXCLUSIVE_INCLUSIVE)
                // The true flag makes the 14 a size in dip rather than pixels.
                ss.setSpan(AbsoluteSizeSpan(14, true), tipsIndex1, tipsIndex1 + tipsKey1.length, Spanned.SPAN_EXCLUSIVE_INCLUSIVE)
                ss.setSpan(AbsoluteSizeSpan(14, true), tipsIndex2, tipsIndex2 + tipsKey2.length, Spanned.SPAN_EXCLUSIVE_INCLUSIVE)
                // Tapping the first phrase opens the user agreement page with request code 0.
                ss.setSpan(object : ClickableSpan() {
                    override fun onClick(widget: View) {
                        TJWebProviderImplWrap.getInstance().launchWebForResult(
                            activity,
                            Config.URL_USER_AGREEMENT, 0
                        )
                    }

                    // Overriding this removes the default underline and leaves the colour from the
                    // ForegroundColorSpan in effect.
                    override fun updateDrawState(ds: TextPaint) {
                        ds.isUnderlineText = false
                    }
                }, tipsIndex1, tipsIndex1 + tipsKey1.length, Spanned.SPAN_EXCLUSIVE_INCLUSIVE)
                ss.setSpan(object : ClickableSpan() {
                    override fun onClick(widget: View) {
                        TJWebProviderImplWrap.getInstance().launchWebForResult(
                            activity,
                            Config.URL_PRIVACY, 0
                        )
                    }

                    override fun updateDrawState(ds: TextPaint) {
                        ds.isUnderlineText = false
                    }
                }, tipsIndex2, tipsIndex2 + tipsKey2.length, Spanned.SPAN_EXCLUSIVE_INCLUSIVE)

                // This hides the press highlight that LinkMovementMethod would otherwise paint
                // over a tapped phrase.
                tvTips.highlightColor = Color.TRANSPARENT
                // Without this movement method, the ClickableSpans never receive taps.
                tvTips.movementMethod = LinkMovementMethod.getInstance()
                tvTips.text = ss
                // The listener is notified before the dialog is dismissed.
                tvOk.setOnClickListener {
                    if (null != mPrivacyListener) {
                        mPrivacyListener!!.OnOkListener()
                    }
                    dismiss()
                }
                tvCancel.setOnClickListener {
                    if (null != mPrivacyListener) {
                        mPrivacyListener!!.OnCancelListener()
                    }
                    dialog.dismiss()
                }
            }
        }
    }

    companion object {
        /**
         * 描述：初始化dialog<br>
         * 参数：[fragmentManager]：用于显示dialog<br>
         * 返回：[PrivacyDialog]：dialog
         */
        fun init(fragmentManager: FragmentManager): PrivacyDialog {
            // The returned dialog is already configured, so callers only add a listener and show
            // it.
            val dialog: PrivacyDialog = PrivacyDialog()
            dialog.setFragmentManager(fragmentManager)
            dialog.setGravity(Gravity.CENTER)
            // This passes 0.9 as the width scale.
            dialog.setWidthScale(0.9f)
            dialog.setBackgroundDrawableRes(0)
            dialog.setCancelableAll(false)
            return dialog
        }
    }
}
