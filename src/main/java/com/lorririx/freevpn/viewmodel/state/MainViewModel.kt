/*
 * Declares an empty view model that only inherits the framework's base behaviour.
 */
package com.lorririx.freevpn.viewmodel.state

import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel

class MainViewModel : BaseViewModel()
