/*
 * Shows a web page inside the app, taking its id, title and URL from a ContactItem or ProtocolBean
 * in the arguments. initView builds the toolbar and prepares an AgentWeb view without loading
 * anything. lazyLoadData then loads the URL and stores the resulting AgentWeb in mAgentWeb. The
 * toolbar handler, and the pause, resume and destroy overrides, all act through mAgentWeb, so they
 * have no effect until the page has loaded.
 */
package com.lorririx.freevpn.ui.fragment

import android.os.Bundle
import android.widget.LinearLayout
import androidx.appcompat.widget.Toolbar
import com.just.agentweb.AgentWeb
import com.lorririx.freevpn.R
import com.lorririx.freevpn.app.base.BaseFragment
import com.lorririx.freevpn.app.ext.initImage
import com.lorririx.freevpn.data.model.bean.ContactItem
import com.lorririx.freevpn.data.model.bean.ProtocolBean
import com.lorririx.freevpn.databinding.FragmentWebviewBinding
import com.lorririx.freevpn.viewmodel.state.WebViewModel
import me.hgj.jetpackmvvm.ext.nav

class WebViewFragment : BaseFragment<WebViewModel, FragmentWebviewBinding>() {

    private var mAgentWeb: AgentWeb? = null

    private var preWeb: AgentWeb.PreAgentWeb? = null

    override fun initView(savedInstanceState: Bundle?) {
        //设置true才会执行onCreateOptionsMenu，设置false则不会执行
        setHasOptionsMenu(true)
        //是否有获取参数
        arguments?.let {
            val contact = it.getParcelable<ContactItem>("WEB_CONTACT_INFO")
            if (contact != null) {
                mViewModel.webId = contact.id
                mViewModel.showTitle = contact.title
                mViewModel.url = contact.url
            }
        }
        // This runs after the contact block, so when both arguments are present the protocol's
        // values overwrite the contact's.
        arguments?.let {
            val protocol = it.getParcelable<ProtocolBean>("WEB_PROTOCOL_INFO")
            if (protocol != null) {
                mViewModel.webId = protocol.id
                mViewModel.showTitle = protocol.title
                mViewModel.url = protocol.webUrl
            }
        }
        //此处优化，加载webview需要一定时间，先准备好webview

        requireView().findViewById<Toolbar>(R.id.toolbar).initImage(
            requireView().findViewById<Toolbar>(R.id.toolbar).findViewById(R.id.toolbar_title),
            mViewModel.showTitle,
            requireView().findViewById<Toolbar>(R.id.toolbar).findViewById(R.id.toolbar_image),
            R.drawable.personleft
        ) {
            //返回按钮事件
            mAgentWeb?.let { web ->
                if (web.webCreator.webView.canGoBack()) { // 返回网页上一页
                    // This branch runs only once lazyLoadData has set mAgentWeb; before that,
                    // tapping the toolbar image does nothing.
                    web.webCreator.webView.goBack()
                } else {// 退出网页
                    nav().navigateUp()
                }
            }

        }
        // The view is only prepared here; the URL loads in lazyLoadData.
        preWeb = AgentWeb.with(requireActivity())
            .setAgentWebParent(
                requireView().findViewById(R.id.webcontent),
                LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT)
            )
            .useDefaultIndicator()
            .createAgentWeb()
            .ready()
    }

    override fun lazyLoadData() {
        super.lazyLoadData()
        // If preWeb was never prepared, mAgentWeb stays null and the page never loads.
        mAgentWeb = preWeb?.go(mViewModel.url)
    }

    override fun onPause() {
        // The web view is paused before the fragment's own onPause runs; the safe calls make this
        // a no-op before loading.
        mAgentWeb?.webLifeCycle?.onPause()
        super.onPause()
    }

    override fun onResume() {
        mAgentWeb?.webLifeCycle?.onResume()
        super.onResume()
    }

    override fun onDestroy() {
        // This lets AgentWeb release the web view before the fragment is torn down.
        mAgentWeb?.webLifeCycle?.onDestroy()
        super.onDestroy()
    }
}
