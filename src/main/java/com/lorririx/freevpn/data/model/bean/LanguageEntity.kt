/*
 * Holds three strings, title, des and abb, with no behaviour.
 */
package com.lorririx.freevpn.data.model.bean

data class LanguageEntity(
    var title: String,
    var des: String,
    var abb: String,
)
