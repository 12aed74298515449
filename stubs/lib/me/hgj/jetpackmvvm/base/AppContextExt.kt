// Stand-in for JetpackMvvm's getAppContext() (me.hgj.jetpackmvvm.base): a getter for appContext.
package me.hgj.jetpackmvvm.base

import android.app.Application

/**
 * The Application stored in appContext.
 */
fun getAppContext(): Application = appContext
