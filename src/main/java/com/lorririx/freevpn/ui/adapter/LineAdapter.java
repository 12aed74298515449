/*
 * Binds a three-level expandable list of lines: area rows, country rows under them, and server
 * rows under those. The constructor registers one layout per row type, and convert casts each item
 * to the bean for its row type and fills the views. Area and country rows toggle their own
 * expansion on click. Server rows show selection, ping text and a ping bar, and send taps on their
 * content view to the base adapter's child-click listener.
 */
package com.lorririx.freevpn.ui.adapter;

import android.view.View;
import android.widget.ImageView;

import com.blankj.utilcode.util.SPUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.lorririx.freevpn.R;
import com.lorririx.freevpn.data.model.bean.AreaBean;
import com.lorririx.freevpn.data.model.bean.CountryBean;
import com.lorririx.freevpn.data.model.bean.ProviceBean;

import java.util.List;

public class LineAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {
    /**
     * Row types. Each item must report one of these so that the layout mapping in the constructor
     * and the cast in convert both apply.
     */
    public static final int TYPE_LEVEL_0 = 0;
    public static final int TYPE_LEVEL_1 = 1;
    public static final int TYPE_LEVEL_2 = 2;


    public LineAdapter(List<MultiItemEntity> data) {
        super(data);
        addItemType(TYPE_LEVEL_0, R.layout.item_line_father);
        addItemType(TYPE_LEVEL_1, R.layout.item_line_child);
        addItemType(TYPE_LEVEL_2, R.layout.item_child_child);
    }

    @Override
    public List<MultiItemEntity> getData() {
        return super.getData();
    }

    @Override
    protected void convert(final BaseViewHolder holder, MultiItemEntity item) {
        // The cast follows the row type, so a level-0 item must be an AreaBean, a level-1 item a
        // CountryBean and a level-2 item a ProviceBean, or the cast throws.
        int viewType = holder.getItemViewType();
        switch (viewType) {
            case TYPE_LEVEL_0: {
                final AreaBean titleItem = (AreaBean) item;
                holder.setText(R.id.area_title, titleItem.getTitle());

                // The arrow icon is set again on every bind from the bean's expansion state,
                // because recycled rows keep the icon they showed last.
                if (titleItem.isExpanded()) {
                    holder.setImageResource(R.id.line_father_image, R.drawable.xiaosanjiaoxia);
                } else {
                    holder.setImageResource(R.id.line_father_image, R.drawable.xiaosanjiao);
                }
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        //如果有折叠(Expand)功能，则加上如下代码
                        int pos = holder.getAdapterPosition();
                        // The position is read when the click happens, not when the row is bound,
                        // because expanding or collapsing earlier rows shifts later positions;
                        // false turns off the animation.
                        if (titleItem.isExpanded()) {
                            collapse(pos, false);
                        } else {
                            expand(pos, false);
                        }

                    }
                });
                break;
            }
            case TYPE_LEVEL_1: {
                final CountryBean titleItem = (CountryBean) item;
                ImageView imageView = holder.getView(R.id.line_img_father);
                // The flag loads from its URL, with the placeholder shown until it arrives; ALL
                // caches both the downloaded and the cropped image on disk, and dontAnimate skips
                // the fade-in.
                Glide.with(mContext).load(titleItem.getFlag_url()).centerCrop().diskCacheStrategy(DiskCacheStrategy.ALL).placeholder(R.drawable.homenet).dontAnimate().into(imageView);

                holder.setText(R.id.line_name_father, titleItem.getTitle());

                if (titleItem.isExpanded()) {
                    holder.setImageResource(R.id.line_child_image, R.drawable.jiantouxiangxia);
                } else {
                    holder.setImageResource(R.id.line_child_image, R.drawable.pitemright);
                }

                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        //如果有折叠(Expand)功能，则加上如下代码
                        int pos = holder.getAdapterPosition();
                        // Same toggle as on area rows, here showing or hiding this country's
                        // server rows.
                        if (titleItem.isExpanded()) {
                            collapse(pos, false);
                        } else {
                            expand(pos, false);
                        }
                    }
                });
                break;
            }
            case TYPE_LEVEL_2: {

                final ProviceBean titleItem = (ProviceBean) item;

                holder.setText(R.id.line_name_child, titleItem.getServer_name());
                holder.getView(R.id.line_name_child).setSelected(true);
                // The selection is cleared before the check below, since a recycled view may still
                // be selected from another server row.
                holder.getView(R.id.select_img).setSelected(false);

                // The row is marked as chosen when its server name equals the name stored under
                // LINE_NAME_CONNECT; with nothing stored, the empty default is compared instead.
                if (SPUtils.getInstance().getString("LINE_NAME_CONNECT", "").equals(titleItem.getServer_name())) {
                    holder.getView(R.id.select_img).setSelected(true);
                }
                // A null ping value throws on longValue and falls to the catch, which shows --ms.
                try {
                    // 1000 marks a line that has not been pinged yet
                    String ping = titleItem.getPingValue().longValue() == 1000L ? "--" : titleItem.getPingValue().toString();
                    holder.setText(R.id.line_text_ping_child, ping + "ms");
                } catch (Exception e) {
                    holder.setText(R.id.line_text_ping_child, "--ms");
                }


                try {
                    // The bar count drops as delay grows. For example, 150 is not below 100 but is
                    // below 200, so it gets ping3. Anything from 300 up, including the unpinged
                    // 1000, gets ping1. A null value fails unboxing, and the catch shows ping4.
                    if (titleItem.getPingValue() < 100) {
                        holder.setImageResource(R.id.line_ping_image_child, R.drawable.ping4);
                    } else if (titleItem.getPingValue() < 200) {
                        holder.setImageResource(R.id.line_ping_image_child, R.drawable.ping3);
                    } else if (titleItem.getPingValue() < 300) {
                        holder.setImageResource(R.id.line_ping_image_child, R.drawable.ping2);
                    } else {
                        holder.setImageResource(R.id.line_ping_image_child, R.drawable.ping1);
                    }
                } catch (Exception e) {
                    holder.setImageResource(R.id.line_ping_image_child, R.drawable.ping4);
                }
                // Taps on the content area are dispatched to the base adapter's item child click
                // listener rather than handled here.
                holder.addOnClickListener(R.id.cl_content);

                ImageView imageView = holder.getView(R.id.line_img_child);
                // Server rows load their flag from getFlag, while country rows use getFlag_url.
                Glide.with(mContext).load(titleItem.getFlag()).centerCrop().diskCacheStrategy(DiskCacheStrategy.ALL).placeholder(R.drawable.homenet).dontAnimate().into(imageView);


            }
        }
    }

}
