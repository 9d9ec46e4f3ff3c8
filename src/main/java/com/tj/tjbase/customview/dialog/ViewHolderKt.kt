/*
 * Extension helpers that fetch a child through ViewHolder.getView and set its text, text color,
 * click listener or background. The JvmName exposes them to Java as static methods of ViewHolderKt
 * that take the holder as the first argument.
 */
@file:JvmName("ViewHolderKt")

package com.tj.tjbase.customview.dialog

import android.view.View
import android.widget.TextView

/**
 * 设置TextView文本
 */
fun ViewHolder.setText(viewId: Int, textId: Int) {
	// This Int overload treats the id as a string resource, while the next overload sets the given
	// text directly.
	getView<TextView>(viewId).setText(textId)
}

fun ViewHolder.setText(viewId: Int, text: CharSequence) {
	getView<TextView>(viewId).setText(text)
}

/**
 * 设置TextView字体颜色
 */
fun ViewHolder.setTextColor(viewId: Int, colorId: Int) {
	getView<TextView>(viewId).setTextColor(colorId)
}

/**
 * 为View绑定点击事件Listener
 */
fun ViewHolder.setOnClickListener(viewId: Int, clickListener: View.OnClickListener) {
	getView<View>(viewId).setOnClickListener(clickListener)
}

/**
 * 设置背景
 */
fun ViewHolder.setBackgroundResource(viewId: Int, resId: Int) {
	getView<View>(viewId).setBackgroundResource(resId)
}

/**
 * 设置背景
 */
fun ViewHolder.setBackgroundColor(viewId: Int, colorId: Int) {
	getView<View>(viewId).setBackgroundColor(colorId)
}
