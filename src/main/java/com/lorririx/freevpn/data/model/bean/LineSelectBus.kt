/*
 * A plain pair of an image URL and a line name; it is not parcelable.
 */
package com.lorririx.freevpn.data.model.bean

data class LineSelectBus(var imgUrl:String,var lineName:String)
