/*
 * Shows one category's children as a vertical BRV list parsed from the "param1" argument. Tapping
 * a row opens AllScreenItemActivity with that child's tagCategoryId and tagCategoryName.
 */
package com.obnelix.module_shortvideo.category

import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.GsonUtils
import com.drake.brv.utils.setup
import com.google.gson.reflect.TypeToken
import com.obnelix.lib_common.base.BaseFragment
import com.obnelix.lib_common.base.CustomViewModel
import com.obnelix.lib_common.entity.CategoryTree
import com.obnelix.lib_common.navigate
import com.obnelix.lib_common.onClick
import com.obnelix.module_shortvideo.R
import com.obnelix.module_shortvideo.databinding.FgmTagLayoutBinding

/**
 * The sub-categories of one category, from "param1" as JSON; one opens the videos of its id.
 */
class TagCategoryFragment : BaseFragment<CustomViewModel, FgmTagLayoutBinding>() {

    override fun getLayoutResId() = R.layout.fgm_tag_layout

    override fun initView() {
        val json = arguments?.getString("param1")
        // A missing or empty argument gives an empty list without calling Gson. The TypeToken
        // keeps the element type of the generic list for parsing.
        val children: List<CategoryTree.Child> = if (json.isNullOrEmpty()) emptyList()
        else GsonUtils.fromJson(json, object : TypeToken<List<CategoryTree.Child>>() {}.type)
        binding.tagRecyclerView.layoutManager = LinearLayoutManager(context)
        binding.tagRecyclerView.setup {
            addType<CategoryTree.Child>(R.layout.item_tag_category_rv)
            onBind {
                // getModel reads the model bound to this row, so each click handler captures its
                // own child.
                val child = getModel<CategoryTree.Child>()
                itemView.onClick {
                    navigate("/video/AllScreenItemActivity") {
                        putString("topicId", child.tagCategoryId)
                        putString("title", child.tagCategoryName)
                    }
                }
            }
        }.models = children
    }
}
