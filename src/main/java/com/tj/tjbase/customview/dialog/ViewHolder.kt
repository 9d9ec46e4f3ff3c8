/*
 * Wraps one root view and caches its child views by id in a SparseArray, so later getView calls
 * for the same id skip findViewById.
 */
package com.tj.tjbase.customview.dialog

import android.util.SparseArray
import android.view.View

class ViewHolder private constructor(private val convertView: View) {

	private val views: SparseArray<View> = SparseArray()

	fun <T : View> getView(viewId: Int): T {
		var view: View? = views[viewId]
		if (view == null) {
			view = convertView.findViewById<View>(viewId)
			views.put(viewId, view)
		}
		// The cast is unchecked here, so asking for the wrong T fails with a ClassCastException
		// where the result is used.
		@Suppress("UNCHECKED_CAST")
		return view as T
	}

	companion object {
		fun create(view: View)= ViewHolder(view)
	}

}
