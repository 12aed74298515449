/*
 * Binds ProviceBean servers to history rows with a name, ping text, a four-level ping icon, a
 * selected mark for the stored connected line, and a flag image loaded by Glide. Taps on the swipe
 * layout and on the delete button are forwarded to the adapter's child-click listener.
 */
package com.lorririx.freevpn.ui.adapter

import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.lorririx.freevpn.R
import com.lorririx.freevpn.app.util.SpUtils
import com.lorririx.freevpn.data.model.bean.ProviceBean

class HistoryAdapter(data: MutableList<ProviceBean>) :
    BaseQuickAdapter<ProviceBean, BaseViewHolder>(R.layout.item_history_child, data) {

    override fun convert(helper: BaseViewHolder?, item: ProviceBean?) {
        helper?.setText(R.id.line_history_name_child, item?.server_name)

        try {
            // A ping of 1000 is treated as having no measurement and is shown as "--ms", while 85
            // is shown as "85ms". A null item or ping throws on !! and the catch also shows
            // "--ms".
            val text =
                if (item?.pingValue != 1000L) item?.pingValue!!.toString() else "--"
            helper?.setText(R.id.line_history_text_ping_child, text + "ms")

        } catch (e: java.lang.Exception) {
            helper?.setText(R.id.line_history_text_ping_child, "--ms")
        }

        try {
            // Lower ping gives a higher icon number: 50 gives ping4, 150 ping3, 250 ping2, and
            // 1000 ping1. A null ping lands in the catch and gets ping4.
            if (item?.pingValue!! < 100) {
                helper?.setImageResource(R.id.line_history_ping_image_child, R.drawable.ping4)
            } else if (item.pingValue!! < 200) {
                helper?.setImageResource(R.id.line_history_ping_image_child, R.drawable.ping3)
            } else if (item?.pingValue!! < 300) {
                helper?.setImageResource(R.id.line_history_ping_image_child, R.drawable.ping2)
            } else {
                helper?.setImageResource(R.id.line_history_ping_image_child, R.drawable.ping1)
            }
        } catch (e: java.lang.Exception) {
            helper?.setImageResource(R.id.line_history_ping_image_child, R.drawable.ping4)
        }

        // The mark is reset first because views are recycled, so a row reused from the selected
        // server would otherwise stay marked.
        helper!!.getView<ImageView>(R.id.select_img).isSelected = false
        val string = SpUtils.getString("LINE_NAME_CONNECT", "")
        if (item!!.server_name.equals(string)) {
            helper.getView<ImageView>(R.id.select_img).isSelected = true
        }

        val view = helper.getView<ImageView>(R.id.line_history_img_child)
        (Glide.with(mContext).load(item?.flag)
            .centerCrop()
            .diskCacheStrategy(DiskCacheStrategy.ALL)
            .placeholder(R.drawable.homenet)
            .dontAnimate()
            .into(view)

            )
        // Registers child clicks so that the adapter's item-child-click listener receives taps on
        // the row body and on the delete button.
        helper.addOnClickListener(R.id.swip_layout)
        helper.addOnClickListener(R.id.line_delete_button)
    }

}
