/*
 * Bottom popup where the user picks a payment method, with links to customer service and a help
 * page. onCreate binds the views and the PayTypeAdapter, so updatePayTypes works only after the
 * popup has been created, since the lateinit views are unset before that. updatePayTypes fills the
 * list, checks the first entry and stores its payType in type. A tap on a row replaces type and
 * moves the check mark, so type follows the checked row.
 */
package com.obnelix.module_mine.vip

import android.content.Context
import android.text.Html
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.obnelix.lib_common.navigate
import com.obnelix.lib_common.checkLogin
import com.obnelix.lib_common.onClick
import com.obnelix.lib_common.entity.PayTypeResponse.PayTypeVo
import com.obnelix.module_mine.R
import com.lxj.xpopup.core.BottomPopupView

class PayDialog(context: Context) : BottomPopupView(context) {
    /**
     * 支付类型
     */
    var type: String = ""

    /**
     * 支付类型列表
     */
    lateinit var adapter: PayTypeAdapter

    /**
     * 支付按钮
     */
    lateinit var tvPay: TextView

    /**
     * 列表
     */
    lateinit var rv: RecyclerView

    /**
     * 客服
     */
    lateinit var tvService: TextView

    /**
     * 问题
     */
    lateinit var tvProblem: TextView

    /**
     * 更新数据
     */
    fun updatePayTypes(list: List<PayTypeVo>?, discountPrice: String) {
        // A null list returns at once, leaving the button text, the rows and type as they were.
        if (list == null) {
            return
        }

        // An empty list disables the button but keeps the old rows and type, because only a
        // non-empty list reaches the adapter.
        if (list.isEmpty()) {
            tvPay.text = "暂无可用支付方式"
            tvPay.isClickable = false
        } else {
            tvPay.text = "确定"
            tvPay.isClickable = true
        }

        if (list.isNotEmpty()) {
            // The first method is the default: for a list [A, B], type becomes A's payType and row
            // 0 is checked.
            type = list[0].payType
            adapter.setList(list)
            adapter.selectPosition(0)
        }
    }

    override fun onCreate() {
        adapter = PayTypeAdapter()
        rv = findViewById(R.id.rv)
        tvPay = findViewById(R.id.tv_pay)
        tvService = findViewById(R.id.tv_service)
        tvProblem = findViewById(R.id.tv_problem)
        rv.adapter = adapter
        // Reads payType from the adapter's current data at the tapped position; selectPosition
        // then clears every other row's check.
        adapter.setOnItemClickListener { _, _, position ->
            type = adapter.data[position].payType
            adapter.selectPosition(position)
        }
        tvService.text =
            Html.fromHtml("支付遇到问题，点击<font color=\"#FF2A78F6\">联系客服</font>")
        // Opens the chat room with chatType 1 only when checkLogin(false) passes; otherwise the
        // tap does nothing here.
        tvService.onClick {
            if (checkLogin(false)) {
                navigate("/chat/ChatRoomActivity") {
                    putInt("chatType", 1)
                }
            }
        }
        tvProblem.onClick {
            navigate("/mine/ProblemActivity")
        }
    }

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_pay
    }
}
