// Stand-in for JetpackMvvm's BooleanObservableField: an ObservableField<Boolean> whose get()
// is never null.
package me.hgj.jetpackmvvm.callback.databind

import androidx.databinding.ObservableField

class BooleanObservableField(value: Boolean = false) : ObservableField<Boolean>(value) {

    override fun get(): Boolean = super.get()!!
}
