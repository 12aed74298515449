// Stand-in for JetpackMvvm's BaseVmDbFragment: a fragment that inflates its binding and gets its
// view model from the subclass's type arguments, and runs lazyLoadData once per view after resuming.
package me.hgj.jetpackmvvm.base.fragment

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import me.hgj.jetpackmvvm.base.typeArgument
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel

abstract class BaseVmDbFragment<VM : BaseViewModel, DB : ViewDataBinding> : Fragment() {

    lateinit var mViewModel: VM

    lateinit var mDatabind: DB

    private val handler = Handler(Looper.getMainLooper())

    private val lazyLoadRunnable = Runnable { lazyLoadData() }

    /** True until the first onResume of the current view. */
    private var isFirst = true

    abstract fun initView(savedInstanceState: Bundle?)

    abstract fun createObserver()

    /**
     * Runs once per created view, lazyLoadTime() ms after its first onResume.
     */
    abstract fun lazyLoadData()

    abstract fun showLoading(message: String = "请求网络中...")

    abstract fun dismissLoading()

    open fun initData() {}

    open fun lazyLoadTime(): Long = 300

    @Suppress("UNCHECKED_CAST")
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Binding classes have a static inflate(LayoutInflater, ViewGroup, boolean);
        // Boolean::class.java is the primitive boolean class.
        mDatabind = typeArgument(ViewDataBinding::class.java)
            .getMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.java)
            .invoke(null, inflater, container, false) as DB
        return mDatabind.root
    }

    @Suppress("UNCHECKED_CAST")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        isFirst = true
        mViewModel = ViewModelProvider(this).get(typeArgument(BaseViewModel::class.java) as Class<VM>)
        initView(savedInstanceState)
        createObserver()
        initData()
    }

    override fun onResume() {
        super.onResume()
        if (isFirst) {
            isFirst = false
            handler.postDelayed(lazyLoadRunnable, lazyLoadTime())
        }
    }

    override fun onDestroyView() {
        handler.removeCallbacks(lazyLoadRunnable)
        super.onDestroyView()
    }
}
