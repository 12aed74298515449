/*
 * Provides setup helpers for common views. They fill a toolbar's title and left icon and send icon
 * clicks to a callback, attach a layout manager and adapter to a RecyclerView, forward
 * swipe-refresh gestures to a lambda, and hide the soft keyboard.
 */
package com.lorririx.freevpn.app.ext

import android.app.Activity
import android.view.inputmethod.InputMethodManager
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import com.lorririx.freevpn.R
import me.hgj.jetpackmvvm.base.getAppContext

fun Toolbar.initImage(
    titleText: TextView,
    titleStr: String = "",
    leftImg: ImageView,
    leftSrc: Int = R.drawable.hperson,
    onBack: (Toolbar) -> Unit
): Toolbar {
    titleText.text = titleStr
    // Loads the icon through the application context, not the toolbar's own.
    leftImg.setImageDrawable(getAppContext().getDrawable(leftSrc))

    leftImg.setOnClickListener {
        onBack.invoke(this)
    }
    return this
}

/**
 * Top-level form of Toolbar.initImage; JvmName keeps its JVM signature from clashing with the
 * extension's identical one.
 */
@JvmName("initToolbarImage")
fun initImage(toolbar: Toolbar, titleText: TextView, titleStr: String = "", leftImg: ImageView, leftSrc: Int = R.drawable.hperson, onBack: (Toolbar) -> Unit) =
    toolbar.initImage(titleText, titleStr, leftImg, leftSrc, onBack)

fun RecyclerView.init(
    layoutMan: androidx.recyclerview.widget.RecyclerView.LayoutManager,
    bindAdapter: androidx.recyclerview.widget.RecyclerView.Adapter<*>,
    isScoll: Boolean = true): RecyclerView {
    this.layoutManager = layoutMan
    // Assumes item changes never alter the RecyclerView's own size.
    setHasFixedSize(true)
    adapter = bindAdapter
    isNestedScrollingEnabled = isScoll

    return this
}

fun androidx.swiperefreshlayout.widget.SwipeRefreshLayout.init(
    onRefreshListener: () -> Unit
) {
    setOnRefreshListener {
        onRefreshListener.invoke()
    }
}

/**
 * 隐藏软键盘
 */
fun hideSoftKeyboard(activity: Activity?) {
    // Does nothing when activity is null or no view holds focus.
    activity?.apply { // 使用apply语法
        val view = currentFocus
        view?.let {
            val inputMethodManager =
                getSystemService(Activity.INPUT_METHOD_SERVICE) as InputMethodManager
            inputMethodManager.hideSoftInputFromWindow(
                it.windowToken,
                InputMethodManager.HIDE_NOT_ALWAYS
            )
        }
    }
}
