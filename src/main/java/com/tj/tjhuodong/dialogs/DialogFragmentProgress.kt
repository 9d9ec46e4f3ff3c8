/*
 * A small, centered, non-cancelable progress dialog built on BaseDialog. init configures a new
 * instance, and viewHandler returns a handler whose convertView stores the title TextView and the
 * CircularProgressBar in fields. setTitle, setProgress and setIndeterminateMode reach those views
 * only through safe calls, so they do nothing until convertView has run.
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
import com.tj.tjhuodong.view.CircularProgressBar

class DialogFragmentProgress : BaseDialog<DialogFragmentProgress>() {
	private var tvTitle: TextView? = null
	private var circleProgressBar: CircularProgressBar? = null

	companion object {
		fun init(fragmentManager: FragmentManager): DialogFragmentProgress {
			val mDialogFragmentProgress = DialogFragmentProgress()
			mDialogFragmentProgress.setFragmentManager(fragmentManager)
			mDialogFragmentProgress.setBackgroundDrawableRes(R.drawable.tjhuodong_shape_dialog_fragment_progress)
			mDialogFragmentProgress.setGravity(Gravity.CENTER)
			mDialogFragmentProgress.setCancelableAll(false)
			// Width and height are both 130 dp, which gives a square box.
			mDialogFragmentProgress.setWidthDp(130F)
			mDialogFragmentProgress.setHeightDp(130F)
			return mDialogFragmentProgress
		}
	}

	/**
	 * 设置布局
	 */
	override fun layoutRes(): Int {
		return R.layout.tjhuodong_dialog_fragment_progress
	}

	override fun layoutView(): View? {
		return null
	}

	override fun viewHandler(): ViewHandlerListener? {
		return object : ViewHandlerListener() {
			override fun convertView(holder: ViewHolder, dialog: BaseDialog<*>) {
				circleProgressBar = holder.getView(R.id.progress_bar)
				tvTitle = holder.getView(R.id.tv_title)
			}
		}
	}

	fun setTitle(titleStr: String) {
		tvTitle?.text = titleStr
	}

	/**
	 * Indeterminate mode is turned off before the value is set, so calling this after
	 * setIndeterminateMode switches the bar back to showing a set amount of progress.
	 */
	fun setProgress(present: Float) {
		circleProgressBar?.let {
			it.setIndeterminateMode(false)
			it.setProgress(present)
		}
	}

	fun setIndeterminateMode() {
		circleProgressBar?.let {
			it.setIndeterminateMode(true)
		}
	}

}
