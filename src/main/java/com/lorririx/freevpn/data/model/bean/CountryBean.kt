package com.lorririx.freevpn.data.model.bean

import com.chad.library.adapter.base.entity.AbstractExpandableItem
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.lorririx.freevpn.ui.adapter.LineAdapter

/**
 * Second row of the line list: a country with its flag, holding its servers.
 */
data class CountryBean(
    var title: String,
    var flag_url: String
) : AbstractExpandableItem<ProviceBean>(), MultiItemEntity {

    override fun getItemType() = LineAdapter.TYPE_LEVEL_1

    override fun getLevel() = 1
}
