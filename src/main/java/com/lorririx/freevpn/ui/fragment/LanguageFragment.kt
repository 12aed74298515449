/*
 * Lets the user pick an app language from a fixed list and applies it by restarting the main
 * activity. initView sets up the back toolbar, attaches the adapter to the recycler, installs the
 * click handler and then fills the list through initDataSource. A click is refused with a message
 * while App.intance.vpnConnected.canStop is true. Otherwise the chosen tag and list position are
 * stored through SpUtils, LanguagesUtil.setAppLanguage applies them, and reStartActivity rebuilds
 * the task so every screen is created again.
 */
package com.lorririx.freevpn.ui.fragment

import android.content.Intent
import android.os.Bundle
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.LinearLayoutManager

import com.lorririx.freevpn.R
import com.lorririx.freevpn.app.App
import com.lorririx.freevpn.app.base.BaseFragment
import com.lorririx.freevpn.app.ext.showMessage
import com.lorririx.freevpn.app.ext.initImage
import com.lorririx.freevpn.app.ext.init
import com.lorririx.freevpn.app.util.LanguagesUtil
import com.lorririx.freevpn.app.util.SpUtils
import com.lorririx.freevpn.data.model.bean.LanguageEntity
import com.lorririx.freevpn.databinding.FragmentLanguageBinding
import com.lorririx.freevpn.ui.activity.MainActivity
import com.lorririx.freevpn.ui.adapter.LanguageAdapter

import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import me.hgj.jetpackmvvm.ext.nav

class LanguageFragment : BaseFragment<BaseViewModel, FragmentLanguageBinding>() {

    /**
     * Backing list handed to the adapter; its order fixes the position under which each language
     * is stored.
     */
    private var dataSourceArray = arrayListOf<LanguageEntity>()

    /**
     * Created empty; entries arrive only when initDataSource calls setNewData.
     */
    private val languageAdapter by lazy { LanguageAdapter(arrayListOf()) }


    override fun initView(savedInstanceState: Bundle?) {
        val toolBar = requireView().findViewById<Toolbar>(R.id.toolbar)
        toolBar.run {
            // Sets the toolbar title and left icon; tapping the icon pops this fragment off the
            // navigation stack.
            initImage(this.findViewById<TextView>(R.id.toolbar_title), getString(R.string.language), this.findViewById<ImageView>(R.id.toolbar_image), R.drawable.personleft){
                nav().navigateUp()
            }
        }

        mDatabind.languageRecycler.init(LinearLayoutManager(context),languageAdapter)

        languageAdapter.setOnItemClickListener { adapter, _, position ->

            if (App.intance.vpnConnected.canStop){
                 showMessage(
                    getString(R.string.vpnconnecttip),
                    getString(R.string.wenxintishi),
                    getString(R.string.queding))
            }else{
                val languageEntity = adapter.data[position] as LanguageEntity
                SpUtils.put("LANGUAGE_SLEECT_ABB", languageEntity.abb)
                languageAdapter.notifyDataSetChanged()
                // The saved position is an index into the list built by initDataSource, so it
                // stays valid only while that order is unchanged.
                SpUtils.put("LANGUAGE_SELECT_POINT", position)
                LanguagesUtil.setAppLanguage(requireContext())
                // Restarting rebuilds the activity stack so that screens are created with the
                // newly applied language.
                reStartActivity();
            }
        }

        initDataSource()

    }


    private fun reStartActivity() {
        requireActivity().run {
            val intent = Intent(this, MainActivity::class.java)
            // NEW_TASK together with CLEAR_TASK drops every existing activity of the task, so
            // MainActivity starts as the only screen.
            intent.flags =
                (Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
            this@LanguageFragment.startActivity(intent)
            //关闭activity转场动画
            overridePendingTransition(0, 0)
        }
    }

  private fun initDataSource() {
    // Cleared first so that a repeated initView does not append duplicate entries.
    dataSourceArray.clear()
     // Each entry holds a localized label, an English name and the tag saved as
     // LANGUAGE_SLEECT_ABB; the first entry, zh-hans, carries "The default" as its name.
     dataSourceArray.add(LanguageEntity(getString(R.string.zhongwenjianti),"The default",   "zh-hans"   ))
     dataSourceArray.add(LanguageEntity(getString(R.string.yidali),         "Italian",   "it"        ))
     dataSourceArray.add(LanguageEntity(getString(R.string.fayu   ),   "French",              "fr"        ))
     dataSourceArray.add(LanguageEntity(getString(R.string.riyu),            "Japanese",         "ja"        ))
     dataSourceArray.add(LanguageEntity(getString(R.string.deyu   ),    "German",             "de"        ))
     dataSourceArray.add(LanguageEntity(getString(R.string.fantizhongwen),"Traditional Chinese","zh-hant"    ))
     dataSourceArray.add(LanguageEntity(getString(R.string.hanyu),            "Korean",         "ko"        ))
     dataSourceArray.add(LanguageEntity(getString(R.string.yingyu),            "English",           "en-us"     ))
    languageAdapter.setNewData(dataSourceArray)
    }


}
