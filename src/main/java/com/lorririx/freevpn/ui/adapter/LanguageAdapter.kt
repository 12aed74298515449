/*
 * Binds LanguageEntity rows with a title and description. The check image is shown only on the
 * entry whose abb exactly equals the stored language code, which defaults to "en-us" when nothing
 * is stored.
 */
package com.lorririx.freevpn.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.lorririx.freevpn.R
import com.lorririx.freevpn.app.util.SpUtils
import com.lorririx.freevpn.data.model.bean.LanguageEntity

/**
[LanguageEntity]的adapter
 */
class LanguageAdapter(data: ArrayList<LanguageEntity>) :
    BaseQuickAdapter<LanguageEntity, BaseViewHolder>(R.layout.item_language, data) {

    override fun convert(helper: BaseViewHolder?, item: LanguageEntity?) {
        helper?.setText(R.id.title_text_1, item?.title)
        helper?.setText(R.id.title_text_2, item?.des)
        // The check is hidden first so that recycled rows do not keep a stale mark.
        helper?.setVisible(R.id.image_select, false)

        if(SpUtils.getString("LANGUAGE_SLEECT_ABB", "en-us") .equals(item?.abb, ignoreCase = false )) {
            helper?.setVisible(R.id.image_select, true)
        }
    }

}
