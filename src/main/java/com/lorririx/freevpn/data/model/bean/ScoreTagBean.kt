package com.lorririx.freevpn.data.model.bean

/**
 * Tags offered on the feedback screen.
 */
data class ScoreTagBean(var list: ArrayList<String>)
