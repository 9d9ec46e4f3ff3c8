/*
 * Defines a parcelable callback that gets a ViewHolder and its dialog in convertView, so it can
 * wire up the dialog's views. Like the dismiss listener, it writes no state, so a copy rebuilt
 * from a Parcel loses any subclass code.
 */
package com.tj.tjbase.customview.dialog

import android.os.Parcel
import android.os.Parcelable

/**
 * 用户控制View，如点击事件，自定义View等，将其结果实例化，代码作用于View
 */
abstract class ViewHandlerListener() : Parcelable {

	protected constructor(source: Parcel) : this()

	abstract fun convertView(holder: ViewHolder, dialog: BaseDialog<*>)

	override fun describeContents() = 0

	override fun writeToParcel(dest: Parcel, flags: Int) {
	}

	companion object {
		@JvmField
		val CREATOR: Parcelable.Creator<ViewHandlerListener> = object : Parcelable.Creator<ViewHandlerListener> {
			override fun createFromParcel(source: Parcel): ViewHandlerListener {
				return object : ViewHandlerListener(source) {
					/**
					 * A handler rebuilt from a Parcel only dismisses the dialog it is given.
					 */
					override fun convertView(holder: ViewHolder, dialog: BaseDialog<*>) {
						dialog.dismiss()
					}
				}
			}

			override fun newArray(size: Int): Array<ViewHandlerListener?> {
				return arrayOfNulls(size)
			}
		}
	}

}
