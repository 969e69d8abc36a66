/*
 * Base activity that inflates a data-binding layout, gets an activity-scoped view model, and sets
 * up a shared empty view and a loading dialog. It then calls the subclass hooks in a fixed order.
 * Subscriptions passed to addDisposable are held in one CompositeDisposable. onDestroy disposes
 * that container and dismisses the loading dialog. binding, viewModel and emptyViews are lateinit,
 * so they can only be used from onCreate onward.
 */
package com.obnelix.lib_common.base

import util.ResultChecker
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModelProvider
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.ToastUtils
import com.obnelix.lib_common.R
import com.obnelix.lib_common.dialog.LoadingTitleDialog
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

abstract class BaseActivity<VM : BaseViewModel, T : ViewDataBinding> : AppCompatActivity() {
    lateinit var binding: T
    lateinit var viewModel: VM
    /**
     * These are aliases of binding and viewModel, and reading either one before onCreate assigns
     * it throws.
     */
    val mBinding: T get() = binding
    val mViewModel: VM get() = viewModel

    val compositeDisposable = CompositeDisposable()

    open fun addDisposable(disposable: Disposable) {
        compositeDisposable.add(disposable)
    }

    fun setLoadingVisible(visible: Boolean) {
        // Does nothing until onCreate has created the dialog.
        if (loadingDialog !=null){
            if (visible )loadingDialog!!.show()
            else loadingDialog!!.dismiss()
        }

    }

    var loadingDialog: LoadingTitleDialog? =null

    fun showLoading(show: Boolean) = setLoadingVisible(show)

    // 新建一个空视图，供列表适配器使用
    fun createEmptyView(): View = layoutInflater.inflate(R.layout.empty_view, null)

    /**
     * 统一成一个toast
     */
    fun showToast(msg: String) {
        if (!TextUtils.isEmpty(msg)) ToastUtils.showShort(msg)
    }

    // 统一的空视图
    @get:JvmName("emptyViewsRef") @set:JvmName("emptyViewsRef") lateinit var emptyViews: View

    /**
     * Makes the emptyRoot child visible again before returning the shared view, because a caller
     * may have hidden it; the explicit getter name is why the property's JVM accessors are
     * renamed.
     */
    fun getEmptyViews(): View {
        emptyViews.findViewById<View>(R.id.emptyRoot).visibility = View.VISIBLE
        return emptyViews
    }

    fun setEmptyViews(view: View) {
        emptyViews = view
    }

override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    BarUtils.transparentStatusBar(this)
    BarUtils.setStatusBarLightMode(this, true)
    // 去掉状态栏 全面屏沉浸式处理
    binding = DataBindingUtil.setContentView(this, getLayoutResId2())
    // The view model class comes from ResultChecker.getViewModelClass(this) and is scoped to this
    // activity; it is set before the hooks below run so that they can use it.
    viewModel = ViewModelProvider(this).get(ResultChecker.getViewModelClass(this) as Class<VM>)
    // 空视图初始化
    emptyViews = layoutInflater.inflate(R.layout.empty_view, null)
    //加载提示框
    loadingDialog = LoadingTitleDialog(this)
    initView()
    initData()
    initListener()
    startObserve()
}




    override fun onDestroy() {
        //定制时关闭loading
        if (loadingDialog!=null) loadingDialog!!.dismiss()
        // Cancels every added subscription, and RxJava disposes anything added after this at once.
        compositeDisposable.dispose()
        super.onDestroy()

    }

    // 获取布局
    abstract fun getLayoutResId2(): Int

    // 初始化控件
    abstract fun initView()

    // 初始化数据
    open fun initData() {}

    // 初始化监听器
    open fun initListener() {}

    // 订阅数据
    open fun startObserve() {}

}
