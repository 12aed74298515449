/*
 * Shows the about screen: it sets up the toolbar with a back arrow, binds the view model and click
 * handler to the layout, and creates the Google Play review manager. Layout taps call ProxyClick,
 * which either counts taps to reveal a hidden layout or starts the in-app review flow. The
 * lateinit manager must be created in initView before toScoreStore runs.
 */
package com.lorririx.freevpn.ui.fragment

import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.Toolbar
import com.blankj.utilcode.util.ToastUtils
import com.google.android.play.core.review.ReviewManager
import com.google.android.play.core.review.ReviewManagerFactory
import com.lorririx.freevpn.R
import com.lorririx.freevpn.app.base.BaseFragment
import com.lorririx.freevpn.app.ext.initImage
import com.lorririx.freevpn.databinding.FragmentAboutBinding
import com.lorririx.freevpn.viewmodel.state.AboutViewModel
import me.hgj.jetpackmvvm.ext.nav

class AboutFragment : BaseFragment<AboutViewModel, FragmentAboutBinding>() {


    // 判断用户谷歌评分
    private lateinit var manager: ReviewManager
    /**
     * Tap counter shared across ProxyClick calls; it goes 1..7 and then resets to 0.
     */
    var count = 0
    /**
     * Bound to the layout as the click target; inner, so it can reach count, mDatabind and
     * toScoreStore.
     */
    inner class ProxyClick {
        // Seven taps reveal the hidden layout
        fun toClick7() {
            count ++
            if (count==7){
                // For example, taps one to six do nothing and the seventh shows rl; nothing here
                // hides it again.
                mDatabind.rl.visibility = View.VISIBLE
                count=0
            }

        }

        fun toPlayScore() {
            toScoreStore()
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        mDatabind.vm = mViewModel
        mDatabind.click = ProxyClick()
        val toolbar = requireView().findViewById<Toolbar>(R.id.toolbar)
        initImage(
            toolbar,
            toolbar.findViewById(R.id.toolbar_title),
            getString(R.string.aboutus),
            toolbar.findViewById(R.id.toolbar_image),
            R.drawable.personleft
        ){         nav().navigateUp()
        }

        // 初始化谷歌评分
        manager = ReviewManagerFactory.create(requireContext())

    }

    fun toScoreStore() {
        //调用谷歌应用内评分
        manager.requestReviewFlow()
            .addOnCompleteListener {
                // A failed request ends here silently, with no review and no toast.
                if (it.isSuccessful) {
                    val result = it.getResult()
                    manager.launchReviewFlow(requireActivity(), result)
                        .let {
                            // The toast shows as soon as launch is called, not when the review
                            // finishes; the completion listener below is empty.
                            ToastUtils.showLong("Call the Google ratings bounced")
                            it.addOnCompleteListener {
                            }

                        }

                }

            }

    }

}
