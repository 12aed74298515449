/*
 * Binds each ContactItem to an item_contact row, showing only its title.
 */
package com.lorririx.freevpn.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.lorririx.freevpn.R
import com.lorririx.freevpn.data.model.bean.ContactItem

class ContactAdapter(data: ArrayList<ContactItem>) :
    BaseQuickAdapter<ContactItem, BaseViewHolder>(R.layout.item_contact, data) {

    override fun convert(helper: BaseViewHolder?, item: ContactItem?) {
        // A null item or title shows an empty string, so a recycled row never keeps the previous
        // contact's text.
        helper?.setText(R.id.contact_title, item?.title ?: "")

    }

}
