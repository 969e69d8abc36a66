/*
 * Adapter that fills each item_country row from a CountryBean.
 */
package com.obnelix.module_mine.mine.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.obnelix.lib_utils.event.CountryBean
import com.obnelix.module_mine.R

/** Country list rows: name and dialling code. */
class CountryAdapter : BaseQuickAdapter<CountryBean, BaseViewHolder>(R.layout.item_country) {
    override fun convert(holder: BaseViewHolder, item: CountryBean) {
        holder.setText(R.id.tv_name, item.name)
        // The code gets a plus sign in front; for example, a code of 44 shows as "+44".
        holder.setText(R.id.tv_code, "+" + item.code)
    }
}
