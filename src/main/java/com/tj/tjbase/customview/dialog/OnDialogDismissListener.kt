/*
 * A dismiss listener that can also be put into a Parcel; it writes no state, so the CREATOR always
 * rebuilds a plain listener whose onDismiss does nothing, whichever subclass was written.
 */
package com.tj.tjbase.customview.dialog

import android.content.DialogInterface
import android.os.Parcel
import android.os.Parcelable

abstract class OnDialogDismissListener() : DialogInterface.OnDismissListener, Parcelable {

    protected constructor(source: Parcel) : this()

    override fun describeContents() = 0

    /**
     * Nothing is written here, which is why the CREATOR has nothing to read back.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<OnDialogDismissListener> = object : Parcelable.Creator<OnDialogDismissListener> {
            override fun createFromParcel(source: Parcel): OnDialogDismissListener {
                return object : OnDialogDismissListener(source) {
                    override fun onDismiss(dialog: DialogInterface) {
                    }
                }
            }

            override fun newArray(size: Int): Array<OnDialogDismissListener?> {
                return arrayOfNulls(size)
            }
        }
    }
}
