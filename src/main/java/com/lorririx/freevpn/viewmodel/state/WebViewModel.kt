/*
 * Holds plain fields for a web page's id, shown title and URL.
 */
package com.lorririx.freevpn.viewmodel.state

import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel

class WebViewModel: BaseViewModel() {
    var webId = 0
    var showTitle = ""
    var url = ""
}
