/*
 * Handles back presses for MainActivity. Away from the home destination it pops the navigation
 * stack. On the home destination, a second press within 2000 ms finishes the activity.
 */
package com.lorririx.freevpn.ui.activity

import androidx.activity.OnBackPressedCallback
import androidx.navigation.NavController
import androidx.navigation.Navigation
import com.blankj.utilcode.util.ToastUtils
import com.lorririx.freevpn.R

class MainBackPressedCallback(private val activity: MainActivity) :
    OnBackPressedCallback(/* enabled = */ true) {

    override fun handleOnBackPressed() {
        // 非首页时返回上一页，首页时两次返回退出
        val navigation: NavController = Navigation.findNavController(activity, R.id.host_fragment);
        // A null current destination falls through to the exit logic, the same as being on
        // mainfragment.
        if (navigation.currentDestination != null && navigation.currentDestination!!.id != R.id.mainfragment) {
            navigation.navigateUp()
            return
        }
        // exitTime starts at 0, so the first press always shows the toast. With presses at t and
        // t+1500 ms the app exits; at t and t+2500 ms the toast shows again.
        if ((System.currentTimeMillis() - activity.exitTime) > 2000) {
            ToastUtils.showShort("Again according to exit the program");
            activity.exitTime = System.currentTimeMillis();
        } else {
            activity.finish();
        }
    }
}
