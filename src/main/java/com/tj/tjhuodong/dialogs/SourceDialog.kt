/*
 * A centered, non-cancelable confirm dialog with a title, a cancel button and an OK button.
 * Callers can chain init, setTitle and setSourceListener, because both setters return this.
 * convertView reads the title once, when it runs, and reads the listener again on each OK click.
 */
package com.tj.tjhuodong.dialogs

import android.view.Gravity
import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentManager
import com.tj.tjbase.customview.dialog.BaseDialog
import com.tj.tjbase.customview.dialog.ViewHandlerListener
import com.tj.tjbase.customview.dialog.ViewHolder
import com.tj.tjhuodong.R

class SourceDialog : BaseDialog<SourceDialog>() {
	private var mSourceListener: SourceListener? = null
	/**
	 * Default title, used when setTitle is not called before the view handler runs.
	 */
	private var titleStr: String? = "确定要删除吗？"


	companion object {
		fun init(fragmentManager: FragmentManager): SourceDialog {
			val mSource = SourceDialog()
			mSource.setFragmentManager(fragmentManager)
			mSource.setGravity(Gravity.CENTER)
			mSource.setWidthScale(0.7F)
			mSource.setBackgroundDrawableRes(0)
			mSource.setCancelableAll(false)
			return mSource
		}
	}

	override fun layoutRes(): Int {
		return R.layout.tjhuodong_dialog_source
	}

	override fun layoutView(): View? {
		return null
	}

	/**
	 * 设置监听
	 * @param sourceListener SourceListener
	 */
	fun setSourceListener(sourceListener: SourceListener): SourceDialog {
		this.mSourceListener = sourceListener
		return this
	}

	/**
	 * 设置标题
	 * @param title title
	 */
	fun setTitle(title: String): SourceDialog {
		this.titleStr = title
		return this
	}

	/**
	 * 处理View
	 */
	override fun viewHandler(): ViewHandlerListener? {
		return object : ViewHandlerListener() {
			override fun convertView(holder: ViewHolder, dialog: BaseDialog<*>) {
				val cancel = holder.getView<TextView>(R.id.tv_cancel)
				val tvTitle = holder.getView<TextView>(R.id.tv_tips)
				tvTitle.text = titleStr
				val ok = holder.getView<TextView>(R.id.tv_ok)
				// Cancel only closes the dialog, and the listener is not told.
				cancel.setOnClickListener {
					dismiss()
				}
				ok.setOnClickListener {
					// The listener is called before dismiss. If no listener was set, OK just
					// closes the dialog.
					mSourceListener?.OnOkListener()
					dismiss()

				}
			}
		}
	}


}
