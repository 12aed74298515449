/*
 * Holds an Int LiveData, created lazily on first access, that carries list update signals.
 */
package com.lorririx.freevpn.viewmodel.state

import androidx.lifecycle.MutableLiveData
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel

class LineViewModel : BaseViewModel() {
    val updateListAction by lazy { MutableLiveData<Int>() }
}
