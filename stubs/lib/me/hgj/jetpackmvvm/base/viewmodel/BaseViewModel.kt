// Stand-in for JetpackMvvm's BaseViewModel: the common ViewModel base the app's view models
// extend (request() in ext/BaseViewModelExt.kt runs in its viewModelScope).
package me.hgj.jetpackmvvm.base.viewmodel

import androidx.lifecycle.ViewModel

open class BaseViewModel : ViewModel()
