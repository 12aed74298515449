/*
 * Shows a rating screen for a finished VPN session and submits the user's score. initView formats
 * the connection duration from the arguments and reads the start time, stop time and line name
 * from SpUtils into ScoreViewModel. It then wires the star bar and tag list to write score and
 * tags into that model, and calls scoreTag to fetch the tag labels. createObserver renders those
 * labels when they arrive. It also handles the result of commitScore, which ProxyClick triggers
 * with the collected score, tags and description text.
 */
package com.lorririx.freevpn.ui.fragment

import android.os.Bundle
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import com.blankj.utilcode.util.ToastUtils
import com.lorririx.freevpn.R
import com.lorririx.freevpn.app.base.BaseFragment
import com.lorririx.freevpn.app.ext.initImage
import com.lorririx.freevpn.app.util.SpUtils
import com.lorririx.freevpn.databinding.FragmentScoreBinding
import com.lorririx.freevpn.viewmodel.request.RequestScoreViewModel
import com.lorririx.freevpn.viewmodel.state.ScoreViewModel
import me.hgj.jetpackmvvm.ext.nav
import me.hgj.jetpackmvvm.ext.parseState
import me.hgj.jetpackmvvm.state.ResultState

class ScoreFragment : BaseFragment<ScoreViewModel, FragmentScoreBinding>() {

    private val requestScoreViewModel: RequestScoreViewModel by viewModels()


    override fun initView(savedInstanceState: Bundle?) {
        //绑定视图
        mDatabind.vm = mViewModel
        //绑定触发
        mDatabind.click = ProxyClick()
        requireView().findViewById<Toolbar>(R.id.toolbar).initImage(
            requireView().findViewById<Toolbar>(R.id.toolbar).findViewById(R.id.toolbar_title),
            getString(R.string.userfeedback),
            requireView().findViewById<Toolbar>(R.id.toolbar).findViewById(R.id.toolbar_image),
            R.drawable.personleft
        ) {
            //返回按钮事件
            nav().navigateUp()
        }

        mDatabind.routeText.isSelected = true

        // Bundle.getLong returns 0 for a missing key, so this is null only when there are no
        // arguments; a missing key still shows "0" minutes.
        val connectTime = arguments?.getLong("VPN_CONNECT_TIME_LONG")
        if (connectTime != null) {
            // Treating the value as seconds, 3725 gives second 5, minute 62 % 60 + 1 = 3 and hour
            // 1, so "1 hour 3 minutes"; any leftover seconds round the minute up.
            val second = connectTime % 60 % 60
            var minute = connectTime / 60
            minute = minute % 60 + if (second > 0) 1 else 0
            val hour = connectTime / 60 / 60
            var timeConnect = "$minute${getString(R.string.minutes)}"
            if (hour > 0) {
                timeConnect =
                    "$hour${getString(R.string.hour)}$minute${getString(R.string.minutes)}"
            }
            mViewModel.vpnConnectTimeLong.set(timeConnect)
        }

        val startTime = SpUtils.getString("VPN_H_M_TIME_START")
        val endTime = SpUtils.getString("VPN_STOP_TIME")
        // Both parts are read as stored and joined with a dash, with no check that either value
        // exists.
        mViewModel.vpnConnectTimeRange.set("$startTime-$endTime")
        mViewModel.vpnConnectLine.set(
            SpUtils.getString(
                "LINE_NAME_CONNECT",
                getString(R.string.selectlocation)
            )
        )

        // Ratings 1–3 map to the "bad" label and 4–5 to "good"; any other value, such as 0, leaves
        // the label unchanged, though score is still updated.
        mDatabind.simpleRatingBar.setOnRatingChangeListener { _, rating, _ ->
            when (rating.toInt()) {
                1 -> mViewModel.scoreBad.set(getString(R.string.bad))
                2 -> mViewModel.scoreBad.set(getString(R.string.bad))
                3 -> mViewModel.scoreBad.set(getString(R.string.bad))
                4 -> mViewModel.scoreBad.set(getString(R.string.good))
                5 -> mViewModel.scoreBad.set(getString(R.string.good))
            }
            mViewModel.score = rating.toInt()
        }

        //标签切换监听事件
        mDatabind.pingLabelList.setOnLabelSelectChangeListener { _, _, isSelect, position ->
            if (isSelect) {
                // Each selection appends a 1-based position, so picking positions 0 then 2 adds
                // "|1|3"; deselecting never removes an entry, and reselecting adds it again.
                mViewModel.tags = mViewModel.tags + "|" + (position + 1)
            }
        }

        requestScoreViewModel.scoreTag()
    }

    //点击事件类
    inner class ProxyClick {
        //提交评分
        fun toCommitScore() {
            requestScoreViewModel.commitScore(
                mViewModel.score.toString(),
                mViewModel.tags,
                mDatabind.descriptionedittext.text.toString()
            )
        }
    }

    override fun createObserver() {
        super.createObserver()
        // Success closes the screen and Error shows the message; any other state is ignored.
        requestScoreViewModel.commitScoreData.observe(this) { resultState ->
            when (resultState) {
                is ResultState.Success -> {
                    nav().navigateUp()
                }

                is ResultState.Error -> {
                    ToastUtils.showLong(resultState.error.errorMsg)
                }
            }
        }

        requestScoreViewModel.scoreTagData.observe(this, Observer { resultState ->
            parseState(resultState, {
                // Only the success branch is handled, and it replaces the whole label set with the
                // returned list.
                mDatabind.pingLabelList.setLabels(it.list.toMutableList())
            })
        })
    }

}
