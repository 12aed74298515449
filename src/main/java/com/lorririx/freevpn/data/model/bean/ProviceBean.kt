package com.lorririx.freevpn.data.model.bean

import com.chad.library.adapter.base.entity.MultiItemEntity
import com.lorririx.freevpn.ui.adapter.LineAdapter

/**
 * A server of the line list; pingValue is in ms, 1000 while not measured.
 */
data class ProviceBean(
    var id: Int,
    var server_name: String,
    var server_ip: String,
    var pingValue: Long?,
    var flag: String
) : MultiItemEntity {

    override fun getItemType() = LineAdapter.TYPE_LEVEL_2
}
