/*
 * Shows the profile menu, whose data-bound buttons call ProxyClick to open the contact, about,
 * language and web pages or the store listing. initView binds ProxyClick and the ProfileViewModel
 * to the layout, sets up the back toolbar and decides whether to show the store button. That
 * decision reads two SpUtils values: SHOW_APPSTORE_JUMP must be 1, and SHOW_APPSTORE_SCORE_TIME,
 * which toGooglePlay writes in the same format, must be at least two days old.
 */
package com.lorririx.freevpn.ui.fragment

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.widget.Toolbar
import androidx.core.os.bundleOf

import com.blankj.utilcode.util.AppUtils
import com.lorririx.freevpn.R
import com.lorririx.freevpn.app.base.BaseFragment
import com.lorririx.freevpn.app.ext.initImage
import com.lorririx.freevpn.app.util.SpUtils
import com.lorririx.freevpn.data.model.bean.ProtocolBean
import com.lorririx.freevpn.databinding.FragmentProfileBinding
import com.lorririx.freevpn.viewmodel.state.ProfileViewModel

import java.text.SimpleDateFormat
import java.util.Date

import me.hgj.jetpackmvvm.ext.nav
import me.hgj.jetpackmvvm.ext.navigateAction

class ProfileFragment : BaseFragment<ProfileViewModel,FragmentProfileBinding>() {

    /**
     * Used both by initView's parse and by toGooglePlay's format, so the stored time is read back
     * with the same pattern it was written with.
     */
    val simpleDateFormat by lazy { SimpleDateFormat("yyyy-MM-dd HH:mm:ss") }

    override fun initView(savedInstanceState: Bundle?) {
        mDatabind.setClick((ProxyClick()));
        mDatabind.setVm(mViewModel)

        val toolBar = requireView().findViewById<Toolbar>(R.id.toolbar)
        toolBar.run {
            // Empty title; the left icon navigates back.
            initImage(this.findViewById<TextView>(R.id.toolbar_title), "", this.findViewById<ImageView>(R.id.toolbar_image), R.drawable.personleft){
                nav().navigateUp()
            }
        }

        val showappscoretime = SpUtils.getString("SHOW_APPSTORE_SCORE_TIME","")
        val showappstorejump = SpUtils.getInt("SHOW_APPSTORE_JUMP",0)

        // When the flag is not 1, or no time has been stored, isShowGooglePlay keeps whatever
        // value the view model started with.
        if (showappstorejump==1){
            if (!showappscoretime.isNullOrEmpty()){
                val nowTime = Date(System.currentTimeMillis())
                val lastTime = simpleDateFormat.parse(showappscoretime)
                // Elapsed seconds between now and the last store visit; a null date counts as 0.
                val diff = ((nowTime?.time?:0)- (lastTime?.time?:0))/1000

                // Integer division turns seconds into whole days and then halves them: 47 hours
                // gives 1 day and 1/2 = 0, so the button is hidden; 50 hours gives 2 days and 2/2
                // = 1, so it is shown.
                if ((diff / 60) / 60 / 24 / 2 >0){
                    mViewModel.isShowGooglePlay.set(true)
                }else{
                    mViewModel.isShowGooglePlay.set(false)
                }
            }
        }


    }


    /**
     * Methods called from the layout binding; all of them except toGooglePlay navigate through
     * nav().
     */
    inner class ProxyClick {
        /** 联系我们   */
        fun toContact() {
            nav().navigateAction(R.id.action_profileFragment_to_contactFragment)
        }

        /** 关于我们  */
        fun toAbout() {
            nav().navigateAction(R.id.action_profileFragment_to_aboutFragment)
        }

        fun toService() {
            // Terms and privacy open the same web view destination and differ only in the
            // ProtocolBean title and page address passed under WEB_PROTOCOL_INFO.
            nav().navigateAction(R.id.action_profileFragment_to_webViewFragment,
                bundleOf("WEB_PROTOCOL_INFO" to ProtocolBean(0,getString(R.string.termsofservice),"https://api.tunnelservice.example//files/user_agreement.html")))
        }

        fun toPrivacy() {
            nav().navigateAction(R.id.action_profileFragment_to_webViewFragment, bundleOf("WEB_PROTOCOL_INFO" to ProtocolBean(0,getString(R.string.privacypolicy),"https://api.tunnelservice.example//files/privacy_policy.html")))
        }

        fun toLanguage() {
            nav().navigateAction(R.id.action_profileFragment_to_languageFragment)
        }

        fun toGooglePlay() {
            val uri = Uri.parse("http://play.google.com/store/apps/details?id="+AppUtils.getAppPackageName())
            val intent = Intent(Intent.ACTION_VIEW, uri)
            startActivity(intent)
            val nowTime = Date(System.currentTimeMillis())
            // Records the visit time after starting the store, which lets the next initView hide
            // the store button until two days have passed.
            SpUtils.put("SHOW_APPSTORE_SCORE_TIME",simpleDateFormat.format(nowTime))
        }
    }
}
