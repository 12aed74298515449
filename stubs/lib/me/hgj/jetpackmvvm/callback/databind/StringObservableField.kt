// Stand-in for JetpackMvvm's StringObservableField: an ObservableField<String> whose get()
// is never null.
package me.hgj.jetpackmvvm.callback.databind

import androidx.databinding.ObservableField

class StringObservableField(value: String = "") : ObservableField<String>(value) {

    override fun get(): String = super.get()!!
}
