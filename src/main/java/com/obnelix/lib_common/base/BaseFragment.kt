/*
 * Base fragment that keeps one inflated binding and root view for its whole life, so a view
 * recreated by a ViewPager or the back stack reuses them instead of inflating again. The setup
 * hooks run only on the first onViewCreated, guarded by initialized. lazyLoad runs on the first
 * resume at which the fragment is not hidden. A new loading dialog is built on every onCreateView,
 * and onDestroy dismisses it and unbinds the kept binding.
 */
package com.obnelix.lib_common.base

import util.ResultChecker
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.blankj.utilcode.util.ToastUtils
import com.obnelix.lib_common.R
import com.obnelix.lib_common.dialog.LoadingTitleDialog

/**
 * explain:Fragment 的通用基类
 */
abstract class BaseFragment<VM : BaseViewModel, T : ViewDataBinding> : Fragment() {

    private var initialized = false
    private var rootView: View? = null
    lateinit var binding: T
    lateinit var viewModel: VM
    val mBinding: T get() = binding
    val mViewModel: VM get() = viewModel

    // 用于在 Fragment 第一次显示是区分是否是第一次展示
    private var needLazyLoad = true
    //testTime
    private var lastUpdateTime: Long = 0L

    //刷新数据 使用带loading效果
    var loadingDialog: LoadingTitleDialog? = null

    // 防止 ViewPager 重复创建加载数据
    //加载布局，绑定
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        // binding is assigned only together with rootView, so a non-null rootView means binding is
        // initialized.
        if (rootView == null) {
            binding = DataBindingUtil.inflate(inflater, getLayoutResId(), container, false)
            rootView = binding.root
        }
        context?.let { loadingDialog = LoadingTitleDialog(it) }
        rootView?.isClickable = true
        return rootView
    }


    /**
     * 统一成一个toast
     */
    fun showToast(msg: String) {
        if (!TextUtils.isEmpty(msg)) ToastUtils.showShort(msg)
    }

    // 统一的空视图
    @get:JvmName("emptyViewsRef") lateinit var emptyViews: View

    /**
     * Shows emptyRoot and returns the shared view, which exists only after the first
     * onViewCreated.
     */
    fun getEmptyViews(): View {
        emptyViews.findViewById<View>(R.id.emptyRoot).also {
            it.visibility = View.VISIBLE
        }

        return emptyViews
    }

    /**
     * With no dialog yet, for example before the first onCreateView or when context was null then,
     * both calls are skipped.
     */
    fun setLoadingVisible(visible: Boolean) {
        if (visible) {
            loadingDialog?.show()
        } else loadingDialog?.dismiss()

    }


    override fun onDestroy() {
        //定制时关闭loading
        if (loadingDialog != null) loadingDialog!!.dismiss()
        // The binding is kept for a recreated view, so it is unbound only with the fragment.
        if (rootView != null) binding.unbind()
        super.onDestroy()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Runs once per fragment instance: a recreated view reuses the kept binding, so the hooks
        // are not called again. Here initData comes last, after startObserve, unlike in the
        // activity.
        if (!initialized) {
            super.onViewCreated(view, savedInstanceState)
            // 空视图初始化
            emptyViews = layoutInflater.inflate(R.layout.empty_view, null)
            viewModel = ViewModelProvider(this).get(ResultChecker.getViewModelClass(this) as Class<VM>)
            initView()
            initListener()
            initListeners()
            startObserve()
            initData()
            initialized = true
        }
    }

    // 取代 ViewPager 的setUserVisibleHint方法
    override fun onResume() {
        super.onResume()
        if (rootView == null) {
            return
        } //否则 needLazy 变为false 导致第二次不能创建就是
        // If the fragment is hidden at its first resume, needLazyLoad stays true and lazyLoad
        // waits for the next resume at which it is shown; once it has run, it never runs again.
        if (!isHidden && needLazyLoad) {
            lazyLoad()
            needLazyLoad = false
        }
        // 间隔达到 100ms 时记录刷新时间
        val preVisible = isVisible
        val currentTime = System.currentTimeMillis()
        val interval = currentTime - lastUpdateTime
        if (isVisible != preVisible || interval >= 100) {
            lastUpdateTime = System.currentTimeMillis()
        }
    }

    open fun initListeners() {}

    fun showLoading(show: Boolean) = setLoadingVisible(show)

    // 新建一个空视图，供列表适配器使用
    fun createEmptyView(): View = layoutInflater.inflate(R.layout.empty_view, null)

    // 懒加载，仅当用户可见的时候执行,在使用 ViewPager 时 isVisible 在 onViewCreated 后才能准确判断是否对用户可见
    open fun lazyLoad() {}

    // 获取布局
    abstract fun getLayoutResId(): Int

    // 初始化控件
    open fun initView() {}

    // 初始化监听器
    open fun initListener() {}

    // 订阅数据
    open fun startObserve() {}

    // 初始化数据
    open fun initData() {}

}
