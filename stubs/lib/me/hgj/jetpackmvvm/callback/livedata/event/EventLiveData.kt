// Stand-in for JetpackMvvm's EventLiveData: a MutableLiveData that fragments observe for as
// long as their view lives.
package me.hgj.jetpackmvvm.callback.livedata.event

import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer

class EventLiveData<T> : MutableLiveData<T>() {

    /**
     * Observes with the fragment's view lifecycle, so the observer goes away with the view.
     */
    fun observeInFragment(fragment: Fragment, observer: Observer<T>) {
        observe(fragment.viewLifecycleOwner, observer)
    }
}
