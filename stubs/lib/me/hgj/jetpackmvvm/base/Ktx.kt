// Stand-in for JetpackMvvm's app-context holder (me.hgj.jetpackmvvm.base): the Application
// that App.onCreate stores for code that has no Context at hand.
package me.hgj.jetpackmvvm.base

import android.app.Application

/**
 * The running Application; App.onCreate assigns it before anything reads it.
 */
lateinit var appContext: Application
