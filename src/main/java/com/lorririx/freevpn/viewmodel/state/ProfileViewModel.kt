/*
 * Derives a view visibility value from a Google Play flag for data binding.
 */
package com.lorririx.freevpn.viewmodel.state

import android.view.View
import androidx.databinding.ObservableInt
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import me.hgj.jetpackmvvm.callback.databind.BooleanObservableField

class ProfileViewModel : BaseViewModel() {
    var isShowGooglePlay = BooleanObservableField(false)
    /**
     * Passing the flag as a dependency makes binding call get() again whenever the flag changes;
     * false gives INVISIBLE, so the view still takes up its space.
     */
    val visiteGooglePlay = object : ObservableInt(isShowGooglePlay){
        override fun get(): Int {
            return if (isShowGooglePlay.get()){
                View.VISIBLE
            }else{
                View.INVISIBLE
            }
        }
    }
}
