/*
 * Runs a blind-box screen: the user picks a prize pool, opens 1, 10 or 100 boxes, then watches the
 * results one dialog at a time. Pool lists, open results, notices and errors arrive through the
 * view model's LiveData, observed in startObserve. The open buttons are disabled together while a
 * request runs and are re-enabled by an error, a limit event, a non-loading UI state, or the end
 * of the result chain. currentIndex selects the pool for both the price label and the open
 * request.
 */
package com.cl.module_lottery

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.widget.ImageView
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.ToastUtils
import com.obnelix.lib_common.base.BaseActivity
import com.obnelix.lib_common.entity.OpenPrizeResponse
import com.obnelix.lib_common.entity.PrizeResponse
import com.obnelix.lib_common.onClick
import com.obnelix.lib_common.visibleOrGone
import com.obnelix.lib_common.setScaledLayout
import com.obnelix.lib_common.navigate
import com.cl.module_lottery.databinding.ActivityLotteryNewBinding
import com.cl.module_lottery.dialog.LotteryListDialog
import com.cl.module_lottery.dialog.NormalLotteryDialog
import com.cl.module_lottery.dialog.SuperDialog
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.interfaces.XPopupCallback
import com.lxj.xpopup.core.PopupInfo
import com.obnelix.module_mine.mine.ObserverDispatcher
import com.obnelix.module_mine.mine.StateObserver
import com.obnelix.module_mine.question.SwitchingObserver2

class LotteryNewActivity :
    BaseActivity<LotteryViewModel, ActivityLotteryNewBinding>() {

    /**
     * Prize pools in server order; currentIndex indexes into this list and is only valid while it
     * is non-empty.
     */
    val prizeItems = arrayListOf<PrizeResponse>()
    var currentIndex = START_INDEX

    /**
     * Position of the next result to show in the current open batch; it is reset before each batch
     * and advanced by each dialog's dismiss callback.
     */
    var openedCount = 0 // 当前弹窗索引

    /**
     * Makes sure the extra uiState observer in showResults is registered at most once per activity
     * instance.
     */
    private var uiStateObserverAdded = false

    val poolList get() = prizeItems
    /**
     * Alias of currentIndex, so reads and writes go straight through to the same field.
     */
    var selectedIndex: Int
        get() = currentIndex
        set(value) {
            currentIndex = value
        }

    /** 换成新的奖池列表，价格显示第一个奖池 */
    fun updateLotteryList(list: List<PrizeResponse>) {
        prizeItems.clear()
        prizeItems.addAll(list)
        // An empty list leaves currentIndex unchanged, so a later click can still index past the
        // now-empty list's end.
        if (list.isNotEmpty()) {
            currentIndex = 0
            mBinding.tvPrice.text = "1次消耗" + list[0].poolPrice + "金币"
        }
    }


    /**
     * Walks the result chain: while openedCount < size, it shows one prize dialog whose dismissal
     * increments openedCount and calls back here. Example: for 10 results, the eleventh call takes
     * the else branch. filter holds only the results with prize type 1–4.
     */
    fun showResults(
        it: List<OpenPrizeResponse>, filter: MutableList<OpenPrizeResponse>
    ) {
        if (openedCount < it.size) {
            showPrizeAt(it, filter)
        } else {
            // When there are such prizes, a summary list dialog is shown, and the box regrows and
            // the buttons come back only after it closes; otherwise that happens at once.
            if (filter.isNotEmpty()) {
                val config = PopupInfo().apply {
                    autoDismiss = true
                    xPopupCallback = object : XPopupCallback {
                        override fun onDismiss(popup: BasePopupView) {
                            mBinding.imgGift.animateGift(
                                0f, 1f
                            )
                            mBinding.tvOpen1.isClickable = true
                            mBinding.tvOpen2.isClickable = true
                            mBinding.tvOpen3.isClickable = true
                        }
                    }
                }
                val listDialog = LotteryListDialog(this, filter)
                listDialog.popupInfo = config
                listDialog.show()
            } else {
                mBinding.imgGift.animateGift(
                    0f, 1f
                )
                mBinding.tvOpen1.isClickable = true
                mBinding.tvOpen2.isClickable = true
                mBinding.tvOpen3.isClickable = true
            }
        }
        if (!uiStateObserverAdded) {
            uiStateObserverAdded = true
            viewModel.uiState.observe(this, SwitchingObserver2(this, 21))
        }
    }

    override fun initView() {
        mBinding.toolbar.tvTitle.text = "开盲盒"
        mBinding.toolbar.imgBack.onClick { finish() }
        BarUtils.addMarginTopEqualStatusBarHeight(mBinding.toolbar.clTitleBar)
        setScaledLayout(mBinding.llBottom, 0, 0, 0, 0, 0, 44)
        setScaledLayout(mBinding.llMiddle, 0, 0, 0, 0, 0, 79)
        setScaledLayout(mBinding.ll, 210, 207, 0, 0, 0, 0)
    }

    /**
     * Requests the pool list and the notice; their answers land in the observers set up in
     * startObserve.
     */
    override fun initData() {
        mBinding.viewBottom.visibleOrGone(false)
        viewModel.updateUiState(true)
        viewModel.prizeList()
        viewModel.prizeNotice()
    }

    override fun startObserve() {
        mBinding.imgRecord.onClick { navigate("/lottery/WinningRecordActivity") }
        mBinding.imgRank.onClick { navigate("/lottery/LotteryRankActivity") }
        mBinding.imgPrize.onClick { navigate("/lottery/PrizePoolActivity") }
        // Steps forward with wrap-around. With 3 pools at index 2, a click goes to 0 and shows
        // box1; index 1 shows box2, and any index of 2 or more shows box3.
        mBinding.imgRight.onClick {
            if (prizeItems.size == 0) return@onClick
            currentIndex = if (currentIndex < prizeItems.size - 1) {
                currentIndex + 1
            } else {
                0
            }
            if (currentIndex == 0) {
                mBinding.imgGift.setImageResource(com.obnelix.lib_resource.R.drawable.box1)
            } else if (currentIndex == 1) {
                mBinding.imgGift.setImageResource(com.obnelix.lib_resource.R.drawable.box2)
            } else {
                mBinding.imgGift.setImageResource(com.obnelix.lib_resource.R.drawable.box3)
            }
            mBinding.tvPrice.text = "1次消耗" + prizeItems[currentIndex].poolPrice + "金币"
            mBinding.imgGift.animateGift(
                0f, 1f
            )
        }
        // Mirror of the right arrow: from index 0 it wraps to the last pool, size - 1.
        mBinding.imgLeft.onClick {
            if (prizeItems.size == 0) return@onClick
            currentIndex = if (currentIndex > 0) {
                currentIndex - 1
            } else {
                prizeItems.size - 1
            }
            mBinding.tvPrice.text = "1次消耗" + prizeItems[currentIndex].poolPrice + "金币"
            if (currentIndex == 0) {
                mBinding.imgGift.setImageResource(com.obnelix.lib_resource.R.drawable.box1)
            } else if (currentIndex == 1) {
                mBinding.imgGift.setImageResource(com.obnelix.lib_resource.R.drawable.box2)
            } else {
                mBinding.imgGift.setImageResource(com.obnelix.lib_resource.R.drawable.box3)
            }
            mBinding.imgGift.animateGift(
                0f, 1f
            )
        }

        // The three buttons differ only in the count sent with the current pool's code (1, 10 or
        // 100). All three are disabled first, so no second open can start until one of the
        // re-enabling paths runs.
        mBinding.tvOpen1.onClick {
            if (prizeItems.isEmpty()) return@onClick
            mBinding.tvOpen1.isClickable = false
            mBinding.tvOpen2.isClickable = false
            mBinding.tvOpen3.isClickable = false
            viewModel.openPrize(prizeItems[currentIndex].poolCode, 1)
        }
        mBinding.tvOpen2.onClick {
            if (prizeItems.isEmpty()) return@onClick
            mBinding.tvOpen1.isClickable = false
            mBinding.tvOpen2.isClickable = false
            mBinding.tvOpen3.isClickable = false
            viewModel.openPrize(prizeItems[currentIndex].poolCode, 10)
        }
        mBinding.tvOpen3.onClick {
            if (prizeItems.isEmpty()) return@onClick
            mBinding.tvOpen1.isClickable = false
            mBinding.tvOpen2.isClickable = false
            mBinding.tvOpen3.isClickable = false
            viewModel.openPrize(prizeItems[currentIndex].poolCode, 100)
        }

        // Replaces the pools and prices the first one, but does not reset currentIndex.
        viewModel.resultsPrizeList.observe(this) {
            prizeItems.clear()
            prizeItems.addAll(it)
            if (it.isNotEmpty()) {
                mBinding.tvPrice.text = "1次消耗" + it[0].poolPrice + "金币"
            }
        }

        viewModel.resultsPrizeNotice.observe(this) {
            ObserverDispatcher(this, 27).onChanged(it)
        }

        // A failed request must unlock the buttons, or they would stay disabled after the click
        // handler locked them.
        viewModel.apiErrorEvent.observe(this) {
            mBinding.tvOpen1.isClickable = true
            mBinding.tvOpen2.isClickable = true
            mBinding.tvOpen3.isClickable = true
        }

        // limitReached has two observers: this one shows the insufficient-coins toast and unlocks
        // the buttons, and the StateObserver below is registered as a separate observer of the
        // same event.
        viewModel.limitReached.observe(this) {
            ToastUtils.showShort("金币不足")
            mBinding.tvOpen1.isClickable = true
            mBinding.tvOpen2.isClickable = true
            mBinding.tvOpen3.isClickable = true
        }
        viewModel.limitReached.observe(this, StateObserver(this, 27))
        // Refreshes the notice, shrinks the box from scale 1 to 0, and only when that animation
        // ends resets openedCount and starts the dialog chain. Doing it in this order keeps the
        // dialogs from appearing over a box that is still animating.
        viewModel.openResults.observe(this) { list ->
            viewModel.prizeNotice()
            // Shrink the gift box, then show the opened prizes one by one
            mBinding.imgGift.animateGift(1f, 0f, object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    openedCount = START_INDEX
                    showResults(list, list.filter { openResponse ->
                        arrayListOf<Int>(1, 2, 3, 4).contains(openResponse.prizeType)
                    }.toMutableList())
                }
            })
        }
        // Any non-loading state unlocks the buttons; this also covers the first load started by
        // initData.
        viewModel.uiState.observe(this) {
            if (!it.loading) {
                mBinding.tvOpen1.isClickable = true
                mBinding.tvOpen2.isClickable = true
                mBinding.tvOpen3.isClickable = true
            }
        }
    }

    override fun getLayoutResId2(): Int = R.layout.activity_lottery_new

    companion object {

        /**
         * Serves as both the starting pool index and the reset value of openedCount for each
         * result batch.
         */
        const val START_INDEX = 0
    }

    /**
     * Shows results[openedCount]: type 1 gets SuperDialog and every other type gets
     * NormalLotteryDialog. Both use autoDismiss, and their onDismiss callbacks drive the next step
     * of showResults.
     */
    fun showPrizeAt(
        results: List<OpenPrizeResponse>,
        filter: List<OpenPrizeResponse>
    ) {
        val prize = results[openedCount]
        if (prize.prizeType == 1) {
            val statusDialog =
                SuperDialog(this, prize)
            val config = PopupInfo().apply {
                autoDismiss = true
                hasStatusBar = false
                hasShadowBg = false
                xPopupCallback = object : XPopupCallback {
                    override fun onDismiss(popup: BasePopupView) {
                        openedCount++
                        showResults(results, filter as MutableList<OpenPrizeResponse>)
                    }
                }
            }
            statusDialog.popupInfo = config
            statusDialog.show()
        } else {
            val dialog = NormalLotteryDialog(this, prize)
            val config = PopupInfo().apply {
                hasStatusBar = false
                hasShadowBg = false
                autoDismiss = true
                xPopupCallback = object : XPopupCallback {
                    override fun onDismiss(popup: BasePopupView) {
                        openedCount++
                        showResults(results, filter as MutableList<OpenPrizeResponse>)
                    }
                }
            }
            dialog.popupInfo = config
            dialog.show()
            // The image and title layout are adjusted after show(). Types 2, 3 and 4 each set
            // their own drawable and sizes, for example 208×208 with a title offset of 164 for
            // type 2. Any other type keeps the dialog's default layout.
            when (prize.prizeType) {
                2 -> {
                    setScaledLayout(dialog.img, 208, 208, 0, 0, 0, 16)
                    dialog.img.setImageResource(com.obnelix.lib_resource.R.drawable.img_cash)
                    setScaledLayout(dialog.tv_title, 0, 0, 0, 164, 0, 0)
                }

                3 -> {
                    setScaledLayout(dialog.img, 208, 150, 0, 0, 0, 16)
                    dialog.img.setImageResource(com.obnelix.lib_resource.R.drawable.img_gold)
                    setScaledLayout(dialog.tv_title, 0, 0, 0, 119, 0, 0)
                }

                4 -> {
                    setScaledLayout(dialog.img, 180, 150, 0, 0, 0, 16)
                    dialog.img.setImageResource(com.obnelix.lib_resource.R.drawable.img_stone)
                    setScaledLayout(dialog.tv_title, 0, 0, 0, 119, 0, 0)
                }
            }
        }
    }

    fun animateGift(view: ImageView, from: Float, to: Float) = view.animateGift(from, to)

    /**
     * Despite their names, the first two parameters are the start and end scale applied to both
     * axes. For example, (1f, 0f) shrinks the view to nothing over 300 ms.
     */
    fun ImageView.animateGift(
        scaleX: Float, scaleY: Float, adapter: AnimatorListenerAdapter? = null
    ) {
        val scaleXAnim =
            ObjectAnimator.ofFloat(this, "scaleX", scaleX, scaleY)
        val scaleYAnim =
            ObjectAnimator.ofFloat(this, "scaleY", scaleX, scaleY)
        val animatorSet = AnimatorSet().apply {
            playTogether(scaleXAnim, scaleYAnim)
            duration = 300 // 动画持续时间
        }

        animatorSet.start()
        // The listener is attached right after start(), but it still gets onAnimationEnd because
        // the set finishes later.
        if (adapter != null) {
            animatorSet.addListener(adapter)
        }
    }

}
