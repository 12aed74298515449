package com.lorririx.freevpn.data.model.bean

import com.chad.library.adapter.base.entity.AbstractExpandableItem
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.lorririx.freevpn.ui.adapter.LineAdapter

/**
 * Top row of the line list: an area holding its countries.
 */
data class AreaBean(var title: String) : AbstractExpandableItem<CountryBean>(), MultiItemEntity {

    override fun getItemType() = LineAdapter.TYPE_LEVEL_0

    override fun getLevel() = 0
}
